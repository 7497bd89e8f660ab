/*
 * Binds BaseFilterBean items to item_comment rows, setting each title and marking at most one row.
 * The row whose layout position equals the stored index gets the main filter color and a visible
 * check image, and every other row gets the price color with the check image set to GONE.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.BaseFilterBean;

import java.util.List;

public class AddressThirdLevelAdapter extends BaseQuickAdapter<BaseFilterBean, BaseViewHolder> {
    /**
     * -1 leaves every row unmarked, as no layout position is negative.
     */
    private int selected = -1;

    public AddressThirdLevelAdapter(@Nullable List<BaseFilterBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseFilterBean item) {
        helper.setText(R.id.tv_title, item.getItemName());
        if (selected == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.filter_color_main));
            helper.getView(R.id.img_checked).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.price_color));
            helper.getView(R.id.img_checked).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
