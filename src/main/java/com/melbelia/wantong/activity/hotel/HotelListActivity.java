/*
 * Shows a paged list of hotels for a search condition passed in the starting Intent, with
 * pull-to-refresh, load-more, three filter tabs, and date and keyword changes. onGetBundle reads
 * the condition, and initListParams turns it into the shared params map and sends the first
 * request. Every later action edits that same map and calls queryHotelList. The page number lives
 * both in the pageNo field and in the map's "pageNo" entry, and the two are set together before
 * each request. Filter choices arrive as EventBus events in onEventComing, and dates and keywords
 * come back from HotelBookActivity and HotelSearchActivity through onActivityResult.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.hotel.adapter.HotelListAdapter;
import com.melbelia.wantong.activity.hotel.bean.DataResourse;
import com.melbelia.wantong.activity.hotel.bean.HotelListBean;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.baen.FilterInfoBean;
import com.melbelia.wantong.baen.FilterResultBean;
import com.melbelia.wantong.baen.HotelBookDateBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.popup.FilterConfig;
import com.melbelia.wantong.utils.CalendarUtil;
import com.melbelia.wantong.utils.MapRemoveNullUtil;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.melbelia.wantong.widgets.HotelFilter.FilterTabView;
import com.melbelia.wantong.widgets.SpaceItemDecoration;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HotelListActivity extends BaseActivity {
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String KEY = "key";
    /**
     * Request codes that let onActivityResult tell a date result from a keyword result, so the two
     * values must differ.
     */
    private static final int REQUEST_HOTEL_BOOK_CODE = 10000;
    private static final int REQUEST_HOTEL_SEARCH_CODE = 10001;

    /**
     * 下拉刷新控件
     */
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    /**
     * 滑动菜单列表
     */
    @BindView(R.id.rv_hotel_list)
    SwipeMenuRecyclerView rv_hotel_list;
    /**
     * 筛选控件
     */
    @BindView(R.id.filter_tab_view)
    FilterTabView filterTabView;
    /**
     * 入住时间
     */
    @BindView(R.id.tv_live)
    TextView tv_live;
    /**
     * 离开时间
     */
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    /**
     * Backing list shared with hotelListAdapter. Page 1 replaces its content, later pages append
     * to it, and item clicks index into it by adapter position.
     */
    private List<HotelListBean> hotelListBeans;

    /**
     * 适配器
     */
    private HotelListAdapter hotelListAdapter;

    /**
     * 导航条
     */
    @BindView(R.id.title_bar)
    CustomNavigatorBar title_bar;

    /**
     * 搜索输入框
     */
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * 空列表
     */
    @BindView(R.id.tv_no_result_text)
    TextView tv_Result_text;

    /**
     * 清空按钮
     */
    @BindView(R.id.img_clean)
    ImageView img_clean;

    /**
     * Last dates returned by HotelBookActivity, set only in onActivityResult.
     */
    private String startTime;
    private String endTime;

    /**
     * Search condition from the starting Intent, and it may be null. Without it the list is
     * queried with paging params only and item clicks do nothing.
     */
    private QueryHotelCondition mCondition;

    /**
     * Stores the condition under the "condition" extra, the same key onGetBundle reads back.
     */
    public static void openActivity(Context context, QueryHotelCondition condition) {
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads from the activity's own Intent rather than from the given bundle.
        // getSerializableExtra returns null when the extra is missing.
        mCondition = (QueryHotelCondition) getIntent().getSerializableExtra("condition");
    }

    @Override
    protected int getViewId() {
        // Colours the status bar with the hotel title colour as a side effect, before the layout
        // id is handed back.
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.hotel_title_bg));
        return R.layout.activity_hotel_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Prefills the dates and keyword from the condition. Without a condition these views keep
        // their layout defaults.
        if (mCondition != null) {
            tv_live.setText(CalendarUtil.FormatDateMD2(mCondition.getStartTime()));
            tv_leave.setText(CalendarUtil.FormatDateMD2(mCondition.getEndTime()));
            et_search.setText(mCondition.getKeyword());
        }
        //设置标题栏
        title_bar.setMidText("酒店列表");
        title_bar.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_hotel_mylist, 0, 0, 0);
        title_bar.setRightText("我的订单");
        // Clears any existing tabs so that only the three added below remain.
        filterTabView.removeAllViews();
        title_bar.getRightText().setCompoundDrawablePadding(10);
        FilterInfoBean priceFilter = new FilterInfoBean("价格排序", FilterConfig.TYPE_POPWINDOW_PRICE, DataResourse.getPriceCondition(getBaseContext()));
        FilterInfoBean filtersLevel = new FilterInfoBean("星级排序", FilterConfig.TYPE_POPWINDOW_STAR_LEVEL, DataResourse.getStarLevelCondition(getBaseContext()));
        FilterInfoBean locationFilter = new FilterInfoBean("位置距离", FilterConfig.TYPE_POPWINDOW_DISTANCE, DataResourse.getDistanceCondition(getBaseContext()));
        filterTabView.addItem(priceFilter.getTabName(), priceFilter.getFilterData(), priceFilter.getPopupType(), 1);
        filterTabView.addItem(filtersLevel.getTabName(), filtersLevel.getFilterData(), filtersLevel.getPopupType(), 2);
        filterTabView.addItem(locationFilter.getTabName(), locationFilter.getFilterData(), locationFilter.getPopupType(), 3);
        // setRecyclerView also sends the first request through initListParams, so mCondition and
        // the bound views must be ready before this call.
        setRecyclerView();
    }

    /**
     * 设置列表加载
     */
    private void setRecyclerView() {
        // Created before the adapter so that the adapter and the request callbacks work on this
        // one list.
        hotelListBeans = new ArrayList<>();
        //设置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_hotel_list.setLayoutManager(linearLayoutManager);
        //页脚加载
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(this);
        // The same view serves as the footer and as the load-more view, and mLoadMoreListener
        // fires when the list reaches it.
        rv_hotel_list.addFooterView(defineLoadMoreView);
        rv_hotel_list.setLoadMoreView(defineLoadMoreView);
        rv_hotel_list.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        hotelListAdapter = new HotelListAdapter(R.layout.item_hotel, hotelListBeans);
        rv_hotel_list.setAdapter(hotelListAdapter);
        rv_hotel_list.addItemDecoration(new SpaceItemDecoration(0, 30, 0, 30, false));
        // Sends the first request only after the adapter and listeners are attached, since the
        // success callback writes into hotelListBeans and the adapter.
        initListParams();
        hotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no condition there is nothing to pass on, so the tap is ignored. Otherwise
                // the tapped hotel's id is written as a string into the shared mCondition, which
                // keeps it for later taps.
                if (mCondition == null) return;
                mCondition.setHotelId(hotelListBeans.get(position).getHotel().getHotelId()+"");
                HotelHomePageActivity.openActivity(context,mCondition);
            }
        });
    }

    /**
     * Request parameters kept for the whole screen. Refresh, paging, filter, date and keyword
     * changes all edit this map and resend it, so earlier choices stay in effect.
     */
    private Map<String, Object> params;

    private void initListParams() {
        params = new HashMap<>();
        //关键字
        if (mCondition != null) {
            params.put("keyword", mCondition.getKeyword());
            params.put("province", mCondition.getProvince());
            // Empty cities are skipped, and every "市" character is removed from the city before it
            // is sent.
            if (!StringUtil.isEmpty(mCondition.getCity()))
                params.put("city", mCondition.getCity().replace("市", ""));
            params.put("area", mCondition.getArea());
            params.put("distance", mCondition.getDistance());
            params.put("lng", StringUtil.to3Double(mCondition.getLng()));
            params.put("lat", StringUtil.to3Double(mCondition.getLat()));
            params.put("start", mCondition.getStartTime());
            params.put("end", mCondition.getEndTime());
            params.put("category", mCondition.getCategory());
            params.put("bedType", mCondition.getBedType());
            params.put("sortedBy", mCondition.getSortedBy());
            params.put("sorted", mCondition.getSorted());
            params.put("lowPrice", mCondition.getLowPrice());
            params.put("highPrice", mCondition.getHighPrice());
            params.put("starRating", mCondition.getStarRating());
            //去除集合中的null
            params = MapRemoveNullUtil.removeNullEntry(params);
        }
        // The paging keys are added after the map is reassigned, and also when there is no
        // condition, so every request carries pageSize 10 and the current pageNo.
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);
        queryHotelList(params);

    }

    /**
     * Page counter starting at 1. Refresh, filter, date, keyword and clear actions reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;


    /**
     * Shows the refresh spinner, sends params to hotelList, and on success either replaces or
     * extends the list depending on pageNo. The callbacks read the pageNo field when the response
     * arrives, not the value it had when the request was sent.
     */
    private void queryHotelList(Map<String, Object> params) {
        swRefresh.setRefreshing(true);
        Http.http.createHotelApi(HotelApi.class).hotelList(params)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<List<HotelListBean>>() {
                    @Override
                    public void success(List<HotelListBean> hotelListBean) {
                        swRefresh.setRefreshing(false);
                        // The no-result text shows only for a null body on page 1. Any other
                        // response, including an empty list, hides it.
                        tv_Result_text.setVisibility(hotelListBean == null && pageNo == 1 ? View.VISIBLE : View.GONE);
                        if (hotelListBean == null) {
                            // A null body is treated as an empty page, so the steps below need no
                            // null checks.
                            hotelListBean = new ArrayList<>();
                        }
                        if (pageNo == 1) {
                            hotelListBeans.clear();
                        }
                        // The second argument tells the list whether more data may follow. A page
                        // with at least one item keeps load-more on, and an empty page ends it;
                        // for example, a page of 3 items still allows another load.
                        rv_hotel_list.loadMoreFinish(false, hotelListBean.size() > 0);
                        hotelListBeans.addAll(hotelListBean);
                        hotelListAdapter.setNewData(hotelListBeans);
                        hotelListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        swRefresh.setRefreshing(false);
                        // A failed later page undoes the load-more increment in both the field and
                        // the map, so the next scroll retries the same page. For example, a failed
                        // page 3 leaves pageNo at 2, and the next load-more asks for page 3 again;
                        // load-more stays enabled.
                        if (pageNo > 1) {
                            pageNo--;
                            HotelListActivity.this.params.put("pageNo", pageNo);
                            rv_hotel_list.loadMoreFinish(false, true);
                        }
                        showToast(msg);
                    }
                });
    }

    /**
     * Called when the list reaches the load-more footer. It advances the page and resends the
     * current params.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageNo++;
            params.put("pageNo", pageNo);
            queryHotelList(params);
        }
    };

    /**
     * Pull-to-refresh reloads from page 1 with the current filters, and the success callback then
     * replaces the list.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            params.put("pageNo", pageNo);
            queryHotelList(params);
        }
    };

    @Override
    protected boolean isBindEventBusHere() {
        // Opts in to EventBus delivery, which onEventComing needs in order to receive filter
        // results.
        return true;
    }

    @Override
    protected void initListener() {
        title_bar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_bar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order list needs a login, so a guest is sent to LoginActivity instead.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(new Intent(HotelListActivity.this, HotelMyOrderActivity.class));
            }
        });

        // The watcher added below reacts only to later edits, so the clear button's visibility for
        // any text already in the box is set here.
        if (et_search.getText().toString().length() > 0) {
            img_clean.setVisibility(View.VISIBLE);
        }

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempString = s.toString();

                // The clear button is visible exactly while the box holds text.
                if (!TextUtils.isEmpty(tempString) && tempString.length() > 0) {
                    img_clean.setVisibility(View.VISIBLE);
                } else {
                    img_clean.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only filter popup events are handled, and every other event code is ignored here.
        if (EventBusConst.FILTER_POPUWINDOW == event.getEventCode()) {
            FilterResultBean filterResultBean = (FilterResultBean) event.getData();
            // The popup types match the tabs built in init. The sort branches all write the same
            // "sorted" key, so only the last choice applies.
            if (filterResultBean.getPopupType() == FilterConfig.TYPE_POPWINDOW_COMMENT) {
                String cityName = filterResultBean.getName();
            } else if (filterResultBean.getPopupType() == FilterConfig.TYPE_POPWINDOW_DISTANCE) {
                //位置排序
                String address = filterResultBean.getName();
                params.put("sorted",filterResultBean.getItemId());
                refreshList(params);
            } else if (filterResultBean.getPopupType() == FilterConfig.TYPE_POPWINDOW_PRICE) {
                //普通排序
                int id = filterResultBean.getItemId();
                params.put("sorted", id);
                refreshList(params);
            } else if (filterResultBean.getPopupType() == FilterConfig.TYPE_POPWINDOW_STAR_LEVEL) {
                //星级排序
                params.put("sorted",filterResultBean.getItemId());
                refreshList(params);
            } else if (filterResultBean.getPopupType() == FilterConfig.TYPE_POPWINDOW_FILTER) {
                //展示筛选结果集合
                HashMap<Integer, List<String>> selectedMap = filterResultBean.getmSecondSelectedMap();
                // Second-level choices are keyed by group 0, 1 and 2 for category, theme and bed
                // type. Only the first choice in each group is sent, and a group with no choice
                // keeps its earlier value in params.
                List<String> types = selectedMap.get(0);
                List<String> theme = selectedMap.get(1);
                List<String> bedType = selectedMap.get(2);
                if (types != null && types.size() > 0) {
                    params.put("category",types.get(0));
                }
               if(theme!=null&&theme.size()>0){
                   params.put("theme",theme.get(0));
               }
                // Bed type is sent as the 1-based position of the chosen label in the bedType
                // string array, so the third label sends 3. A label that matches nothing leaves
                // bedType unchanged.
                String[] bedTypes = context.getResources().getStringArray(R.array.bedType);
                if (bedType != null && bedType.size() > 0) {
                    for (int j = 0; j < bedTypes.length; j++) {
                        if (bedTypes[j].equals(bedType.get(0))) {
                            params.put("bedType",j+1);
                        }
                    }
                }
                // Like the sort branches, this resets to page 1.
                refreshList(params);
            }
        }
    }

    /**
     * 选择入住时间
     */
    @OnClick(R.id.ll_live)
    void live() {
        // Both date rows open the same picker with the same request code, so either row returns
        // both dates.
        startActivityForResult(new Intent(this, HotelBookActivity.class), REQUEST_HOTEL_BOOK_CODE);
    }

    /**
     * 选择离店时间
     */
    @OnClick(R.id.ll_leave)
    void leave() {
        startActivityForResult(new Intent(this, HotelBookActivity.class), REQUEST_HOTEL_BOOK_CODE);
    }

    /**
     * 默认搜索
     */
    @OnClick(R.id.et_search)
    void edit() {
        // Clicking the search box opens HotelSearchActivity, and the chosen keyword comes back
        // through onActivityResult.
        startActivityForResult(new Intent(this, HotelSearchActivity.class), REQUEST_HOTEL_SEARCH_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave params unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HOTEL_BOOK_CODE) {
                // The picker returns its dates under the "mStartTime" and "mEndTime" extras.
                startTime = data.getStringExtra("mStartTime");
                endTime = data.getStringExtra("mEndTime");
                // Updates the condition too, so a hotel opened afterwards gets the new dates.
                if(mCondition!=null){
                    mCondition.setStartTime(startTime);
                    mCondition.setEndTime(endTime);
                }
                setDate(startTime,endTime);
                // Broadcasts the new dates as a CHANGE_DATE event carrying a HotelBookDateBean.
                EventBus.getDefault().post(new MessageEvent(EventBusConst.CHANGE_DATE,new HotelBookDateBean(startTime, endTime)));
            } else if (requestCode == REQUEST_HOTEL_SEARCH_CODE) {
                // A missing or empty keyword leaves the list as it is.
                String key = data != null ? data.getStringExtra("key") : null;
                if (data == null || TextUtils.isEmpty(key)) return;
                et_search.setText(key);
                // The new keyword replaces the old one in params, and the list restarts from page
                // 1.
                params.put("keyword",key);
                refreshList(params);
            }
        }

    }

    /**
     * Shows both dates as month-day text, writes them into params under "start" and "end", and
     * reloads from page 1.
     */
    private void setDate(String startTime, String endTime) {
        tv_live.setText(CalendarUtil.FormatDateMD2(startTime));
        tv_leave.setText(CalendarUtil.FormatDateMD2(endTime));
        params.put("start", startTime);
        params.put("end", endTime);
        refreshList(params);
    }
    /**
     * 清除搜索框搜索功能
     */
    @OnClick(R.id.img_clean)
    void clean() {
        // The keyword is sent as an empty value rather than being removed. Both the field and the
        // map's pageNo are reset here.
        params.put("keyword","");
        // params is reassigned to the returned map, so later edits go to that map.
        params = MapRemoveNullUtil.removeNullEntry(params);
        pageNo = 1;
        params.put("pageNo",1);
        // Clearing the text also hides the clear button through the text watcher.
        et_search.setText("");
        queryHotelList(params);
    }

    /**
     * Shared reset used by the filter, date and keyword handlers. Setting page 1 in both the field
     * and the map makes the success callback replace the list instead of appending to it.
     */
    private void refreshList(Map<String,Object> params) {
        pageNo = 1;
        params.put("pageNo", pageNo);
        queryHotelList(params);
    }
}
