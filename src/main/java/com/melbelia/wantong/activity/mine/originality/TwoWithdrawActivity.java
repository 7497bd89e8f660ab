/*
 * Withdrawal screen. It shows an available amount taken from the launching bundle, collects a
 * withdrawal amount and the payment password, and on confirm sends both in one map through
 * UserApi.switchEarnings. Success shows a toast and finishes the screen. A failure shows the
 * server's message and leaves both inputs filled for another try.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;

import java.util.HashMap;
import java.util.Map;

public class TwoWithdrawActivity extends BaseActivity {
    private String reward;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_pass)
    EditText et_pass;
    private Map<String, String> map;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // This writes straight to tvAvailable, so it depends on the views being bound before
        // onGetBundle runs. If the "reward" key is missing, the label keeps its layout text.
        reward = bundle.getString("reward");
        if (reward != null) {
            tvAvailable.setText(reward);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我要提现");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_two_withdraw;
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // tv_confirm is the only view bound to this handler, so this id check matches every bound
        // click.
        if (view.getId() == R.id.tv_confirm) {
            // Only an empty string is rejected. Whitespace-only input, a zero amount or a badly
            // formed amount reach the server unchanged, and any error text comes back through
            // fail.
            if (etNumber.getText().toString().equals("")) {
                showToast("请输入提现金额");
                return;
            }
            if (et_pass.getText().toString().equals("")) {
                showToast("请输入交易密码");
                return;
            }

            showLoadingDialog();
            // A new map is built for each request, so values from an earlier failed attempt never
            // carry over. The keys "sum" and "paymentPasswd" are the parameter names sent with the
            // request.
            map = new HashMap<>();
            map.put("sum", etNumber.getText().toString());
            map.put("paymentPasswd", et_pass.getText().toString());

            Http.http.createApi(UserApi.class)
                    .switchEarnings(map)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto emptyDto) {
                            dismissLoadingDialog();
                            showToast("提现成功");
                            finish();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            dismissLoadingDialog();
                            showToast(msg);

                        }
                    });
        }
    }
}
