/*
 * Shows BaseFilterBean names in item_filter_left rows and highlights at most one row, the one
 * whose layout position equals the stored index, using the main filter color on white while other
 * rows use the price color on light grey.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.BaseFilterBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<BaseFilterBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until setSelected is called.
     */
    private int selected = -1;

    public AddressAdapter(@Nullable List<BaseFilterBean> data) {
        super(R.layout.item_filter_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseFilterBean item) {
        helper.setText(R.id.tv_title, item.getItemName());
        if (selected == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.filter_color_main));
            helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.price_color));
            helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_f2f2f2));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Only stores the index; rows restyle when next bound, so the caller must notify the adapter
     * for the change to show.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
