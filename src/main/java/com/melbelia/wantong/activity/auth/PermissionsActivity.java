/*
 * Shows a blank screen that requests six runtime permissions, logs the answer for each one, and
 * then hands off to SplashActivity. The activity registers itself with AppManager first. The
 * CALL_PHONE answer is the signal to open the splash screen and finish, whether or not that
 * permission was granted.
 */
package com.melbelia.wantong.activity.auth;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * Description: 权限申请的空白界面
 */
public class PermissionsActivity extends BaseActivity {
    /**
     * Log tag for the per-permission result lines below.
     */
    private static final String TAG = "PermissionsActivity";

    @Override
    protected int getViewId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void init(Bundle bundle) {
        // Registers this screen with the shared activity stack that AppManager keeps.
        AppManager.getInstance().addActivity(PermissionsActivity.this);
        // requestEach emits one Permission result for each name listed here.
        RxPermissions.getInstance(this)
                .requestEach(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Permission>() {
                    @Override public void call(Permission permission) {
                        // Logs the name and granted flag when the result matches one of the six
                        // requested names.
                        if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                            Log.i("permissions","android.permission.ACCESS_FINE_LOCATION："+permission.granted);
                        }
                        if (permission.name.equals(Manifest.permission.RECORD_AUDIO)){
                            Log.i("permissions","android.permission.RECORD_AUDIO："+permission.granted);
                        }
                        if (permission.name.equals(Manifest.permission.CAMERA)){
                            Log.i("permissions","android.permission.CAMERA："+permission.granted);
                        }
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            Log.i("permissions","android.permission.WRITE_EXTERNAL_STORAGE："+permission.granted);
                        }
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
                            Log.i("permissions","android.permission.READ_EXTERNAL_STORAGE："+permission.granted);
                        }
                        if (permission.name.equals(Manifest.permission.CALL_PHONE)){
                            Log.i("permissions","android.permission.CALL_PHONE："+permission.granted);
                        }

                        // Sorts each answer into three cases: granted, denied but the rationale
                        // may be shown, or denied with no rationale.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d(TAG, permission.name + " is denied.");

                        }
                        // One answer comes per permission: go on to the splash once, after the last one.
                        if (permission.name.equals(Manifest.permission.CALL_PHONE)) {
                            // SplashActivity opens after the CALL_PHONE answer, even if that
                            // permission was refused, and this screen then finishes.
                            startActivity(null, SplashActivity.class);
                            finish();
                        }
                    }
                });
    }

    /**
     * No listeners are needed, because the screen has no controls.
     */
    @Override
    protected void initListener() {

    }

    /**
     * The activity reads nothing from its bundle.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
