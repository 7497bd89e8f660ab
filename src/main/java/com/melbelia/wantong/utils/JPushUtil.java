/*
 * Wraps the push SDK's alias and tag calls in a lazily created singleton that numbers each
 * request. Each call passes the application context, so it works from anywhere once the
 * application exists.
 */
package com.melbelia.wantong.utils;

import com.melbelia.wantong.base.AppApplication;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：别名对应登录的用户（"userId_" + id），标签对应所在的直播间
 */
public class JPushUtil {

    private static JPushUtil instance;
    /**
     * Incremented before use, so the first request sends 1 and each later request gets a new
     * number that tells its asynchronous result apart.
     */
    private int sequence = 0;

    public static synchronized JPushUtil get() {
        if (instance == null) {
            instance = new JPushUtil();
        }
        return instance;
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(AppApplication.getContext(), ++sequence, alias);
    }

    public void clearAlias() {
        JPushInterface.deleteAlias(AppApplication.getContext(), ++sequence);
    }

    public void setTags(Set<String> tags) {
        // Replaces the whole tag set rather than adding to it.
        JPushInterface.setTags(AppApplication.getContext(), ++sequence, tags);
    }

    public void clearTags() {
        JPushInterface.cleanTags(AppApplication.getContext(), ++sequence);
    }
}
