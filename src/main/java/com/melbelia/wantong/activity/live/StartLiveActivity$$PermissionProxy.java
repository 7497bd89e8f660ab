/*
 * Routes permission results for StartLiveActivity: request code 0 calls requestCameraSuccess when
 * granted and requestCameraFailed when denied, any other code does nothing, and no rationale is
 * ever shown.
 */
package com.melbelia.wantong.activity.live;

import com.zhy.m.permission.PermissionProxy;

public class StartLiveActivity$$PermissionProxy implements PermissionProxy<StartLiveActivity> {
  @Override
  public void grant(StartLiveActivity o, int i) {
    switch(i){
      case 0:
      o.requestCameraSuccess();break;
    }
  }

  @Override
  public void denied(StartLiveActivity o, int i) {
    switch(i){
      case 0:
      o.requestCameraFailed();break;
    }
  }

  @Override
  public boolean needShowRationale(int i) {
    return false;
  }

  @Override
  public void rationale(StartLiveActivity o, int i) {
  }
}
