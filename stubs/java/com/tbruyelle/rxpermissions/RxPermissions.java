// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which no registry serves: reports,
// one Permission per name, whether the app holds it now, as the system's permission check says.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && context instanceof Activity
                    && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            results.add(new Permission(permission, granted, rationale));
        }
        return Observable.from(results);
    }
}
