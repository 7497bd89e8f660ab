/*
 * Shows the user's after-sales records as a paged list loaded from UserApi.refundReturnList, one
 * row per record. The page position lives in refreshLayout.pageNumber and is shared by pull-down,
 * pull-up, reload, onResume and the AFTERMARKET_UPDATA event. Each of these sets or bumps that
 * number and then calls refundReturnList. Its success callback clears the adapter only for page 1
 * and otherwise appends. The row binder turns each record's state code into a status label and
 * colour, shows the reason row only for rejected records, and offers a return action for one
 * narrow combination of fields.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.CheckAftermarketDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.MessageEvent;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.Date;
import java.util.List;

public class ALCheckAftermarketFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Built once in init; every later load either replaces its data (page 1) or appends to it.
     */
    private QuickAdapter<CheckAftermarketDto> adapter;

    public static ALCheckAftermarketFragment getInstance(){
        return new ALCheckAftermarketFragment();
    }

    @Override
    protected void init(Bundle bundle) {

        // Rows are recycled, so each bind sets or hides every view it owns rather than relying on
        // the previous record's state.
        adapter = new QuickAdapter<CheckAftermarketDto>(context,R.layout.item_al_check_alftermartket) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CheckAftermarketDto item) {


                TextView tvStatus = helper.getView(R.id.tv_status);

                // applyTime is treated as epoch milliseconds and formatted as "MM/dd", so the year
                // is dropped and only month and day show.
                helper.setText(R.id.tv_time,"申请时间："+DateUtil.parseToString(new Date(item.getApplyTime()),"MM/dd"));

                // The operate line is written only when a description exists, and cleared on a
                // recycled row otherwise; operateTime is also read as epoch milliseconds.
                if (!TextUtils.isEmpty(item.getOperateDesc())){
                    helper.setText(R.id.tv_desc,item.getOperateDesc()+": "+DateUtil.parseToString(new Date(item.getOperateTime()),"MM/dd"));
                } else {
                    helper.setText(R.id.tv_desc,"");
                }

                helper.setImage(R.id.iv_picture,item.getDefaultImage());//图片

                helper.setText(R.id.tv_name,item.getGoodsName());
                helper.setText(R.id.tv_sku,item.getSpecInfo());//sku
                helper.setText(R.id.tv_order_number,item.getRefundSn());//售后服务单号

                // The same goodsStorePrice fills both the plain price and the struck-through old
                // price, which adds a yen sign in front.
                helper.setText(R.id.tv_price,StringUtil.to2Decimal(item.getGoodsStorePrice()));

                TextView tvOldPrice = helper.getView(R.id.tv_price_old);
                tvOldPrice.setText(String.format("¥%1$s",  StringUtil.to2Decimal(item.getGoodsStorePrice())));
                helper.setText(R.id.tv_goods_count,String.format("x%1$s",item.getQuantity()));


                 tvOldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG); //中间横线

                // All three must hold for the apply button to show: expressStatus 0, refundType 2
                // and state 4. For example, a state-4 record with refundType 1 keeps it hidden.
                if (item.getExpressStatus() == 0 && item.getRefundType()==2 && item.getState() == 4){
                    //申请售后
                    helper.setVisible(R.id.tv_apply,View.VISIBLE);
                } else {
                    helper.setVisible(R.id.tv_apply,View.GONE);
                }

                // State 3 is the only case that reveals ll_reason and fills it with the record's
                // feedback; the other listed states hide it.
                switch (item.getState()){
                    case 1:
                        tvStatus.setText("待审核");
                        tvStatus.setTextColor(Color.parseColor("#ec5e2a"));
                        helper.setVisible(R.id.ll_reason,View.GONE);
                        break;

                    case 2:
                        tvStatus.setText("处理中");
                        tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                        helper.setVisible(R.id.ll_reason,View.GONE);
                        break;
                    case 3:
                        tvStatus.setText("审核不通过");
                        tvStatus.setTextColor(Color.parseColor("#ec5e2a"));
                        helper.setVisible(R.id.ll_reason,View.VISIBLE);

                        helper.setText(R.id.tv_reason,item.getFeedback());
                        break;
                    case 4:
                        tvStatus.setText("审核通过");
                        tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                        helper.setVisible(R.id.ll_reason,View.GONE);
                        break;
                    case 5:
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(Color.parseColor("#999999"));
                        helper.setVisible(R.id.ll_reason,View.GONE);
                        break;

                }

                // The listener is re-attached on every bind, so it captures this row's item and
                // passes its refundSn under the key "refundSn".
                helper.setOnClickListener(R.id.tv_apply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("refundSn",item.getRefundSn());
                        startActivity(bundle,ReturnGoodsActivity.class);

                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The loading view covers the list until the first callback swaps it for content or the
        // network-error view.
        tipLayout.showLoading();
        refundReturnList();
    }


    @Override
    protected void initListener() {

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload keeps the current pageNumber, so it retries whichever page was last
                // requested.
                tipLayout.showLoading();
                refundReturnList();
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to 1 makes the success callback clear the adapter instead of
                // appending.
                refreshLayout.pageNumber=1;
                refundReturnList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The counter moves forward before the request, so the callbacks read the new page
                // number.
                refreshLayout.pageNumber++;
                refundReturnList();
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_al_check_aftermarket;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opting in here is what lets onEventComing receive bus events.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so records changed on another screen show up on
        // return.
        refreshLayout.pageNumber = 1;
        refundReturnList();
    }

    /**
     * 售后单列表
     */
    private void refundReturnList() {
        // Requests one page using refreshLayout's pageNumber and pageSize; both callbacks below
        // read pageNumber again to decide between replacing and appending.
        Http.http.createApi(UserApi.class)
                .refundReturnList(refreshLayout.pageNumber,refreshLayout.pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CheckAftermarketDto>>() {
                    @Override
                    public void success(List<CheckAftermarketDto> list) {
                        // Page 1 replaces the rows and later pages append. The number of rows
                        // received goes to refreshLayout.onLoad.
                        if (refreshLayout.pageNumber == 1){
                            adapter.clear();
                        }
                        adapter.addAll(list);
                        refreshLayout.onLoad(list.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only a failed first page swaps to the network-error view; a failed later
                        // page leaves the loaded rows visible and just reports -1 to onLoad and
                        // shows a toast.
                        if (refreshLayout.pageNumber == 1){
                            tipLayout.showNetError();
                        }
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // An after-sales change reloads page 1 behind a transparent loading overlay instead of the
        // full loading view.
        if (event.getEventCode() == EventBusConst.AFTERMARKET_UPDATA){
            refreshLayout.pageNumber = 1;
            tipLayout.showLoadingTransparent();//页面透明加载
            refundReturnList();
        }
    }
}
