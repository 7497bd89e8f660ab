/*
 * Shows a list of filter titles with BaseQuickAdapter, painting the row whose layout position
 * equals the stored selection in the highlight text and background colors and every other row in
 * the plain ones. setSelected only records the index, so the caller must trigger a refresh before
 * the new colors appear.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.FilterLeftBean;

import java.util.List;

public class FilterLeftAdapter extends BaseQuickAdapter<FilterLeftBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so until setSelected is called every row uses the plain
     * colors.
     */
    private int selected = -1;

    public FilterLeftAdapter(@Nullable List<FilterLeftBean> data) {
        super(R.layout.item_filter_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterLeftBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        // Compares against the holder's layout position, not the item, so inserting or removing
        // rows above it changes which item looks selected.
        if (selected == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.filter_color_main));
            helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.price_color));
            helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_f2f2f2));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
