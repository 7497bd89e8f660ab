/*
 * Lists balance transactions one page at a time, with a filter chosen from a drop-down popup.
 * refreshLayout holds the paging state: each request reads its pageNumber and pageSize. Pull-down,
 * reload and a new filter all reset pageNumber to 1, while pull-up increments it. getBalanceList
 * sends these values with the filter string, and the response either replaces the adapter contents
 * on page 1 or is appended to them. The filter starts empty, or as the type passed to
 * openActivity.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.PopupWindowFilter;
import com.melbelia.wantong.dto.BalanceListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * 余额账单明细
 */
public class BillActivity extends BaseActivity {

    /**
     * type travels in the bundle under "type" and becomes the first filter; BalanceDetailActivity
     * passes "", which leaves the filter empty.
     */
    public static void openActivity(BaseActivity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        activity.startActivity(bundle, BillActivity.class);
    }

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private QuickAdapter<BalanceListDto.UserWalletLogListResultBean> adapter;
    private PopupWindowFilter popupWindowFilter;
    private String type;
    /**
     * A comma-separated list of transaction kinds sent with each request; the empty string is the
     * "all" option.
     */
    private String filter = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getString("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("账单");
        tvRight.setText("筛选");
        tipLayout.showLoading();
        popupWindowFilter = new PopupWindowFilter(context);
        // Each row shows the info and the time, and an amount signed by opType: 0 gets a plus sign
        // and one color, 1 gets a minus sign and another. For example, opType 1 with amount 20
        // shows "-20".
        adapter = new QuickAdapter<BalanceListDto.UserWalletLogListResultBean>(context, R.layout.item_bill) {
            @Override
            protected void convert(BaseAdapterHelper helper, BalanceListDto.UserWalletLogListResultBean
                    item) {
                ((TextView) helper.getView(R.id.tv_info)).setText(item.getBizInfo());
                ((TextView) helper.getView(R.id.tv_time)).setText(item.getCreateTime());
                TextView textView = (TextView) helper.getView(R.id.tv_amount);
                if (item.getOpType() == 0) {
                    textView.setText("+" + item.getAmount());
                    textView.setTextColor(Color.parseColor("#43b4fb"));
                } else if (item.getOpType() == 1) {
                    textView.setText("-" + item.getAmount());
                    textView.setTextColor(Color.parseColor("#ec5e2a"));
                } else {
                    ((TextView) helper.getView(R.id.tv_amount)).setText("");
                }
            }
        };
        listView.setAdapter(adapter);
        // TextUtils.isEmpty covers both null and "", so either one keeps the default empty filter.
        if (!TextUtils.isEmpty(type)) {
            filter = type;
        }
        // The first load runs from init, not onResume, so coming back to this screen does not
        // fetch again.
        getBalanceList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Going back to page 1 makes the success handler clear the adapter before adding,
                // so a refresh replaces rows instead of doubling them.
                refreshLayout.pageNumber = 1;
                getBalanceList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Incremented before the request. For example, after page 1, pull-up asks for page
                // 2 and its rows are added below the current ones.
                refreshLayout.pageNumber++;
                getBalanceList();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                getBalanceList();
            }
        });
        popupWindowFilter.setOnDismissListener(new PopupWindowFilter.OnDismissListener() {
            @Override
            public void onDismiss(int id) {
                refreshLayout.pageNumber = 1;
                // The loading state stays until the new page's success or fail handler replaces
                // it.
                tipLayout.showLoadingTransparent();
                // Each radio id maps to one filter value, and several of these join more than one
                // kind with commas. An id with no case here sends no request.
                switch (id) {
                    case R.id.rb_all:
                        filter = "";
                        getBalanceList();
                        break;
                    case R.id.rb_commission:
                        filter = "order_benefit";
                        getBalanceList();
                        break;
                    case R.id.rb_income:
                        filter = "live_revenue";
                        getBalanceList();
                        break;
                    case R.id.rb_recharge:
                        filter = "recharge";
                        getBalanceList();
                        break;
                    case R.id.rb_withdraw:
                        filter = "cash_apply,cash_pay,cash_del";
                        getBalanceList();
                        break;
                    case R.id.rb_consumer_details:
                        filter = "order_pay,order_cancel,order_return_refund";
                        getBalanceList();
                        break;
                    case R.id.rb_consumer_transfer_accout:
                        filter = "transfer_out,transfer_in";
                        getBalanceList();
                        break;

                }
            }
        });
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The popup drops down below the right-hand title text.
                popupWindowFilter.showAsDropDown(tvRight);
                break;
        }
    }

    private void getData() {
        Http.http.createApi(UserApi.class)
                .getBalanceList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<BalanceListDto>applySchedulers())
                .subscribe(new RequestCallBack<BalanceListDto>() {
                    @Override
                    public void success(BalanceListDto balanceListDto) {
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(balanceListDto.getUserWalletLogListResult());
                        refreshLayout.onLoad(balanceListDto.getUserWalletLogListResult().size());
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

    /**
     * onLoad is given the number of rows returned on success, or -1 on failure.
     */
    private void getBalanceList() {
        Http.http.createApi(UserApi.class)
                .getBalanceList(refreshLayout.pageNumber, refreshLayout.pageSize, filter)
                .compose(this.<BalanceListDto>applySchedulers())
                .subscribe(new RequestCallBack<BalanceListDto>() {
                    @Override
                    public void success(BalanceListDto balanceListDto) {
                        // Only page 1 clears the existing rows and any later page is appended, so
                        // pageNumber must already be right when the request is sent.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(balanceListDto.getUserWalletLogListResult());
                        refreshLayout.onLoad(balanceListDto.getUserWalletLogListResult().size());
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

}
