/*
 * Single process-wide fan-out point for live-room messages. The one instance is registered with
 * the live SDK as its message listener and forwards text, custom and other messages to every
 * observer added here, in the order they were added. Screens add themselves while active and
 * remove themselves when done. Each dispatch loops over a snapshot, so observers may add or remove
 * listeners, including themselves, during a callback.
 */
package com.melbelia.wantong.txlive.model;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVText;

import java.util.LinkedList;

/**
 * 直播间消息观察者：作为ILVLiveConfig的消息监听注册，把收到的消息分发给所有监听者
 */
public class MessageObservable implements ILVLiveConfig.ILVLiveMsgListener {

    /**
     * Order of this list is the delivery order; addObserver keeps each listener at most once, as
     * judged by equals.
     */
    private LinkedList<ILVLiveConfig.ILVLiveMsgListener> listObservers = new LinkedList<>();
    private static MessageObservable instance;

    public static synchronized MessageObservable getInstance() {
        if (instance == null) {
            instance = new MessageObservable();
        }
        return instance;
    }

    // 添加观察者
    public void addObserver(ILVLiveConfig.ILVLiveMsgListener listener) {
        // Adding a listener that is already present does nothing, so it never receives the same
        // message twice.
        if (!listObservers.contains(listener)) {
            listObservers.add(listener);
        }
    }

    // 移除观察者
    public void deleteObserver(ILVLiveConfig.ILVLiveMsgListener listener) {
        listObservers.remove(listener);
    }

    @Override
    public void onNewTextMsg(ILVText text, String SenderID, TIMUserProfile userProfile) {
        // Iterating a copy avoids ConcurrentModificationException when a listener calls
        // deleteObserver or addObserver from inside this callback.
        for (ILVLiveConfig.ILVLiveMsgListener listener : new LinkedList<>(listObservers)) {
            listener.onNewTextMsg(text, SenderID, userProfile);
        }
    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile) {
        for (ILVLiveConfig.ILVLiveMsgListener listener : new LinkedList<>(listObservers)) {
            listener.onNewCustomMsg(cmd, id, userProfile);
        }
    }

    @Override
    public void onNewOtherMsg(TIMMessage message) {
        for (ILVLiveConfig.ILVLiveMsgListener listener : new LinkedList<>(listObservers)) {
            listener.onNewOtherMsg(message);
        }
    }
}
