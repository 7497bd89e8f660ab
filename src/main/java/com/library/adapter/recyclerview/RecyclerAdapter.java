/*
 * Single-layout adapter base: every holder is inflated from one layout resource, created by the
 * subclass's holder method, then bound from the shared mData list.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {


    protected Context mContext;


    public List<T> mData;

    private int resource;

    protected OnItemListener mItemListener;

    public RecyclerAdapter(List<T> list, int resource) {
        this.mData = list;
        this.resource = resource;
    }

    public RecyclerAdapter(int resource) {
        this.resource = resource;
        mData = new ArrayList<>();
    }

    public abstract BaseViewHolder holder(View view, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext stays null until the first holder is created.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return holder(v, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setOnItemClickListener(mItemListener);
        // Null entries keep a slot in the count but are not built, so the holder keeps whatever it
        // showed before; the list-aware overload runs before the abstract two-argument build.
        if (mData.get(position) != null) {
            holder.build(mData.get(position), position, mData);
            holder.build(mData.get(position), position);
        }
    }

    /**
     * clear and add change mData without notifying, unlike addAll, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void clear() {
        mData.clear();
    }

    public void add(@NonNull T t) {
        mData.add(t);
    }

    public void addAll(@NonNull List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
