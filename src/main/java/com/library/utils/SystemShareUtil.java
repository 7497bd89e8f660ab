/*
 * Reports whether each sharing client is installed by passing its fixed package name to
 * PhoneAppUtil.haveApp.
 */
package com.library.utils;

import android.content.Context;

/**
 * 分享前检查客户端是否安装
 */
public class SystemShareUtil {

    public static boolean isWeixinAvilible(Context context) {
        return PhoneAppUtil.haveApp(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return PhoneAppUtil.haveApp(context, "com.tencent.mobileqq");
    }

    public static boolean isSinaClientAvailable(Context context) {
        return PhoneAppUtil.haveApp(context, "com.sina.weibo");
    }
}
