/*
 * Lists the user's VIP gift coupon history page by page, under a header that shows the balance
 * passed in the intent. initData requests page pageNumber with pageSize entries. Pull-to-refresh
 * resets to page 1, and the load-more footer moves on one page. The shared budgetDetailDtos list
 * is cleared when page 1 succeeds and appended to otherwise. The header's button opens the shop
 * activation screen with type "1".
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.VipDetailAdapter;
import com.melbelia.wantong.activity.mine.originality.NewActivationShopActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.BudgetDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.melbelia.wantong.widgets.RecycleViewDivider;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VipGiftDetailActivity extends BaseActivity implements MyClicker {


    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Balance read from the "vip_accout" extra, 0 when absent; it is shown only in the header.
     */
    private double vip_accout;
    /**
     * This same list instance is handed to the adapter, so results are written here and then
     * followed by notifyDataSetChanged.
     */
    private List<BudgetDetailDto.ContentBean> budgetDetailDtos;//分页数据
    private VipDetailAdapter vipDetailAdapter;
    /**
     * One-based. The value 1 makes the next successful response replace the list instead of
     * appending to it.
     */
    public int pageNumber = 1;  //当前页1
    private int pageSize = 10; //每页条数

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("VIP礼券明细");
        vip_accout = getIntent().getDoubleExtra("vip_accout", 0);
        budgetDetailDtos = new ArrayList<>();
        initData();


        View headView = LayoutInflater.from(this).inflate(R.layout.vip_detail_head, null, false);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        // Puts the footer in its "more to load" state before the first page arrives.
        recyclerView.loadMoreFinish(false, true);
        recyclerView.addHeaderView(headView);
        // The same view is added as the footer and registered as the load-more view, so it sits at
        // the end of the list and also shows the load-more state.
        recyclerView.addFooterView(loadMoreView); // 添加为Footer。
        recyclerView.setLoadMoreView(loadMoreView); // 设置Footer。


        recyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);

        vipDetailAdapter = new VipDetailAdapter(this, this, budgetDetailDtos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vipDetailAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.devider)));

        TextView tv_money = (TextView) headView.findViewById(R.id.tv_money);
        // The balance goes through StringUtil.to2Decimal before it fills the money format string.
        tv_money.setText(String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(vip_accout)));
        headView.findViewById(R.id.tv_to_use_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(bundle, NewActivationShopActivity.class);
            }
        });

    }

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page number is advanced before the request, so a response for page 2 is appended
            // after page 1.
            pageNumber++;
            initData();
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.acitivity_budget_detail;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 刷新。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Page 1 makes the success handler clear the old rows before adding the new ones.
            pageNumber = 1;
            initData();
        }
    };

    /**
     * 礼券明细列表
     */
    private void initData() {
        Http.http.createApi(UserApi.class).giftCouponsLog(pageSize, pageNumber)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BudgetDetailDto>() {
                    @Override
                    public void success(BudgetDetailDto budgetDetailDto) {
                        swRefresh.setRefreshing(false);
                        // The list is cleared only on success, so a failed refresh leaves the old
                        // rows on screen.
                        if (pageNumber == 1) {
                            budgetDetailDtos.clear();
                            vipDetailAdapter.notifyDataSetChanged();
                        }
                        if (budgetDetailDto != null) {
                            // Any non-empty page keeps load-more active, even one shorter than
                            // pageSize; only an empty page or a null body ends it. Example: with
                            // pageSize 10, a page 3 that returns 4 rows is appended, and a request
                            // for page 4 can still follow.
                            if (budgetDetailDto.getContent().size() > 0) {
                                budgetDetailDtos.addAll(budgetDetailDto.getContent());
                                vipDetailAdapter.notifyDataSetChanged();
                                recyclerView.loadMoreFinish(false, true);
                            } else {
                                // 后面的没数据了。
                                recyclerView.loadMoreFinish(false, false);
                            }
                        } else {
                            recyclerView.loadMoreFinish(false, false);
                        }
                    }

                    @Override
                    public void fail(int i, String s) {
                        swRefresh.setRefreshing(false);
                        // On failure, the refresh spinner stops, load-more is marked as having
                        // nothing further, and the server message is shown as a toast.
                        recyclerView.loadMoreFinish(false, false);
                        showToast(s);
                    }
                });
    }

    /**
     * Required by MyClicker. This activity is passed twice to VipDetailAdapter, and because this
     * body is empty, any call through it does nothing.
     */
    @Override
    public void myClick(View v, int position) {

    }
}
