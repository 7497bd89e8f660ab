/*
 * Shows a payment result chosen by the isSuccess flag. openActivity puts isSuccess and orderId
 * into a Bundle, and onGetBundle reads them back under the same keys. init fills the icon and
 * texts for success or failure and hides the check-order button on failure. initListener then
 * wires the check-order and back buttons.
 */
package com.melbelia.wantong.activity.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.OrderDetailActivity;

/**
 * 商品订单支付结果：成功时可查看订单或回到首页，失败时可返回重新支付
 */
public class PayResultActivity extends BaseActivity {

    private ImageView ivResult;
    private TextView tvResult;
    private TextView tvTips;
    private TextView tvCheckOrder;
    private TextView tvBack;
    private boolean isSuccess;
    private String orderId;

    public static void openActivity(BaseActivity activity, boolean isSuccess) {
        // Passes an empty orderId, the same value onGetBundle falls back to when the key is
        // missing.
        openActivity(activity, isSuccess, "");
    }

    public static void openActivity(BaseActivity activity, boolean isSuccess, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, PayResultActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The keys must match those written in openActivity. A missing flag reads as failure.
        isSuccess = bundle.getBoolean("isSuccess", false);
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付结果");
        ivResult = (ImageView) findViewById(R.id.iv_pay_result);
        tvResult = (TextView) findViewById(R.id.tv_pay_result);
        tvTips = (TextView) findViewById(R.id.tv_pay_tips);
        tvCheckOrder = (TextView) findViewById(R.id.tv_check_order);
        tvBack = (TextView) findViewById(R.id.tv_pay_back);
        if (isSuccess) {
            ivResult.setImageResource(R.drawable.icon_hotel_pay_success);
            tvResult.setText(getString(R.string.pay_success));
            tvTips.setText(getString(R.string.thanks_you_select_xxyg));
            tvBack.setText("返回首页");
        } else {
            ivResult.setImageResource(R.drawable.icon_hotel_pay_failed);
            tvResult.setText(getString(R.string.pay_failed));
            tvTips.setText(getString(R.string.if_fail_contact_customer_service));
            tvCheckOrder.setVisibility(View.GONE);
            tvBack.setText(getString(R.string.pay_again));
        }
    }

    @Override
    protected void initListener() {
        // Uses the views found in init, so init has to have run first.
        tvCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.openActivity(context, orderId);
                // Finishing here removes the result page from the back stack once the order detail
                // is open.
                finish();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSuccess) {
                    // On success, MainActivity.class is handed to AppManager's
                    // finishAllActivityExceptClsActivity.
                    AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                } else {
                    // On failure only this screen closes, returning to the previous one.
                    finish();
                }
            }
        });
    }
}
