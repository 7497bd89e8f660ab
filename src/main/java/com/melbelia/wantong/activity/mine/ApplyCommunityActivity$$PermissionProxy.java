/*
 * Routes the runtime-permission results for ApplyCommunityActivity to its handlers. Only request
 * code 0 is mapped: a grant calls requestCameraSuccess and a denial calls requestCameraFailed. No
 * code asks for a rationale.
 */
package com.melbelia.wantong.activity.mine;

import com.zhy.m.permission.PermissionProxy;

/*
 * General permission binding class, DO NOT modify
 */
public class ApplyCommunityActivity$$PermissionProxy implements PermissionProxy<ApplyCommunityActivity> {

    @Override
    public void grant(final ApplyCommunityActivity target,int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void denied(final ApplyCommunityActivity target,int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestCameraFailed();
                break;
        }
    }


    @Override
    public boolean needShowRationale(final int requestCode) {
        switch (requestCode) {
        }
        // The switch has no cases, so every request code, including 0, returns false and no
        // rationale is shown.
        return false;
    }

    @Override
    public void rationale(final ApplyCommunityActivity target, final int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
}
