/*
 * Shows a paged list of nearby users, each page fetched from LiveApi using a location read from
 * Hawk storage. init reads the coordinates, wires a single-adapter vlayout list, then requests
 * page 1. The callbacks either replace the rows or append to them. refreshLayout.pageNumber is the
 * one shared paging cursor: pull-down and reload set it to 1, pull-up increments it, and getData
 * always sends its current value.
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
import com.melbelia.wantong.dto.LiveNearbyUserDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedList;
import java.util.List;

public class LiveFragmentNearbyPeople extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private LiveCommonListAdapter<LiveNearbyUserDto> liveNearbyAdapter;
    /**
     * Sent to the API as strings. "0" is only replaced when a location was stored, so otherwise
     * both coordinates go out as "0".
     */
    private String longitude = "0";
    private String latitude = "0";

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_nearby_sub;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If nothing is stored under "BDLocation" the defaults stay. Otherwise a latitude of 31.5
        // becomes the string "31.5" through String.valueOf.
        XXLocation bdLocation = Hawk.get("BDLocation");
        if (bdLocation!=null){
            latitude = String.valueOf(bdLocation.getLatitude());
            longitude = String.valueOf(bdLocation.getLongitude());
        }
        // initAdapter must run before getData, because the success callback writes into
        // liveNearbyAdapter and delegateAdapter.
        initAdapter();
        getData();
    }

    /**
     * One LiveCommonListAdapter is wrapped in a DelegateAdapter driven by a VirtualLayoutManager.
     * The adapters list is kept as a field so success can hand the same list to setAdapters again.
     */
    private void initAdapter() {
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        liveNearbyAdapter = new LiveCommonListAdapter<>(context,0);
        adapters.add(liveNearbyAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Pagination comes entirely from refreshLayout.pageNumber and pageSize, so every caller sets
     * pageNumber first. Longitude is passed before latitude.
     */
    private void getData(){
        Http.http.createApi(LiveApi.class)
                .getNearbyLiveUserList(refreshLayout.pageNumber,refreshLayout.pageSize,longitude,latitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveNearbyUserDto>>() {
                    @Override
                    public void success(List<LiveNearbyUserDto> result) {
                        // Page 1 is a fresh load, so old rows are cleared. Later pages append,
                        // e.g. pull up from page 1 sets pageNumber to 2 and the second page is
                        // added under the first.
                        if(refreshLayout.pageNumber==1){
                            liveNearbyAdapter.clear();
                        }
                        liveNearbyAdapter.addAll(result);
                        delegateAdapter.setAdapters(adapters);
                        liveNearbyAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // The number of rows received is reported to refreshLayout so it can end
                        // its loading state for this page.
                        refreshLayout.onLoad(result.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The rows already in the adapter are left untouched, and pageNumber keeps
                        // whatever the caller set.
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
                // Reload after an error restarts from the first page, so success clears the list.
                refreshLayout.pageNumber=1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber=1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                getData();
            }
        });
    }


    /**
     * Creates the fragment with no arguments; location comes from Hawk during init.
     */
    public static LiveFragmentNearbyPeople getInstance() {
        return new LiveFragmentNearbyPeople();
    }
}
