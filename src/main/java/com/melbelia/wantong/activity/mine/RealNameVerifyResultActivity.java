/*
 * Shows the real-name verification status passed in the bundle and offers a resubmit action only
 * for a rejected status. A missing status defaults to 31. Resubmitting opens the form in resubmit
 * mode and closes this page.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

/**
 * 实名认证结果：30 认证通过，31 审核中，32 审核未通过（可重新认证）。
 */
public class RealNameVerifyResultActivity extends BaseActivity {
    private int status;

    public static void openActivity(BaseActivity activity, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        activity.startActivity(bundle, RealNameVerifyResultActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_real_name_verify_result;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing status defaults to 31, the pending state.
        status = bundle.getInt("status", 31);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("实名认证");
        TextView tvStatus = (TextView) findViewById(R.id.tv_status);
        View tvAgain = findViewById(R.id.tv_again);
        // The retry button is visible only for 32, the only status from which its listener can
        // run.
        tvAgain.setVisibility(status == 32 ? View.VISIBLE : View.GONE);
        if (status == 30) {
            tvStatus.setText("实名认证已通过");
        } else if (status == 32) {
            tvStatus.setText("实名认证未通过，请重新提交");
        } else {
            tvStatus.setText("实名认证审核中，请耐心等待");
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true opens the form in resubmit mode, and finish drops this page from the back
                // stack.
                RealNameVerifyActivity.openActivity(context, true);
                finish();
            }
        });
    }
}
