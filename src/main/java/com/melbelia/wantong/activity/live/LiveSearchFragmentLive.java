/*
 * Shows the recommended list on the live search screen. On init it reads the stored location,
 * builds a one-adapter vlayout list, shows a loading tip and fetches recommendations for that
 * position. Pull-down refresh and the tip layout's reload button both re-run the same fetch. On
 * success the fetch replaces the whole list; on failure it shows a network error and a toast.
 * Pull-up does nothing, so this list never pages.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveSearchAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.LiveSearchRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedList;
import java.util.List;

public class LiveSearchFragmentLive extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private LiveSearchAdapter<LiveSearchRecommendDto> searchAdapter;

    /**
     * Sent as-is to the API; both stay "0" when no location has been stored.
     */
    private String longitude = "0",latitude = "0";



    @Override
    protected void init(Bundle savedInstanceState) {
        // Hawk returns null if "BDLocation" was never saved, leaving both coordinates at "0".
        XXLocation bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            latitude = String.valueOf(bdLocation.getLatitude());
            longitude = String.valueOf(bdLocation.getLongitude());
        }
        // Adapters must exist before getData, because its success callback writes into
        // searchAdapter and delegateAdapter.
        initAdapter();
        tipLayout.showLoadingTransparent();
        getData();
    }

    private void initAdapter() {

        // adapters is kept as a field so later callbacks can hand the same list back to
        // delegateAdapter after the data changes.
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The 1 is passed to LiveSearchAdapter as its second argument, whose meaning is defined in
        // that adapter.
        searchAdapter = new LiveSearchAdapter<>(context,1);
        adapters.add(searchAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    private void getData() {
        // The refresh direction is set again on every fetch, including reloads from the tip
        // layout.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        Http.http.createApi(LiveApi.class)
                .getSearchPageList(longitude,latitude)
                .compose(this.<List<LiveSearchRecommendDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<LiveSearchRecommendDto>>() {
                    @Override
                    public void success(List<LiveSearchRecommendDto> liveSearchRecommendDtos) {

                        // Clearing first makes each fetch replace the list rather than append to
                        // it; an empty response shows an empty list with the content view.
                        searchAdapter.clear();
                        searchAdapter.addAll(liveSearchRecommendDtos);
                        // The same adapter list is set again so DelegateAdapter rebuilds its
                        // layout for the new item count.
                        delegateAdapter.setAdapters(adapters);
                        searchAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // -1 is passed on success and on failure alike, so the number of items
                        // received is never reported to the refresh layout.
                        refreshLayout.onLoad(-1);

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
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getData();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });


    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_noreflesh;
    }

    /**
     * The title is stored in the arguments only; init does not read it.
     */
    public static LiveSearchFragmentLive getInstance(String title) {
        LiveSearchFragmentLive sf = new LiveSearchFragmentLive();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }


}
