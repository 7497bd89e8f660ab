/*
 * Shows the 20000 agent benefits page. The button opens the payment screen with an amount of
 * 20000, but only when the agreement checkbox is ticked. A second link opens the promotion
 * cooperation agreement in a web view. The binding class sets the view field and wires both click
 * handlers.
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
 * Describe：代理2w权益页面
 */
public class VipEquities2wActivity extends BaseActivity {
    /**
     * The agreement checkbox. Its state is read only when the pay button is clicked.
     */
    @BindView(R.id.vip_equities2w_cb)
    CheckBox vipEquities2wCb;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_equities2w;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.vip_equities2w_btn,R.id.vip_equities2w_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_equities2w_btn:
                // If the box is unticked, payment is blocked and only a toast is shown.
                if (vipEquities2wCb.isChecked()) {
                    VipGrennPaymentActivity.openActivity(this, 20000d);
                } else {
                    ToastUtil.showToast(this, "请勾选协议");
                }
                break;
            case R.id.vip_equities2w_url:
                WebViewActivity.openActivity(context,"授权推广合作协议书","https://www.vendor.example/static/operationcenterprotocol.html");
                break;
        }

    }

    /**
     * This method is empty. The binding calls it first on each pay button click and then calls the
     * View overload, so all of the button's work happens in the overload.
     */
    @OnClick(R.id.vip_equities2w_btn)
    public void onViewClicked() {
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }
}
