/*
 * Shows one hotel's detail page: it reads a QueryHotelCondition from the launching intent, shows
 * the stay dates and night count, then loads hotel details for those dates to fill a header, a
 * picture banner and a room list. queryDetails is the single loader; init calls it first, the tip
 * layout's reload button calls it after a failure, and a date change returned by the booking
 * screen calls it again after updating the condition. The condition object is shared state: the
 * loader writes the hotel name and rate into it, and a room click writes prices into it before
 * handing it to the reservation screen, or sends the user to login instead.
 */
package com.melbelia.wantong.activity.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.hotel.adapter.HotelHomePageAdapter;
import com.melbelia.wantong.activity.hotel.bean.HotelBean;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Picture;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room_List;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room_List_DailyPrices;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room_Prices;
import com.melbelia.wantong.activity.hotel.bean.HotelRoomBean;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.baen.HotelBookDateBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.utils.CalendarUtil;
import com.melbelia.wantong.utils.StringUtil;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.LogUtil;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotelHomePageActivity extends BaseActivity {

    @BindView(R.id.hotel_bannerView)
    BannerView bannerView;
    @BindView(R.id.hotel_home_name)
    TextView hotel_name;
    @BindView(R.id.hotle_homepage_commentnumber)
    TextView tv_Commentnumber;
    @BindView(R.id.hotle_homepage_address)
    TextView tv_Address;
    @BindView(R.id.hotle_homepage_number)
    TextView tv_StarRatingnumber;
    @BindView(R.id.hotel_home_rating)
    RatingBar home_rating;
    @BindView(R.id.hotel_ll_point_layout)
    LinearLayout llPointLayout;
    @BindView(R.id.hotle_rlv_list)
    RecyclerView rvList;

    @BindView(R.id.hotle_homepage_start_time_text)
    TextView tvStartTimeText;
    @BindView(R.id.hotle_homepage_start_time)
    TextView tvStartTime;
    @BindView(R.id.hotle_homepage_end_time)
    TextView tvEndTime;
    @BindView(R.id.hotle_homepage_end_time_text)
    TextView tvEndTimeText;
    @BindView(R.id.hotle_homepage_numberTime)
    TextView tvNumberTime;
    @BindView(R.id.hotel_tipLayout)
    TipLayout tipLayout;

    /**
     * Set to true only when getViewId adds the translucent status bar flag, which happens on API
     * 19 and above.
     */
    private boolean hasFillInStatusBar = false;
    /**
     * Adapter for rvList; it is built over roomData, so the positions it reports index straight
     * into roomData.
     */
    HotelHomePageAdapter delegateAdapter;

    private static final int REQUEST_HOTEL_BOOK_CODE = 10000;
    private ThirdShareDialog shareDialog;
    private String hotelId;
    private String commentNumber;
    /**
     * Rows shown in the list and read by the item click handler; queryDetails clears and refills
     * it on every successful load.
     */
    List<HotelBean_Room> roomData = new ArrayList<>();
    /**
     * Factor from the last hotel response; it stays 1 until a load succeeds, so a room click
     * before that prices with a factor of 1.
     */
    private float rate=1;
    /**
     * Scratch list that queryDetails uses to collect only rooms with a non-null room list before
     * they are copied into roomData.
     */
    List<HotelBean_Room> rooms = new ArrayList<>();
    private String hotelAddress;
    /**
     * Condition from the intent; it carries hotel id, dates and comment count in, and collects
     * hotel name, rate and prices for the reservation screen.
     */
    QueryHotelCondition mCondition;
    private HotelBean hotelBean;

    /**
     * Starts this screen with the condition as a Serializable extra under the key that onGetBundle
     * reads back.
     */
    public static void openActivity(Context context, QueryHotelCondition condition) {
        Intent intent = new Intent(context, HotelHomePageActivity.class);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle b) {
        // With no condition in the intent, hotelId, commentNumber and the date labels are left
        // unset.
        mCondition = (QueryHotelCondition) getIntent().getSerializableExtra("condition");
        if (mCondition != null) {
            hotelId = mCondition.getHotelId();
            commentNumber = mCondition.getCommentNumbe();
            // setTimeData writes to the bound text views, so binding must be done before this
            // method runs.
            setTimeData();
        }
    }

    /**
     * Fills the check-in and check-out labels from mCondition as month-day text plus a weekday
     * prefixed with 周, then shows the night count.
     */
    protected void setTimeData() {

        tvStartTime.setText(CalendarUtil.FormatDateMD(mCondition.getStartTime()));
        tvStartTimeText.setText("周" + CalendarUtil.getWeekByFormat(mCondition.getStartTime()));

        tvEndTime.setText(CalendarUtil.FormatDateMD(mCondition.getEndTime()));
        tvEndTimeText.setText("周" + CalendarUtil.getWeekByFormat(mCondition.getEndTime()));

        // The day gap from CalendarUtil.getTwoDay comes back as a string and is parsed to an int
        // before 晚 is appended.
        int d = Integer.parseInt(CalendarUtil.getTwoDay(mCondition.getEndTime(), mCondition.getStartTime()));
        tvNumberTime.setText(d + "晚");
    }


    @Override
    protected int getViewId() {
        // Makes the status bar translucent on API 19 and above before the layout id is returned,
        // and records that in hasFillInStatusBar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            hasFillInStatusBar = true;
        }
        return R.layout.activity_hotle_home_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts the banner with the single default picture so it has content while the hotel
        // details load.
        initBanner(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        delegateAdapter = new HotelHomePageAdapter(R.layout.hotle_home_page_item, roomData);

        delegateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from roomData, the same list the adapter shows, so position matches the
                // tapped row.
                HotelBean_Room room = roomData.get(position);
                room.setHotelAddress(hotelAddress);

                // Only the first price of the first daily price of the first room entry is used;
                // if a checked level on that path is null or empty, the condition keeps whatever
                // prices it already holds.
                if(room.getRoomList()!=null&&room.getRoomList().get(0)!=null&&room.getRoomList().get(0).getDailyPrices()!=null&&!room.getRoomList().get(0).getDailyPrices().isEmpty()
                        &&room.getRoomList().get(0).getDailyPrices().get(0).getPrices()!=null&&!room.getRoomList().get(0).getDailyPrices().get(0).getPrices().isEmpty()){
                    String exclusiveAmount=room.getRoomList().get(0).getDailyPrices().get(0).getPrices().get(0).getExclusiveAmount()+"";
                    if(!StringUtil.isEmpty(exclusiveAmount)){
                        // shown price: (exclusive + 1) + exclusive * rate, decimals cut off
                        double showAmount1 =(Double.valueOf(exclusiveAmount)+1)+Double.valueOf(exclusiveAmount)*rate;
                        // Example with exclusive 200 and rate 0.5: (200 + 1) + 200 * 0.5 gives
                        // 301.0, and cutting at the last dot stores "301" as the show amount.
                        String showAmount = showAmount1+"";

                         // Both the raw and the shown amount go into mCondition, which is passed
                         // to the reservation screen below.
                         mCondition.setExclusiveAmount(exclusiveAmount);
                        mCondition.setShowAmount(showAmount.substring(0,showAmount.lastIndexOf("."))   );
                    }
                }

                // Users who are not logged in go to login instead; the prices written above stay
                // in mCondition either way.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    HotelReservingActivity.openActivity(context, room, mCondition);
                }

            }
        });


        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(delegateAdapter);
        rvList.setItemAnimator(new DefaultItemAnimator());


        shareDialog();
        // The loading state stays until queryDetails reports success or failure.
        tipLayout.showLoading();
        queryDetails();
    }


    @Override
    protected void initListener() {
        // After a failed load the tip layout shows a network error, and its reload button reruns
        // the same query.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                queryDetails();
            }
        });
    }

    @OnClick({R.id.hotel_share, R.id.hotle_homepage_commentnumber, R.id.hotle_homepage_start_time, R.id.hotle_homepage_end_time, R.id.hotle_homepage_map, R.id.hotle_homepage_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotel_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.hotle_homepage_commentnumber:
                Intent intent = new Intent(this, HotelCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.hotle_homepage_start_time:
            case R.id.hotle_homepage_end_time:
                Intent intent2 = new Intent(this, HotelBookActivity.class);
                // Both date labels open the date picker for a result; the picked dates come back
                // in onActivityResult under this request code.
                startActivityForResult(intent2, REQUEST_HOTEL_BOOK_CODE);
                break;
            case R.id.hotle_homepage_map:
                // The map needs loaded hotel data, so taps before the first successful load do
                // nothing; the address passed is area plus street, without the city used in
                // hotelAddress.
                if (hotelBean != null)
                    HotelMapActivity.openActivity(this, hotelBean.getHotel().getHotelName(), hotelBean.getHotel().getCityName(), hotelBean.getHotel().getAreaName() + hotelBean.getHotel().getAddress());
                break;
            case R.id.hotle_homepage_details:
                Intent intent3 = new Intent(this, HotelDetailsActivity.class);
                startActivity(intent3);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_HOTEL_BOOK_CODE) {
            String mStartTime = data.getStringExtra("mStartTime");
            String mEndTime = data.getStringExtra("mEndTime");
            if (mCondition != null) {
                mCondition.setStartTime(mStartTime);
                mCondition.setEndTime(mEndTime);
            }
            // Order matters: the condition gets the new dates first, then the labels, the reload
            // and the CHANGE_DATE event all use them.
            setTimeData();
            tipLayout.showLoading();
            queryDetails();
            EventBus.getDefault().post(new MessageEvent(EventBusConst.CHANGE_DATE, new HotelBookDateBean(mStartTime, mEndTime)));


        }
    }

    /**
     * Creates the share dialog once from init with fixed title and content text; the share button
     * only shows it.
     */
    private void shareDialog() {
        shareDialog = new ThirdShareDialog(context);
        shareDialog.title = "闲秀创客火爆招募中，动动手指就能赚钱，快点跟我一起来吧。";
        shareDialog.content = "闲秀涵盖线上商城全品类，线下衣食住行休闲娱乐，成为创客即可免费开店创业、成为主播、发布小视频、代理整个闲秀消费链。";
    }

    /**
     * Loads hotel details for hotelId and the condition's dates, applying the base activity's
     * schedulers before subscribing.
     */
    private void queryDetails() {
        Http.http.createHotelApi(HotelApi.class)
                .hotelDetail(hotelId, mCondition.getStartTime(), mCondition.getEndTime())
                .compose(this.applySchedulers())
                .subscribe(new RequestContentCallBack<HotelBean>() {
                    @Override
                    public void success(HotelBean response) {
                        // Content is shown as soon as any response arrives, even one with no hotel
                        // section, in which case nothing below runs.
                        tipLayout.showContent();
                        hotelBean = response;
                        if (hotelBean != null && hotelBean.getHotel() != null) {

                            LogUtil.e("response.getHotel().getHotelName()" + hotelBean.getHotel().getHotelName());

                            hotel_name.setText(hotelBean.getHotel().getHotelName());
                            home_rating.setNumStars(hotelBean.getHotel().getStarRating());
                            // hotelAddress joins city, area and street with no separator; the room
                            // click copies it onto the chosen room.
                            hotelAddress = hotelBean.getHotel().getCityName() + hotelBean.getHotel().getAreaName() + hotelBean.getHotel().getAddress();
                            tv_Address.setText(hotelAddress);
                            tv_StarRatingnumber.setText(hotelBean.getHotel().getStarRating() + "");
                            tv_Commentnumber.setText(commentNumber);

                            rate = hotelBean.getRate();
                            // Both lists are cleared so a reload after a date change replaces
                            // rooms rather than appending to them.
                            rooms.clear();
                            roomData.clear();
                            if (response.getRoom() != null) {
                                for (HotelBean_Room room : response.getRoom()) {
                                    // Rooms without a room list are dropped, so every row in
                                    // roomData has a non-null room list.
                                    if (room.getRoomList() != null) {
                                        rooms.add(room);
                                    }
                                }
                            }
                            roomData.addAll(rooms);
                            delegateAdapter.setRate(rate);

                            delegateAdapter.setNewData(roomData);
                            delegateAdapter.notifyDataSetChanged();
                            // Without pictures the banner keeps the default image set up in init.
                            if (hotelBean.getPicture() != null) {
                                initBanner(hotelBean.getPicture());
                            }
                            // Hotel name and rate are copied into the condition for the
                            // reservation screen.
                            if (mCondition != null) {
                                mCondition.setHotelName(hotelBean.getHotel().getHotelName());
                                mCondition.setRate(hotelBean.getRate());
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Switches to the error view with its reload button and shows the server
                        // message.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }


    /**
     * A null list shows the single local default image; otherwise each picture's URL is passed in
     * list order, with the same point indicator layout either way.
     */
    private void initBanner(List<HotelBean_Picture> response) {

        if (response == null) {
            int[] images = new int[1];
            images[0] = R.drawable.hotel_df;
            bannerView.start(context, null, images, 4000, llPointLayout,
                    R.mipmap.home_banner_point_sel,
                    R.mipmap.home_banner_point_def);
        } else {
            String[] listUrls = new String[response.size()];
            for (int i = 0; i < response.size(); i++) {
                listUrls[i] = response.get(i).getUrl();
            }

            bannerView.start(context, listUrls, null, 4000, llPointLayout,
                    R.mipmap.home_banner_point_sel,
                    R.mipmap.home_banner_point_def);
        }

        // Any banner item, whatever its position, opens the picture screen for this hotel id.
        bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HotelPictureActivity.openActivity(HotelHomePageActivity.this, hotelId);
            }
        });

    }

    /**
     * Requests a room list with literal arguments instead of hotelId and mCondition; success only
     * reads the size and failure does nothing, so no screen state changes.
     */
    private void queryRoomList() {
        Http.http.createHotelApi(HotelApi.class)
                .hotelRoomList("53784916", "2019-12-23", "2019-12-24")
                .compose(this.applySchedulers())
                .subscribe(new RequestContentCallBack<List<HotelRoomBean>>() {
                    @Override
                    public void success(List<HotelRoomBean> response) {
                        if (response != null) {
                            int size = response.size();
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }
}
