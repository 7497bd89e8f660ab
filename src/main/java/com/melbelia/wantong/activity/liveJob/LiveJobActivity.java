/*
 * Home screen of the live recruitment area. It shows the cached city, refetches the user's detail
 * on every resume, and routes the main button and the settings entry to a seeker, company or
 * user-center screen. init reads a stored user type and location once, while getDetail fills type
 * asynchronously from the server and copies it into AppAgent, where LiveJobInfoActivity reads it.
 * Until the first response arrives type is 0, so clicks made before then fall to the user-center
 * branches.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.LiveUserBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.orhanobut.hawk.Hawk;

/**
 * 直播招聘首页
 */
public class LiveJobActivity extends BaseActivity {

    @BindView(R.id.location)
    TextView location;
    private LiveUserBean bean;
    /**
     * Role from the latest server detail: 1 and 2 pick the seeker or company screens, 3 defers to
     * userType, and anything else (including the initial 0) goes to the user center.
     */
    private int type;
    /**
     * Role stored locally under key "type" in the "data" preferences, -1 when absent, consulted
     * only when type is 3.
     */
    private int userType;
    private XXLocation bdLocation;

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_live_job;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        userType = sp.getInt("type", -1);
        // Location cached through Hawk; when nothing is stored the city label keeps its layout
        // text.
        bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            String city = bdLocation.getCity();
            location.setText(city);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.help_layout, R.id.ll_setting, R.id.img_bopin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bopin:
                if (type == 1) {
                    startActivity(null, SeekersMainActivity.class);
                } else if (type == 2) {
                    startActivity(null, CompanyMainActivity.class);
                } else if (type == 3) {
                    // Example: type 3 with stored userType 2 opens CompanyMainActivity, while type
                    // 3 with userType -1 opens the user center.
                    if (userType == 1) {
                        startActivity(null, SeekersMainActivity.class);//求职者主页
                    } else if (userType == 2) {
                        startActivity(null, CompanyMainActivity.class);//宣讲会主页
                    } else {
                        startActivity(null, LiveJobInfoActivity.class);//用户中心
                    }
                } else {
                    startActivity(null, LiveJobInfoActivity.class);//用户中心
                }
                break;
            case R.id.help_layout://帮助中心
                break;
            case R.id.ll_setting:
                // Type 3 has no case here, so it takes the default branch like an unknown role.
                switch (type) {
                    case 1://求职者
                        startActivity(null, SeekersInfoActivity.class);
                        break;
                    case 2://招聘会
                        startActivity(null, CompanyInfoActivity.class);
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        // isSetting makes LiveJobInfoActivity open the info screens instead of the
                        // main screens.
                        bundle.putBoolean("isSetting", true);
                        startActivity(bundle, LiveJobInfoActivity.class);//用户中心
                        break;
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        startActivity(null, MainActivity.class);
        finish();
    }

    /**
     * 显示选择弹窗
     */
    private void showChooseWindow() {
        // The dialog lets the user pick the company or seeker info screen; each choice dismisses
        // the dialog before starting its screen, and btn_cancel only closes it.
        final BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_show_choose);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.company_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                startActivity(null, CompanyInfoActivity.class);
            }
        });
        tipDialog.setOnClickListener(R.id.seekers_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                startActivity(null, SeekersInfoActivity.class);
            }
        });
        tipDialog.show();
    }

    /**
     * 获取用户详情
     */

    public void getDetail() {
        // On success this replaces bean and type and publishes type to AppAgent; on failure it
        // only shows the message and keeps the previous type.
        Http.http.createApi(UserApi.class)
                .userDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LiveUserBean>() {
                    @Override
                    public void success(LiveUserBean liveUserBean) {
                        bean = liveUserBean;
                        type = bean.getType();
                        AppAgent.getInstance().setType(type);
                    }

                    @Override
                    public void fail(int i, String s) {
                        showToast(s);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume, not just once in init, keeps type in step with the server
        // after the user returns from any screen opened here.
        getDetail();
    }

}
