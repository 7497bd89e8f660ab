/*
 * Checks for an installed package by asking PackageManager for its info; NameNotFoundException
 * means not installed.
 */
package com.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 手机上安装的应用
 */
public class PhoneAppUtil {

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean haveApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
