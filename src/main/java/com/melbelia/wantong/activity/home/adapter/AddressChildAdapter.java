/*
 * Binds FilterAreaEntity items to a layout chosen by each item's view type, always setting the
 * title text and marking at most one row, the one whose layout position equals the stored index.
 * Type 2 rows use item_address_text_img and show a check image when marked; type 1 rows use
 * item_address_child_text and only change the title color.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.FilterAreaEntity;

import java.util.List;

public class AddressChildAdapter extends BaseMultiItemQuickAdapter<FilterAreaEntity, BaseViewHolder> {
    /**
     * -1 marks no row, since layout positions start at 0.
     */
    private int selected = -1;

    public AddressChildAdapter(@Nullable List<FilterAreaEntity> data) {
        super(data);
        addItemType(2, R.layout.item_address_text_img);
        addItemType(1, R.layout.item_address_child_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterAreaEntity item) {
        // A row of any type other than 1 or 2 skips both branches and only gets its title text set
        // after the switch.
        switch (holder.getItemViewType()) {
            case 2:
                if (selected == holder.getLayoutPosition()) {
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.filter_color_main));
                    holder.getView(R.id.img_checked).setVisibility(View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.price_color));
                    holder.getView(R.id.img_checked).setVisibility(View.GONE);
                }

                break;
            case 1:
                if (selected == holder.getLayoutPosition()) {
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.filter_color_main));
                } else {
                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.price_color));
                }
                break;
        }
        holder.setText(R.id.tv_title, item.getItemName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Does not refresh rows; the new index takes effect on the next bind.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
