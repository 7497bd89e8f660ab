/*
 * Screen shown after a viewer leaves a live room. It blurs the room picture as a background, calls
 * exitLive with the room id, and shows the returned summary as a one-row header above a paged list
 * of hot live rooms near the stored location. Both sections are sub-adapters of one
 * DelegateAdapter. Follow and unfollow taps from either section go through followUser or
 * delFollowUser, which use position -1 for the header and a list index otherwise. On success those
 * methods patch the local follow flag rather than refetching. The paging state lives in
 * refreshLayout.pageNumber and is shared by pull-down, pull-up and reload.
 */
package com.melbelia.wantong.activity.live;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.adpter.LiveWatchOverAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.ExitLiveDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveWatchOverActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private String url;
    private long roomId;//房间号
    private XXLocation bdLocation;
    private String longitude = "0", latitude = "0";
    /**
     * Reused for every hot-list request; all four keys are overwritten before each call, so no
     * stale value is sent.
     */
    private Map<String, String> paramsMap;

    private LiveWatchOverAdapter<ExitLiveDto> titleAdapter;
    private LiveWatchOverAdapter<CommonLiveItemDto> scrollListAdapter;

    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * url is the picture blurred behind the page; roomId is what exitLive reports.
     */
    public static void openActivity(BaseActivity activity, String url, long roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("roomId", roomId);
        activity.startActivity(bundle, LiveWatchOverActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing extras fall back to an empty url and room 0.
        url = bundle.getString("url", "");
        roomId = bundle.getLong("roomId", 0);
    }

    @Override
    protected int getViewId() {
        // The status bar is made translucent from KitKat on, and init shows viewTop under the same
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_live_watch_over;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewTop.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadBlurPicture(url, ivBackground);
        paramsMap = new HashMap<>();


        // The coordinates stay "0" when nothing is stored under "BDLocation".
        bdLocation = Hawk.get("BDLocation");
        if (null != bdLocation) {
            longitude = String.valueOf(bdLocation.getLongitude());
            latitude = String.valueOf(bdLocation.getLatitude());
        }
        // Adapters must exist before either request, because their callbacks fill titleAdapter and
        // scrollListAdapter.
        initAdapter();
        refreshLayout.setDirection(RefreshLayoutDirection.BOTTOM);
        // exitLive's success callback also calls getHotLiveList, so the list is requested both
        // here and after the header loads.
        exitLive();
        getHotLiveList();

    }

    private void initAdapter() {
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Type 0 renders the exit summary header and type 1 the room list; their order in adapters
        // is the display order, with the header first.
        titleAdapter = new LiveWatchOverAdapter<>(context, 0);
        scrollListAdapter = new LiveWatchOverAdapter<>(context, 1);
        adapters.add(titleAdapter);
        adapters.add(scrollListAdapter);
        delegateAdapter.setAdapters(adapters);


    }

    private void getHotLiveList() {
        // Page number and size are read from refreshLayout, which the listeners change before
        // calling here; for example, a pull-down followed by two pull-ups gives pageNumber 3.
        paramsMap.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
        paramsMap.put("pageSize", String.valueOf(refreshLayout.pageSize));
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        Http.http.createApi(LiveApi.class)
                .getHotLiveList(paramsMap)
                .compose(this.<List<CommonLiveItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> liveItemDtos) {

                        // Page 1 replaces the list and later pages append; for example, page 2's
                        // rooms are added after page 1's.
                        if (refreshLayout.pageNumber == 1) {
                            scrollListAdapter.clear();
                        }
                        scrollListAdapter.addAll(liveItemDtos);
                        scrollListAdapter.notifyDataSetChanged();
                        delegateAdapter.setAdapters(adapters);
                        // The size of the received page is reported to the refresh layout; the
                        // failure path reports -1 instead.
                        refreshLayout.onLoad(liveItemDtos.size());
                        tipLayout.showContent();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes the success callback clear the old rooms before adding
                // new ones.
                refreshLayout.pageNumber = 1;
                getHotLiveList();

            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                getHotLiveList();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload redoes exitLive, which replaces the header and, on success, refetches the
                // list at page 1.
                refreshLayout.pageNumber = 1;
                exitLive();
            }
        });

        // The header callbacks read get(0), which needs exitLive to have succeeded at least once
        // so titleAdapter holds an entry.
        titleAdapter.setCallBack(new LiveWatchOverAdapter.CallBack() {
            @Override
            public void follow(){
                // Logged-out users are sent to login; followUser and delFollowUser repeat the same
                // check themselves.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {

                    // -1 tells followUser to update the header entry rather than a list row.
                    followUser(-1,titleAdapter.getData().get(0).getUserId());
                }

            }

            @Override
            public void delFollow() {
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    delFollowUser(-1,titleAdapter.getData().get(0).getUserId());
                }
            }
        });

        scrollListAdapter.setCallBackList(new LiveWatchOverAdapter.CallBackList() {
            @Override
            public void follow(int position) {
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    // position indexes scrollListAdapter's own data, so it must be the row's index
                    // within that sub-adapter, not within the whole RecyclerView.
                    followUser(position,scrollListAdapter.getData().get(position).getRoomInfo().getUserId());
                }
            }

            @Override
            public void delFollow(int position) {
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                } else {
                    delFollowUser(position,scrollListAdapter.getData().get(position).getRoomInfo().getUserId());
                }
            }
        });
    }


    /**
     * Only rl_back is wired here, and it closes the screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void exitLive() {
        // Uses the opaque loading view, while the follow actions use the transparent one over the
        // existing content.
        tipLayout.showLoading();
        Http.http.createApi(LiveApi.class)
                .exitLive(roomId)
                .compose(this.<ExitLiveDto>applySchedulers())
                .subscribe(new RequestCallBack<ExitLiveDto>() {
                    @Override
                    public void success(ExitLiveDto dto) {
                        titleAdapter.clear();
                        titleAdapter.add(dto);
                        titleAdapter.notifyDataSetChanged();
                        delegateAdapter.setAdapters(adapters);
                        getHotLiveList();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only the error view is shown; its reload button reruns exitLive, and
                        // this path does not fetch the hot list.
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * position -1 selects the header entry, and any other value indexes scrollListAdapter. On
     * success only the local follow flag changes, with no refetch.
     */
    private void followUser(final int position, String userId) {
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        // The transparent loading view keeps the page visible during the request; both outcomes
        // return to the content view.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .followUser(userId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        if (position == -1) {
                            // After following, the header flag becomes 1 and a list row's becomes
                            // 2; delFollowUser sets the header to 2 and a row to 1.
                            titleAdapter.getData().get(0).setIsFollow(1);
                            titleAdapter.notifyDataSetChanged();
                            // The header path also sets the adapter list again; the list-row path
                            // only notifies scrollListAdapter.
                            delegateAdapter.setAdapters(adapters);
                        } else {
                            scrollListAdapter.getData().get(position).getRoomInfo().setIsFollow(2);
                            scrollListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });

    }


    /**
     * Mirrors followUser for unfollowing, with the same -1 header convention and the same login
     * check.
     */
    private void delFollowUser(final int position, String userId) {
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .delFollow(userId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        if (position == -1) {
                            // The header flag after unfollowing is 2, the reverse of the 1 that
                            // followUser writes there.
                            titleAdapter.getData().get(0).setIsFollow(2);
                            titleAdapter.notifyDataSetChanged();
                            delegateAdapter.setAdapters(adapters);
                        } else {
                            // A list row's flag after unfollowing is 1, the reverse of the 2 that
                            // followUser writes there.
                            scrollListAdapter.getData().get(position).getRoomInfo().setIsFollow(1);
                            scrollListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }


}
