/*
 * Shows a paged bill of ingot transactions. The paging state lives in the refresh layout's
 * pageNumber and pageSize. Pull-down and reload reset pageNumber to 1, pull-up increases it, and
 * each path then calls getBalanceList. That method requests the current page, clears the adapter
 * only for page 1, appends the rows and reports the row count to the refresh layout. Each row
 * shows the amount with a sign and a color chosen by its operation type.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.IngotListData;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class IngotListActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private QuickAdapter<IngotListData.IngotListBean> adapter;

    public static void openActivity(BaseActivity activity, String activityId) {
        activity.startActivity(null,IngotListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        // Uses the shared activity_bill layout. init blanks its right-hand text view.
        return R.layout.activity_bill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("元宝账单");
        tvRight.setText("");
        tipLayout.showLoading();
        adapter = new QuickAdapter<IngotListData.IngotListBean>(context,  R.layout.item_bill) {
            @Override
            protected void convert(BaseAdapterHelper helper, IngotListData.IngotListBean item) {
                ((TextView)helper.getView(R.id.tv_info)).setText(item.getBizInfo());
                ((TextView)helper.getView(R.id.tv_time)).setText(item.getCreateTime());
                TextView tvAccount = (TextView) helper.getView(R.id.tv_amount);
                // opType 1 shows "+" and one color, opType 2 shows "-" and another, so an amount
                // of 50 becomes "+50" or "-50". Any other type shows empty text and keeps the
                // previous color.
                if(item.getOpType()==1){
                    tvAccount.setText("+"+item.getAmount());
                    tvAccount.setTextColor(Color.parseColor("#43b4fb"));
                }else if (item.getOpType()==2){
                    tvAccount.setText("-"+item.getAmount());
                    tvAccount.setTextColor(Color.parseColor("#ec5e2a"));
                }else {
                    tvAccount.setText("");

                }
            }
        };
        listView.setAdapter(adapter);
        getBalanceList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes the success callback clear the adapter, so the
                // refreshed list replaces the old one.
                refreshLayout.pageNumber = 1;
                getBalanceList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The number is raised before the request because getBalanceList reads it from the
                // refresh layout. After pages 1 and 2, a pull-up requests page 3 and appends its
                // rows.
                refreshLayout.pageNumber++;
                getBalanceList();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // A reload after an error starts again from page 1, the same as a pull-down.
                refreshLayout.pageNumber = 1;
                getBalanceList();
            }
        });
    }

    private void getBalanceList(){
        Http.http.createApi(UserApi.class)
                .ingotList(refreshLayout.pageNumber,refreshLayout.pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<IngotListData>(){

                    @Override
                    public void success(IngotListData data) {
                        // Only page 1 clears the rows. Any later page is appended after the rows
                        // already shown.
                        if(refreshLayout.pageNumber==1){
                            adapter.clear();
                        }
                        adapter.addAll(data.getUserIngotLogListResult());
                        // Passes this page's row count to the refresh layout. The failure path
                        // passes -1 instead.
                        refreshLayout.onLoad(data.getUserIngotLogListResult().size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The error view's reload action, set in initListener, restarts from page
                        // 1.
                        tipLayout.showNetError();
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

}
