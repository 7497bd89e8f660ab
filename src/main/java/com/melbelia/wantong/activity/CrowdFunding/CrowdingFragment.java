/*
 * Displays a paged, refreshable list of crowdfunding goods and lets the user open a good or start
 * buying shares of it. Refresh resets pageNumber to 1 and load-more increments it. Both then call
 * initData, which appends the returned page to crowdFundingBeans, the list the adapter renders.
 * Every tap first checks a per-user agreement flag in Hawk and shows the rules dialog until it is
 * set. A child-button tap opens CrowdGoodsDialog, which calls back payNow. payNow submits the
 * order and opens PaymentActivity with the result. initListener relies on the adapter that
 * setRecyclerView builds during init.
 */
package com.melbelia.wantong.activity.CrowdFunding;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CrowdFunding.adapter.CrowdListAdapter;
import com.melbelia.wantong.activity.CrowdFunding.bean.BuyCrowdGoodsBean;
import com.melbelia.wantong.activity.CrowdFunding.bean.CrowdFundingBean;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.api.CrowdFundingApi;
import com.melbelia.wantong.dialog.CrowdGoodsDialog;
import com.melbelia.wantong.dialog.CrowdRuleDialog;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.melbelia.wantong.widgets.SpaceItemDecoration;
import com.library.activity.BaseFragment;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中商品
 */
