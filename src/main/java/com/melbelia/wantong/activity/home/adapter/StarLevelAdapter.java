/*
 * Shows hotel star-rating choices as toggleable chips and keeps a selected flag for each position
 * in a map. init() must run after the data is set, to create the map with every position false.
 * setSelected() marks a position, and convert() flips that position's flag the next time the row
 * is bound. Each chip's background and text color follow its flag.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.HotelStarRatingBean;

import java.util.HashMap;
import java.util.List;

public class StarLevelAdapter extends BaseQuickAdapter<HotelStarRatingBean, BaseViewHolder> {
    /**
     * -1 means no toggle is pending.
     */
    private int selected = -1;
    private HashMap<Integer, Boolean> map;

    public StarLevelAdapter(@Nullable List<HotelStarRatingBean> data) {
        super(R.layout.item_star_level, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelStarRatingBean item) {
        holder.setText(R.id.tv_star_level, item.getName());

        //当点击条目，当前position的选中状态取反
        if (holder.getLayoutPosition() == selected) {
            if (map.get(selected)) {
                //如果当前状态为true，则更改为false
                map.put(selected, false);
            } else {
                //如果当前状态为flase，则更改为true
                map.put(selected, true);
            }
            // Clearing the pending position stops later rebinds of the row from flipping it back.
            // For example, after setSelected(2), a false flag for row 2 becomes true exactly once.
            selected = -1;
        }

        if (map == null) return;

        //选中状态为true则显示选中样式
        if (map.get(holder.getLayoutPosition())) {
            holder.setBackgroundRes(R.id.tv_star_level, R.drawable.shape_price_bg_select);
            holder.setTextColor(R.id.tv_star_level, ContextCompat.getColor(mContext, R.color.price_color_select));
        } else {
            holder.setBackgroundRes(R.id.tv_star_level, R.drawable.shape_price_bg_normal);
            holder.setTextColor(R.id.tv_star_level, ContextCompat.getColor(mContext, R.color.price_color));
        }
    }

    public void init() {
        map = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            map.put(i, false);
        }
    }

    //清除所有选中状态
    public void clearSelected() {
        for (int i = 0; i < getData().size(); i++) {
            map.put(i, false);
        }
        selected = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map itself, so callers see later toggles and can change it.
     */
    public HashMap<Integer, Boolean> getSelected() {
        return map;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


}
