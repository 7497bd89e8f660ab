/*
 * Callbacks that touch handling reports for a RecyclerView row: press, release, long press and
 * click, each given the row's ViewHolder.
 */
package com.melbelia.wantong.activity.cclive.view;

import android.support.v7.widget.RecyclerView;

/**
 * 列表项的触摸事件
 */
public interface ITouchListener {

    void onTouchDown(RecyclerView.ViewHolder holder);

    void onTouchUp(RecyclerView.ViewHolder holder);

    void onLongPress(RecyclerView.ViewHolder holder);

    void onClick(RecyclerView.ViewHolder holder);
}
