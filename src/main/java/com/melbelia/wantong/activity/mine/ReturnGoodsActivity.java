/*
 * Collects a courier tracking number for a refund and submits it. refundSn comes from the
 * launching bundle. On submit, empty input shows a toast and stops. Otherwise refundSn and
 * invoiceNo are sent to fillInLogisticsInformation. Success shows a toast and closes the screen;
 * failure shows the server message and keeps the screen open.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.widget.EditText;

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

public class ReturnGoodsActivity extends BaseActivity {


    @BindView(R.id.et_number)
    EditText etNumber;
    private String refundSn;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getString returns null when the key is absent, and that null is then sent as
        // refundSn.
        refundSn = bundle.getString("refundSn");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("填写物流信息");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_return_goods;
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Only an empty field is rejected; text made only of spaces is submitted as entered.
        if (etNumber.getText().toString().equals("")) {
            showToast("请填写快递物流单号");
            return;
        }

        // The request body is a map with two keys: the refund identifier and the typed tracking
        // number.
        Map<String, String> map = new HashMap<>();
        map.put("refundSn", refundSn);
        map.put("invoiceNo", etNumber.getText().toString());

        Http.http.createApi(UserApi.class).fillInLogisticsInformation(map)
                .compose(this.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoadingDialog();
                showToast("提交成功");
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                // The screen stays open on failure, so the user can correct the number and submit
                // again.
                dismissLoadingDialog();
                showToast(msg);
            }
        });


    }
}
