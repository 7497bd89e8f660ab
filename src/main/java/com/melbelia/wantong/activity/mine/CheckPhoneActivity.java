/*
 * Transfer entry screen that checks a phone number against the server before moving on. Each edit
 * hides the previous user info, resets the tip and cancels any pending lookup. When the text is a
 * valid mobile of 11 or more characters, it schedules a silent lookup 500 ms later, so fast typing
 * sends one request. The Next button runs the same lookup but toasts errors and opens
 * TransferAccoutActivity on success. The mobile field holds the latest text, and callbacks compare
 * their number with it so that late responses leave the views alone.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.UserInfoDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;

public class CheckPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;

    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Written by the lookup callbacks. It reflects the most recently finished lookup, which may
     * not be for the number now in the field.
     */
    boolean isUser;

    @Override
    protected int getViewId() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected void onGetBundle(Bundle data) {

    }

    @Override
    protected void init(Bundle data) {
        setTitle("转账");
        // The button starts disabled, and afterTextChanged enables it once any text is typed.
        btn_next.setEnabled(false);
    }


    /**
     * Latest text of et_phone. It is written in afterTextChanged and read by delayRun and by the
     * lookup callbacks.
     */
    private String mobile;

    @OnClick(R.id.btn_next)
    void clidkNext() {
        String phone = et_phone.getText().toString();

        // An invalid number only gets a toast, and no request is sent.
        if (!CheckUtil.isMobileNO(phone)) {
            ToastUtil.showToastCenter(getApplicationContext(), "请输入正确的手机号码");
        } else {
            // Both flags are true here: errors are toasted, and a found user opens the transfer
            // screen.
            isRealUser(phone, true, true);
        }
    }

    @Override
    protected void initListener() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the name shown for the previous number, because it no longer matches the
                // text.
                rl_user_info.setVisibility(View.GONE);
                mobile = editable.toString();
                tv_tips.setText(getResources().getString(R.string.transfer_money_tips));
                tv_tips.setTextColor(ContextCompat.getColor(context, R.color.trans_tips_color));
                if (delayRun != null) {
                    // Cancelling the pending lookup means only the last edit within 500 ms sends a
                    // request. For example, typing the 11th and 12th characters 200 ms apart
                    // leaves only the check of the 12-character text.
                    handler.removeCallbacks(delayRun);
                }
                // Any non-empty text enables Next; the format is validated again on click.
                if (mobile.length() > 0) {
                    btn_next.setEnabled(true);
                }
                // The length test comes first, so isMobileNO is only consulted for 11 or more
                // characters.
                if (mobile.length() >= 11 && CheckUtil.isMobileNO(mobile)) {
                    handler.postDelayed(delayRun, 500);
                }
            }
        });
    }


    /**
     * Created with no Looper argument, so it posts to the thread that built the activity, where
     * the views can be touched.
     */
    private Handler handler = new Handler();

    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {

            // Silent lookup: no toast and no navigation; only the tip or the user-info row
            // changes.
            isRealUser(mobile, false, false);

        }
    };





    /**
     * Starts a server lookup for mobilePhone. The two flags choose whether errors are toasted and
     * whether success navigates. The shown callers ignore the returned value.
     */
    private boolean isRealUser(final String mobilePhone, final boolean showToast, final boolean openActivity) {

        Http.http.createApi(UserApi.class).getUserInfo(mobilePhone).compose(applySchedulers()).subscribe(new RequestCallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto infoModel) {
                isUser = true;
                // A response for a number the user has since edited away from does not update the
                // views.
                if (mobilePhone.equals(mobile)) {
                    rl_user_info.setVisibility(View.VISIBLE);
                    tv_name.setText(infoModel.getName());
                }
                if (openActivity) {
                    TransferAccoutActivity.openActivity(CheckPhoneActivity.this, mobilePhone);
                }
            }

            @Override
            public void fail(int code, String msg) {
                isUser = false;
                if (mobilePhone.equals(mobile)) {
                    tv_tips.setText(msg);
                    tv_tips.setTextColor(ContextCompat.getColor(context, R.color.error));
                }
                // Only the button path toasts; the delayed lookup just shows the message in red in
                // the tip.
                if (showToast)
                    ToastUtil.showToastCenter(getApplicationContext(), msg);
            }
        });

        return isUser;
    }
}