public class CrowdingFragment extends BaseFragment implements CrowdGoodsDialog.onPayCallBack {
    @BindView(R.id.rv_crowd_funding_list)
    SwipeMenuRecyclerView rv_crowd_funding_list;
    private CrowdListAdapter adapter;
    /**
     * Backing list handed to the adapter; pages are appended here, so its order matches the
     * adapter positions used by the click listeners.
     */
    private List<CrowdFundingBean> crowdFundingBeans;
    /**
     * One-based page index of the next request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    private CrowdRuleDialog crowdRuleDialog;
    private boolean isAgree;
    private String uid;
    private CrowdGoodsDialog crowdGoodsDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The uid becomes part of the agreement key, so each user has to accept the rules
        // separately.
        uid = Hawk.get("uid");
        setRecyclerView();

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is read again on every tap and defaults to false, so until the rules
                // are accepted a tap only opens the rules dialog.
                isAgree = Hawk.get("crowdProtocol" + uid, false);
                if (!isAgree) {
                    showProtocalDialog();
                } else {
                    CrowdFundingBean crowdFundingBean = crowdFundingBeans.get(position);
                    GoodsDetailActivity.openActivity(context, String.valueOf(crowdFundingBean.getItemId()));
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                isAgree = Hawk.get("crowdProtocol" + uid, false);
                if (!isAgree) {
                    showProtocalDialog();
                } else {
                    CrowdFundingBean crowdFundingBean = crowdFundingBeans.get(position);
                    int currentNum = 0;
                    // Total shares is the target price divided by the unit price, truncated, and
                    // is 0 when the unit price is 0 so the division cannot fail.
                    int totalNum = crowdFundingBean.getCrowdUnitPrice() != 0 ? (int) (crowdFundingBean.getCrowdTargetPrice() / crowdFundingBean.getCrowdUnitPrice()) : 0;

                    if (crowdFundingBean.getCrowdUnitNumber() != 0) {
                        // Shares already taken is the current number divided by the units per
                        // share; for example, a target of 1000 at a unit price of 100 gives 10
                        // shares, and 6 units at 2 per share gives 3 taken.
                        currentNum = crowdFundingBean.getCrowdCurrentNumber() / crowdFundingBean.getCrowdUnitNumber();
                    }

                    BuyCrowdGoodsBean buyCrowdGoodsBean = new BuyCrowdGoodsBean(crowdFundingBean.getImage(), crowdFundingBean.getPrice(),
                            crowdFundingBean.getItemId(), crowdFundingBean.getCrowdUnitNumber());
                    // The dialog caps the quantity at the shares still open, which is 10 − 3 = 7
                    // in the example above.
                    buyCrowdGoodsBean.setMaxNum(totalNum - currentNum);
                    showCrowdGoodsDialog(buyCrowdGoodsBean);
                }


            }
        });
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page number is advanced before the request, so initData fetches the following
            // page.
            pageNumber++;
            initData();
        }
    };
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            initData();
        }
    };

    private void setRecyclerView() {
        crowdFundingBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_crowd_funding_list.setLayoutManager(linearLayoutManager);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        rv_crowd_funding_list.addFooterView(loadMoreView);
        rv_crowd_funding_list.setLoadMoreView(loadMoreView);
        rv_crowd_funding_list.setLoadMoreListener(mLoadMoreListener);
        adapter = new CrowdListAdapter(R.layout.item_crowd, crowdFundingBeans);
        rv_crowd_funding_list.addItemDecoration(new SpaceItemDecoration(0, 30, 0, 30, false));
        rv_crowd_funding_list.setAdapter(adapter);
        rv_crowd_funding_list.setNestedScrollingEnabled(false);
        // Starts the first-page load as soon as the list is wired up.
        mRefreshListener.onRefresh();
    }


    private void initData() {
        // The third argument is fixed at 1 for every request this list makes.
        Http.http.createApi(CrowdFundingApi.class)
                .getCrowdGoodsList(pageNumber, pageSize, 1)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CrowdFundingBean>>() {
                    @Override
                    public void success(List<CrowdFundingBean> data) {
                        tv_tips.setVisibility(View.GONE);
                        // Only a first-page response replaces the list. When it has data, the old
                        // items are cleared before the new ones are appended, so a refresh does
                        // not duplicate rows.
                        if (pageNumber == 1) {
                            if (data == null || data.size() <= 0) {
                                tv_tips.setVisibility(View.VISIBLE);
                            } else {
                                crowdFundingBeans.clear();
                                adapter.notifyDataSetChanged();
                            }

                        }
                        // The second argument is true only when the page returned items, so an
                        // empty page tells the list there is nothing more to load.
                        rv_crowd_funding_list.loadMoreFinish(false, data != null && data.size() > 0);
                        if (data != null) {
                            crowdFundingBeans.addAll(data);
                        }
                        // The adapter is handed the same accumulated list again and redrawn.
                        adapter.setNewData(crowdFundingBeans);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String error) {
                        // On failure, load-more is finished with no further pages and the error
                        // text is shown.
                        rv_crowd_funding_list.loadMoreFinish(false, false);
                        showToast(error);
                    }
                });
    }

    private void showProtocalDialog() {
        if (crowdRuleDialog == null) {
            crowdRuleDialog = new CrowdRuleDialog(getActivity());
        }
        // The agreement state is checked before each show or dismiss; a second call while the
        // dialog is open dismisses it.
        crowdRuleDialog.checkIsAgree();
        if (!crowdRuleDialog.isShowing()) {
            crowdRuleDialog.show();
        } else {
            crowdRuleDialog.dismiss();
        }
    }

    private void showCrowdGoodsDialog(BuyCrowdGoodsBean buyCrowdGoodsBean) {
        if (crowdGoodsDialog == null) {
            crowdGoodsDialog = new CrowdGoodsDialog(getActivity());
        }

        // The callback is set on every call, so the reused dialog always reports a purchase to
        // this fragment's payNow.
        crowdGoodsDialog.setOnPayCallBack(this);

        crowdGoodsDialog.setData(buyCrowdGoodsBean);
        if (!crowdGoodsDialog.isShowing()) {
            crowdGoodsDialog.show();
        } else {
            crowdGoodsDialog.dismiss();
        }
    }


    @Override
    public void payNow(long itemId, int skuId, int buyNum) {

        Http.http.createApi(CrowdFundingApi.class).buyCrowdGoods(itemId, skuId, buyNum)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SumbmitDto>() {
                    @Override
                    public void success(SumbmitDto data) {
                        // The order result from the server is passed straight to the payment
                        // screen as a goods payment with an empty extra argument.
                        PaymentActivity.openActivity(context, data, PaymentActivity.OPEN_TYPE_GOODS, "");
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                    }
                });


    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_corwding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume and whenever the fragment becomes visible
        // again.
        mRefreshListener.onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mRefreshListener.onRefresh();
        }
    }
}
