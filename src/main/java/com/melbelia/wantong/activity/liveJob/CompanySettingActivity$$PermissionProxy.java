/*
 * Routes permission results for the company settings screen by request code. Code 0 calls the
 * activity's camera success or failure handler. Every other code, and every rationale call, does
 * nothing.
 */
package com.melbelia.wantong.activity.liveJob;

import com.zhy.m.permission.PermissionProxy;

public class CompanySettingActivity$$PermissionProxy implements PermissionProxy<CompanySettingActivity> {
  @Override
  public void grant(CompanySettingActivity target, int requestCode) {
    switch(requestCode) {
    case 0:
      target.requestCameraSuccess();
      break;
    default:
    }
  }

  @Override
  public void rationale(CompanySettingActivity target, int requestCode) {
    switch(requestCode) {
    default:
    }
  }

  @Override
  public void denied(CompanySettingActivity target, int requestCode) {
    switch(requestCode) {
    case 0:
      target.requestCameraFailed();
      break;
    default:
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Every request code answers false, so no rationale is asked for before any permission
    // request.
    switch(requestCode) {
    default:
    return false;
    }
  }
}
