/*
 * Transfers balance to the member whose mobile number arrives in the extras. On start it loads
 * that member's avatar, masked name, phone and memberId, and loads the user's own balance. Typing
 * an amount enables the button and, after a 500 ms pause, clamps it to the balance. The button
 * runs that clamp at once and shows PayMoneyDialog, whose onPay leads to the password step. A
 * finished password sends balanceTransfer with memberId, the amount and the password, opening
 * PaySuccessActivity on success or clearing the password view on failure.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.PayMoneyDialog;
import com.melbelia.wantong.dialog.PayPassDialog;
import com.melbelia.wantong.dialog.PayPassView;
import com.melbelia.wantong.dto.BaseBean;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.UserInfoDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.utils.MoneyInputFilter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

public class TransferAccoutActivity extends BaseActivity implements PayMoneyDialog.OnPayMoneyListener {

    @BindView(R.id.iv_header)
    CircleImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_ps)
    EditText et_ps;
    @BindView(R.id.btn_transfer_money)
    Button btn_transfer_money;
    @BindView(R.id.iv_right)
    TextView iv_right;
    /**
     * Payee name from getUserInfo; it is shown masked but passed unmasked to PaySuccessActivity.
     */
    private String name;
    private  String password;
    /**
     * Stays null until getUserInfo succeeds; onPassFinish sends nothing while it is null.
     */
    private  Long memberId;
    private String phone;
    /**
     * Own balance from personCenter; 0 until that succeeds, so any positive amount typed earlier
     * is clamped to 0.
     */
    private double balance;
    /**
     * Created with the activity on the UI thread; used only to delay and cancel delayRun.
     */
    private Handler handler = new Handler();
    /**
     * Created on the first button click and reused; the transfer success path dismisses it.
     */
    private PayMoneyDialog dialog;
    /**
     * Both set in showPayDialog and used by balanceTransfer's callbacks, so they always refer to
     * the latest password dialog.
     */
    private PayPassView payPassView;
    private PayPassDialog passDialog;

    /**
     * The string is stored under "mobile" and read back by onGetBundle as the payee's phone.
     */
    public static void openActivity(BaseActivity context, String url) {
        Bundle extras = new Bundle();
        extras.putString("mobile", url);
        context.startActivity(extras, TransferAccoutActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        phone = extras.getString("mobile");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_transfer_accout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("转账");
        iv_right.setText("转账记录");
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter [] filter = new InputFilter[] {moneyInputFilter};
        et_money.setFilters(filter);

        // Both requests are asynchronous; memberId and balance are set only when they succeed.
        getUserInfo(phone);
        personCenter();
    }

    @OnClick(R.id.iv_right)
    void onClickRight(){
// Opens the bill list with a comma-separated type string covering outgoing and incoming transfers.
BillActivity.openActivity(context,"transfer_out,transfer_in");
    }
    @Override
    protected void initListener() {
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟任务
                    handler.removeCallbacks(delayRun);
                }
                if (s.length() > 0) {
                    //延迟500ms，如果不再输入字符，则执行该任务的run方法
                    handler.postDelayed(delayRun, 500);
                    // The button is enabled for any non-empty text; the balance check runs only
                    // after the delay or on click.
                    btn_transfer_money.setEnabled(true);
                } else {
                    btn_transfer_money.setEnabled(false);
                }
            }
        });
    }

    /**
     * With balance 80 and input "120", shows the toast and sets the text to doubleTrans(80).
     * Setting the text fires afterTextChanged again, which reposts this task; the new value equals
     * balance, so that run changes nothing.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            //转账金额超过余额时，重置为余额
            if (Double.parseDouble(et_money.getText().toString()) > balance) {
                ToastUtil.showToast(getApplicationContext(), "转账金额不能大于余额");
                et_money.setText(StringUtil.doubleTrans(balance));

            }
        }
    };

    /**
     * Creates a new password dialog on each call and stores it and its password view for
     * balanceTransfer's callbacks.
     */
    private void showPayDialog() {
        PayPassDialog payPassDialog = new PayPassDialog(this);
        passDialog = payPassDialog;
        payPassView = payPassDialog.getPayViewPass();
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                String money = et_money.getText().toString();
                // Reads the amount again at this point, and skips the request when it is empty or
                // memberId has not loaded yet.
                if (TextUtils.isEmpty(money) || memberId == null) {
                    return;
                }
                balanceTransfer(memberId,Double.parseDouble(money),passContent);

            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }
    /**
     * On success closes both dialogs and opens PaySuccessActivity with the amount parsed again
     * from the field and the payee name; on failure shows the message and clears the entered
     * password so it can be typed again.
     */
    private void balanceTransfer(Long memberId , double money, String password){
        Http.http.createApi(UserApi.class)
                .balanceTransfer(memberId,money,password)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean response) {
                        dialog.dismiss();
                        passDialog.dismiss();
                        PaySuccessActivity.openActivity(TransferAccoutActivity.this,Double.parseDouble(et_money.getText().toString()),name);

                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtil.showPayFaildToast(getApplicationContext(),msg);
                        payPassView.cleanAllTv();
                    }
                });
    }
    @OnClick(R.id.btn_transfer_money)
    void toTransferMoney() {
        // Lazy creation; this activity is the dialog's listener and receives onPay.
        if (dialog == null) {
            dialog = new PayMoneyDialog(this);
            dialog.setOnPayMoneyListener(this);
        }
        dialog.setPs(et_ps.getText().toString());
        // Cancels the pending delayed check and runs it now, so the amount copied into the dialog
        // is already clamped to balance.
        handler.removeCallbacks(delayRun);
        delayRun.run();
        dialog.setMoney(et_money.getText().toString());

        // A repeat click while the dialog is showing only refreshes its remark and amount.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void getUserInfo(String phone) {
        Http.http.createApi(UserApi.class)
                .getUserInfo(phone)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<UserInfoDto>() {
                    @Override
                    public void success(UserInfoDto dto) {
                        // A null body leaves name and memberId unset, which keeps the password
                        // step from sending.
                        if (dto != null) {
                            GlideUtil.loadAvatarPicture(dto.getAvatar(), img_head);
                            name =dto.getName();
                            tv_name.setText(com.library.utils.StringUtil.nameToUnKnow(name));
                            tv_phone.setText(com.library.utils.StringUtil.phoneToUnknown(dto.getMobile()));
                            memberId = dto.getMemberId();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                });
    }

    private void personCenter() {
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto dto) {
                        // Failure is ignored, so balance keeps its previous value.
                        balance = dto.getBalance();
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }

    @Override
    public void onPay() {
        showPayDialog();
    }

}
