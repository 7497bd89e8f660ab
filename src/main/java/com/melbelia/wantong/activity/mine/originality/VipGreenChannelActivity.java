/*
 * Shows the green upgrade channel. On each resume it loads the user's VIP money info from the
 * server. It fills in the remaining balance, the total gift coupons and the gaps to the 1980 and
 * 20000 levels, and hides sections based on the isMaker value. The user types an amount, limited
 * by CashierInputFilter. The button then opens the payment screen with that amount and a type
 * chosen from the cached isMaker value.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.VipMoneyInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppUtil;
import com.melbelia.wantong.utils.CashierInputFilter;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Describe：绿色升级通道
 */
public class VipGreenChannelActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vip_green_channel_use_money)
    TextView tv_UseMoney;
    @BindView(R.id.vip_green_channel_allmoney)
    TextView tv_Allmoney;
    @BindView(R.id.vip_green_channel_tdistance_money)
    TextView tv_TMoney;
    @BindView(R.id.vip_green_channel_ydistance_money)
    TextView tv_YMoney;

    @BindView(R.id.vip_green_channel_layout)
    LinearLayout lt_Layout;
    @BindView(R.id.vip_green_channel_layouty)
    LinearLayout lt_Layouty;
    @BindView(R.id.vip_green_channel_line)
    View v_line;
    @BindView(R.id.vip_green_channel_layoutall)
    LinearLayout laout_all;
    @BindView(R.id.vip_green_channel_money)
    EditText ed_VipMoney;
    @BindView(R.id.vip_green_channel_btn)
    Button btn_Upgrade;
    private VipMoneyInfo vipInfo;
    /**
     * Copies isMaker once data arrives. It stays 0 until then, which sends any click down the type
     * 3 branch.
     */
    private int type =0 ;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("绿色升级通道");
        SpannableString hintText = new SpannableString("请输入您要充值的VIP礼券数量，尽量整数。");
        // The hint is set to 15dp (the dip flag is true) across the whole string. This is separate
        // from the size of the text the user types.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(15, true);
        hintText.setSpan(textSizeSpan, 0, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ed_VipMoney.setHint(new SpannedString(hintText));
        InputFilter[] filters = {new CashierInputFilter()};
        ed_VipMoney.setFilters(filters);
    }
    private void initData(){
        // isMaker 2 hides the first layout and its divider line. isMaker 3 hides the whole-layout
        // section. Any other value leaves everything visible.
        if(vipInfo!=null){
            if(2==vipInfo.getIsMaker()){
                lt_Layout.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
            }
        }
        if(vipInfo!=null){
            if(3==vipInfo.getIsMaker()){
                laout_all.setVisibility(View.GONE);
            }
        }
        if(vipInfo !=null){
            type=vipInfo.getIsMaker();
            tv_UseMoney.setText("￥"+vipInfo.getRemainder());
            tv_Allmoney.setText("￥"+vipInfo.getGiftCouponsCount());
            // The gap to 1980 is 1980 minus the coupon count. For example, 500 coupons shows 1480,
            // and a count above 1980 gives a negative gap. The 20000 gap below is computed the
            // same way.
            tv_TMoney.setText("￥"+ AppUtil.toDouble(1980.0-vipInfo.getGiftCouponsCount()));
            tv_YMoney.setText("￥"+ AppUtil.toDouble(20000.0-vipInfo.getGiftCouponsCount()));
        }
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_vip_green_channel;
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.vip_green_channel_btn)
    public void onViewClicked() {
        double demoney = AppUtil.StringToDouble(ed_VipMoney.getText().toString().trim());
        // Any parsed amount below 0.1, such as 0.05, only shows a toast and opens nothing.
        if (demoney<0.1){
            ToastUtil.showToast(context,"请输入大于等于0.1元金额");
        }else {
            // Only isMaker 1 maps to payment type 2. Every other value, including the unloaded 0,
            // maps to type 3.
            if(type==1){
                VipPaymentActivity.openActivity(this, demoney,2);
            }else {
                VipPaymentActivity.openActivity(this, demoney,3);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Http.http.createApi(UserApi.class)
                .vipMoneyInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<VipMoneyInfo>() {
                    @Override
                    public void success(VipMoneyInfo info) {
                        // initData runs only after a successful response, so the labels and
                        // section visibility stay untouched until then.
                        vipInfo = info;
                        initData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Only this failure code deletes the stored session id and opens login.
                        // Other failures just show the message.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });

    }
}
