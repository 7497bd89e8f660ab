/*
 * Routes permission results for MinePersionInfoActivity by request code. Code 0 calls
 * requestCameraSuccess when granted and requestCameraFailed when denied, and any other code does
 * nothing. No rationale is ever asked for, since needShowRationale returns false for every code.
 */
package com.melbelia.wantong.activity.mine;

import com.zhy.m.permission.PermissionProxy;

public class MinePersionInfoActivity$$PermissionProxy implements PermissionProxy<MinePersionInfoActivity>  {
  @Override
  public void grant(MinePersionInfoActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        source.requestCameraSuccess();
        break;
    }
  }

  @Override
  public void denied(MinePersionInfoActivity source, int requestCode) {
    switch (requestCode) {
      case 0:
        source.requestCameraFailed();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 0:
        return false;
    }
    return false;
  }

  @Override
  public void rationale(MinePersionInfoActivity source, int requestCode) {
    switch (requestCode) {
    }
  }
}
