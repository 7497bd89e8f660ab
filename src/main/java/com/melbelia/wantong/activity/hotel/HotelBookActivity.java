/*
 * Shows a vertical calendar of five months, starting with today's month, where the user picks a
 * start and end date that is sent back to the calling screen. init sets today as the start date,
 * builds the month groups in initData and then restores any earlier selection kept in AppAgent.
 * Each month is one adapter item holding blank leading cells plus one cell per day. A pick is
 * saved to AppAgent and put in the result intent, and the screen closes one second later.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.DateAdapter;
import com.melbelia.wantong.baen.DateInfo;
import com.melbelia.wantong.baen.DayInfo;
import com.melbelia.wantong.baen.SelectPositionBean;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.CalendarUtil;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.library.activity.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择表
 */
public class HotelBookActivity extends BaseActivity {

    private Date mSetDate;//日历起始日期（用于确定首个显示的月份）
    private RecyclerView rv;
    private List<DateInfo> mList;
    private DateAdapter mDateAdapter;
    @BindView(R.id.title_bar)
    CustomNavigatorBar title_bar;//标题栏
    /**
     * Selection indexes: group is the month's position in mList, and child is the cell's position
     * inside that month, counting the leading blanks. The value -1, set in the constructor, means
     * nothing is selected.
     */
    private int startGroupPosition;
    private int endGroupPosition;
    private int startChildPosition;
    private int endChildPosition;
    private String currentDate;    //当前日期
    private int c_stratChildPosition = -1;    //时间起始位置

    public HotelBookActivity() {
        startGroupPosition = -1;
        endGroupPosition = -1;
        startChildPosition = -1;
        endChildPosition = -1;
    }

    private String date;
    /**
     * 设置日历初始时间，格式为yyyy-MM-dd
     */
    public void setDate(Date date) {
        // Stores the day as yyyy-MM-dd text. initData later splits currentDate on '-' and parses
        // the three parts as year, month and day, so this format must stay.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        this.date = sdf.format(date);
        this.currentDate = sdf.format(date);

    }

    @Override
    protected int getViewId() {
        // Also tints the status bar with the hotel title colour, as a side effect of supplying the
        // layout id.
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(com.melbelia.wantong.R.color.hotel_title_bg));
        return R.layout.activity_hotel_date;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_bar.setMidText("选择日期");

