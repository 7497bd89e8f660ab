/*
 * Runs a job-seeker screen with two tabs (a video feed fragment and a company list fragment), a
 * city picker, a job-type filter, a role switch dialog and a record/upload entry. init fills the
 * location labels from a stored location, builds the video fragment and then the pager, and
 * initListener keeps tab colours in step with the selected page. Results from the city and
 * job-type pickers come back through onActivityResult, which writes the new filter straight into
 * videoFragment's fields and asks it to reload. The record button first checks the real-name
 * status over HTTP and only opens the capture/upload chooser for one status value.
 */
package com.melbelia.wantong.activity.liveJob;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.melbelia.wantong.activity.liveJob.fragment.CompanyListFragment;
import com.melbelia.wantong.activity.liveJob.fragment.CompanyVideoFragment;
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

public class SeekersMainActivity extends BaseActivity {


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
    private XXLocation bdLocation;
    /**
     * Holds the pager pages in tab order; index i here must line up with the label at index i used
     * in initUi.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PagerAdapter adapter;
    private LayoutInflater inflate;
    private PopupWindow typeWindow;

    /**
     * Kept as a field so onActivityResult can change the same instance the pager shows instead of
     * looking the page up.
     */
    private CompanyVideoFragment videoFragment;
    public static String[] playVideoIds = {};
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * Read once in init, so a change made elsewhere while this screen is open is not seen by
     * showChooseWindow.
     */
    private int type;


    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_seeker_video;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AppAgent.getInstance().setCurrentType(1);
        // The type is read right after setting the current type, and before any dialog can use it.
        type = AppAgent.getInstance().getType();
        // Only the write permission is checked, but both storage permissions are requested
        // together; the request code 1 goes to the permission callback, not to onActivityResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        }
        // The stored location may be absent, in which case both labels keep their layout text.
        bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            String city = bdLocation.getCity();
            tvLocation.setText(city);
            tvAddress.setText(city);
        }
        // The fragment and the inflater must exist before initUi, which adds videoFragment to the
        // pager and inflates each tab with inflate.
        videoFragment = new CompanyVideoFragment();
        inflate = LayoutInflater.from(context);
        initUi();
    }

    private void initUi() {
        adapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        // Two labels for two fragments; adding a page without a label makes list.get(i) throw in
        // the loop below.
        List<String> list = Arrays.asList("最新", "面试");
        fragmentList.add(videoFragment);
        fragmentList.add(new CompanyListFragment());
        viewPager.setAdapter(adapter);
        // Keeping every page off-screen alive means switching tabs does not destroy the video
        // fragment whose fields onActivityResult writes.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager creates the tabs from the adapter, so the custom-view loop has to run
        // after it or getTabCount would be 0.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = inflate.inflate(R.layout.item_live_tab, null);
            TextView tvTab = view.findViewById(R.id.tv_tab);
            tvTab.setText(list.get(i));
            tab.setCustomView(view);
        }
        viewPager.setCurrentItem(0);
        // The first tab is coloured by hand because the selection listener is only added later in
        // initListener.
        setCheck(tabLayout.getTabAt(0), true);
    }

    @Override
    protected void initListener() {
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
     * Colours the tab label live_color when b is true, black_text otherwise; the label is found by
     * searching from the custom view's parent, which relies on setCustomView having been called
     * for every tab in initUi.
     */
    private void setCheck(TabLayout.Tab tab, boolean b) {
        int color;
        if (b) {
            color = getResources().getColor(R.color.live_color);
        } else {
            color = getResources().getColor(R.color.black_text);
        }
        View customView = tab.getCustomView();
        View parent1 = (View) customView.getParent();
        TextView tvTab = parent1.findViewById(R.id.tv_tab);
        tvTab.setTextColor(color);
    }


    @OnClick({R.id.tv_address, R.id.tv_screen, R.id.tv_play, R.id.tv_change_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_id:
                showChooseWindow();
                break;
            case R.id.tv_address:
                // Request code 1 is matched in onActivityResult as the city result; 2 below is the
                // job-type result.
                startActivityForResult(new Intent(this, PickCityActivity.class), 1);
                break;
            case R.id.tv_screen:
                startActivityForResult(new Intent(this, SeekersJobTypeActivity.class), 2);
                break;
            case R.id.tv_play:
                getRealNameDetail();
                break;
        }
    }

    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto result) {
                        // Only status 1 opens the capture chooser; 0 and 2 open the result screen
                        // with 31 and 32, and any other status does nothing.
                        if (result.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (result.getStatus() == 1) {
                            showTypeWindow();
                        } else if (result.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Code 40006 leads to the confirm dialog that opens real-name
                        // verification; every other failure just shows the server message.
                        if (code == 40006) {
                            showDialog();
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    private void showDialog() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_base_tip);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_content, "确认去实名认证吗？");
        dialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RealNameVerifyActivity.openActivity(context, false);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both pickers are handled only on RESULT_OK with non-null data; a cancelled picker leaves
        // labels and the feed unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    if (requestCode == 1) {
                        Bundle b = data.getExtras();
                        String str = b.getString("result");
                        if (str != null) {
                            tvLocation.setText(str);
                            tvAddress.setText(str);
                            // Picking a city resets the feed: type 0, first page, then a fresh
                            // load with the new city.
                            videoFragment.city = str;
                            videoFragment.videoType = 0;
                            videoFragment.pageNumber = 1;
                            videoFragment.getVideoList();
                        }
                    } else if (requestCode == 2) {
                        Bundle b = data.getExtras();
                        String str = b.getString("result");
                        // getLong returns 0 when the key is absent, so a result without
                        // jobPositionId takes the else branch below.
                        long jobPositionId = b.getLong("jobPositionId");
                        if (str != null) {
                            tvScreen.setText(str);
                            videoFragment.pageNumber = 1;
                            // For example jobPositionId 57 sets videoType 1 and calls
                            // refreshVideoList, while 0 sets videoType 0 and calls getVideoList;
                            // both start again from page 1.
                            if (jobPositionId != 0) {
                                videoFragment.videoType = 1;
                                videoFragment.jobPositionId = jobPositionId;
                                videoFragment.refreshVideoList();
                            } else {
                                videoFragment.videoType = 0;
                                videoFragment.getVideoList();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // 拍摄
    private void showTypeWindow() {
        // Closing any earlier window first means at most one chooser is on screen.
        if (typeWindow != null) {
            typeWindow.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.window_two_one, null);
        // The last argument makes the popup focusable so it takes key and touch input ahead of the
        // activity.
        typeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typeWindow.setTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it along with
        // setOutsideTouchable.
        typeWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        typeWindow.setOutsideTouchable(true);
        typeWindow.setAnimationStyle(R.style.pop_add_ainm);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Dims the activity window to 0.7 while the popup is up; the dismiss listener below sets
        // it back to 1.0 on every way the popup closes.
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        typeWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
            }
        });
        LinearLayout tv_input = view.findViewById(R.id.tv_input);
        LinearLayout tv_short = view.findViewById(R.id.tv_short);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses first, so the dismiss listener restores the window alpha
                // before the next screen opens.
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("visitMethod", 1001);
                bundle.putInt("limitMediaCount", -1);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(SeekersMainActivity.this, SelectMediaActivity.class,
                        bundle);
            }
        });
        tv_short.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("initArScene", true);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(SeekersMainActivity.this, CaptureActivity.class,
                        bundle);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
            }
        });
    }

    private void showChooseWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_show_choose);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setOnClickListener(R.id.company_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The company option opens CompanyMainActivity only when the type read in init is
                // 3, and CompanySettingActivity otherwise.
                if (type == 3) {
                    startActivity(null, CompanyMainActivity.class);
                } else {
                    startActivity(null, CompanySettingActivity.class);
                }
            }
        });
        dialog.setOnClickListener(R.id.seekers_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the seeker option only closes the dialog, since this screen is already
                // that side.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.img_back)
    void back() {
        // CLEAR_TOP removes activities above an existing LiveJobActivity in the task, so returning
        // does not stack another copy; finish then closes this screen too.
        Intent intent = new Intent(SeekersMainActivity.this, LiveJobActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
