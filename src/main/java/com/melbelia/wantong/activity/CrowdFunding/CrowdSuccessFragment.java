/*
 * Shows a paged list of succeeded crowdfunding goods in a load-more recycler view. Each request
 * asks CrowdFundingApi for page pageNumber of size pageSize, with 4 as the fixed third argument.
 * Refresh sets pageNumber to 1 and load-more increments it; both then call initData. initData's
 * callback clears the shared list only when page 1 returns items, appends each page, and tells the
 * view whether more may follow. A reload from page 1 also runs each time the fragment is unhidden.
 */
package com.melbelia.wantong.activity.CrowdFunding;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CrowdFunding.adapter.CrowdListAdapter;
import com.melbelia.wantong.activity.CrowdFunding.bean.CrowdFundingBean;
import com.melbelia.wantong.api.CrowdFundingApi;
import com.melbelia.wantong.dialog.CrowdRuleDialog;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.melbelia.wantong.widgets.SpaceItemDecoration;
import com.library.activity.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹成功
 */
public class CrowdSuccessFragment extends BaseFragment {

    /**
     * The backing list passed to the adapter. Pages are appended to it, and it is cleared when a
     * non-empty first page arrives.
     */
    private List<CrowdFundingBean> crowdFundingBeans;
    private CrowdListAdapter adapter;

    /**
     * One-based page index. Refresh sets it to 1 and load-more advances it before each request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @BindView(R.id.rv_crowd_funding_list)
    SwipeMenuRecyclerView rv_crowd_funding_list;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private CrowdRuleDialog crowdRuleDialog;


    @Override
    protected int getViewId() {
        return R.layout.fragment_crowd_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setRecyclerView();
        initData();

    }

    @Override
    protected void initListener() {

    }

    private void setRecyclerView() {
        crowdFundingBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_crowd_funding_list.setLayoutManager(layoutManager);
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(getActivity());
        rv_crowd_funding_list.addFooterView(defineLoadMoreView);
        // The same view serves as the list footer and as the load-more indicator the list updates.
        rv_crowd_funding_list.setLoadMoreView(defineLoadMoreView);
        rv_crowd_funding_list.setLoadMoreListener(mLoadMoreListener);
        adapter = new CrowdListAdapter(R.layout.item_crowd_success, crowdFundingBeans);
        rv_crowd_funding_list.addItemDecoration(new SpaceItemDecoration(0, 30, 0, 30, false));//设置Item边距
        rv_crowd_funding_list.setAdapter(adapter);
        rv_crowd_funding_list.setNestedScrollingEnabled(false);

        // Calling the refresh listener directly sets pageNumber to 1 and requests the first page.
        mRefreshListener.onRefresh();
    }

    /**
     * recycleview数据初始化
     */
    private void initData() {
        Http.http.createApi(CrowdFundingApi.class)
                .getCrowdGoodsList(pageNumber, pageSize, 4)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CrowdFundingBean>>() {
                    @Override
                    public void success(List<CrowdFundingBean> collectionList) {
                        // The empty tip appears only when page 1 comes back empty; an empty later
                        // page leaves it hidden.
                        tv_tips.setVisibility(View.GONE);
                        if (pageNumber == 1) {
                            if (collectionList == null || collectionList.size() <= 0) {
                                tv_tips.setVisibility(View.VISIBLE);
                            } else {
                                // Clearing before the append means a refreshed first page replaces
                                // the old items instead of being added after them.
                                crowdFundingBeans.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // More data is assumed whenever any item arrives, even a short page. With
                        // 13 items and pageSize 10: page 1 returns 10, page 2 returns 3 and still
                        // signals more, page 3 returns none and stops loading.
                        rv_crowd_funding_list.loadMoreFinish(false, collectionList != null && collectionList.size() > 0);
                        if (collectionList != null) {
                            crowdFundingBeans.addAll(collectionList);
                        }
                        // The adapter gets the same list object that was just appended to, and is
                        // then told to redraw.
                        adapter.setNewData(crowdFundingBeans);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        // A failure reports that there is no more data, which stops load-more
                        // until the next refresh resets the page.
                        rv_crowd_funding_list.loadMoreFinish(false, false);
                        showToast(message);
                    }
                });
    }

    /**
     * 上拉加载监听
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Incremented first so initData requests the next page.
                    pageNumber++;
                    initData();
                }
            };

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh always starts again from the first page.
                    pageNumber = 1;
                    initData();
                }
            };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes from page 1 whenever the activity's show/hide switching
        // makes this fragment visible.
        if (!hidden) {
            mRefreshListener.onRefresh();
        }
    }
}
