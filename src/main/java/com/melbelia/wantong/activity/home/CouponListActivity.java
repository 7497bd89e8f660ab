/*
 * Lists claimable coupons, either across all stores or for one store when opened through
 * openShopCoupon with a shopId. couponList picks its request by whether shopId is empty. Paging
 * state lives in refreshLayout.pageNumber and pageSize: pull-down resets to page 1 and pull-up
 * increments it. Page 1 results replace the list, while later pages append. Each row is drawn from
 * the coupon's status, rule type and type. Tapping the button on an unclaimed coupon calls
 * collect, which marks that row claimed in place, while a claimed coupon leads to its goods. The
 * top-right text opens the user's own coupons.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.MyCouponActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.CouponListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.utils.AppManager;
import com.library.utils.BigDecimalUtil;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.Date;
import java.util.List;

public class CouponListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private QuickAdapter<CouponListDto> adapter;

    /**
     * Empty when no shopId was supplied, in which case couponList uses the request without a store
     * filter.
     */
    private String shopId;
    public static void openShopCoupon(BaseActivity context, String shopId){
        Bundle bundle = new Bundle();
        bundle.putString("shopId",shopId);
        context.startActivity(bundle,CouponListActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty-string default keeps shopId non-null when the activity starts without that
        // key.
        shopId = bundle.getString("shopId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("优惠券专区");
        tvRight.setText("我的优惠券");
        adapter = new QuickAdapter<CouponListDto>(context, R.layout.item_coupon) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final CouponListDto item) {
                RelativeLayout ll_item = helper.getView(R.id.ll_item);
                Button btn_confirm = helper.getView(R.id.btn_confirm);
                // Status 0 gets the unclaimed look: blue background, a claim-now label and no
                // received mark. Any other status gets the claimed look with a go-use label, and
                // the click handler below branches on the same test.
                if (item.getStatus() == 0) {
                    ll_item.setBackgroundResource(R.mipmap.bg_coupon_blue);
                    helper.setVisible(R.id.cv_received, View.GONE);
                    btn_confirm.setText("立即领取");
                    btn_confirm.setTextColor(getResources().getColor(R.color.view_color_43));
                } else {
                    ll_item.setBackgroundResource(R.mipmap.bg_coupon_yellow);
                    helper.setVisible(R.id.cv_received, View.VISIBLE);
                    btn_confirm.setText("去使用");
                    btn_confirm.setTextColor(getResources().getColor(R.color.text_color_f9));
                }
                if (item.getRuleType() == 120) {
                    // discount rate: minus / 10, shown without a trailing ".0"
                    String discount = String.valueOf(BigDecimalUtil.div(Double.valueOf(item.getMinus()),10,1));
                    // Splitting on the literal ".0" drops a zero fraction. With minus 80 the
                    // quotient prints as 8.0 and the label becomes 8折, while minus 85 gives 8.5
                    // and keeps its fraction.
                    if (discount.contains(".0"))
                        discount = discount.split("\\.0")[0];
                    else
                        discount = String.valueOf(BigDecimalUtil.div(Double.valueOf(item.getMinus()),10,1));
                    helper.setVisible(R.id.tv_money_symbol,View.GONE);
                    helper.setText(R.id.tv_price, String.format("%1$s折",discount));
                } else {
                    // Other rule types show minus as a money amount. The currency symbol is made
                    // visible again here because a recycled row may have hidden it.
                    helper.setVisible(R.id.tv_money_symbol,View.VISIBLE);
                    helper.setText(R.id.tv_price, String.format("%1$s", item.getMinus()));
                }
                helper.setText(R.id.tv_price_full, String.format("【满%1$s元可用】", item.getFull()));
                helper.setText(R.id.tv_title, String.format("【%1$s】 %2$s",
                        item.getType() == 1 ? "代金券" : item.getType() == 2 ? "专场券" : "通用券",
                        item.getName()));
                // beginDate and endDate are read as epoch milliseconds and shown as a yyyy-MM-dd
                // range.
                long startDate = item.getBeginDate();
                long endDate = item.getEndDate();
                helper.setText(R.id.tv_date, String.format("%1$s-%2$s",
                        DateUtil.parseToString(new Date(startDate), "yyyy-MM-dd"),
                        DateUtil.parseToString(new Date(endDate), "yyyy-MM-dd")
                ));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStatus() == 0) {
                            // The row index is captured at click time, so collect updates that
                            // same entry when its response arrives.
                            collect(item.getId(), helper.getPosition());
                        } else {
                            // A claimed coupon of type 2 opens the goods list for its activity id.
                            // Every other type opens the shop's coupon goods search using the
                            // store id and name.
                            if (item.getType() == 2) {
                                GoodsListActivity.openActivity(context,item.getActivityId());
                            } else {
                                SearchResultGoodsActivity.openShopCouponGoods(context, item.getStoreId(),item.getStoreName());
                            }
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // Only the first load shows the full-screen loading state, because couponList itself never
        // calls showLoading.
        tipLayout.showLoading();
        couponList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                couponList();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                couponList();
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // Finishes any MyCouponActivity that AppManager tracks, then starts a fresh one with no
        // extras.
        AppManager.getInstance().finishActivity(MyCouponActivity.class);
        startActivity(null,MyCouponActivity.class);
    }

    private void couponList() {
        (StringUtil.isEmpty(shopId)
                ? Http.http.createApi(HomeApi.class)
                        .couponList(refreshLayout.pageNumber, refreshLayout.pageSize)
                : Http.http.createApi(HomeApi.class)
                        .couponList(refreshLayout.pageNumber,refreshLayout.pageSize,shopId))
                .compose(this.<List<CouponListDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CouponListDto>>() {
                    @Override
                    public void success(List<CouponListDto> data) {
                        // Page 1 replaces the list, which covers both the first load and
                        // pull-down, while later pages append. onLoad receives the page's item
                        // count.
                        if (refreshLayout.pageNumber == 1) adapter.clear();
                        adapter.addAll(data);
                        tipLayout.showContent();
                        refreshLayout.onLoad(data.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // A first-page failure replaces the list with the error view. A failure on
                        // a later page keeps the rows already loaded and passes -1 to onLoad
                        // instead.
                        if (refreshLayout.pageNumber == 1) tipLayout.showNetError();
                        else refreshLayout.onLoad(-1);
                    }
                });
    }

    private void collect(final String couponId,final int position) {
        // The transparent loading state covers the list while the claim request runs, and both
        // outcomes return to content.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(HomeApi.class)
                .collect(couponId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        // Setting status 1 and redrawing makes convert show this row in its
                        // claimed style without reloading the page.
                        adapter.getData().get(position).setStatus(1);
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }
}
