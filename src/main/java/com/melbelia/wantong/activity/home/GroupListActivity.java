/*
 * Shows one group-buy activity, chosen by the activityId in the launching bundle. A header holds
 * the goods image, name, price, group size, units sold and number of open groups; below it, a list
 * of open group orders shows each leader, the spots left, a countdown and a join button.
 * groupOrderList fetches all of this in one request. Success fills the header and replaces the
 * list; failure shows the network-error state and a toast. Pull-down and reload repeat the same
 * request, with no paging. Joining needs a login, otherwise the login screen opens first.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.GroupOrderDto;
import com.melbelia.wantong.dto.OrderMembersInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.TimeTextView;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GroupListActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_join_success_picture)
    LinearLayout llJoinSuccessPicture;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;
    @BindView(R.id.listView)
    NListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Filled in onGetBundle; an empty string if the bundle has no activityId key.
     */
    private String activityId;
    private QuickAdapter<OrderMembersInfo> adapter;


    /**
     * Puts the id under the same key that onGetBundle reads, then starts this activity through the
     * caller.
     */
    public static void openActivity(BaseActivity activity, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        activity.startActivity(bundle, GroupListActivity.class);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("参与拼团");


        adapter = new QuickAdapter<OrderMembersInfo>(context, R.layout.item_group_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, OrderMembersInfo item) {
                helper.setText(R.id.tv_name, item.getNickName());
                helper.setText(R.id.tv_less_num, String.format("还剩%1$s人", item.getDiffNum()));
                helper.setAvatar(R.id.iv_avatar, item.getHeadImgsUrl());


                // The countdown is restarted from item.getTimes() on every bind, because the
                // TimeTextView may be a reused row view that still holds another item's timer.
                final TimeTextView tvEndTime = (TimeTextView) helper.getView(R.id.tv_end_time);
                tvEndTime.start(item.getTimes());

                // The callback's three strings are joined with colons after the leading label,
                // replacing the view's own text.
                tvEndTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                    @Override
                    public void onTimeCallBack(TimeTextView textView, String str1, String str2, String str3) {

                        tvEndTime.setText(String.format("剩余%1$s:%2$s:%3$s", str1, str2, str3));
                    }
                });
                helper.setOnClickListener(R.id.btn_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The early return sends a user who is not logged in to the login screen
                        // instead of the join screen.
                        if (!AppApplication.isLogin()){
                            startActivityBottomToTop(null, LoginActivity.class);
                            return;
                        }
                        // Passes this screen's activity id together with the order id of the
                        // tapped row.
                        ParticipateGroupActivity.openActivity(context,
                                activityId, item.getOrderId());
                    }
                });
            }
        };

        listView.setAdapter(adapter);


        // The first load shows the loading state; reload does the same, but pull-down does not.
        tipLayout.showLoading();
        groupOrderList();
    }

    @Override
    protected void initListener() {

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                // Retries the same request that failed, once more with the loading state shown.
                groupOrderList();

            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                groupOrderList();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
    }

    private void groupOrderList() {
        Http.http.createApi(HomeApi.class)
                .groupOrderList(activityId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GroupOrderDto>() {
                    @Override
                    public void success(GroupOrderDto response) {
                        GlideUtil.loadPicture(response.getGoodsImage(), ivPicture);
                        tvGoodsName.setText(response.getGoodsName());
                        tvPrice.setText(StringUtil.to2Decimal(response.getActivityPrice()));
                        tvPeopleNum.setText(String.format("%1$s人团", response.getRestrictionNum()));
                        tvSales.setText(String.format("已团%1$s件", response.getSoldGoodsNum()));
                        tvJoinPeople.setText(String.format("%1$s人在拼单", response.getOrderCount()));

                        // clear is followed by addAll, so each success replaces the whole list
                        // rather than appending to it.
                        adapter.clear();
                        adapter.addAll(response.getOrderMemberInfo());

                        tipLayout.showContent();
                        // The same onLoad(-1) call runs on both success and failure, so the
                        // refresh indicator is always closed after a pull-down.
                        refreshLayout.onLoad(-1);
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // The error state replaces the content even when the header was filled by
                        // an earlier success.
                        tipLayout.showNetError();
                        showToast(errorMsg);

                        refreshLayout.onLoad(-1);
                    }
                });
    }
}
