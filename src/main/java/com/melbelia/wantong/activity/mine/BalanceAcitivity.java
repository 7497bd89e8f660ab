/*
 * Shows the user's balance. Each time the screen resumes, getData asks UserApi for the balance
 * detail, writes its YueE value into tvBalance and switches tipLayout to its content state. A
 * failure shows the network-error state and the server message, and the reload button runs the
 * same request again. Tapping ll_more opens BalanceDetailActivity.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.BalanceDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.widget.TipLayout;

public class BalanceAcitivity extends BaseActivity {

    /**
     * Starts the screen through BaseActivity.startActivity with a null bundle, so onGetBundle has
     * nothing to read.
     */
    public static void openActivity(BaseActivity activity, String carIds) {
        activity.startActivity(null, BalanceAcitivity.class);
    }


    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_top_up)
    TextView tvTopUp;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_fanYong)
    TextView tvFanYong;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_tiCheng)
    TextView tvTiCheng;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_acitivity;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("余额");
    }

    /**
     * The fetch runs here rather than in init, so coming back from BalanceDetailActivity or any
     * other screen reads the figure again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The response reaches RequestCallBack's success or fail, and both of them update views.
     */
    private void getData() {
        Http.http.createApi(UserApi.class)
                .getBalanceDetail()
                .compose(this.<BalanceDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<BalanceDetailDto>() {
                    @Override
                    public void success(BalanceDetailDto balanceAcitivityDto) {
                        tvBalance.setText(balanceAcitivityDto.getYueE());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    /**
     * The reload button that appears with the network-error state just runs getData again.
     */
    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData();
            }
        });
    }

    @OnClick({R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                BalanceDetailActivity.openActivity(context, "");
                break;
        }
    }
}
