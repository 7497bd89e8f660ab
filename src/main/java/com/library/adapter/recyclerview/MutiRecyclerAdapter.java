/*
 * Adapter base for lists with several item types: subclasses create the holders, and binding hands
 * each holder the shared click listener and its item.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 多类型的adapter
 */
public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected OnItemListener itemListener;

    protected List<T> mData;

    protected Context context;

    public MutiRecyclerAdapter(Context context, List<T> mData) {
        this.context = context;
        this.mData = mData;
    }

    public MutiRecyclerAdapter() {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setOnItemClickListener(itemListener);
        holder.build(mData.get(position), position);
    }

    public void setOnItemClickListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the no-argument constructor, counts as empty, so nothing is
        // bound.
        return mData == null || mData.isEmpty() ? 0 : mData.size();
    }
}
