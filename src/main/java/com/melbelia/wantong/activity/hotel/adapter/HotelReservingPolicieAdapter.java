/*
 * Binds each hotel policy item into a list row. The title shows a display label looked up by the
 * item's code in a shared map, or the raw code when there is no label. The body renders the item's
 * text as HTML.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Policie;
import com.melbelia.wantong.conast.ConastOrderStatus;
import com.melbelia.wantong.utils.StringUtil;

import java.util.List;

public class HotelReservingPolicieAdapter extends BaseQuickAdapter<HotelBean_Policie, BaseViewHolder> {

    public HotelReservingPolicieAdapter(int layoutResId, @Nullable List<HotelBean_Policie> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelBean_Policie item) {
        // The raw code is set first, so the title still shows something when the map holds no
        // non-empty label for that code.
        helper.setText(R.id.policie_item_title, item.getCode());
        if (!StringUtil.isEmpty(ConastOrderStatus.mapPolicie.get(item.getCode()))) {
            helper.setText(R.id.policie_item_title, ConastOrderStatus.mapPolicie.get(item.getCode()));
        }
        helper.setText(R.id.policie_item_content, Html.fromHtml(item.getText()));
    }
}
