/*
 * Base for the filter popups: it keeps the data list, filter type, position and listener passed in
 * and exposes them through getters. The constructor makes the window full width and as tall as its
 * content, makes it focusable and closable by a touch outside, and uses a white background. It
 * then calls the subclass's initView for the content and initSelectData after it, so both hooks
 * run before any subclass constructor body or field initializer.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melbelia.wantong.listener.OnFilterToViewListener;

import java.util.List;

/**
 * 筛选弹窗的基类：保存弹窗数据、类型（FilterConfig）和所属筛选项的位置，
 * 创建时由子类 initView 给出内容，再由 initSelectData 填入初始选中；铺满宽度，点外面关闭
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    private List mData;
    private int mFilterType;
    private int mPosition;
    private OnFilterToViewListener mOnFilterToViewListener;

    public BasePopupWindow(Context context, List data, int filterType, int position, OnFilterToViewListener onFilterToViewListener) {
        super(context);
        mContext = context;
        mData = data;
        mFilterType = filterType;
        mPosition = position;
        mOnFilterToViewListener = onFilterToViewListener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // initView must come first, so that initSelectData can reach the views that the content
        // holds.
        setContentView(initView());
        initSelectData();
    }

    public abstract View initView();

    public abstract void initSelectData();

    public abstract void refreshData();

    public Context getContext() {
        return mContext;
    }

    public List getData() {
        return mData;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public int getPosition() {
        return mPosition;
    }

    public OnFilterToViewListener getOnFilterToViewListener() {
        return mOnFilterToViewListener;
    }
}
