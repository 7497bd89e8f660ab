/*
 * Sets up the app's notification channel on Android 8.0 and later. When do-not-disturb is on, it
 * also removes every notification the app is showing.
 */
package com.melbelia.wantong.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.orhanobut.hawk.Hawk;

/**
 * 消息通知设置：建立消息通知渠道；开启消息免打扰（Hawk "noDisturb"）时清除已显示的通知，PushUtil 也不再弹出
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "message";

    public static void init(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a duplicate, so this can
            // run before every notification.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The setting is read on every call, so a change takes effect at the next init.
        if (Hawk.get("noDisturb", false)) {
            manager.cancelAll();
        }
    }
}
