/*
 * Reads app facts from the Context: whether the installed build has the debuggable flag, and the
 * version name from PackageManager, with "" when the package lookup fails.
 */
package com.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class SystemUtil {

    /**
     * 是否是 debug 包
     */
    public static boolean isApkInDebug(Context context) {
        // Reads the runtime ApplicationInfo flag, so the result reflects the installed APK.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
