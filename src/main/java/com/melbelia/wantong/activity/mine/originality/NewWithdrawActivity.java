/*
 * Lets the user request a withdrawal: it shows total income and available balance from the
 * MakerCenterBean passed in the launch bundle, and on confirm posts the typed amount to the
 * server. A loading dialog covers the request and is dismissed on both success and failure;
 * success closes the screen, while failure leaves it open with the server's message.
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
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;

import java.util.HashMap;
import java.util.Map;


public class NewWithdrawActivity extends BaseActivity {
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_shop_income)
    TextView tvShopIncome;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.et_number)
    EditText etNumber;
    /**
     * Rebuilt on every confirm click and holds only the "amount" entry.
     */
    private Map<String, String> map;
    private MakerCenterBean makerCenterBean;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Filling the text views here needs the views to be bound before the bundle is delivered;
        // if the bundle lacks the bean, both views keep their layout text.
        makerCenterBean = (MakerCenterBean) bundle.getSerializable("makerCenterBean");
        if (makerCenterBean != null) {
            // Total income gets a " 元" suffix, while the available balance below is shown without
            // one.
            tvShopIncome.setText(StringUtil.subZeroAndDot(makerCenterBean.getTotalIncomes()) + " 元");
            tvAvailable.setText(StringUtil.subZeroAndDot(makerCenterBean.getAvailablePredeposit()));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我要提现");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_withdraw;
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Only an exactly empty field is rejected; any other text, including spaces, is
                // sent as typed under "amount".
                if (etNumber.getText().toString().equals("")) {
                    showToast("请输入提现金额");
                    return;
                }
                showLoadingDialog();
                map = new HashMap<>();
                map.put("amount", etNumber.getText().toString());
                Http.http.createApi(UserApi.class)
                        .storeApply(map)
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
                break;
        }
    }
}
