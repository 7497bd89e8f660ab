/*
 * Shows a list of prices and highlights at most one of them. convert compares each row's layout
 * position with selected, then applies either the selected or the normal background and text
 * colour.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.PriceBean;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelected is called.
     */
    private int selected = -1;

    public PriceAdapter(@Nullable List<PriceBean> data) {
        super(R.layout.item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        helper.setText(R.id.tv_price, item.getPrice());

        if(helper.getLayoutPosition() == selected){
            helper.setBackgroundRes(R.id.tv_price, R.drawable.shape_price_bg_select);
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext,R.color.price_color_select));
        }else{
            helper.setBackgroundRes(R.id.tv_price, R.drawable.shape_price_bg_normal);
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext,R.color.price_color));
        }
    }

    /**
     * Only stores the position. The caller must notify the adapter so convert runs again and moves
     * the highlight.
     */
    public void setSelected(int pos){
        selected = pos;
    }
}
