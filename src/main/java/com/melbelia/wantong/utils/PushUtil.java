/*
 * Turns incoming instant messages from other users into one status-bar notification that shows an
 * unread count. The singleton registers itself as a message listener when it is first created, so
 * getInstance must be called once for counting to start. Each counted message raises pushNum and
 * reposts the notification under a fixed id, replacing the previous one. reset zeroes the count
 * and removes the notification.
 */
package com.melbelia.wantong.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.base.AppApplication;
import com.orhanobut.hawk.Hawk;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;

/**
 * 登录即时通讯后，收到别人的新消息时在通知栏提示未读条数（消息免打扰时不提示）；进入消息页时 reset 清零
 */
public class PushUtil implements TIMMessageListener {

    /**
     * Because the id is fixed, each notify replaces the earlier notification instead of adding
     * another.
     */
    private static final int PUSH_ID = 1;
    private static PushUtil instance;
    /**
     * Keeps growing until reset is called. Tapping the notification removes it but does not zero
     * the count.
     */
    private int pushNum = 0;

    private PushUtil() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // Messages sent by this user, and every message while do-not-disturb is on, are
            // skipped and not counted. For example, a batch of three incoming messages posts three
            // times and ends with a count of 3.
            if (!message.isSelf() && !Hawk.get("noDisturb", false)) {
                pushNum++;
                notifyMessage();
            }
        }
        // Returning false leaves the messages for the other registered listeners.
        return false;
    }

    private void notifyMessage() {
        Context context = AppApplication.getContext();
        // Makes sure the channel exists before posting on Android 8.0 and later.
        NotificationUtil.init(context);
        Intent intent = new Intent(context, NewsActivity.class);
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it, and
        // FLAG_IMMUTABLE stops other apps from changing it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtil.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("您有" + pushNum + "条未读消息")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        getManager(context).notify(PUSH_ID, builder.build());
    }

    /**
     * 清除未读提示
     */
    public void reset() {
        pushNum = 0;
        getManager(AppApplication.getContext()).cancel(PUSH_ID);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
