/*
 * Reads the installed app's versionName from the package manager.
 */
package com.melbelia.wantong.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本地版本号
 */
public class GetEditionCode {

    /**
     * 清单中的 versionName，如"4.3"
     */
    public static String getVersionNameCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Looking up the app's own package should not fail, but if it does the caller gets an
            // empty string rather than null.
            return "";
        }
    }
}
