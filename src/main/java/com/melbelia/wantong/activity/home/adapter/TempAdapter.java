/*
 * Fills one day cell of a month grid from a DayInfo: the label is the day name, or "今天" when
 * initDay is on and the date matches today. A tip comes from the status, and the background and
 * text colors follow from status first, then from select and enable.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.DayInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 一个月的日期格子（DateAdapter 的内层）。status 1 是入住日、2 是离店日，select 是两者之间的日子，
 * 不可选的日子用灰字。initDay 为 true 时今天显示为“今天”。
 */
public class TempAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {
    private boolean initDay;

    public TempAdapter(List<DayInfo> data) {
        super(R.layout.item_hotel_date_day, data);
    }

    public void setInitDay(boolean initDay) {
        this.initDay = initDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayInfo item) {
        // 日期不补零，与 DateAdapter 的 Y-M-D 一致
        boolean today = initDay && new SimpleDateFormat("yyyy-M-d").format(new Date()).equals(item.getDate());
        helper.setText(R.id.tv_day, today ? "今天" : item.getName());
        // Any status other than 1 or 2 leaves the tip empty.
        helper.setText(R.id.tv_tip, item.getStatus() == 1 ? "入住" : item.getStatus() == 2 ? "离店" : "");
        int color;
        // Any non-zero status, not only 1 or 2, gets the highlighted background and white text,
        // and that overrides both the select and enable flags.
        if (item.getStatus() != 0) {
            helper.setBackgroundRes(R.id.tv_day, R.color.view_color_43);
            color = R.color.white;
        } else {
            helper.setBackgroundRes(R.id.tv_day, item.isSelect() ? R.color.hotel_title_bg : R.color.white);
            // Selected and unselected days alike take their text color from the enable flag alone.
            color = item.isEnable() ? R.color.text_color_33 : R.color.text_color_ca;
        }
        helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, color));
    }
}
