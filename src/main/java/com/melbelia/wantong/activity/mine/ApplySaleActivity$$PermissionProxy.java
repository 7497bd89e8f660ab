/*
 * Routes permission results for ApplySaleActivity by request code: code 0 calls
 * requestCameraSuccess when granted and requestCameraFailed when denied, other codes do nothing,
 * and no code asks for a rationale.
 */
package com.melbelia.wantong.activity.mine;

import com.zhy.m.permission.PermissionProxy;

public class ApplySaleActivity$$PermissionProxy implements PermissionProxy<ApplySaleActivity> {
  @Override
  public void grant(ApplySaleActivity o, int requestCode) {
    switch(requestCode) {
      case 0:
      o.requestCameraSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(ApplySaleActivity o, int requestCode) {
    switch(requestCode) {
      case 0:
      o.requestCameraFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Every code returns false here, so rationale() below is never asked to act.
    switch(requestCode) {
      default:
      return false;
    }
  }

  @Override
  public void rationale(ApplySaleActivity o, int requestCode) {
    switch(requestCode) {
      default:
      break;
    }
  }
}
