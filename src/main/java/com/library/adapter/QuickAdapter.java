/*
 * Single-layout list adapter that owns a copy of its data. getView asks BaseAdapterHelper for a
 * new or recycled row holder and passes it, with the item, to convert. add, addAll, remove and
 * clear change the copy and refresh the list themselves.
 */
package com.library.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单布局的列表 adapter，子类在 convert 里绑定一行。修改数据的方法都会刷新列表。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickAdapter(Context context, @LayoutRes int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Copied, so later changes to the caller's list do not reach the adapter; null starts an
        // empty list.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = getAdapterHelper(position, convertView, parent);
        convert(helper, getItem(position));
        return helper.getView();
    }

    /**
     * Overridable hook for how the row holder is obtained.
     */
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
    }

    /**
     * Returns the live internal list: edits made through it need a manual notifyDataSetChanged.
     */
    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            // A null list adds nothing, but the list is still refreshed.
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes the first equal item; nothing changes if no item matches.
        data.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
