/*
 * Routes the permission library's results for ApplyStoreActivity to its annotated methods. Request
 * code 0 calls requestCameraSuccess when granted and requestCameraFailed when denied. Any other
 * code does nothing.
 */
package com.melbelia.wantong.activity.mine;

import com.zhy.m.permission.PermissionProxy;

public class ApplyStoreActivity$$PermissionProxy implements PermissionProxy<ApplyStoreActivity> {
    @Override
    public void grant(ApplyStoreActivity target, int requestCode) {
        switch (requestCode) {
            case 0:
                /**
                 * @see ApplyStoreActivity#requestCameraSuccess()
                 */
                target.requestCameraSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(ApplyStoreActivity target, int requestCode) {

        switch (requestCode) {
            case 0:
                /**
                 * @see ApplyStoreActivity#requestCameraFailed()
                 */
                target.requestCameraFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every code means no rationale step is ever run, so rationale below
        // has nothing to do.
        return false;
    }

    @Override
    public void rationale(ApplyStoreActivity target, int requestCode) {
    }
}
