/*
 * Sends permission results for request code 0 to ApplyAnchorActivity's camera callbacks and
 * ignores every other code. No rationale is ever requested.
 */
package com.melbelia.wantong.activity.live;

import com.zhy.m.permission.PermissionProxy;

public class ApplyAnchorActivity$$PermissionProxy implements PermissionProxy<ApplyAnchorActivity> {


  @Override
  public void grant(ApplyAnchorActivity target, int requestCode) {
    switch(requestCode) {
      case 0:
        // Code 0 is the code that onClickCamera passes to MPermissions.requestPermissions.
        target.requestCameraSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(ApplyAnchorActivity target, int requestCode) {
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
    switch(requestCode) {
      case 0:
        // False for every code, so rationale is not reached; its switch has no cases.
        return false;
      default:
        return false;
    }
  }

  @Override
  public void rationale(ApplyAnchorActivity target, int requestCode) {
    switch(requestCode) {
      default:
        break;
    }
  }
}
