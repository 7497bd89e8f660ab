/*
 * ListView adapter over a list owned by the caller. getView inflates a row only when no recycled
 * view is given, and calls newView once for that fresh row. It then calls holderView on every
 * bind, with the item at that position.
 */
package com.library.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表 adapter：直接使用传入的 list（不复制），新建一行时调用 newView，每次绑定调用 holderView
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> datas;
    private final int layoutId;

    public MBaseAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    /**
     * 新建一行后调用一次，一般在这里把 ViewHolder 放进 tag
     */
    protected abstract void newView(View view, int position);

    protected abstract void holderView(View view, T item, int position);

    /**
     * 换成另一个 list（不复制），调用方再 notifyDataSetChanged
     */
    public void setData(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getItem is never reached.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // Reads the caller's list directly; changes made there show only after
        // notifyDataSetChanged.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // Only fresh rows get newView; recycled rows go straight to holderView.
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