        rv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);

        // The list and adapter must exist before initData runs, because initData fills mList and
        // reports today's cell index to the adapter.
        mList = new ArrayList<>();
        mDateAdapter = new DateAdapter(mList);
        rv.setAdapter(mDateAdapter);

        // Each adapter item is a whole month and initData builds only five, so a cache of 200
        // keeps every month view alive while scrolling.
        rv.setItemViewCacheSize(200);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        final Calendar today = Calendar.getInstance();


        // today comes from the device clock. setDate must come before initData, which builds
        // nothing while currentDate is null.
        setDate(today.getTime());

        initData();

        // A selection left in AppAgent by an earlier pick is restored; otherwise the adapter gets
        // the -1 positions, meaning no range yet.
        SelectPositionBean selectPositionBean = AppAgent.getInstance().getSelectPositionBean();
        if (selectPositionBean == null) {
            mDateAdapter.setPosition(startGroupPosition, startChildPosition, endGroupPosition, endChildPosition);
            mDateAdapter.setInitSelect();
        } else {
            mDateAdapter.setPosition(selectPositionBean.getStartGroupPosition(), selectPositionBean.getStartChildPosition(), selectPositionBean.getEndGroupPosition(), selectPositionBean.getEndChildPosition());
            mDateAdapter.setInitSelect();
        }

        // Scrolls to the month that holds the start selection, as the adapter reports it after
        // setInitSelect.
        rv.scrollToPosition(mDateAdapter.getStartGroupPosition());

    }

    @Override
    protected void initListener() {
        mDateAdapter.setDateOnClickListener(new DateAdapter.DateOnClickListener() {
            @Override
            public void getDate(String startDate, String endDate, int startGroupPosition, int startChildPosition, int endGroupPosition, int endChildPosition) {

                // The picked positions and formatted dates are kept in the AppAgent singleton, so
                // the next opening of this screen shows the same range.
                SelectPositionBean selectPositionBean = new SelectPositionBean();
                selectPositionBean.setStartGroupPosition(startGroupPosition);
                selectPositionBean.setStartChildPosition(startChildPosition);
                selectPositionBean.setEndGroupPosition(endGroupPosition);
                selectPositionBean.setEndChildPosition(endChildPosition);
                selectPositionBean.setStarTime(CalendarUtil.FormatDate(startDate));
                selectPositionBean.setEndTime(CalendarUtil.FormatDate(endDate));
                AppAgent.getInstance().setSelectPositionBean(selectPositionBean);


                Intent intent = new Intent();
                // The calling screen reads the formatted start and end under the keys mStartTime
                // and mEndTime.
                intent.putExtra("mStartTime", CalendarUtil.FormatDate(startDate));
                intent.putExtra("mEndTime", CalendarUtil.FormatDate(endDate));
                setResult(RESULT_OK, intent);

                // Closing waits one second, so the selection stays visible before the screen
                // finishes; the Handler is tied to the thread that runs the listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);

            }
        });

        title_bar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 初始化日历数据
     */
    private void initData() {
        //默认当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Without a start date nothing is built and mList stays empty.
            if (currentDate != null) {
                mSetDate = sdf.parse(currentDate);
            } else {
                new Throwable("please set one start time");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mSetDate);
        // Calendar months count from zero, so one is added, e.g. a July start gives m = 7.
        int m = calendar.get(Calendar.MONTH) + 1;
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        int maxDaysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); //获取月最大天数


        DateInfo dateInfo_1 = new DateInfo();
        List<DayInfo> mDayList_1 = new ArrayList<>();
        dateInfo_1.setDate(calendar.get(Calendar.YEAR) + "年" + m + "月");
        // The value for the first of the month, minus one, is the number of blank cells before day
        // 1, e.g. a value of 3 gives two blanks.
        int firstindex = CalendarUtil.getWeekNoFormat(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + "01") - 1;//月初是周几，前面补多少空位

        for (int i = 0; i < firstindex; i++) {
            DayInfo dayInfo_null = new DayInfo();
            dayInfo_null.setName("");
            dayInfo_null.setEnable(false);//是否置灰
            dayInfo_null.setDate("");
            mDayList_1.add(dayInfo_null);  //月初之前的空白占位
        }

        for (int i = 1; i <= maxDaysOfMonth; i++) {

            DayInfo dayInfo = new DayInfo();

            dayInfo.setName("" + i);
            // Dates are built without zero padding, so day five of month seven is written as the
            // year followed by -7-5.
            dayInfo.setDate(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + i);

            int year = Integer.parseInt(currentDate.split("-")[0]);
            int month_s = Integer.parseInt(currentDate.split("-")[1]);
            int day = Integer.parseInt(currentDate.split("-")[2]);

            //显示选中日期，并将起始位置保存
            if (year == calendar.get(Calendar.YEAR) && month_s == (calendar.get(Calendar.MONTH) + 1) && day == i) {
                // This is the cell for currentDate. Its index is the current size of mDayList_1,
                // which already counts the blanks, e.g. two blanks and the 10th give index 11.
                c_stratChildPosition = mDayList_1.size();//这里要加上空数据占的位置
                mDateAdapter.setStratChildPosition(c_stratChildPosition);
            }

            //小于当天日期的设置置灰
            if (i < today) {
                // Days before the start day are disabled only in this first month; the days of
                // every later month stay selectable.
                dayInfo.setEnable(false);
            } else {
                dayInfo.setEnable(true);
            }
            mDayList_1.add(dayInfo);
        }
        dateInfo_1.setList(mDayList_1);
        mList.add(dateInfo_1);


        //再显示之后的4个月
        for (int i = 1; i < 5; i++) {

            // Four more months follow, for five month groups in all. Only year and month are read
            // after each step, so a day clamped by add, such as the 31st moving into a 30-day
            // month, does not matter.
            calendar.add(Calendar.MONTH, 1); //这个意思是在日历上+1月

            DateInfo dateInfo = new DateInfo();

            List<DayInfo> mDayList = new ArrayList<>();
            // Each later month gets its own blanks and day count, e.g. a 30-day month with two
            // blanks has 32 cells.
            int dayofmonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); //获取月的天数

            dateInfo.setDate(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");

            int index = CalendarUtil.getWeekNoFormat(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + "01") - 1; //月初是周几
            for (int j = 0; j < index; j++) {//日历上每个月的1号是周几，前面就补多少的空数据


                DayInfo dayInfo_null = new DayInfo();
                dayInfo_null.setName("");
                dayInfo_null.setEnable(false);//是否置灰
                dayInfo_null.setDate("");
                mDayList.add(dayInfo_null);  //月初之前的空白占位
            }

            //要显示正式日期了
            for (int j = 1; j <= dayofmonth; j++) {

                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("" + j);
                dayInfo.setEnable(true);//是否置灰

                dayInfo.setDate(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + j);
                mDayList.add(dayInfo);

            }

            dateInfo.setList(mDayList);

            mList.add(dateInfo);

        }


        mDateAdapter.notifyDataSetChanged();

    }


}
