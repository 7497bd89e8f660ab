// Stand-in for MPermission's MPermissions (com.zhy.m.permission), which no registry serves: finds
// the screen's <class>$$PermissionProxy by name and calls its grant when the app holds every
// permission asked for, else its denied, as the system's permission check says.
package com.zhy.m.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class MPermissions {
    private static final String SUFFIX = "$$PermissionProxy";

    @SuppressWarnings("unchecked")
    public static void requestPermissions(Object object, int requestCode, String... permissions) {
        Context context = (Context) object;
        PermissionProxy<Object> proxy;
        try {
            proxy = (PermissionProxy<Object>) Class.forName(object.getClass().getName() + SUFFIX).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no " + SUFFIX + " for " + object.getClass().getName(), e);
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                proxy.denied(object, requestCode);
                return;
            }
        }
        proxy.grant(object, requestCode);
    }
}
