/*
 * Shows the live streams of followed users as a paged list, and when that list is empty shows a
 * header plus up to four hot streams instead. init reads the stored location, creates paramsMap
 * and calls initAdapter, which builds the adapter chain and sends the first getData request.
 * getData asks for the follow list at refreshLayout's current page. Its success callback either
 * shows the follow results or, when there are no items, calls getTopFourDto, which loads the
 * fallback and completes the screen. The adapters list is rebuilt on each response, so it holds
 * either liveHotAdapter alone or subHeadGroupAdapter followed by liveHotAdapter.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveFollowAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.library.activity.BaseFragment;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @Description:主页 直播关注
 */
public class LiveFragmentFollow extends BaseFragment {

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Holds one placeholder item that renders the header shown above the fallback hot list.
     */
    private LiveFollowAdapter<String> subHeadGroupAdapter;
    /**
     * Used in both modes: it holds followed streams normally, and the fallback hot streams when
     * the follow list is empty.
     */
    private LiveFollowAdapter<CommonLiveItemDto> liveHotAdapter;
    /**
     * Holds the query for getTopFourDto; the follow request takes page and location as direct
     * arguments instead.
     */
    private Map<String, String> paramsMap;
    private String longitude = "0";
    private String latitude = "0";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private boolean FIRST_TIME = true;

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_comment;
    }

    @Override
    protected void initListener() {

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Back to page 1, so the next success clears both adapters before filling them.
                refreshLayout.pageNumber = 1;
                paramsMap.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                paramsMap.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Moves to the next page, e.g. from 2 to 3; the results are appended to
                // liveHotAdapter without clearing it.
                refreshLayout.pageNumber++;
                paramsMap.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                getData();
            }
        });

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        XXLocation xxLocation = Hawk.get("BDLocation");
        if (xxLocation != null) {
            longitude = String.valueOf(xxLocation.getLongitude());
            latitude = String.valueOf(xxLocation.getLatitude());
        }

        // Created before initAdapter, because initAdapter already starts getData, and its fallback
        // path writes into this map.
        paramsMap = new HashMap<>();
        initAdapter();
    }

    private void initAdapter() {
        adapters = new LinkedList<>();

        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        subHeadGroupAdapter = new LiveFollowAdapter<>(context, 0);
        liveHotAdapter = new LiveFollowAdapter<>(context, 1);
        // Stays visible until a success shows content; in the empty case, that only happens after
        // the fallback request returns.
        tipLayout.showLoadingTransparent();
        adapters.add(liveHotAdapter);
        getData();
    }

    private void getData() {
        // Resets to both directions on every request, which undoes the TOP-only mode set by
        // getTopFourDto.
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        Http.http.createApi(LiveApi.class).getLiveFollowList(refreshLayout.pageNumber, refreshLayout.pageSize, longitude, latitude)
                .compose((this).<List<CommonLiveItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> result) {
                        // Page 1 empties both adapters, so a refresh does not add a second header
                        // or keep old fallback items.
                        if (refreshLayout.pageNumber == 1) {
                            subHeadGroupAdapter.clear();
                            liveHotAdapter.clear();
                        }
                        liveHotAdapter.addAll(result);
                        // nothing followed: show a header and fall back to the top hot lives
                        if (liveHotAdapter.getItemCount() == 0) {
                            // The count covers every page loaded so far, so this branch runs only
                            // when nothing has arrived at all, e.g. page 1 came back with zero
                            // items.
                            subHeadGroupAdapter.add("");
                            adapters.clear();
                            // The header adapter goes in first, so it renders above the hot
                            // streams that getTopFourDto adds after it.
                            adapters.add(subHeadGroupAdapter);
                            // In this branch, rendering, the tip layout and the refresh state are
                            // all left to the fallback request.
                            getTopFourDto();
                        } else {
                            // Removes the header adapter left by an earlier empty response,
                            // leaving only the follow list.
                            adapters.clear();
                            adapters.add(liveHotAdapter);
                            delegateAdapter.setAdapters(adapters);
                            liveHotAdapter.notifyDataSetChanged();
                            tipLayout.showContent();
                            refreshLayout.onLoad(result.size());
                        }

                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        tipLayout.showNetError();
                        // Unlike the success path, this stops the refresh indicator directly
                        // instead of reporting a count through onLoad.
                        refreshLayout.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    private void getTopFourDto() {
        // Always page 1 with size 4, so the fallback holds at most four items no matter which
        // follow page was requested; lng and lat reuse the stored coordinates.
        paramsMap.put("pageNumber", String.valueOf(1));
        paramsMap.put("pageSize", String.valueOf(4));
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        // Only pull-down is allowed while the fallback is shown; a pull-down goes back through
        // getData, which restores BOTH.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        Http.http.createApi(LiveApi.class).getHotLiveList(paramsMap).compose((this).<List<CommonLiveItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> result) {
                        tipLayout.showContent();
                        // Added to the adapter that getData cleared on page 1, so in that case it
                        // holds only these items.
                        liveHotAdapter.addAll(result);
                        // Added after subHeadGroupAdapter, which gives the order header first,
                        // then the hot list.
                        adapters.add(liveHotAdapter);
                        delegateAdapter.setAdapters(adapters);
                        liveHotAdapter.notifyDataSetChanged();
                        refreshLayout.onLoad(result.size());
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        tipLayout.showNetError();
                        refreshLayout.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * Stores the title in the arguments under "title"; LiveFragment builds its first page through
     * this factory.
     */
    public static LiveFragmentFollow getInstance(String title) {
        LiveFragmentFollow sf = new LiveFragmentFollow();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

}
