/*
 * Shows the user's points bill as a paged ListView whose rows carry a description, a time and a
 * point amount. init sets the title, blanks the right-hand text, builds the row adapter and loads
 * page one through getBalanceList. Pull-down, pull-up and retry set refreshLayout.pageNumber and
 * call getBalanceList again. Its callback replaces the list on page 1 or appends otherwise, then
 * hands the page's item count to refreshLayout.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.PopupWindowFilter;
import com.melbelia.wantong.dto.PointsListData;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class PointsListActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private PopupWindowFilter popupWindowFilter;
    private QuickAdapter<PointsListData.PointsListBean> adapter;
    private String filter = "";

    /**
     * Starts this activity with null as the first argument to startActivity; helpCode is not read.
     */
    public static void openActivity(BaseActivity activity, String helpCode) {
        activity.startActivity(null, PointsListActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("积分账单");
        tvRight.setText("");
        tipLayout.showLoading();
        popupWindowFilter = new PopupWindowFilter(context);

        // Each row sets the description, creation time and points, and colors the amount with one
        // fixed color.
        adapter = new QuickAdapter<PointsListData.PointsListBean>(context, R.layout.item_bill) {
            @Override
            protected void convert(BaseAdapterHelper helper, PointsListData.PointsListBean item) {
                TextView tvInfo = (TextView) helper.getView(R.id.tv_info);
                tvInfo.setText(item.getPlDesc());
                TextView tvTime = (TextView) helper.getView(R.id.tv_time);
                tvTime.setText(item.getCreateTime());
                TextView tvAmount = (TextView) helper.getView(R.id.tv_amount);
                tvAmount.setText(item.getPlPoints());
                tvAmount.setTextColor(Color.parseColor("#43b4fb"));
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
                // Page 1 makes the next success clear the list before adding the new rows.
                refreshLayout.pageNumber = 1;
                getBalanceList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advances first, e.g. from 1 to 2, so the result is appended to the rows already
                // shown.
                refreshLayout.pageNumber++;
                getBalanceList();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Restarts at page 1 without switching the tip layout to loading, so the error
                // view stays until the response arrives.
                refreshLayout.pageNumber = 1;
                getBalanceList();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    /**
     * Requests the page at refreshLayout's pageNumber and pageSize, with a fixed third argument of
     * 10, on the schedulers from applySchedulers.
     */
    private void getBalanceList() {
        Http.http.createApi(UserApi.class)
                .pointList(refreshLayout.pageNumber, refreshLayout.pageSize,10)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PointsListData>() {
                    @Override
                    public void success(PointsListData data) {
                        // Only the first page clears; later pages append. showContent runs on
                        // every success, so any successful retry after an error returns to the
                        // list.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(data.getUserPointLogListResult());
                        refreshLayout.onLoad(data.getUserPointLogListResult().size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showNetError();
                        // Passes -1 where success passes the item count; pageNumber is left as it
                        // was.
                        refreshLayout.onLoad(-1);
                        PointsListActivity.this.showToast(message);
                    }
                });
    }

}
