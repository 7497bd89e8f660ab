/*
 * Shows the tracking history of one shipment as a timeline list. openActivity packs order number,
 * shipping code and express code into the bundle; onGetBundle reads them back and shipping() sends
 * all three to the server. The success callback sets the carrier and number texts and fills the
 * adapter, whose convert method draws each row's timeline marker and connecting line from the
 * row's position. A non-"ok" detail message is shown as a single row instead of an error screen.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.ShippingDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.listView)
    NListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Row items come straight from the shipping response's detail data list.
     */
    private QuickAdapter<ShippingDto.DetailBean.DataBean> adapter;
    private String orderSn;
    private String shippingCode;
    private String expressCode;

    public static void openActivity(BaseActivity activity, String orderSn, String shippingCode, String expressCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putString("shippingCode", shippingCode);
        bundle.putString("expressCode", expressCode);
        activity.startActivity(bundle, LogisticsDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys fall back to empty strings, so shipping() never sends null arguments.
        orderSn = bundle.getString("orderSn", "");
        shippingCode = bundle.getString("shippingCode", "");
        expressCode = bundle.getString("expressCode", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("物流信息");
        adapter = new QuickAdapter<ShippingDto.DetailBean.DataBean>(context, R.layout.item_logistics) {
            @Override
            protected void convert(BaseAdapterHelper helper, ShippingDto.DetailBean.DataBean item) {
                final TextView tvContent = helper.getView(R.id.tv_content);
                final TextView tvTime = helper.getView(R.id.tv_time);
                final ImageView ivStatus = helper.getView(R.id.iv_status);
                final View viewLineBottom = helper.getView(R.id.view_line_bottom);

                tvTime.setText(item.getFtime());
                tvContent.setText(item.getContext());

                // The first row is highlighted with the filled round icon and darker grey text;
                // every other row gets the plain icon and lighter grey. Both branches set all
                // three values because list rows are recycled and would otherwise keep the
                // previous row's styling.
                if (helper.getPosition() == 0) {
                    ivStatus.setImageResource(R.mipmap.mmon_icon_round_b);
                    tvTime.setTextColor(Color.parseColor("#333333"));
                    tvContent.setTextColor(Color.parseColor("#333333"));
                } else {
                    ivStatus.setImageResource(R.mipmap.mmon_icon_round);
                    tvTime.setTextColor(Color.parseColor("#999999"));
                    tvContent.setTextColor(Color.parseColor("#999999"));
                }
                // The last row hides the line below its marker so the timeline ends there; with
                // three rows, positions 0 and 1 show the line and position 2 hides it.
                if (helper.getPosition() == data.size() - 1) {
                    viewLineBottom.setVisibility(View.GONE);
                } else {
                    viewLineBottom.setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        // Called after the adapter is attached, because the success callback writes into the
        // adapter.
        shipping();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                shipping();
            }
        });
    }

    private void shipping() {
        // Full loading state covers the list until the response arrives.
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .shipping(orderSn, shippingCode, expressCode)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<ShippingDto>() {
                    @Override
                    public void success(ShippingDto result) {
                        // Clearing first keeps a reload from appending a second copy of the
                        // history.
                        adapter.clear();
                        tvExpressName.setText(String.format("配送方式：%1$s", result.getExpress()));
                        tvExpressNumber.setText(String.format("运单编码：%1$s", result.getOrderSn()));
                        // Only an "ok" message means the data list holds tracking entries.
                        if ("ok".equals(result.getDetail().getMessage())) {
                            adapter.addAll(result.getDetail().getData());
                        } else {
                            // Otherwise a single placeholder row with an empty time shows the
                            // server's message text in the list, and it is styled as the
                            // highlighted last row.
                            ShippingDto.DetailBean.DataBean dataBean = new ShippingDto.DetailBean.DataBean();
                            dataBean.setFtime("");
                            dataBean.setContext(result.getDetail().getMessage());
                            adapter.add(dataBean);
                            adapter.notifyDataSetChanged();
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The error view offers reload, which repeats shipping() with the same
                        // three codes.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });

    }
}
