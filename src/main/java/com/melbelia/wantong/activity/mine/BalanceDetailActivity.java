/*
 * Shows the balance as two figures, YueE and TxYue, read again on every resume, and sends the user
 * to the bill, withdrawal, top-up and transfer flows. The transfer entry runs a chain of requests.
 * getRealNameDetail checks verification status, and only a verified account reaches
 * checkIsSetPayPwd. That step reads the personCenter record and then either opens
 * CheckPhoneActivity or shows a dialog that leads to SetPaymentPasswordActivity. paymentPassword
 * is the one piece of state the chain writes, holding the flag from the latest personCenter
 * response.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.originality.SetPaymentPasswordActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.BalanceDetailDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.widget.TipLayout;

public class BalanceDetailActivity extends BaseActivity {

    /**
     * Opens the screen with a null bundle, so onGetBundle reads nothing.
     */
    public static void openActivity(BaseActivity activity, String assetId) {
        activity.startActivity(null, BalanceDetailActivity.class);
    }


    @BindView(R.id.rl_withDraw)
    RelativeLayout rlWithDraw;
    @BindView(R.id.rl_topUp)
    RelativeLayout rlTopUp;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_orderMoney)
    TextView tvOderMoney;
    @BindView(R.id.tv_withDrawMoney)
    TextView tvWithDrawMoney;
    @BindView(R.id.rl_transfer_accout)
    RelativeLayout rl_transfer_accout;
    /**
     * Set in checkIsSetPayPwd from the server response; "1" is the only value treated as a
     * password already set.
     */
    private String paymentPassword;

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("账户余额");
        tvRight.setText("账单");
        // The loading state stays until the first getData response calls showContent or
        // showNetError.
        tipLayout.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen opened here reads both figures again.
        getData();
    }

    /**
     * The same getBalanceDetail call as BalanceAcitivity, but this screen also shows TxYue next to
     * YueE. A failure shows the network-error state and the server message, and the request runs
     * again on the next resume.
     */
    private void getData() {
        Http.http.createApi(UserApi.class)
                .getBalanceDetail()
                .compose(this.<BalanceDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<BalanceDetailDto>() {
                    @Override
                    public void success(BalanceDetailDto orderMoney) {
                        tvOderMoney.setText(orderMoney.getYueE());
                        tvWithDrawMoney.setText(orderMoney.getTxYue());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Bill, withdraw and top-up open their screens at once. Transfer first goes through the
     * verification and password checks, so where it lands depends on two server responses.
     */
    @OnClick({R.id.tv_right, R.id.rl_withDraw, R.id.rl_topUp, R.id.rl_transfer_accout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                BillActivity.openActivity(context, "");
                break;
            case R.id.rl_withDraw:
                WithDrawActivity.openActivity(context, "");
                break;
            case R.id.rl_topUp:
                TopUpActivity.openActivity(context, "");
                break;
            case R.id.rl_transfer_accout:
                getRealNameDetail();
                break;

        }
    }

    /**
     * Reached from getRealNameDetail once status is 1. equals is called on the literal "1", so a
     * null field falls through to the dialog instead of throwing. For example, "1" opens
     * CheckPhoneActivity, while "0" or null shows the set-password dialog.
     */
    private void checkIsSetPayPwd() {
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(this.<PersonCenterDto>applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(final PersonCenterDto personDto) {
                        paymentPassword = personDto.getPaymentPassword();
                        if ("1".equals(paymentPassword)) {
                            // The Intent takes the application context only to name its component.
                            // startActivity is still called on this activity, so no new-task flag
                            // is needed.
                            startActivity(new Intent(getApplicationContext(), CheckPhoneActivity.class));
                        } else {
                            showSetPayPwdDialog();
                        }
                    }

                    // On failure the request's error message is shown.
                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class).getRealNameDetail()
                .compose(this.<RealNameDetailDto>applySchedulers()).subscribe(new RequestCallBack<RealNameDetailDto>() {
            @Override
            public void success(RealNameDetailDto realNameDetailDto) {
                // Status 1 continues to the password check, and status 0 only shows a toast. Any
                // other status, and failure 40006, opens real-name verification; any other failure
                // shows its message.
                if (realNameDetailDto.getStatus() == 1) {
                    //已认证
                    checkIsSetPayPwd();
                } else if (realNameDetailDto.getStatus() == 0) {
                    //审核中
                    ToastUtil.showToast(getApplicationContext(), "您的实名认证资料在审核中，请稍后重试");
                } else {
                    //跳转到实名认证界面
                    RealNameVerifyActivity.openActivity(context, false);
                }
            }

            @Override
            public void fail(int code, String msg) {
                // 40006 means no real-name record yet, so the user is sent to verify.
                if (code == 40006) {
                    RealNameVerifyActivity.openActivity(context, false);
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private void showCertificationDialog() {
        final BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, "您还没有实名认证，去实名认证吗？");
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                RealNameVerifyActivity.openActivity(context, false);
            }
        });
        tipDialog.show();
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and opens SetPaymentPasswordActivity, after
     * which nothing reruns the checks until transfer is tapped again.
     */
    private void showSetPayPwdDialog() {
        final BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, "你尚未设置支付密码，暂无法使用该功能，请稍后重试");
        tipDialog.setText(R.id.tv_title, "提示");
        tipDialog.setText(R.id.btn_confirm, "马上设置");
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                startActivity(new Intent(BalanceDetailActivity.this, SetPaymentPasswordActivity.class));
            }
        });
        tipDialog.show();
    }

}
