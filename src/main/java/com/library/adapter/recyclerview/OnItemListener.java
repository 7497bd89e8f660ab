/*
 * Click callback that receives the clicked view and its position.
 */
package com.library.adapter.recyclerview;

import android.view.View;

/**
 * recyclerview item 点击事件
 */
public interface OnItemListener {

    void onItem(View view, int position);
}
