/*
 * Shows live rooms in a two-column staggered grid under three tabs, with pull-to-refresh and
 * load-more paging. The shared field type picks the tab (1 followed, 2 hot, 3 nearby). The refresh
 * and load-more listeners reset or advance the shared pageNumber and call the fetch method for
 * that tab. Each fetch callback adds to the shared list only while type still matches the tab it
 * was started for, so a reply that arrives after a tab switch adds nothing. Tapping a room either
 * logs into the DWLive SDK and opens the player, or opens the owner's profile; the start button
 * goes through login and real-name checks first.
 */
package com.melbelia.wantong.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.cclive.CCPlayActivity;
import com.melbelia.wantong.activity.cclive.CCRoomListBean;
import com.melbelia.wantong.activity.cclive.adapter.NewRoomListAdapter;
import com.melbelia.wantong.activity.live.adpter.NewLiveAdapter;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyResultActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveRoomInfoDto;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MyClicker because both adapters are given this activity as their click handler, so
 * item taps arrive in myClick.
 */
public class CCLiveListActivity extends BaseActivity implements MyClicker {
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
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.loc)
    TextView loc;
    @BindView(R.id.loc1)
    TextView loc1;
    /**
     * Shared with NewLiveAdapter, which was built with this exact instance, so it is only cleared
     * and refilled in place, followed by notifyDataSetChanged; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<CommonLiveItemDto> list;
    private List<CCRoomListBean.Room> rooms;
    private NewRoomListAdapter newRoomListAdapter;
    private NewLiveAdapter adapter;
    /**
     * One-based page index shared by all three tabs. Load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private XXLocation bdLocation;
    private Map<String, String> paramsMap;
    /**
     * Coordinates are sent as strings and stay "0" when no cached location exists.
     */
    private String longitude = "0";
    private String latitude = "0";
    private LoginInfo loginInfo;
    /**
     * Starts at 2, matching setTabSelection(2) and getHotLiveList() in init, so the hot tab is the
     * first one loaded.
     */
    private int type = 2;

    @Override
    protected int getViewId() {
        // Makes the status bar translucent as a side effect before returning the layout id.
        StatusBarUtil.setTranslucentForImageView(this, null);
        return R.layout.activity_live_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads a location cached with Hawk under "BDLocation". If it is missing, the coordinates
        // stay "0" and both city labels keep their layout text.
        bdLocation = (XXLocation) Hawk.get("BDLocation");
        if (bdLocation != null) {
            longitude = String.valueOf(bdLocation.getLongitude());
            latitude = String.valueOf(bdLocation.getLatitude());
            String city = bdLocation.getCity();
            loc.setText(city);
            loc1.setText(city);
        }
        paramsMap = new HashMap<>();
        list = new ArrayList<>();
        rooms = new ArrayList<>();
        newRoomListAdapter = new NewRoomListAdapter(CCLiveListActivity.this, this, rooms);
        adapter = new NewLiveAdapter(CCLiveListActivity.this, this, list);
        // Arms load-more with the list marked as not empty and more pages available, so the first
        // scroll to the end triggers mLoadMoreListener.
        rvList.loadMoreFinish(false, true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        // The same DefineLoadMoreView instance is both the footer and the load-more indicator, so
        // the footer shows the load-more state.
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(staggeredGridLayoutManager);
        if (type == 2) {
            rvList.swapAdapter(adapter, true);
        } else rvList.setAdapter(adapter);
        setTabSelection(2);
        // The loading tip stays until the first callback: success hides tipLayout, failure shows
        // its content.
        tipLayout.showLoading();
        getHotLiveList();

        // The to_twolive image only closes this screen.
        toTwoLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Increments the page before fetching. Example: on page 2 a scroll to the end
                    // requests page 3; if that fails, the fail callback returns pageNumber to 2 so
                    // the next attempt asks for page 3 again.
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
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Going back to page 1 makes the success callback clear the list before
                    // adding, so a refresh replaces the items instead of appending to them.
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

    @OnClick({R.id.rl_type_1, R.id.rl_type_2, R.id.rl_type_3, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The follow and nearby tabs empty the list at once. The hot tab keeps the old items
            // on screen until its page-1 reply clears them.
            case R.id.rl_type_1:
                pageNumber = 1;
                type = 1;
                setTabSelection(1);
                list.clear();
                adapter.notifyDataSetChanged();
                tipLayout.showLoading();
                getFollowList();
                break;
            case R.id.rl_type_2:
                pageNumber = 1;
                type = 2;
                setTabSelection(2);
                tipLayout.showLoading();
                getHotLiveList();
                break;
            case R.id.rl_type_3:
                pageNumber = 1;
                type = 3;
                setTabSelection(3);
                list.clear();
                adapter.notifyDataSetChanged();
                tipLayout.showLoading();
                getNearbyLive();
                break;
            case R.id.iv_start://开启直播


                // Without a login the user is sent to LoginActivity, and the real-name check is
                // skipped.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }

                getRealNameDetail();

        }
    }

    /**
     * Asks the server for the real-name status. Status 1 opens StartLiveActivity with a
     * bottom-to-top transition, statuses 0 and 2 open RealNameVerifyResultActivity with 31 and 32,
     * and any other status does nothing. On failure, code 40006 shows the verification prompt; any
     * other code shows the server message as a toast.
     */
    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto data) {
                        if (data.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (data.getStatus() == 1) {
                            startActivityBottomToTop(null, StartLiveActivity.class);
                        } else if (data.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        if (code == 40006) {
                            showDialog();
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * Builds a confirm dialog from dialog_base_tip that asks whether to go to real-name
     * verification. btn_cancel is registered as its cancel button, and confirming dismisses it
     * before opening RealNameVerifyActivity with false.
     */
    private void showDialog() {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, "确认去实名认证吗？");
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                RealNameVerifyActivity.openActivity(context, false);
            }
        });
        tipDialog.show();
    }


    /**
     * The position argument is not used. The row index comes from the clicked view's tag, so the
     * adapter must tag the view with an Integer; a missing tag fails when it is unboxed, and a
     * stale index fails in list.get.
     */
    @Override
    public void myClick(View v, int position) {
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        int clickPostion = (int) v.getTag();
        String roomId = list.get(clickPostion).getRoomInfo().getRoomId();
        // nickName may be null if it was never stored; it is passed to the SDK as the viewer name
        // unchanged.
        String nickName = Hawk.get("nickName");
        // The LoginInfo is rebuilt on every tap from the room id of the tapped item, with fixed
        // user id and token strings.
        loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(nickName);
        loginInfo.setViewerToken("123456");
        LiveRoomInfoDto liveRoomInfoDto = list.get(clickPostion).getRoomInfo();
        // Only the status string "1" goes to the player. Any other value, including null, opens
        // the room owner's profile.
        if ("1".equals(liveRoomInfoDto.getStatus())) {
            // The listener must be registered with the login params before startLogin. On success
            // it overwrites the SDK's room name with the item's description and then opens
            // CCPlayActivity; on failure it shows a "login failed" toast.
            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                @Override
                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                    DWLive.getInstance().getRoomInfo().setName(liveRoomInfoDto.getDescription());
                    startActivity(new Intent(CCLiveListActivity.this.context, CCPlayActivity.class));
                }

                @Override
                public void onException(DWLiveException e) {
                    showToast("登录失败");
                }
            }, loginInfo);
            DWLive.getInstance().startLogin();
        } else {
            PersonalCenterActivity.openActivity(context, liveRoomInfoDto.getUserId());
        }
    }


    /**
     * Passes page, size and coordinates as separate arguments. The hot list sends the same values
     * through a map.
     */
    private void getFollowList() {
        Http.http.createApi(LiveApi.class)
                .getLiveFollowList(pageNumber, pageSize, longitude, latitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        // Replies for a tab that is no longer selected stop the refresh spinner
                        // and hide tipLayout, but do not change list.
                        if (type == 1) {
                            if (pageNumber == 1) {
                                list.clear();
                            }
                            // An empty page marks load-more as exhausted. Example: page 3 returns
                            // 0 items, loadMoreFinish(false, false) stops further loading, and
                            // list is unchanged.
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
                        tipLayout.showContent();
                        // A failed page 1 leaves pageNumber at 1. A failed later page steps back
                        // one page and re-arms load-more so the user can try again by scrolling.
                        if (pageNumber > 1) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        showToast(message);
                    }
                });
    }

    private void getHotLiveList() {
        // paramsMap is reused across calls, so it is cleared first to drop the values of the
        // previous request before the four keys are set again.
        paramsMap.clear();
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);

        // Same flow as getFollowList, but it only applies results while type is 2.
        Http.http.createApi(LiveApi.class)
                .getHotLiveList(paramsMap)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        if (type == 2) {
                            if (pageNumber == 1) {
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
                        tipLayout.showContent();
                        if (pageNumber > 1) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        showToast(message);

                    }
                });
    }

    /**
     * Same paging and failure rules as the other two fetches, guarded by type 3.
     */
    private void getNearbyLive() {

        Http.http.createApi(LiveApi.class)
                .getNearbyLiveRoomList(pageNumber, pageSize, longitude, latitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        if (type == 3) {
                            if (pageNumber == 1) {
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
                        tipLayout.showContent();
                        if (pageNumber > 1) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        showToast(message);

                    }
                });

    }

    /**
     * Greys out all three tabs, then highlights the chosen one in black and shows its underline.
     * An index outside 1 to 3 leaves every tab greyed out.
     */
    public void setTabSelection(int index) {
        clearSelection();
        switch (index) {
            case 1:
                tvType1.setTextColor(getResources().getColor(R.color.black));
                viewType1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvType2.setTextColor(getResources().getColor(R.color.black));
                viewType2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvType3.setTextColor(getResources().getColor(R.color.black));
                viewType3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each underline's space, so the tab labels do not move when
     * the selection changes.
     */
    private void clearSelection() {
        tvType1.setTextColor(getResources().getColor(R.color.gray_text));
        tvType2.setTextColor(getResources().getColor(R.color.gray_text));
        tvType3.setTextColor(getResources().getColor(R.color.gray_text));
        viewType1.setVisibility(View.INVISIBLE);
        viewType2.setVisibility(View.INVISIBLE);
        viewType3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }
}
