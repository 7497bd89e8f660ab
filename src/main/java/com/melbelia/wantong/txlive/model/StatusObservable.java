/*
 * Single process-wide fan-out point for the login status callback. The one instance is registered
 * with the live login manager, and each forced-offline event is passed to every observer added
 * here, in the order they were added.
 */
package com.melbelia.wantong.txlive.model;

import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.LinkedList;

/**
 * 登录状态观察者：注册到ILiveLoginManager，被踢下线时通知所有监听者
 */
public class StatusObservable implements ILiveLoginManager.TILVBStatusListener {

    private LinkedList<ILiveLoginManager.TILVBStatusListener> listObservers = new LinkedList<>();
    private static StatusObservable instance;

    /**
     * Lazily creates the one shared instance; the method is synchronized so two threads cannot
     * create two copies.
     */
    public static synchronized StatusObservable getInstance() {
        if (instance == null) {
            instance = new StatusObservable();
        }
        return instance;
    }

    // 添加观察者
    public void addObserver(ILiveLoginManager.TILVBStatusListener listener) {
        // A listener that is already registered is not added again, so it is notified once per
        // event.
        if (!listObservers.contains(listener)) {
            listObservers.add(listener);
        }
    }

    // 移除观察者
    public void deleteObserver(ILiveLoginManager.TILVBStatusListener listener) {
        listObservers.remove(listener);
    }

    @Override
    public void onForceOffline(int error, String message) {
        // 复制一份，监听者可在回调中移除自己
        for (ILiveLoginManager.TILVBStatusListener listener : new LinkedList<>(listObservers)) {
            listener.onForceOffline(error, message);
        }
    }
}
