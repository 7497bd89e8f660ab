/*
 * Generic RecyclerView adapter that shows a list of items with one row layout, optionally framed
 * by a single header view at position 0 and a single footer view at the last position.
 * getItemViewType and getItemCount derive every position from whether those views are set.
 * onCreateViewHolder wraps the header and footer in holders that bind nothing and hands normal
 * rows to the subclass's holder(). onBindViewHolder shifts the adapter position past the header to
 * find the data index.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器
 */

public abstract class ZWRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> mData;
    protected Context mContext;
    private int resource;
    protected OnItemListener mItemListener;
    private View footerView, headView;

    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 2;

    public ZWRecyclerAdapter(List<T> data, int resource) {
        mData = data;
        this.resource = resource;
    }

    public ZWRecyclerAdapter(int resource) {
        this.resource = resource;
        mData = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The context is only captured here, so mContext stays null until the first holder is
        // created.
        mContext = parent.getContext();
        // The row layout is inflated for every view type, even when a header or footer holder is
        // returned instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        if (viewType == TYPE_FOOTER)
            return new BaseViewHolder(footerView) {
                @Override
                public void build(Object data, int position) {

                }
            };
        else if (viewType == TYPE_HEAD) {

            return new BaseViewHolder(headView) {
                @Override
                public void build(Object data, int position) {

                }
            };
        }
        // Subclasses build the holder for normal rows from the inflated row view.
        return holder(view, viewType);
    }

    public abstract BaseViewHolder holder(View view, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setOnItemClickListener(mItemListener);
        // With a header set, adapter position 3 maps to data index 2; without one, the index
        // equals the position.
        int dataPosition = position - (headView == null ? 0 : 1);
        // Null entries are skipped, so their holder is left with whatever it showed before.
        if (getItemViewType(position) != TYPE_HEAD && getItemViewType(position) != TYPE_FOOTER && mData.get(dataPosition) != null) {
            // Both build overloads run for each bound row; the first also receives the whole list.
            holder.build(mData.get(dataPosition), dataPosition, mData);
            holder.build(mData.get(dataPosition), dataPosition);
        }
    }


    public void clear() {
        // Unlike addAll, clear and add send no change notification.
        mData.clear();
    }

    public void add(@NonNull T object) {
        mData.add(object);
    }

    public void addAll(@NonNull List<T> collection) {
        mData.addAll(collection);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemListener listener) {
        mItemListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        if (footerView == null && headView == null) {
            return TYPE_NORMAL;
        }

        if (headView != null && position == 0) {
            //第一个item设置为headView
            return TYPE_HEAD;
        }
        // The footer position depends on getItemCount, so it moves as items are added.
        if (footerView != null && position == getItemCount() - 1) {
            //最后一个item设置为footerView

            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (headView != null) {
            // A header with no data gives a count of 1, so a set footer is not shown then.
            if (mData.size() == 0) {
                return 1;
            }
        }
        // For example, 5 items with both header and footer give 7 positions.
        return mData.size() + (headView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View view) {
        footerView = view;
        // Notifying lets the count and view types be recomputed for the new header or footer.
        notifyDataSetChanged();
    }

    public void setHeadView(View view) {
        headView = view;
        notifyDataSetChanged();
    }

    public View getHeadView() {
        return headView;
    }

}
