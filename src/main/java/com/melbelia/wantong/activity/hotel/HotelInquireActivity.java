/*
 * Collects a hotel search, which is made of check-in and check-out dates, a province/city/area, a
 * price range, a star rating and a keyword, into one QueryHotelCondition and opens
 * HotelListActivity with it when the search button is pressed. Coordinates and the starting region
 * come from the "BDLocation" entry in Hawk storage during init. Dates come from AppAgent's saved
 * selection or default to today and tomorrow. They change through the HotelBookActivity result or
 * a CHANGE_DATE event, and both paths go through setDate. Region, price and star are written into
 * the condition as they change, but the dates and keyword are copied in only in hotelList.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.hotel.bean.DataResourse;
import com.melbelia.wantong.activity.hotel.bean.PriceBean;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.baen.HotelBookDateBean;
import com.melbelia.wantong.baen.HotelStarRatingBean;
import com.melbelia.wantong.baen.SelectPositionBean;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.city.CityLocalJsonActivity;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.PriceStarDialog;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.CalendarUtil;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class HotelInquireActivity extends BaseActivity {
    @BindView(R.id.title_view)
    CustomNavigatorBar titleView;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_checkout_time)
    TextView tv_checkout_time;
    @BindView(R.id.tv_start_week)
    TextView tv_start_week;
    @BindView(R.id.tv_end_week)
    TextView tv_end_week;
    @BindView(R.id.tv_total_night)
    TextView tv_total_night;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_price_star_level)
    TextView tv_price_star_level;
    @BindView(R.id.tv_key_search)
    TextView tv_key_search;
    @BindView(R.id.tv_key_search_colse)
    TextView tv_search_colse;
    /**
     * Star rating taken from the first star the dialog returned, or 0 when none was chosen; it is
     * mirrored into condition.
     */
    private int star;

    private double longitude;
    private double latitude;
    XXLocation bdLocation;
    private PriceStarDialog priceStarDialog;
    /**
     * Request codes tell onActivityResult which started screen is answering.
     */
    private static final int REQUEST_HOTEL_BOOK_CODE = 10000;
    private static final int REQUEST_HOTEL_SEARCH_CODE = 10001;
    private static final int REQUEST_CITY_CODE = 10002;
    private static final int REQUEST_HOTEL_LIST_CODE = 10003;
    private int starLevel;
    /**
     * Check-in and check-out strings held until hotelList copies them into the condition; the
     * today/tomorrow default is year-month-day without zero padding, so month 3 day 5 ends in
     * "-3-5".
     */
    private String start_time_of_mm_dd;
    private String end_time_of_mm_dd;
    /**
     * One query object shared and changed by setLocation, onActivityResult, the price/star
     * listener and hotelList; the same instance is passed to every search.
     */
    private QueryHotelCondition condition = new QueryHotelCondition();


    @Override
    protected int getViewId() {

        // Colours the status bar as a side effect of supplying the layout id.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.hotel_title_bg));
        return R.layout.activity_hotel_inquire;

    }


    @Override
    protected void initListener() {
        titleView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes every activity except MainActivity, so the user lands
                // there rather than on the previous screen.
                AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
            }
        });
        titleView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order list requires login; without it LoginActivity opens instead.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivity(new Intent(HotelInquireActivity.this, HotelMyOrderActivity.class));
                }
            }
        });
    }

    /**
     * Both date rows open the same picker; its answer comes back through onActivityResult as
     * mStartTime/mEndTime.
     */
    @OnClick({R.id.ll_start_check_in, R.id.ll_check_out})
    void selectDate() {
        startActivityForResult(new Intent(HotelInquireActivity.this, HotelBookActivity.class), REQUEST_HOTEL_BOOK_CODE);
    }

    @OnClick(R.id.tv_key_search_colse)
    void clearValue() {
        tv_key_search.setText("");
        // The clear button is hidden with the text and shown again only when a search result sets
        // a keyword.
        tv_search_colse.setVisibility(View.GONE);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The stored location must already exist, because its getters are called with no null
        // check; it seeds the coordinates and region of the condition.
        bdLocation = Hawk.get("BDLocation");
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        condition.setLat(latitude);
        condition.setLng(longitude);
        condition.setProvince(bdLocation.getProvince());
        condition.setCity(bdLocation.getCity());
        condition.setArea(bdLocation.getArea());
        titleView.setMidText("酒店");
        // The label uses AppAgent's location text, not the bdLocation fields just copied.
        tv_address.setText(AppAgent.getInstance().getLocation());
        titleView.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_hotel_mylist, 0, 0, 0);
        titleView.setRightText("我的订单");
        titleView.getRightText().setCompoundDrawablePadding(10);
        initDate();
    }

    private void initDate() {
        SelectPositionBean selectPositionBean = AppAgent.getInstance().getSelectPositionBean();


        // A saved selection wins over the default; if either of its times is empty, setDate
        // changes nothing.
        if (selectPositionBean != null) {
            setDate(selectPositionBean.getStarTime(), selectPositionBean.getEndTime());
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar mCalendar = Calendar.getInstance();
            int mYear = mCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1.
            int mMonth = mCalendar.get(Calendar.MONTH) + 1;
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            // Adding a day can roll into the next month or year, so year, month and day are read
            // again after the add rather than derived from the first values.
            mCalendar.add(Calendar.DATE, 1);
            int mMonth1 = mCalendar.get(Calendar.MONTH) + 1;
            int mDay1 = mCalendar.get(Calendar.DAY_OF_MONTH);
            int mYear1 = mCalendar.get(Calendar.YEAR);
            tv_start_time.setText(mMonth + "月" + mDay + "日");
            tv_checkout_time.setText(mMonth1 + "月" + mDay1 + "日");
            // The default stay is one night, labelled as today and tomorrow.
            tv_total_night.setText(String.format(getResources().getString(R.string.total_night), 1));
            tv_start_week.setText(String.format(getResources().getString(R.string.check_in), "今天"));
            tv_end_week.setText(String.format(getResources().getString(R.string.check_out), "明天"));
            start_time_of_mm_dd = mYear + "-" + mMonth + "-" + mDay;
            end_time_of_mm_dd = mYear1 + "-" + mMonth1 + "-" + mDay1;

        }

    }

    @OnClick(R.id.ll_location)
    void setLocation() {
        // Resets the region to the stored located one, undoing a city picked from the city list;
        // the coordinates were never changed by that pick.
        condition.setProvince(bdLocation.getProvince());
        condition.setCity(bdLocation.getCity());
        condition.setArea(bdLocation.getArea());
        tv_address.setText(AppAgent.getInstance().getLocation());
    }

    @OnClick(R.id.tv_address)
    void changeCity() {
        startActivityForResult(new Intent(this, CityLocalJsonActivity.class), REQUEST_CITY_CODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key behaves like the back arrow, then the default handling still
            // runs.
            AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opting into the event bus is what lets onEventComing receive CHANGE_DATE.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are used; each request code is checked on its own.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HOTEL_BOOK_CODE) {
                setDate(data.getStringExtra("mStartTime"), data.getStringExtra("mEndTime"));
            }
            if (requestCode == REQUEST_CITY_CODE && data != null) {
                String pro = data.getExtras().getString("provinceName");
                String city = data.getExtras().getString("cityName");
                String area = data.getExtras().getString("areaName");
                // The label shows only city-area, while the condition gets all three parts;
                // coordinates stay as located.
                tv_address.setText(city + "-" + area);
                condition.setCity(city);
                condition.setProvince(pro);
                condition.setArea(area);
            }
            // The keyword label and its clear button change only when the search screen returned a
            // non-null key.
            if (requestCode == REQUEST_HOTEL_SEARCH_CODE && data != null && data.getStringExtra("key") != null) {
                tv_key_search.setText(data.getStringExtra("key"));
                tv_search_colse.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setDate(String mStartTime, String mEndTime) {
        // Both times must be non-empty, otherwise labels and stored times stay as they were.
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {

            tv_start_time.setText(CalendarUtil.FormatDateMD(mStartTime));
            tv_start_week.setText(String.format(getResources().getString(R.string.check_in), "周" + CalendarUtil.getWeekByFormat(mStartTime)));
            tv_checkout_time.setText(CalendarUtil.FormatDateMD(mEndTime));
            tv_end_week.setText(String.format(getResources().getString(R.string.check_out), "周" + CalendarUtil.getWeekByFormat(mEndTime)));
            // getTwoDay takes the end time first and returns the day count as text, which is
            // parsed for the total-night label.
            int twoDay = Integer.parseInt(CalendarUtil.getTwoDay(mEndTime, mStartTime));
            tv_total_night.setText(String.format(getResources().getString(R.string.total_night), twoDay));
            // The caller's strings are kept unchanged, so their format is whatever the picker or
            // event supplied.
            this.start_time_of_mm_dd = mStartTime;
            this.end_time_of_mm_dd = mEndTime;
        }

    }

    @OnClick(R.id.tv_price_star_level)
    void clickPriceStarLevel() {
        // The dialog is created once and reused, and each click toggles it between shown and
        // dismissed.
        if (priceStarDialog == null) {
            priceStarDialog = new PriceStarDialog(this);
        }
        if (priceStarDialog.isShowing()) {
            priceStarDialog.dismiss();
        } else {
            priceStarDialog.show();
        }
        // The result listener is set again on every click.
        priceStarDialog.setSelectedListner(new PriceStarDialog.onSelectedListner() {
            @Override
            public void result(int priceIndex, List<HotelStarRatingBean> hotelStarBean) {
                // The label is the chosen price text followed by the star names, comma-separated;
                // price "P" with stars "A" and "B" gives "P,A,B", and with no price it is "A,B".
                List<PriceBean> prices = DataResourse.getPrices(getBaseContext());
                StringBuilder str = new StringBuilder();
                // -1 means no price range was chosen, and then the condition has no low/high price.
                if (priceIndex != -1) {
                    str.append(prices.get(priceIndex).getPrice());
                    condition.setLowPrice(prices.get(priceIndex).getLowPrice());
                    condition.setHighPrice(prices.get(priceIndex).getHighPrice());
                } else {
                    // Clearing both bounds drops any price range chosen earlier.
                    condition.setLowPrice(null);
                    condition.setHighPrice(null);
                }
                for (HotelStarRatingBean hotelStarRatingBean : hotelStarBean) {
                    if (str.length() > 0) {
                        str.append(",");
                    }
                    str.append(hotelStarRatingBean.getName());
                }
                // Only the first selected star goes into the condition; an empty selection sets 0.
                boolean condition1 = hotelStarBean != null;
                condition1 &= hotelStarBean.size() > 0;
                if (condition1) {
                    star = hotelStarBean.get(0).getStarRating();
                    condition.setStarRating(star);
                } else {
                    star = 0;
                    condition.setStarRating(star);
                }
                tv_price_star_level.setText(str);
            }

        });
    }

    @OnClick(R.id.tv_key_search)
    void toSearch() {
        startActivityForResult(new Intent(this, HotelSearchActivity.class), REQUEST_HOTEL_SEARCH_CODE);
    }

    @OnClick(R.id.btn_search)
    void hotelList() {
        condition.setStartTime(start_time_of_mm_dd);
        condition.setEndTime(end_time_of_mm_dd);
        // The keyword is the label's current text, an empty string after clearing.
        condition.setKeyword(tv_key_search.getText().toString());
        HotelListActivity.openActivity(HotelInquireActivity.this, condition);
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (EventBusConst.CHANGE_DATE == event.getEventCode()) {
            // CHANGE_DATE events carry a HotelBookDateBean and take the same setDate path as the
            // picker result.
            HotelBookDateBean dateBean = (HotelBookDateBean) event.getData();
            setDate(dateBean.getStartTime(), dateBean.getEndTime());
        }
    }
}
