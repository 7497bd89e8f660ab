/*
 * Shows sectioned options from SecitonBean entries and lets the user toggle rows on and off.
 * Toggle state lives in a map from adapter position to on/off, set to false for every entry at
 * construction. setSelected records a position and arms one flip, applied when that row is next
 * bound; convert then styles every row from the map, and a header is colored when its position
 * equals the last selected one.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.BaseFilterBean;
import com.melbelia.wantong.baen.SecitonBean;

import java.util.HashMap;
import java.util.List;

public class FilterAdapter extends BaseSectionQuickAdapter<BaseFilterBean, BaseViewHolder> {
    /**
     * Keyed by adapter position, headers included; getSelected returns this same map.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private int mSelected = -1;
    /**
     * Set by setSelected and cleared by the bind that applies the flip.
     */
    private boolean mTogglePending = false;

    public FilterAdapter(int layoutResId, int sectionHeadResId, List<BaseFilterBean> data) {
        super(layoutResId, sectionHeadResId, data);
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BaseFilterBean item) {
        if (helper.getLayoutPosition() == mSelected) {
            helper.setTextColor(R.id.tv_header, ContextCompat.getColor(mContext, R.color.price_color_select));

        } else {
            helper.setTextColor(R.id.tv_header, ContextCompat.getColor(mContext, R.color.black));
        }
        helper.setText(R.id.tv_header, ((SecitonBean) item).header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseFilterBean item) {
        helper.setText(R.id.tv_item, ((SecitonBean) item).t.getTitle());
        int layoutPosition = helper.getLayoutPosition();
        // The selected row's flag is flipped during binding, once per setSelected call, so later
        // rebinds of that row leave it as it is.
        if (layoutPosition == mSelected && mTogglePending) {
            mTogglePending = false;
            if (map.get(mSelected)) {
                map.put(mSelected, false);
            } else {
                map.put(mSelected, true);
            }
        }
        if (map.get(layoutPosition)) {
            helper.setBackgroundRes(R.id.tv_item, R.drawable.shape_price_bg_select);
            helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.price_color_select));

        } else {
            helper.setBackgroundRes(R.id.tv_item, R.drawable.shape_price_bg_normal);
            helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.price_color));
        }
    }

    /**
     * Does not refresh; the caller must notify that row for the flip to run. Example: selecting
     * position 3 twice, with a bind after each call, leaves entry 3 false.
     */
    public void setSelected(int selected) {
        mSelected = selected;
        mTogglePending = true;
    }

    public HashMap<Integer, Boolean> getSelected() {
        return map;
    }

    /**
     * mTogglePending is left as is, but with mSelected at -1 no row matches, so no flip runs until
     * setSelected is called again.
     */
    public void clearSelected() {
        for (int i = 0; i < getData().size(); i++) {
            map.put(i, false);
        }
        mSelected = -1;
        notifyDataSetChanged();
    }
}
