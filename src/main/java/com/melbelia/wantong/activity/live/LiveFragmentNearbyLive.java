/*
 * Shows nearby live rooms in one paged list section of a vlayout DelegateAdapter. init reads the
 * stored coordinates, then initAdapter installs the single adapter and starts the first request.
 * getData asks for the page in refreshLayout.pageNumber near those coordinates; page 1 replaces
 * the list and later pages append to it. Pull-down and reload reset to page 1, and pull-up
 * advances one page.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveCommonListAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedList;
import java.util.List;

public class LiveFragmentNearbyLive extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    private LiveCommonListAdapter<CommonLiveItemDto> liveNearbyAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Sent as "0" when nothing is stored under the BDLocation key; they are read only in init, so
     * later requests reuse the same values.
     */
    private String longitude = "0", latitude = "0";

    @Override
    protected void init(Bundle savedInstanceState) {
        XXLocation bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            latitude = String.valueOf(bdLocation.getLatitude());
            longitude = String.valueOf(bdLocation.getLongitude());
        }

        initAdapter();
    }

    private void initAdapter() {
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The adapter list is attached right away, so the section exists before any data arrives.
        liveNearbyAdapter = new LiveCommonListAdapter<>(context, 1);
        adapters.add(liveNearbyAdapter);
        delegateAdapter.setAdapters(adapters);

        // A transparent loading view covers the first request until success calls showContent.
        tipLayout.showLoadingTransparent();
        getData();
    }

    private void getData() {
        // Page number and size are read from refreshLayout at call time, so callers set pageNumber
        // before calling; longitude is passed before latitude.
        Http.http.createApi(LiveApi.class).getNearbyLiveRoomList(refreshLayout.pageNumber, refreshLayout.pageSize
                , longitude, latitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        // Page 1 replaces the list, so pull-down and reload do not append
                        // duplicates.
                        if (refreshLayout.pageNumber == 1) {
                            liveNearbyAdapter.clear();
                        }
                        liveNearbyAdapter.addAll(data);
                        delegateAdapter.setAdapters(adapters);
                        liveNearbyAdapter.notifyDataSetChanged();
                        refreshLayout.onLoad(data.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advances the page before requesting, so the request carries the new page number.
                refreshLayout.pageNumber += 1;
                getData();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_nearby_sub;
    }

    /**
     * Creates the fragment without arguments.
     */
    public static LiveFragmentNearbyLive getInstance() {
        return new LiveFragmentNearbyLive();
    }
}
