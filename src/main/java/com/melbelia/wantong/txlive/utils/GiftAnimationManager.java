/*
 * Queues and shows gift banners across one or more registered containers, all through static state
 * shared by the whole process. init must run first, since it creates the main-thread Handler that
 * every later call uses. Containers are then registered and messages added: a message either bumps
 * the count of a matching banner still in its combo or joins a queue that fills free slots. A
 * repeating check removes finished banners and pulls queued ones in, and it stops rescheduling
 * once nothing is shown or waiting.
 */
package com.melbelia.wantong.txlive.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import com.melbelia.wantong.txlive.model.GiftAnimatorDto;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物动画管理：礼物消息排队，容器有空位时显示，连击结束并停留一段时间后移除
 */
public class GiftAnimationManager {

    /** 每个容器同时显示的礼物条数 */
    private static final int MAX_SHOW_COUNT = 2;
    /** 连击结束后的停留时间 */
    private static final long STAY_TIME = 3000;
    /**
     * The check runs every half second while any banner is shown or queued.
     */
    private static final long CHECK_INTERVAL = 500;

    private static Context mContext;
    private static Handler mHandler;
    /**
     * Containers are filled in the order they were registered: with two containers and five queued
     * gifts, four are shown and one waits.
     */
    private static List<LinearLayout> mContainers = new ArrayList<>();
    private static LinkedList<GiftAnimatorDto> mQueue = new LinkedList<>();

    private static Runnable mCheckTask = new Runnable() {
        @Override
        public void run() {
            boolean showing = false;
            long now = System.currentTimeMillis();
            for (LinearLayout container : mContainers) {
                // Walking from the last child down keeps the remaining indices valid after
                // removeViewAt.
                for (int i = container.getChildCount() - 1; i >= 0; i--) {
                    // Every child must carry its GiftAnimatorDto as its tag, or this cast fails.
                    GiftAnimatorDto dto = (GiftAnimatorDto) container.getChildAt(i).getTag();
                    // A banner stays while its combo is still running, and for three more seconds
                    // after its last update once the combo has ended.
                    if (dto.isComboAnimationOver() && now - dto.getUpdateTime() > STAY_TIME) {
                        container.removeViewAt(i);
                    }
                }
                showing |= container.getChildCount() > 0;
            }
            // The queue state is read before showNext drains it, so one more check is always
            // scheduled after the last queued item is shown.
            boolean queued = !mQueue.isEmpty();
            showNext();
            if (showing || queued) {
                mHandler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    /**
     * Cancelling the pending check on the old handler stops a check from a previous screen from
     * touching the cleared lists.
     */
    public static void init(Context context) {
        mContext = context;
        if (mHandler != null) {
            mHandler.removeCallbacks(mCheckTask);
        }
        mHandler = new Handler(Looper.getMainLooper());
        mContainers.clear();
        mQueue.clear();
    }

    public static void addGiftContainer(LinearLayout container) {
        mContainers.add(container);
    }

    public static void addAnimalMessage(GiftAnimatorDto dto) {
        // 同一个人的同一礼物还在连击中时，只更新连击数
        for (LinearLayout container : mContainers) {
            for (int i = 0; i < container.getChildCount(); i++) {
                GiftAnimatorDto shown = (GiftAnimatorDto) container.getChildAt(i).getTag();
                // A message merges only when the same sender sent the same gift, the banner's
                // combo is still running and the new count is higher; a lower or equal count falls
                // through and is queued as a new banner.
                if (!shown.isComboAnimationOver() && equals(shown.getUserName(), dto.getUserName())
                        && equals(shown.getGiftName(), dto.getGiftName()) && dto.getGiftNum() > shown.getGiftNum()) {
                    shown.setGiftNum(dto.getGiftNum());
                    return;
                }
            }
        }
        mQueue.add(dto);
        showNext();
        // Removing before posting keeps a single check pending, so a burst of messages does not
        // start several checking loops.
        mHandler.removeCallbacks(mCheckTask);
        mHandler.postDelayed(mCheckTask, CHECK_INTERVAL);
    }

    private static void showNext() {
        for (LinearLayout container : mContainers) {
            // Each container is filled up to two banners before the next one gets any, taking
            // messages in arrival order.
            while (!mQueue.isEmpty() && container.getChildCount() < MAX_SHOW_COUNT) {
                container.addView(new GiftAnimationView(mContext, mQueue.poll()));
            }
        }
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
