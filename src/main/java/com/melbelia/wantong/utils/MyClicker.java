/*
 * Single-method callback for list-item clicks.
 */
package com.melbelia.wantong.utils;

import android.view.View;

/**
 * 列表项点击回调：view 为被点击的视图（可为空），type 为位置或动作编号
 */
public interface MyClicker {
    void myClick(View view, int type);
}
