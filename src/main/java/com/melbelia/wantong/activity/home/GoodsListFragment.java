/*
 * Lists the goods of one group within a sales promotion in a paged RecyclerView. init wires a
 * vlayout DelegateAdapter that holds a single SearchGoodsAdapter, then requests the first page.
 * Pull-down resets the RefreshLayout's shared pageNumber to 1 and pull-up advances it; both then
 * call salesPromotionList. Its success callback replaces the rows on page 1 and appends them on
 * later pages. The tip layout's reload action shows the loading view and repeats the request.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.SearchGoodsAdapter;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.SalesPromotionListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;


    private String groupId;
    private String activityId;

    /**
     * Stores both ids under the keys that onGetBundle reads. GoodsListActivity calls this once per
     * goods group.
     */
    public static GoodsListFragment getInstance(String activityId, String groupId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        groupId = bundle.getString("groupId", "");
        activityId = bundle.getString("activityId", "");
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down starts over at page 1, which makes the success callback clear the old
                // rows before adding the new ones.
                refreshLayout.pageNumber = 1;
                salesPromotionList();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                salesPromotionList();
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload shows the loading view first and requests whatever page pageNumber
                // currently holds.
                tipLayout.showLoading();
                salesPromotionList();
            }
        });
    }

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private SearchGoodsAdapter<SalesPromotionListDto.ActivityGoodslistBean> goodsAdapter;

    /**
     * Holds only goodsAdapter. The list is handed to delegateAdapter at init and again after each
     * successful load.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        goodsAdapter = new SearchGoodsAdapter<>(context);
        // The adapter receives the activity id before any rows are added to it.
        goodsAdapter.setActivityId(activityId);
        adapters.add(goodsAdapter);
        delegateAdapter.setAdapters(adapters);

        salesPromotionList();
    }


    private void salesPromotionList() {
        Http.http.createApi(HomeApi.class)
                .salesPromotionList(refreshLayout.pageNumber, refreshLayout.pageSize, activityId, groupId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SalesPromotionListDto>() {
                    @Override
                    public void success(SalesPromotionListDto data) {
                        // Page 1 replaces the existing rows and later pages append to them. For
                        // example, page 2's items are added after page 1's.
                        if (refreshLayout.pageNumber == 1) {
                            goodsAdapter.clear();
                        }
                        goodsAdapter.addAll(data.getActivityGoodslist());
                        delegateAdapter.setAdapters(adapters);
                        // RefreshLayout receives the number of items just received, while the
                        // failure path passes -1 instead.
                        refreshLayout.onLoad(data.getActivityGoodslist().size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String des) {
                        // Only a failure on page 1 swaps the list for the error view. Failures on
                        // later pages keep the rows already shown.
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }
                        refreshLayout.onLoad(-1);
                    }
                });
    }

}
