/*
 * Lists the user's orders that can take an after-sales request, paged from UserApi.forward. Each
 * order row holds a nested ListView of its goods. The outer adapter binds the order number and
 * date, then builds or reuses an inner adapter for the goods. A goods row's apply button opens
 * ApplySaleActivity, or for maker goods a dialog offering a call to customer service. Pull-down,
 * pull-up, reload and the AFTERMARKET_UPDATA event all go through forward, which replaces the list
 * on page 1 and appends on later pages, using the page counter held in refreshLayout.pageNumber.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.AftermarketDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppUtil;
import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.BaseDialog;
import com.library.dto.MessageEvent;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.Date;
import java.util.List;

public class ALSelectGoodsFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Outer adapter for order rows; inside convert the local name adapter shadows it and refers to
     * the inner goods adapter.
     */
    private QuickAdapter<AftermarketDto> adapter;

    public static ALSelectGoodsFragment getInstance(){
        return new ALSelectGoodsFragment();
    }

    @Override
    protected void init(Bundle bundle) {

        adapter = new QuickAdapter<AftermarketDto>(context,R.layout.item_al_select_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, AftermarketDto dto) {
                ListView view = helper.getView(R.id.listView);
                helper.setText(R.id.tv_order_number,dto.getOrderSn());
                // dto.getTime() is read as epoch milliseconds and shown as year/month/day.
                helper.setText(R.id.tv_time, com.library.utils.DateUtil.parseToString(new Date(dto.getTime()),"yyyy/MM/dd"));

                QuickAdapter<AftermarketDto.ItemListBean> adapter=null;
                // The inner adapter is created only on the first bind of a row view. A recycled
                // row already carries one, so it is cast back and cleared, which stops the
                // previous order's goods from mixing into this one.
                if (view.getAdapter()==null){
                    adapter = new QuickAdapter<AftermarketDto.ItemListBean>(context, R.layout.item_al_select_goods_child) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, final AftermarketDto.ItemListBean item) {
                            helper.setText(R.id.tv_name,item.getGoodsName());

                            helper.setText(R.id.tv_price, StringUtil.to2Decimal(item.getGoodsStorePrice()));
                            helper.setText(R.id.tv_sku,item.getSpecInfo());

                            helper.setImage(R.id.iv_picture,item.getDefaultImage());
                            helper.setOnClickListener(R.id.btn_application, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isMakerGoods equal to 1 goes to the support-call dialog; any
                                    // other value opens the apply screen with this item.
                                    if (item.getIsMakerGoods()==1){
                                        showDialog();
                                    }else {
                                        ApplySaleActivity.openActivity(context,item);
                                    }
                                }
                            });

                        }
                    };
                    view.setAdapter(adapter);
                }else {
                    adapter = (QuickAdapter<AftermarketDto.ItemListBean>) view.getAdapter();
                    adapter.clear();
                }


                // Fills the inner list with this order's items, whichever branch supplied the
                // adapter.
                adapter.addAll(dto.getItemList());

            }
        };
        listView.setAdapter(adapter);
        tipLayout.showLoading();
        forward();
    }

    /**
     * Holds the most recently built dialog so the confirm listener can dismiss it; each showDialog
     * call replaces it with a new one.
     */
    private BaseDialog tipDialog;

    private void showDialog(){
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content,"此商品售后需要联系客服，是否拨打客服电话？");
        tipDialog.setText(R.id.btn_cancel,"否");
        tipDialog.setText(R.id.btn_confirm,"拨打");
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the call through AppUtil.callPhone, then dismisses the dialog.
                AppUtil.callPhone(context,"4001234567");
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void initListener() {

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Re-requests the current pageNumber.
                forward();
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to 1 makes forward's success callback clear the adapter before adding
                // rows.
                refreshLayout.pageNumber=1;
                forward();
            }

            @Override
            public void onPullUpToRefresh() {
                // Incremented before the request so the callbacks see the new page.
                refreshLayout.pageNumber++;
                forward();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_al_select_goods;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Enables delivery of bus events to onEventComing.
        return true;
    }


    /**
     * 申请售后-转发
     */
    private void forward() {
        Http.http.createApi(UserApi.class).forward(refreshLayout.pageNumber,refreshLayout.pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<AftermarketDto>>() {
                    @Override
                    public void success(List<AftermarketDto> list) {
                        // Page 1 replaces the orders and later pages append; the size received
                        // goes to refreshLayout.onLoad.
                        if (refreshLayout.pageNumber == 1){
                            adapter.clear();
                        }
                        adapter.addAll(list);
                        refreshLayout.onLoad(list.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only a failed first page shows the network-error view; later failures
                        // keep the loaded orders and report -1.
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
        // An after-sales change reloads page 1 under a transparent loading overlay.
        if (event.getEventCode() == EventBusConst.AFTERMARKET_UPDATA){
            refreshLayout.pageNumber = 1;
            tipLayout.showLoadingTransparent();//页面透明加载
            forward();
        }
    }
}
