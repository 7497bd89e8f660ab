/*
 * Shows a list of month blocks, each a seven-column grid of day cells, and lets the user pick a
 * start and end day that may lie in different months. The range is kept as group (month) and child
 * (cell) indexes shared by every month's click listener; the start cell gets status 1, the end
 * cell status 2, and the days after the start through the end get their select flag set by
 * getoffsetDate. A completed range goes to the DateOnClickListener, and setPosition or
 * setStratChildPosition followed by setInitSelect restore a range before any click.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.DateInfo;
import com.melbelia.wantong.baen.DayInfo;
import com.melbelia.wantong.popup.PopupWindow.CommonPopupWindow;
import com.melbelia.wantong.utils.CalendarUtil;
import com.melbelia.wantong.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> implements CommonPopupWindow.ViewInterface {
    private String startDate;
    private String endDate;
    private CommonPopupWindow popupWindow;

    /**
     * Month index and cell index of each range end; -1 means that end is not picked yet, and the
     * click handler chooses its branch from which of these are still -1.
     */
    private int startGroupPosition = -1;
    private int endGroupPosition = -1;
    private int startChildPosition = -1;
    private int endChildPosition = -1;
    /**
     * Cell of the first month block that setDefaultSelect uses as the start; -1 disables the
     * default.
     */
    private int c_stratChildPosition = -1;
    /**
     * Called without a null check, so it must be set before the user can complete a range.
     */
    private DateOnClickListener mOnClickListener = null;

    public DateAdapter(@Nullable List<DateInfo> data) {
        super(R.layout.adapter_hotel_select_date, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_date.setText(mData.get(position).getDate());
    }

    @Override
    protected void convert(BaseViewHolder helper, DateInfo item) {
        // Each bind builds a new TempAdapter and listener for this month, so status and select
        // flags persist only in the DayInfo objects.
        RecyclerView rv_date = helper.getView(R.id.rv_date);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        rv_date.setLayoutManager(gridLayoutManager);
        TempAdapter tempAdapter = new TempAdapter(item.getList());
        rv_date.setAdapter(tempAdapter);

        rv_date.setItemViewCacheSize(200);
        rv_date.setHasFixedSize(true);
        rv_date.setNestedScrollingEnabled(false);

        tempAdapter.setInitDay(false);
        tempAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断是否是不可点击的日期
                if (!item.getList().get(position).isEnable()) {
                    return;
                }
                //判断是否是空日期
                if (TextUtils.isEmpty(item.getList().get(position).getName())) {
                    return;
                }
                //判断是不是空的,
                if (TextUtils.isEmpty(item.getList().get(position).getDate())) {
                    return;
                }
                //准备点击
                int status = item.getList().get(position).getStatus();
                if (status == 0 && startGroupPosition == -1 && startChildPosition == -1 && item.getList().get(position).isEnable()) {
                    item.getList().get(position).setStatus(1);
                    adapter.notifyItemChanged(position);
                    startGroupPosition = helper.getAdapterPosition();
                    startChildPosition = position;
                    ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.hotel_tips));
                    return;
                }
                //已选开始日期,选择结束日期
                if (status == 0 && endGroupPosition == -1 && endChildPosition == -1) {
                    // getTwoDay(clicked, start) is parsed as an integer; a negative result clears
                    // the old start, refreshes its month block and makes the clicked cell the
                    // start while the end stays unpicked.
                    if (Integer.parseInt(CalendarUtil.getTwoDay(item.getList().get(position).getDate(), mData.get(startGroupPosition).getList().get(startChildPosition).getDate())) < 0) {
                        mData.get(startGroupPosition).getList().get(startChildPosition).setStatus(0);
                        DateAdapter.this.notifyItemChanged(startGroupPosition);
                        item.getList().get(position).setStatus(1);
                        startGroupPosition = helper.getAdapterPosition();
                        startChildPosition = position;
                        CalendarUtil.FormatDateMD(item.getList().get(position).getDate());
                        adapter.notifyItemChanged(position);
                        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.hotel_tips));
                        return;
                    }
                    // The clicked cell becomes the end, the days up to it are flagged, and the
                    // dates plus indexes go to the listener.
                    item.getList().get(position).setStatus(2);
                    adapter.notifyItemChanged(position);
                    endGroupPosition = helper.getAdapterPosition();
                    endChildPosition = position;
                    /*填充开始到结束中间的日期*/
                    getoffsetDate(mData.get(startGroupPosition).getList().get(startChildPosition).getDate(), mData.get(endGroupPosition).getList().get(endChildPosition).getDate(), true);
                    startDate = mData.get(startGroupPosition).getList().get(startChildPosition).getDate();
                    endDate = mData.get(endGroupPosition).getList().get(endChildPosition).getDate();
                    mOnClickListener.getDate(startDate, endDate, startGroupPosition, startChildPosition, endGroupPosition, endChildPosition);
                    return;
                }
                //如果完全选择了
                if (endGroupPosition != -1 && endChildPosition != -1 && startChildPosition != -1 && startGroupPosition != -1) {
                    // A plain day clears both old endpoints; the old start keeps status 1; the old
                    // end turns to status 1 and the old start to 0.
                    if (status == 0) {
                        mData.get(startGroupPosition).getList().get(startChildPosition).setStatus(0);
                        mData.get(endGroupPosition).getList().get(endChildPosition).setStatus(0);
                        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.hotel_tips));
                    } else if (status == 1) {
                        mData.get(startGroupPosition).getList().get(startChildPosition).setStatus(1);
                        mData.get(endGroupPosition).getList().get(endChildPosition).setStatus(0);
                        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.hotel_tips));
                    } else if (status == 2) {
                        mData.get(startGroupPosition).getList().get(startChildPosition).setStatus(0);
                        mData.get(endGroupPosition).getList().get(endChildPosition).setStatus(1);
                    }
                    notifyItemChanged(startGroupPosition);
                    notifyItemChanged(endGroupPosition);
                    // Must run before the indexes are reassigned, since getoffsetDate reads the
                    // old start from the fields.
                    getoffsetDate(mData.get(startGroupPosition).getList().get(startChildPosition).getDate(), mData.get(endGroupPosition).getList().get(endChildPosition).getDate(), false);//填充
                    //从新来了一遍
                    item.getList().get(position).setStatus(1);
                    adapter.notifyItemChanged(position);
                    CalendarUtil.FormatDateMD(item.getList().get(position).getDate());
                    startGroupPosition = helper.getAdapterPosition();
                    startChildPosition = position;
                    // Ends return to -1 so the next click takes the choose-end branch.
                    endGroupPosition = -1;
                    endChildPosition = -1;
                }

            }
        });

    }

    /**
     * Stores a range without marking any cell; setInitSelect must follow to apply it.
     */
    public void setPosition(int startGroupPosition, int startChildPosition, int endGroupPosition, int endChildPosition) {
        this.startGroupPosition = startGroupPosition;
        this.startChildPosition = startChildPosition;
        this.endGroupPosition = endGroupPosition;
        this.endChildPosition = endChildPosition;
    }

    /**
     * Sets the select flag on each day after the start cell through the end. The step count is
     * getTwoDay(endDate, startDate) parsed as an integer, and a negative count returns at once.
     * The walk is anchored on the cell at startGroupPosition/startChildPosition, and every caller
     * passes that cell's date as startDate.
     */
    @SuppressLint("SetTextI18n")
    public void getoffsetDate(String startDate, String endDate, boolean select) {
        CalendarUtil.toDate(startDate);
        CalendarUtil.toDate(endDate);

        String offset = CalendarUtil.getTwoDay(endDate, startDate);
        final int offsetInt = Integer.parseInt(offset);
        if (offsetInt < 0) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        DayInfo dayInfo = mData.get(startGroupPosition).getList().get(startChildPosition);
        try {
            c.setTime(format.parse(dayInfo.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A day is added before each lookup, so a count of 3 flags start+1, start+2 and start+3,
        // the last being the end cell; the start cell itself is never flagged.
        for (int i = 0; i < offsetInt; i++) {
            c.add(Calendar.DATE, 1);
            // Month and day are not zero-padded, so only cell dates written the same way match.
            String time_year = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            boolean siginGetData = false;
            // Searches blocks from the start's block onward; a block is chosen by the year and
            // month of its last cell, and a last cell with an empty date skips the block.
            for (int a = startGroupPosition; a < mData.size(); a++) {
                DayInfo dayInfo1 = mData.get(a).getList().get(mData.get(a).getList().size() - 1);

                if (!TextUtils.isEmpty(dayInfo1.getDate()))

                    if (Integer.valueOf(dayInfo1.getDate().split("-")[0]) == c.get(Calendar.YEAR) && Integer.valueOf(dayInfo1.getDate().split("-")[1]) == c.get(Calendar.MONTH) + 1) {

                        for (int b = 0; b < mData.get(a).getList().size(); b++) {
                            DayInfo dateInfo = mData.get(a).getList().get(b);
                            if (dateInfo.getDate().equals(time_year)) {
                                mData.get(a).getList().get(b).setSelect(select);
                                siginGetData = true;
                                break;
                            }
                        }
                    }
                // After a match only that block is refreshed and the search moves to the next day.
                if (siginGetData) {
                    notifyItemChanged(a);
                    break;
                }

            }
        }


    }

    /**
     * Picks a one-night default starting at cell c_stratChildPosition of block 0. If the next day
     * has the same year and month and the start is not the block's last cell, the end is the next
     * cell in block 0; otherwise it is the first cell of block 1 with a non-empty date, which
     * needs at least two blocks.
     */
    public void setDefaultSelect() {
        if (c_stratChildPosition == -1) {
            return;
        }
        String startDate = mData.get(0).getList().get(c_stratChildPosition).getDate();
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Padding makes the yyyy-MM-dd pattern parse; a parse failure leaves date null and
            // ends the method.
            date = format.parse(FormatDate(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 1);

        int m_year = Integer.parseInt(startDate.split("-")[0]);
        int m_month = Integer.parseInt(startDate.split("-")[1]);
        // Example: a start on a month's last day rolls the calendar into the next month, so the
        // else branch takes the end from block 1.
        if (m_year == c.get(Calendar.YEAR) && m_month == c.get(Calendar.MONTH) + 1 && c_stratChildPosition < mData.get(0).getList().size() - 1) {


            startGroupPosition = 0;
            startChildPosition = c_stratChildPosition;
            endGroupPosition = 0;
            endChildPosition = c_stratChildPosition + 1;
            setInit();

        } else {

            for (int b = 0; b < mData.get(1).getList().size(); b++) {
                if (!TextUtils.isEmpty(mData.get(1).getList().get(b).getDate())) {
                    startGroupPosition = 0;
                    startChildPosition = c_stratChildPosition;
                    endGroupPosition = 1;
                    endChildPosition = b;
                    setInit();
                    return;
                }
            }

        }

    }

    /**
     * Zero-pads month and day, so month 3 becomes 03 while 12 stays 12; the year is copied
     * unchanged.
     */
    private String FormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return new StringBuffer().append(date.split("-")[0]).append("-")
                .append(date.split("-")[1].length() < 2 ? ("0" + date.split("-")[1]) : date.split("-")[1])
                .append("-")
                .append(date.split("-")[2].length() < 2 ? ("0" + date.split("-")[2]) : date.split("-")[2]).toString();
    }

    /**
     * Requires all four indexes to be valid; marks both endpoints, redraws every block, then flags
     * the days between.
     */
    public void setInit() {
        mData.get(startGroupPosition).getList().get(startChildPosition).setStatus(1);
        mData.get(endGroupPosition).getList().get(endChildPosition).setStatus(2);
        notifyDataSetChanged();
        getoffsetDate(mData.get(startGroupPosition).getList().get(startChildPosition).getDate(), mData.get(endGroupPosition).getList().get(endChildPosition).getDate(), true);
    }

    /**
     * Uses the stored range only when all four indexes fall inside the data; otherwise falls back
     * to setDefaultSelect.
     */
    public void setInitSelect() {
        if (startGroupPosition < 0 || startGroupPosition >= mData.size() || endGroupPosition < 0 || endGroupPosition >= mData.size()) {
            setDefaultSelect();
            return;
        }
        int ep = mData.get(endGroupPosition).getList().size();
        int sp = mData.get(startGroupPosition).getList().size();

        if (startChildPosition < 0 || startChildPosition >= sp || endChildPosition < 0 || endChildPosition >= ep) {
            setDefaultSelect();
            return;
        }
        setInit();

    }

    public void setStratChildPosition(int c_stratChildPosition) {
        this.c_stratChildPosition = c_stratChildPosition;
    }

    public void setDateOnClickListener(DateOnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {

    }

    /**
     * After the dates come start group, start child, end group and end child, in the order the
     * click handler passes them.
     */
    public interface DateOnClickListener {
        void getDate(String start, String end, int a, int b, int c, int d);
    }


    public int getStartGroupPosition() {
        return startGroupPosition;
    }
}
