/*
 * Shows a paged list of live streams filtered by a type string that arrives as the screen title.
 * openActivity puts the title into a bundle, and onGetBundle reads it back into liveType. init
 * then sets the title, loads any stored location, builds the adapter chain and sends the first
 * request. getData sends the page number, page size, coordinates and liveType to the hot-live
 * endpoint, and its success callback either replaces or extends the single list adapter, depending
 * on whether page 1 was requested. The reload button and both refresh gestures only change
 * refreshLayout.pageNumber and call getData again.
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
import com.library.activity.BaseActivity;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveClassifyActivity extends BaseActivity {

    private LiveCommonListAdapter<CommonLiveItemDto> adapter;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Reused by every getData call, which overwrites all five keys each time, so no value from an
     * earlier page is left behind.
     */
    private Map<String, String> paramsMap = new HashMap<>();
    /**
     * Both coordinates stay "0" when no location is stored, and they are sent as strings in the
     * request.
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * Filled from the "title" extra and used both as the screen title and as the liveType request
     * parameter.
     */
    private String liveType = "";

    public static void openActivity(BaseActivity activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        activity.startActivity(bundle, LiveClassifyActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The key must match the one written by openActivity; if the key is missing, getString
        // returns null and liveType becomes null.
        liveType = bundle.getString("title");;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_live_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(liveType);
        tipLayout.showLoading();

        // Hawk returns null when nothing is stored under this key, and then the request carries
        // lng and lat of "0".
        XXLocation xxLocation = Hawk.get("BDLocation");
        if (xxLocation != null) {
            longitude = String.valueOf(xxLocation.getLongitude());
            latitude = String.valueOf(xxLocation.getLatitude());
        }
        // The adapter must exist before getData runs, because the success callback writes into it.
        initAdapter();
        getData();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                // Setting page 1 makes the success callback clear the list instead of appending to
                // it.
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
                // Moves forward one page, e.g. from 1 to 2; because pageNumber is no longer 1, the
                // results are appended to the items already shown.
                refreshLayout.pageNumber++;
                getData();
            }
        });
    }

    private void initAdapter() {
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The only sub-adapter registered with the DelegateAdapter, so every loaded item goes into
        // it.
        adapter = new LiveCommonListAdapter<>(context, 1);
        adapters.add(adapter);

        // Asks for both refresh directions, which matches the two callbacks registered in
        // initListener.
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);

        delegateAdapter.setAdapters(adapters);
    }

    private void getData() {
        paramsMap.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
        paramsMap.put("pageSize", String.valueOf(refreshLayout.pageSize));
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        paramsMap.put("liveType",liveType);
        Http.http.createApi(LiveApi.class)
                .getHotLiveList(paramsMap)
                .compose((this).<List<CommonLiveItemDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> result) {
                        // Page 1 replaces the list; e.g. a pull-down after three loaded pages
                        // drops them and shows only the new first page.
                        if (refreshLayout.pageNumber == 1)
                            adapter.clear();
                        adapter.addAll(result);
                        // Registers the adapter list with the DelegateAdapter again, then tells
                        // the adapter its data set changed.
                        delegateAdapter.setAdapters(adapters);
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // Passes the number of items received to the refresh layout; the failure
                        // path passes -1 instead.
                        refreshLayout.onLoad(result.size());
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Replaces the list with the network-error view, whose reload button
                        // starts again from page 1.
                        tipLayout.showNetError();
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
}
