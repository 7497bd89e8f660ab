/*
 * Process-wide singleton that sets up local storage, HTTP and the live SDK at start, then serves
 * shared services to the rest of the app. onCreate stores the instance, initializes Hawk so stored
 * values such as the session can be read, routes live messages to MessageObservable, and installs
 * a lookup that turns IM accounts into display users through a blocking server call. It also owns
 * one lazily created DWMediaPlayer and the ongoing playback notification that reopens the player
 * screen. When the live SDK reports a forced logout, it wipes the stored session and sends the
 * user back to login.
 */
package com.melbelia.wantong.base;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.melbelia.wantong.R;

import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.IMUserDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.cache.ContactsCacheUtils;
import com.library.cache.QUser;
import com.library.cache.QUserProcess;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.melbelia.wantong.txlive.model.MessageObservable;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;

/**
 * 应用入口：初始化本地存储与网络，并作为直播登录状态的监听者（被踢下线时清除会话并回到登录页）
 */
public class AppApplication extends Application implements ILiveLoginManager.TILVBStatusListener {

    /**
     * Used both as the notification id and as the PendingIntent request code, so showNotification
     * replaces its own notification and removeNotification cancels the same one.
     */
    private static final int PLAY_NOTIFICATION_ID = 10;

    /**
     * Set in onCreate; getInstance and getContext return null if called before that.
     */
    private static AppApplication instance;
    /**
     * Null until the first getDWPlayer call and again after releaseDWPlayer.
     */
    private DWMediaPlayer dwPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static accessors work for everything initialized below.
        instance = this;
        Hawk.init(this).build();
        Http.initHttp(this);
        // 直播间消息统一由MessageObservable接收，再分发给直播间页面
        ILVLiveManager.getInstance().init(new ILVLiveConfig().setLiveMsgListener(MessageObservable.getInstance()));
        // 聊天和直播间里的 IM 账号显示为服务器上该用户的昵称、头像和等级；process 在后台线程里调用
        ContactsCacheUtils.getInstance().setProcess(new QUserProcess() {
            @Override
            public QUser process(String account) {
                try {
                    // toBlocking().first() waits for the first response, so this must run off the
                    // main thread; network and parse errors surface as RuntimeException and are
                    // caught below.
                    JsonResult<IMUserDto> result = Http.http.createApi(LiveApi.class).getUserByAccount(account).toBlocking().first();
                    // A non-ok result falls through to the fallback user rather than throwing.
                    if (result.isOk()) {
                        IMUserDto user = result.object;
                        return new QUser(account, user.getNickName(), user.getAvatar(), user.getLevel(), 0);
                    }
                } catch (RuntimeException e) {
                    LogUtil.e("AppApplication", "getUserByAccount " + e);
                }
                // 取不到的账号：昵称显示账号本身，没有头像，等级为 0
                return new QUser(account, account, null, 0, 0);
            }
        });
    }

    /**
     * 视频详情页与通知栏共用一个播放器，离开页面后在通知栏中还能回到正在播放的视频
     */
    public DWMediaPlayer getDWPlayer() {
        // Created on first use and reused until releaseDWPlayer, so the detail page and the
        // notification path see the same instance.
        if (dwPlayer == null) {
            dwPlayer = new DWMediaPlayer();
        }
        return dwPlayer;
    }

    /**
     * Releases the player and clears the field, so the next getDWPlayer call builds a fresh
     * player; a second call does nothing.
     */
    public void releaseDWPlayer() {
        if (dwPlayer != null) {
            dwPlayer.release();
            dwPlayer = null;
        }
    }

    /**
     * Posts an ongoing notification whose tap reopens playClass with isLocalPlay, videoId and
     * isFromNotify=true extras, so that screen can tell it was resumed from the notification.
     */
    public void showNotification(boolean isLocalPlay, Class<?> playClass, String videoId) {
        Intent intent = new Intent(this, playClass);
        intent.putExtra("isLocalPlay", isLocalPlay);
        intent.putExtra("videoId", videoId);
        intent.putExtra("isFromNotify", true);
        // Needed because the activity is started from the Application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT with the fixed request code rewrites the extras of an existing
        // PendingIntent, so the latest videoId wins; FLAG_IMMUTABLE keeps those extras from being
        // changed by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, PLAY_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "play")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在播放视频")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel must exist before notify on API 26 and above; creating an existing channel
        // again has no effect, so doing it on every call is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("play", "视频播放", NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing, so the user cannot swipe it away; only removeNotification or a new post with
        // the same id changes it.
        manager.notify(PLAY_NOTIFICATION_ID, notification);
    }

    /**
     * Cancels the notification posted by showNotification; no effect if none is shown.
     */
    public void removeNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(PLAY_NOTIFICATION_ID);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 登录成功时保存的会话id即登录状态，请求头也由它带出
     */
    public static boolean isLogin() {
        return Hawk.contains("sessionId");
    }

    /**
     * Called by the live SDK when the account is taken over elsewhere. Deleting sessionId makes
     * isLogin return false, and the cached personCenterDto goes too so no stale profile remains.
     */
    @Override
    public void onForceOffline(int error, String message) {
        LogUtil.e("AppApplication", "onForceOffline " + error + " " + message);
        Hawk.delete("sessionId");
        Hawk.delete("personCenterDto");
        ToastUtil.showToast(this, "您的账号已在其他设备登录");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required from the Application context; CLEAR_TOP drops any activities above
        // an existing LoginActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
