/*
 * Routes permission results for OpenStoreActivity by request code: a granted request 0 calls
 * requestCameraSuccess and a denied one calls requestCameraFailed. Other codes are ignored, and no
 * rationale is ever requested.
 */
package com.melbelia.wantong.activity.mine;

import com.zhy.m.permission.PermissionProxy;

/**
* 代理类为:OpenStoreActivity$$PermissionProxy
**/
public class OpenStoreActivity$$PermissionProxy implements PermissionProxy<OpenStoreActivity> {

  @Override
  public void grant(OpenStoreActivity source, int requestCode) {
     switch (requestCode) {
        case 0:
            source.requestCameraSuccess();
            break;
     }
  }
  @Override
  public void rationale(OpenStoreActivity source, int requestCode) {
  }
  @Override
  public boolean needShowRationale(int requestCode) {
     return false;
  }

  @Override
  public void denied(OpenStoreActivity source, int requestCode) {
     switch (requestCode) {
        case 0:
            source.requestCameraFailed();
            break;
     }
  }
}
