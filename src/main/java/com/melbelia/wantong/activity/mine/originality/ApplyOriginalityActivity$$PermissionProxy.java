/*
 * Routes permission results for ApplyOriginalityActivity by request code. Code 0 sends a grant to
 * requestCameraSuccess and a denial to requestCameraFailed. Every other code is ignored, and
 * needShowRationale returns false for every code, so rationale never does anything.
 */
package com.melbelia.wantong.activity.mine.originality;

import com.zhy.m.permission.PermissionProxy;

public class ApplyOriginalityActivity$$PermissionProxy implements PermissionProxy<ApplyOriginalityActivity> {

  @Override
  public void grant(ApplyOriginalityActivity target, int requestCode) {
    switch(requestCode) {
      case 0:
        target.requestCameraSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(ApplyOriginalityActivity target, int requestCode) {
    switch(requestCode) {
      case 0:
        target.requestCameraFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    boolean showRationale = false;
    switch(requestCode) {
      default: break;
    }
    return showRationale;
   }

  @Override
  public void rationale(ApplyOriginalityActivity target, int requestCode) {
    switch(requestCode) {
      default:
        break;
    }
  }
}
