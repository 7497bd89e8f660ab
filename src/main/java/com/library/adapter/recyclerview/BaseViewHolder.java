/*
 * Base view holder for the adapters: binds annotated views on creation and forwards clicks on the
 * whole item to a listener that is set later, passing its current adapter position.
 */
package com.library.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * item监听事件
     */
    private OnItemListener itemListener;

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    // Position is read at click time, so it reflects moves since binding; a click
                    // does nothing until a listener is set.
                    itemListener.onItem(view, getAdapterPosition());
                }
            }
        });
    }

    public abstract void build(T t, int position);

    public void build(T t, int position, List<T> list) {

    }

    public void setOnItemClickListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
