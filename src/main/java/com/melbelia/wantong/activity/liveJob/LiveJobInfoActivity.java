/*
 * User-center screen offering a seeker entry and a company entry. Each entry opens either the
 * role's info screen or its main screen, chosen by the isSetting extra and by the type that
 * LiveJobActivity stored in AppAgent. The company info path first asks the server whether a
 * company record exists and sends the user to CompanySettingActivity when it does not. Every
 * screen is started with NEW_TASK and CLEAR_TOP.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.CompanyBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;

/**
 * 直播招聘首页用户信息中心
 */
public class LiveJobInfoActivity extends BaseActivity {

    /**
     * True only when opened from LiveJobActivity's settings entry; false when the extra is
     * missing.
     */
    private boolean isSetting;

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_live_job_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isSetting = getIntent().getBooleanExtra("isSetting", false);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_seekers, R.id.iv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_seekers:
                // Example: isSetting false with AppAgent type 1 opens SeekersMainActivity, while
                // type 0 or a settings launch opens SeekersInfoActivity.
                if (isSetting || AppAgent.getInstance().getType() == 0) {
                    Intent intent = new Intent(this, SeekersInfoActivity.class);
                    // With CLEAR_TOP, an existing instance of the target in this task comes to the
                    // front and the screens above it are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SeekersMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.iv_company:
                if (isSetting || AppAgent.getInstance().getType() == 0) {
                    // This branch does not navigate directly; the choice between the info and
                    // setting screens waits for the server response.
                    getDetail();
                } else {
                    Intent intent = new Intent(this, CompanyMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取招聘会详情
     */
    public void getDetail() {
        // A non-null body means a company record exists and opens CompanyInfoActivity; a null body
        // opens CompanySettingActivity.
        Http.http.createApi(UserApi.class)
                .companySet()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CompanyBean>() {
                    @Override
                    public void success(CompanyBean companyBean) {
                        if (companyBean != null) {
                            Intent intent = new Intent(LiveJobInfoActivity.this, CompanyInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(LiveJobInfoActivity.this, CompanySettingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void fail(int i, String s) {
                        // A failure code of 0 is handled like having no record and opens
                        // CompanySettingActivity; any other code only shows the message.
                        if (i == 0) {
                            Intent intent = new Intent(LiveJobInfoActivity.this, CompanySettingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            showToast(s);
                        }
                    }
                });
    }

}
