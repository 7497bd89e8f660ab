/*
 * Shows the 398 agent benefits page. When the checkbox is ticked, the button opens the payment
 * screen with amount 398, type 1, and a flag saying whether the page was started from the goods
 * detail screen. openActivity writes that flag into the intent bundle and onGetBundle reads it
 * back, so both must use the same key. On every resume the page requests VIP money info from the
 * server. A failure with code 40001 deletes the stored session id and opens login.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.VipMoneyInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Describe：代理398权益页面
 */
public class VipEquities398Activity extends BaseActivity {
    @BindView(R.id.vip_equities39_cb)
    CheckBox vipEquities39Cb;
    /**
     * Stays false when the extra is absent, for example when the page is started without
     * openActivity.
     */
    private boolean isFromGoodsDetailActivity=false;
    /**
     * 跳转方法
     */
    public static void openActivity(Context context, boolean isFromGoodsDetailActivity) {
        Intent intent = new Intent(context, VipEquities398Activity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGoodsDetailActivity", isFromGoodsDetailActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);



    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        isFromGoodsDetailActivity=bundle.getBoolean("isFromGoodsDetailActivity",false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_equities39;
    }

    @Override
    protected void initListener() {

    }

    private VipMoneyInfo vipInfo;
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not just once, so returning from another screen fetches the
        // info again. The result is stored in vipInfo.
        Http.http.createApi(UserApi.class)
                .vipMoneyInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<VipMoneyInfo>() {
                    @Override
                    public void success(VipMoneyInfo info) {
                        vipInfo = info;
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Only this code clears the session and sends the user to login. Any other
                        // failure just shows the message.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }
    @OnClick({R.id.vip_equities39_btn,R.id.vip_equities39_url})
    public void onViewClicked(View view) {



        switch (view.getId()) {
            case R.id.vip_equities39_btn:

                    // An unticked box blocks payment and shows only a toast.
                    if (vipEquities39Cb.isChecked()) {
                        // The trailing flag is passed on unchanged from the launching bundle.
                        VipPaymentActivity.openActivity(this, 398d, 1,isFromGoodsDetailActivity);
                    } else {
                        ToastUtil.showToast(this, "请勾选协议");
                    }
                break;
            case R.id.vip_equities39_url:
                WebViewActivity.openActivity(context,"代理合作协议书","https://www.vendor.example/static/makerprotocol.html");
                break;
        }
    }

    @OnClick(R.id.vip_equities39_btn)
    public void onViewClicked() {
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

}
