/*
 * Shows a two-column staggered list of live rooms under three tabs (type 1, 2 and 3), each filled
 * by its own request method, with pull-to-refresh and load-more paging. The shared fields type and
 * pageNumber decide which request runs and which page it asks for. Tab clicks, refresh and
 * load-more set these fields before calling getFollowList, getHotLiveList or getNearbyLive. Each
 * request remembers its page, and on return it writes into the shared list only if its tab and
 * page are still current, then notifies the adapter. Item taps come back through myClick, and a
 * separate button swaps this fragment for TwoLiveFragment in the host activity.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.adpter.NewLiveAdapter;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveRoomInfoDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseFragment;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoTwoFragment extends BaseFragment implements MyClicker {
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.view_type_1)
    View viewType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.view_type_2)
    View viewType2;
    @BindView(R.id.tv_type_3)
    TextView tvType3;
    @BindView(R.id.view_type_3)
    View viewType3;

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.to_twolive)
    ImageView toTwoLive;
    /**
     * Backing data handed to NewLiveAdapter in init; callbacks and tab switches change it in place
     * and then notify the adapter, so the field must keep pointing at the same list object.
     */
    private List<CommonLiveItemDto> list;
    private NewLiveAdapter adapter;
    /**
     * One-based page of the current tab: load-more raises it before requesting, tab switches and
     * refresh reset it to 1, and a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Sent as strings with every request; both stay "0" when no stored location is found in init.
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * Current tab, 1, 2 or 3, matching the three request methods; it starts at 2 to agree with
     * setTabSelection(2) and getHotLiveList() in init.
     */
    private int type = 2;
    private String backflag;
    private XXLocation bdLocation;
    /**
     * Reused by getHotLiveList, which clears it before filling it on each call.
     */
    private Map<String, String> paramsMap;
    FragmentManager fragmentManager;
    TwoLiveFragment twoLiveFragment;

    @Override
    protected int getViewId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        backflag = bundle.getString("param");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Hawk returns the XXLocation stored under "BDLocation", or null if nothing is stored, in
        // which case the "0" coordinates are kept.
        bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            longitude = String.valueOf(bdLocation.getLongitude());
            latitude = String.valueOf(bdLocation.getLatitude());
        }
        paramsMap = new HashMap<>();
        list = new ArrayList<>();
        // Passing this as the MyClicker routes item taps to myClick.
        adapter = new NewLiveAdapter(getActivity(), this, list);
        // The same call the success callbacks make with true when a page returned items and false
        // when it came back empty; starting with true lets load-more fire for the first tab.
        rvList.loadMoreFinish(false, true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        // The same footer view is both added to the list and registered as the load-more view, so
        // its display follows the loadMoreFinish and loadMoreError calls.
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // Opens on the hot tab, page 1; this must run after the fields are bound and the adapter
        // is set.
        setTabSelection(2);
        getHotLiveList();
        // Created once, so later clicks reuse this instance.
        twoLiveFragment = new TwoLiveFragment();
        toTwoLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏当前fragment，添加并显示TwoLiveFragment
                Fragment feed = getActivity().getSupportFragmentManager().findFragmentByTag(TwoLiveFragment.class.getName());
                // If the fragment was not found by tag, it is added under its class name, so later
                // clicks find it and only show it. The hide call expects the host to have added
                // this fragment under TwoTwoFragment's class name.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (feed == null) {
                    transaction.add(R.id.fragment, twoLiveFragment, TwoLiveFragment.class.getName());
                }
                transaction.hide(getActivity().getSupportFragmentManager().findFragmentByTag(TwoTwoFragment.class.getName()));
                transaction.show(feed == null ? twoLiveFragment : feed);
                // Commits even after the activity has saved its state, at the cost that the swap
                // may not survive a state restore.
                transaction.commitAllowingStateLoss();
            }
        });
    }

    @OnClick({R.id.rl_type_1, R.id.rl_type_2, R.id.rl_type_3, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab branch sets type before clearing and requesting. Replies still in flight
            // for the old tab then fail their type check and are dropped. For example, if hot page
            // 2 is pending and the follow tab is tapped, type becomes 1 and the hot reply is
            // ignored.
            case R.id.rl_type_1:
                pageNumber = 1;
                type = 1;
                setTabSelection(1);
                // Emptying the list and notifying before the request keeps the previous tab's
                // items from showing while the new page loads.
                list.clear();
                adapter.notifyDataSetChanged();
                getFollowList();
                break;
            case R.id.rl_type_2:
                pageNumber = 1;
                type = 2;
                setTabSelection(2);
                list.clear();
                adapter.notifyDataSetChanged();
                getHotLiveList();
                break;
            case R.id.rl_type_3:
                pageNumber = 1;
                type = 3;
                setTabSelection(3);
                list.clear();
                adapter.notifyDataSetChanged();
                getNearbyLive();
                break;
            case R.id.iv_start:
                // Without a login the user goes to LoginActivity; otherwise StartLiveActivity
                // opens through startActivityBottomToTop.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    startActivityBottomToTop(null, StartLiveActivity.class);
                }
                break;
        }
    }

    /**
     * 加载更多
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is raised before requesting, so the request asks for the next page. For
            // example, with page 1 shown, load-more requests page 2; if that fails, the fail
            // callback sets it back to 1, and the next attempt asks for page 2 again.
            pageNumber++;
            switch (type) {
                case 1:
                    getFollowList();
                    break;
                case 2:
                    getHotLiveList();
                    break;
                case 3:
                    getNearbyLive();
                    break;
            }

        }
    };


    /**
     * 刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The list is not cleared here; the page-1 success branch clears it right before
            // adding the reply, so old items stay visible until new ones arrive.
            pageNumber = 1;
            switch (type) {
                case 1:
                    getFollowList();
                    break;
                case 2:
                    getHotLiveList();
                    break;
                case 3:
                    getNearbyLive();
                    break;
            }

        }
    };


    @Override
    public void myClick(View view, int position) {
        // Relies on the adapter setting each item view's tag to its list index as an Integer; the
        // position parameter is not used.
        int index = (int) view.getTag();
        LiveRoomInfoDto liveRoomInfoDto = list.get(index).getRoomInfo();
        // Status "1" opens the room as a guest, passing whether the room's type is 1; any other
        // status opens the owner's personal center.
        if ("1".equals(liveRoomInfoDto.getStatus())) {
            //观看直播
            LivingActivity.openGuest(context, liveRoomInfoDto.getId(), liveRoomInfoDto.getImage(), liveRoomInfoDto.getType() == 1);
        } else {
            PersonalCenterActivity.openActivity(context, liveRoomInfoDto.getUserId());
        }
    }

    /**
     * 获取我的关注直播列表
     */
    private void getFollowList() {
        // Captures the page at call time so the callbacks can tell whether a later refresh,
        // load-more or tab switch has overtaken this request.
        final int requestPage = pageNumber;
        Http.http.createApi(LiveApi.class).getLiveFollowList(pageNumber, pageSize, longitude, latitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        // Called before the guard so the spinner stops even for a stale reply.
                        swRefresh.setRefreshing(false);
                        // The refresh indicator is stopped either way, but the data is used only
                        // if this tab and this page are still the current ones.
                        if (type == 1 && requestPage == pageNumber) {
                            // Page 1 replaces the list; later pages append to it.
                            if (1 == pageNumber) {
                                list.clear();
                            }
                            // An empty page tells the list there is no more to load; a non-empty
                            // one keeps load-more enabled.
                            if (data.size() > 0) {
                                rvList.loadMoreFinish(false, true);
                            } else {
                                rvList.loadMoreFinish(false, false);
                            }
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        swRefresh.setRefreshing(false);
                        // Only a failed load-more (page above 1) that is still current rolls the
                        // page back and shows the error in the footer. A failed page 1 keeps the
                        // page and the list as they are, and the toast is shown even for stale
                        // failures.
                        if (type == 1 && requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreError(code, message);
                        }
                        showToast(message);
                    }
                });
    }

    /**
     * 获取热门直播列表
     */
    private void getHotLiveList() {
        // Same flow as getFollowList, but the query goes out as a map built from the current
        // fields.
        final int requestPage = pageNumber;
        paramsMap.clear();
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        Http.http.createApi(LiveApi.class).getHotLiveList(paramsMap)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        swRefresh.setRefreshing(false);
                        // Same guard as the follow list, checked against tab 2.
                        if (type == 2 && requestPage == pageNumber) {
                            if (1 == pageNumber) {
                                list.clear();
                            }
                            if (data.size() > 0) {
                                rvList.loadMoreFinish(false, true);
                            } else {
                                rvList.loadMoreFinish(false, false);
                            }
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        swRefresh.setRefreshing(false);
                        // Rolls back only a current load-more failure for tab 2, as in
                        // getFollowList.
                        if (type == 2 && requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreError(code, message);
                        }
                        showToast(message);
                    }
                });
    }

    /**
     * 获取附近直播列表
     */
    private void getNearbyLive() {
        // Same flow as getFollowList, with the tab-3 guard in both callbacks.
        final int requestPage = pageNumber;
        Http.http.createApi(LiveApi.class).getNearbyLiveRoomList(pageNumber, pageSize, longitude, latitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        swRefresh.setRefreshing(false);
                        if (type == 3 && requestPage == pageNumber) {
                            if (1 == pageNumber) {
                                list.clear();
                            }
                            if (data.size() > 0) {
                                rvList.loadMoreFinish(false, true);
                            } else {
                                rvList.loadMoreFinish(false, false);
                            }
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        swRefresh.setRefreshing(false);
                        // Rolls back only a current load-more failure for tab 3.
                        if (type == 3 && requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreError(code, message);
                        }
                        showToast(message);
                    }
                });
    }

    /**
     * 根据选择设置文字颜色和指示条
     */
    public void setTabSelection(int index) {
        // Resets all three tabs first, then highlights the one given; an index outside 1 to 3
        // leaves every tab gray with no indicator.
        clearSelection();
        switch (index) {
            case 1:
                tvType1.setTextColor(getActivity().getResources().getColor(R.color.black));
                viewType1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvType2.setTextColor(getActivity().getResources().getColor(R.color.black));
                viewType2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvType3.setTextColor(getActivity().getResources().getColor(R.color.black));
                viewType3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 清空所有项选中  选中背景
     */
    private void clearSelection() {
        // INVISIBLE, unlike GONE, keeps each indicator's space, so the tab row keeps the same size
        // whichever tab is selected.
        tvType1.setTextColor(getActivity().getResources().getColor(R.color.gray_text));
        tvType2.setTextColor(getActivity().getResources().getColor(R.color.gray_text));
        tvType3.setTextColor(getActivity().getResources().getColor(R.color.gray_text));
        viewType1.setVisibility(View.INVISIBLE);
        viewType2.setVisibility(View.INVISIBLE);
        viewType3.setVisibility(View.INVISIBLE);
    }
}
