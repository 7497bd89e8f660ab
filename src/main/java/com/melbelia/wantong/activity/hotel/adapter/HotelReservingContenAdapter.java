/*
 * Shows each string in the list as the text of one reserving_text view per row, using
 * BaseQuickAdapter.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;

import java.util.List;

public class HotelReservingContenAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public HotelReservingContenAdapter(int layoutResId, @Nullable List<String> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.reserving_text,item);
    }
}
