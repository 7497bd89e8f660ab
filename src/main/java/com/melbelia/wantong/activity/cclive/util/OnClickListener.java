/*
 * Adapter that gives the touch-down, touch-up and long-press callbacks of ITouchListener empty
 * bodies, so subclasses override only the events they need.
 */
package com.melbelia.wantong.activity.cclive.util;

import android.support.v7.widget.RecyclerView;

import com.melbelia.wantong.activity.cclive.view.ITouchListener;

public abstract class OnClickListener implements ITouchListener {

    @Override
    public void onTouchDown(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onTouchUp(RecyclerView.ViewHolder holder) {

    }

    /**
     * Left empty, so a long press does nothing unless a subclass overrides it.
     */
    @Override
    public void onLongPress(RecyclerView.ViewHolder holder) {

    }
}
