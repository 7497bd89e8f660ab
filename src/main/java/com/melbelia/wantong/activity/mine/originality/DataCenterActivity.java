/*
 * Shows four earnings figures from a MakerCenterBean and opens the withdrawal screens. The figures
 * come first from the bean passed in the launch bundle under "makerCenterBean". Each onResume then
 * fetches makerCenter again and overwrites both the field and the four TextViews. The
 * makerCenterBean field is the state the methods share: tv_submit forwards whichever bean was set
 * last, from the bundle or from the latest response, to NewWithdrawActivity.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

public class DataCenterActivity extends BaseActivity {

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private MakerCenterBean makerCenterBean;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getSerializable returns null for a missing key, so without a bean the views keep their
        // layout text until the network response arrives. The bound TextViews are written here, so
        // this hook must run after view binding.
        makerCenterBean = (MakerCenterBean) bundle.getSerializable("makerCenterBean");
        if (makerCenterBean != null) {
            // The same four formatted writes are repeated in onResume's success, so a display
            // change must be made in both places.
            tvDay.setText(StringUtil.subZeroAndDot(makerCenterBean.getIncomeToday()));
            tvShare.setText(StringUtil.subZeroAndDot(makerCenterBean.getShareIncomeToday()));
            tvTotal.setText(StringUtil.subZeroAndDot(makerCenterBean.getTotalIncomes()));
            tvBalance.setText(StringUtil.subZeroAndDot(makerCenterBean.getAvailablePredeposit()));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("数据中心");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提现记录");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(null, WithdrawListActivity.class);
                break;
            case R.id.tv_submit:
                Bundle bundle = new Bundle();
                // Forwarded as is; this can still be null if the activity was started without a
                // bean and no response has arrived yet.
                bundle.putSerializable("makerCenterBean", makerCenterBean);
                startActivity(bundle, NewWithdrawActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a withdrawal screen refetches and redraws the
        // figures.
        Http.http.createApi(UserApi.class)
                .makerCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MakerCenterBean>() {
                    @Override
                    public void success(MakerCenterBean response) {
                        makerCenterBean = response;
                        tvDay.setText(StringUtil.subZeroAndDot(makerCenterBean.getIncomeToday()));
                        tvShare.setText(StringUtil.subZeroAndDot(makerCenterBean.getShareIncomeToday()));
                        tvTotal.setText(StringUtil.subZeroAndDot(makerCenterBean.getTotalIncomes()));
                        tvBalance.setText(StringUtil.subZeroAndDot(makerCenterBean.getAvailablePredeposit()));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Only failure code 40001 clears the saved sessionId and opens
                        // LoginActivity; any other code just shows the message.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_data_center;
    }

}
