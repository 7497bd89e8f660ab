/*
 * Shows the 1980 agent benefits page. The button opens the payment screen with an amount of 1980,
 * but only when the agreement checkbox is ticked. A second link opens a labour contract page in a
 * web view. The binding class sets the view field and wires both click handlers.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;

/**
 * Describe：代理1980权益页面
 */
public class VipEquities19Activity extends BaseActivity {
    /**
     * The agreement checkbox. Its state is read only when the pay button is clicked.
     */
    @BindView(R.id.vip_equities19_cb)
    CheckBox vipEquities19Cb;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_equities19;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.vip_equities19_btn,R.id.vip_equities19_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_equities19_btn:
                // If the box is unticked, payment is blocked and only a toast is shown.
                if (vipEquities19Cb.isChecked()) {
                    VipGrennPaymentActivity.openActivity(this, 1980d);
                } else {
                    ToastUtil.showToast(this, "请勾选协议");
                }
                break;
            case R.id.vip_equities19_url:
                WebViewActivity.openActivity(context,"劳动雇佣合同","https://www.vendor.example/static/laborcontract.html");
                break;
        }
    }

    /**
     * This method is empty. The binding calls it first on each pay button click and then calls the
     * View overload, so all of the button's work happens in the overload.
     */
    @OnClick(R.id.vip_equities19_btn)
    public void onViewClicked() {
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

}
