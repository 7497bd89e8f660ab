/*
 * Runs the company-side home screen: a two-tab pager with a SeekerVideoFragment in the first tab
 * and a SeekerListFragment in the second, under a header that shows the city and the chosen job
 * filter. init records the current type in AppAgent, asks for storage permission when write access
 * is missing, and fills the city from the location saved in Hawk. It then picks or creates the
 * video fragment and builds the pager, so videoFragment must be set before initUi runs. City and
 * filter picks come back through onActivityResult, which writes query fields onto videoFragment,
 * resets its page to 1 and reloads its list. The publish button checks real-name status on the
 * server and opens the upload-or-record popup only when that status is 1.
 */
package com.melbelia.wantong.activity.liveJob;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.PagerAdapter;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.activity.liveJob.fragment.SeekerListFragment;
import com.melbelia.wantong.activity.liveJob.fragment.SeekerVideoFragment;
import com.melbelia.wantong.activity.mine.RealNameVerifyActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyResultActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.city.PickCityActivity;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.utils.meishe.selectmedia.SelectMediaActivity;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyMainActivity extends BaseActivity {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private LayoutInflater inflate;
    private PagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    private PopupWindow typeWindow;
    /**
     * Account type read from AppAgent in init; showChooseWindow opens SeekersMainActivity when it
     * is 3 and SeekersInfoActivity for any other value.
     */
    private int type;
    public static String[] playVideoIds = {};
    /**
     * 所需的全部权限
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_seeker_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stores 2 as the current type in the shared AppAgent before the account type is read back
        // into the type field.
        AppAgent.getInstance().setCurrentType(2);
        type = AppAgent.getInstance().getType();
        //动态获取存储权限
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        // The permission request does not block; init goes on to build the whole screen whether or
        // not the user grants access.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        }
        // Location saved earlier under the key "BDLocation"; when it is absent, both city labels
        // keep the text from the layout.
        bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            String city = bdLocation.getCity();
        tvLocation.setText(city);
        tvAddress.setText(city);}
        // Must exist before initUi adds it to the pager. onActivityResult later changes this same
        // instance, so it must be the one shown in the first tab.
        // After recreation the pager shows the fragment restored by the fragment manager, so that
        // one is reused instead of a new one.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof SeekerVideoFragment) {
                    videoFragment = (SeekerVideoFragment) f;
                    break;
                }
            }
        }
        if (videoFragment == null) {
            videoFragment = new SeekerVideoFragment();
        }

        inflate = LayoutInflater.from(context);
        initUi();
    }


    private void initUi() {
        // The adapter receives the same list instance that is filled just below, so the fragments
        // added after construction are in place before setAdapter is called.
        adapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        // Titles are matched by position: index 0 goes with videoFragment and index 1 with
        // SeekerListFragment, so this order must match the adds below.
        List<String> names = Arrays.asList("最新", "面试");
        fragmentList.add(videoFragment);
        fragmentList.add(new SeekerListFragment());
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both pages attached while off screen, so
        // videoFragment keeps its loaded list and any fields onActivityResult sets on it.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views have to
        // be attached after this call and not before it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Each tab gets its own item_live_tab view; names.get(i) relies on the adapter producing
        // exactly as many tabs as there are names, which is two.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            @SuppressLint("InflateParams")
            View view = inflate.inflate(R.layout.item_live_tab, null);
            TextView tab_tx = view.findViewById(R.id.tv_tab);
            tab_tx.setText(names.get(i));
            tab.setCustomView(view);
        }
        viewPager.setCurrentItem(0);
        // The first tab's highlight is set directly here rather than waiting for a selection
        // event.
        setCheck(tabLayout.getTabAt(0), true);
    }

    @Override
    protected void initListener() {
        // The selected tab's text turns live_color and the unselected tab's text turns black_text;
        // reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                setCheck(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setCheck(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reaches tv_tab through the parent of the tab's custom view, so the tab must already have a
     * custom view attached, as initUi does, or this throws.
     */
    private void setCheck(TabLayout.Tab tab, boolean check) {
        int i;
        if (check) {
            i = getResources().getColor(R.color.live_color);
        } else {
            i = getResources().getColor(R.color.black_text);
        }
        TextView tab_tx = ((View) tab.getCustomView().getParent()).findViewById(R.id.tv_tab);
        tab_tx.setTextColor(i);
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    private XXLocation bdLocation;
    private SeekerVideoFragment videoFragment;

    /**
     * A single handler for all five header views, dispatched by view id; request codes 1 (city)
     * and 2 (job filter) must match the branches in onActivityResult.
     */
    @OnClick({R.id.tv_screen, R.id.tv_address,
            R.id.img_back, R.id.tv_play, R.id.tv_change_id})
    public void onViewClicked(View view) {
        Intent intent1;
        switch (view.getId()) {
            case R.id.img_back:
                intent1 = new Intent(this, LiveJobActivity.class);
                // CLEAR_TOP brings back an existing LiveJobActivity and removes the activities
                // above it, and finish also closes this screen.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(this, PickCityActivity.class), 1);
                break;
            case R.id.tv_screen:
                startActivityForResult(new Intent(this, SeekersJobTypeActivity.class), 2);
                break;
            case R.id.tv_play:
                getRealNameDetail();
                break;
            case R.id.tv_change_id:
                showChooseWindow();
                break;
        }
    }

    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class).getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto dto) {
                        // Status 1 opens the publish popup, 0 and 2 open the result screen with
                        // codes 31 and 32, and any other status does nothing.
                        if (dto.getStatus() == 0){
                            RealNameVerifyResultActivity.openActivity(context,31);
                        } else if (dto.getStatus() == 1){
                            showTypeWindow();
                        } else if (dto.getStatus() == 2){
                            RealNameVerifyResultActivity.openActivity(context,32);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Error code 40006 offers the verification dialog; any other failure shows
                        // the server message as a toast.
                        if (errorCode == 40006) {
                            showDialog();
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Confirm dismisses the dialog before it opens RealNameVerifyActivity with false; cancel only
     * closes the dialog.
     */
    private void showDialog() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_base_tip);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_content, "确认去实名认证吗？");
        dialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                RealNameVerifyActivity.openActivity(context,false);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results return early, so the fragment keeps its current query and
        // list.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // City pick: sets videoType to 0 and the page to 1 before reloading with the new city, so
        // a job id chosen earlier is not used for this list.
        if (requestCode == 1) {
            String city = data.getExtras().getString("result");
            if (city != null) {
                tvLocation.setText(city);
                tvAddress.setText(city);
                videoFragment.videoType = 0;
                videoFragment.city = city;
                videoFragment.pageNumber = 1;
                videoFragment.getVideoList();
            }
        } else if (requestCode == 2) {
            // getLong returns 0 when jobPositionId is missing, which selects the same path as an
            // explicit 0. For example, id 15 sets videoType 1, jobPositionId 15 and page 1 before
            // the reload.
            String key = data.getExtras().getString("result");
            long jobPositionId = data.getExtras().getLong("jobPositionId");
            if (key != null) {
                Log.i("city", key);
                tvScreen.setText(key);
                // The page is reset before the branch, so both the videoType 0 path and the
                // videoType 1 path reload from the first page.
                videoFragment.pageNumber = 1;
                if (jobPositionId == 0) {
                    videoFragment.videoType = 0;
                    videoFragment.getVideoList();
                } else {
                    videoFragment.videoType = 1;
                    videoFragment.jobPositionId = jobPositionId;
                    videoFragment.getVideoList();
                }
            }
        }
    }

    private void showTypeWindow() {
        // An earlier popup is dismissed first, and its dismiss listener resets alpha to 1.0 before
        // the new popup dims the window again.
        if (typeWindow != null) {
            typeWindow.dismiss();
        }

        View view = LayoutInflater.from(this.context).inflate(R.layout.window_two_one, null);
        // A focusable popup with a background drawable and outside touch enabled closes on a tap
        // outside it or on back.
        typeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typeWindow.setTouchable(true);
        typeWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        typeWindow.setOutsideTouchable(true);
        typeWindow.setAnimationStyle(R.style.pop_add_ainm);

        // Dims the whole activity window to 0.7 while the popup is open; only the dismiss listener
        // restores 1.0, so every way of closing the popup must go through dismiss.
        WindowManager.LayoutParams attributes = this.context.getWindow().getAttributes();
        attributes.alpha = 0.7f;
        this.context.getWindow().setAttributes(attributes);
        typeWindow.showAtLocation(this.context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = CompanyMainActivity.this.context.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                CompanyMainActivity.this.context.getWindow().setAttributes(attributes);
            }
        });
        LinearLayout tvInput = view.findViewById(R.id.tv_input);
        LinearLayout tvShort = view.findViewById(R.id.tv_short);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Each choice dismisses the popup first, which restores the window alpha, then opens its
        // screen with livetype 1 in the bundle.
        tvInput.setOnClickListener(new View.OnClickListener() {//选择视频
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("visitMethod", 1001);
                //限制视频的数量
                bundle.putInt("limitMediaCount", -1);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(CompanyMainActivity.this, SelectMediaActivity.class, bundle);
            }
        });
        tvShort.setOnClickListener(new View.OnClickListener() {//录制短视频
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("initArScene", true);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(CompanyMainActivity.this, CaptureActivity.class, bundle);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
            }
        });
    }

    /**
     * Choosing company only closes the dialog and stays on this screen; choosing seekers closes it
     * and opens a screen chosen by the type read in init.
     */
    private void showChooseWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_show_choose);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setOnClickListener(R.id.company_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.seekers_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type == 3) {
                    startActivity(null, SeekersMainActivity.class);
                } else {
                    startActivity(null, SeekersInfoActivity.class);
                }
            }
        });
        dialog.show();
    }

}
