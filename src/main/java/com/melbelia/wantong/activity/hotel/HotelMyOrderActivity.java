/*
 * Lists the user's hotel orders page by page and routes each row's actions. init sets up the list,
 * the footer load-more view and pull-to-refresh, then triggers a refresh; both refresh and
 * load-more change the shared pageNo and call queryOrderList, which fills the shared data list the
 * adapter renders. A row tap opens order details. The cancel button stores the paymentSn and asks
 * through tipDialog before calling cancleOrder, which reloads on success; the other two buttons
 * open a rebooking search for today to tomorrow or the payment screen.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.adapter.HotelMyOrderListAdapter;
import com.melbelia.wantong.activity.hotel.bean.HotelMyOrderList;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonContentResult;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.melbelia.wantong.widgets.SpaceItemDecoration;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 酒店订单
 */
public class HotelMyOrderActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    CustomNavigatorBar title_bar;

    @BindView(R.id.hotel_order_rlv)
    SwipeMenuRecyclerView mRlv;


    @BindView(R.id.hotel_order_sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    @BindView(R.id.tv_no_result_text)
    TextView tv_Result_text;


    /**
     * Built once in initDialog, before any row's cancel button can show it.
     */
    private BaseDialog tipDialog;

    HotelMyOrderListAdapter hotelListAdapter;

    /**
     * Set just before the dialog is shown and read when confirm is tapped, so confirming cancels
     * the row whose cancel button was pressed last.
     */
    private String paymentSn; // 取消时的订单编号


    @Override
    protected int getViewId() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.hotel_title_bg), 0);

        return R.layout.activity_hotel_my_order;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_bar.setMidText("我的订单");
        // The dialog is built first because the child-click listener set below shows it.
        initDialog();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        mRlv.addFooterView(loadMoreView);
        mRlv.setLoadMoreView(loadMoreView);
        mRlv.setLoadMoreListener(mLoadMoreListener);
        mSwRefresh.setOnRefreshListener(mRefreshListener);
        // The adapter is given the data list itself, so the later clear and addAll calls change
        // what it renders.
        hotelListAdapter = new HotelMyOrderListAdapter(R.layout.hotel_my_order_item, data);
        mRlv.setAdapter(hotelListAdapter);

        hotelListAdapter.notifyDataSetChanged();
        mRlv.addItemDecoration(new SpaceItemDecoration(0, 30, 0, 30, false));
        // setRefreshing(true) only shows the spinner; onRefresh is called directly to actually
        // load page 1.
        mSwRefresh.setRefreshing(true);
        mRefreshListener.onRefresh();

        //详情
        hotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens details with the payment number, hotel id and room id of the clicked
                // position in data.
                HotelMyOrderDetailsActivity.openActivity(HotelMyOrderActivity.this
                        , data.get(position).getPaymentSn(), data.get(position).getHotelId()
                        , data.get(position).getRoomId());

            }
        });

        //订单操作：取消、再次预订、付款
        hotelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {

                switch (view.getId()) {
                    case R.id.hotel_order_item_cancel: // 取消订单

                        paymentSn = data.get(position).getPaymentSn();

                        // Hides the dialog body so only the title question shows.
                        tipDialog.setVisible(R.id.tv_content, View.GONE);
                        tipDialog.show();
                        break;

                    case R.id.hotel_order_againBuy:

                        // Builds today and tomorrow as year-M-d strings without zero padding, with
                        // +1 because MONTH is zero-based; on the 31st of the first month the start
                        // ends in -1-31 and nextCalendar rolls over to -2-1.
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DATE);
                        Calendar nextCalendar = Calendar.getInstance();
                        nextCalendar.add(Calendar.DATE, 1);

                        QueryHotelCondition condition = new QueryHotelCondition();
                        condition.setHotelId(data.get(position).getHotelId() + "");
                        condition.setStartTime(year + "-" + month + "-" + day);
                        condition.setEndTime(nextCalendar.get(Calendar.YEAR) + "-"
                                + (nextCalendar.get(Calendar.MONTH) + 1) + "-" + nextCalendar.get(Calendar.DATE));
                        HotelHomePageActivity.openActivity(context, condition);

                        break;

                    case R.id.hotel_order_item_payment: // 点击付款
                        // The total is narrowed to int, so an amount of 199.9 is passed as 199.
                        HotelPaymentActivity.openActivity(HotelMyOrderActivity.this, (int)
                                        data.get(position).getTotalAmount(),
                                data.get(position).getPaymentSn());
                        break;
                }

            }
        });
    }

    /**
     * 初始化弹窗
     */
    private void initDialog() {
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_title, "确认取消订单吗？");
        tipDialog.setText(R.id.btn_cancel, "取消");
        tipDialog.setText(R.id.btn_confirm, "确定");
        tipDialog.setVisible(R.id.tv_title, View.VISIBLE);

        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request so the dialog is not left open during the network
                // call.
                tipDialog.dismiss();
                cancleOrder(paymentSn);
            }
        });

        tipDialog.setCancelClickListener(R.id.btn_cancel);

    }

    @Override
    protected void initListener() {

        title_bar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //取消订单
    private void cancleOrder(String paymentSn) {
        // On success the list reloads from page 1 so the order's new state appears; on failure
        // only the server message is shown.
        Http.http.createHotelApi(HotelApi.class)
                .hotelCancleOrder(paymentSn)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<JsonContentResult>() {
                    @Override
                    public void success(JsonContentResult result) {
                        showToast("取消成功");
                        mSwRefresh.setRefreshing(true);
                        mRefreshListener.onRefresh();

                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);

                    }
                });
    }


    private void queryOrderList() {

        Map<String, Object> params = new HashMap<>();

        // Sends the current pageNo; page keeps that value so the callbacks can tell whether a
        // later refresh or load-more has since changed pageNo.
        params.put("pageSize", pageSize);
        params.put("page", pageNo);
        final int page = pageNo;
        Http.http.createHotelApi(HotelApi.class)
                .hotelOrderList(params)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<List<HotelMyOrderList>>() {
                    @Override
                    public void success(List<HotelMyOrderList> list) {
                        // Drops a stale reply: if a load of page 3 is in flight and the user pulls
                        // to refresh, pageNo becomes 1 and the page 3 list is ignored.
                        if (page != pageNo) {
                            return;
                        }
                        mSwRefresh.setRefreshing(false);
                        // The empty-state text appears only for an empty first page; an empty
                        // later page just ends paging.
                        tv_Result_text.setVisibility((list == null || list.size() == 0) && pageNo == 1 ? View.VISIBLE : View.GONE);
                        if (pageNo == 1) {//如果为下拉刷新
                            // A first-page load replaces the rows instead of appending to old
                            // ones.
                            data.clear();
                            hotelListAdapter.notifyDataSetChanged();
                        }
                        if (list == null || list.size() <= 0) {//如果到底
                            // (false, false) reports that no pages remain, so load-more stops
                            // firing; (false, true) keeps it armed for the next page.
                            mRlv.loadMoreFinish(false, false);
                        } else {
                            mRlv.loadMoreFinish(false, true);
                            data.addAll(list);
                            hotelListAdapter.setNewData(data);
                            hotelListAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Only a reply for the current page changes state; a failed load-more
                        // steps pageNo back, so a failure on page 4 returns it to 3 and the next
                        // load-more requests 4 again, while a failed first page leaves it at 1.
                        if (page == pageNo) {
                            mSwRefresh.setRefreshing(false);
                            if (page > 1) {
                                pageNo--;
                                mRlv.loadMoreFinish(false, true);
                            }
                        }
                        showToast(message);
                    }
                });
    }


    /**
     * Shared paging cursor: 1 is the first page, refresh resets it and load-more increments it
     * before requesting.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The adapter's backing list; click handlers index into it by adapter position.
     */
    List<HotelMyOrderList> data = new ArrayList<>();

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageNo++;
            queryOrderList();

        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            queryOrderList();

        }
    };

}
