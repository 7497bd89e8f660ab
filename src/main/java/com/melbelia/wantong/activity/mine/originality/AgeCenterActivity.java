/*
 * Shows the cached profile, a role label and a balance, and lets the user trade that balance in or
 * out. The profile comes from the Hawk entry personCenterDto. It is read in init and read again in
 * onResume. The role level and balance come from a serialized makerCenterBean in the launch
 * bundle. Both buttons first check the cached profile for a payment password, then open a bottom
 * popup that asks for an amount and a password. Confirming stores both values in fields, alongside
 * the chosen type, and posts them through UserApi.trade; success closes the popup and the screen.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 闲宝升级中心
 */
@SuppressWarnings("all")
public class AgeCenterActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private PersonCenterDto userBean;
    private MakerCenterBean makerCenterBean;

    private String type;
    private String amount;
    private String paymentPassword;

    private PopupWindow confirmWindow;

    @Override
    protected int getViewId() {
        return R.layout.activity_age_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("闲宝升级中心");
        // Reads the cached profile; when it is missing the header stays as laid out and
        // onViewClicked ignores both buttons.
        userBean = Hawk.get("personCenterDto");
        if (userBean != null) {
            GlideUtil.loadAvatarPicture(userBean.getAvatar(), ivHead);
            tvId.setText(String.format("ID:%1$s", userBean.getId()));
            tvName.setText(userBean.getNickname());
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        makerCenterBean = (MakerCenterBean) bundle.getSerializable("makerCenterBean");
        if (makerCenterBean != null) {
            // Only role levels "1", "2" and "3" map to a label; any other value leaves tvGrade
            // with its layout text.
            switch (makerCenterBean.getRoleLevel()) {
                case "1":
                    tvGrade.setText("创客");
                    break;
                case "2":
                    tvGrade.setText("大使");
                    break;
                case "3":
                    tvGrade.setText("运营中心");
                    break;
            }
            // A null balance leaves tvBalance untouched; otherwise the string is shown after
            // StringUtil.subZeroAndDot.
            if (makerCenterBean.getMakerIdleIngots() != null) {
                tvBalance.setText(StringUtil.subZeroAndDot(makerCenterBean.getMakerIdleIngots()));
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so changes made to the cached profile while another screen
        // was on top are seen on the next click, for example after returning from
        // SetPayPasswordActivity.
        userBean = Hawk.get("personCenterDto");
    }

    @OnClick({R.id.tv_deposit_in, R.id.tv_cash_withdrawal})
    public void onViewClicked(View view) {
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_deposit_in:
                // A null payment password or the value "0" counts as not set: the user is sent to
                // set one and no popup opens.
                if (userBean.getPaymentPassword() == null || userBean.getPaymentPassword().equals("0")) {
                    showToast("请先设置支付密码");
                    startActivity(null, SetPayPasswordActivity.class);
                } else {
                    // type selects the direction sent as the type parameter; it must be set before
                    // showTypeWindow because the confirm handler later reaches agePayment, which
                    // reads it.
                    type = "tradeIn";
                    showTypeWindow();
                }
                break;
            case R.id.tv_cash_withdrawal:
                if (userBean.getPaymentPassword() == null || userBean.getPaymentPassword().equals("0")) {
                    showToast("请先设置支付密码");
                    startActivity(null, SetPayPasswordActivity.class);
                } else {
                    type = "tradeOut";
                    showTypeWindow();
                }
                break;
        }
    }

    /**
     * Only agePayment writes to this map, and always to the same three keys, so each request
     * carries exactly type, amount and paymentPassword.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Needs type from onViewClicked and amount and paymentPassword from the popup's confirm
     * handler. On success it dismisses confirmWindow, so showTypeWindow must have created it
     * first.
     */
    private void agePayment() {
        showLoadingDialog();
        map.put("type", type);
        map.put("amount", amount);
        map.put("paymentPassword", paymentPassword);
        Http.http.createApi(UserApi.class)
                .trade(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto result) {
                        dismissLoadingDialog();
                        confirmWindow.dismiss();
                        showToast("操作成功");
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        showToast(message);
                        // Failure code 40001 deletes the stored sessionId and opens LoginActivity.
                        // Any other failure only shows the message and leaves the popup open for
                        // another try.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    private void showTypeWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.window_type_age, null);
        // The last argument makes the popup focusable so its EditTexts can take input; each click
        // builds a new popup and replaces confirmWindow.
        confirmWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        confirmWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        confirmWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        confirmWindow.setTouchable(true);
        confirmWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmWindow.setOutsideTouchable(true);
        confirmWindow.setAnimationStyle(R.style.pop_add_ainm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 0.7 alpha while the popup is shown; the dismiss listener restores
        // 1.0 however the popup closes, whether by cancel, an outside touch or success.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        confirmWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        confirmWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
        });
        EditText etNumber = inflate.findViewById(R.id.et_number);
        EditText etPassword = inflate.findViewById(R.id.et_password);
        TextView cancelView = inflate.findViewById(R.id.tv_cancel);
        TextView confirmView = inflate.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> {
            confirmWindow.dismiss();
        });
        confirmView.setOnClickListener(v -> {
            // Only emptiness is checked here; the amount is sent as typed, so "12.5" goes out
            // unchanged.
            if (etNumber.getText().toString().equals("")) {
                showToast("请输入金额");
            } else if (etPassword.getText().toString().equals("")) {
                showToast("请输入密码");
            } else {
                amount = etNumber.getText().toString();
                paymentPassword = etPassword.getText().toString();
                agePayment();
            }
        });
    }
}
