/*
 * Shows a flash-sale screen where each sale session from one server call becomes a ViewPager page
 * with a custom tab. init sets the title and starts the load, and the success callback does the
 * rest. It builds one SeckillListFragment per session, picks each page's type from the session's
 * remaining time, attaches custom tab views and wires tab highlighting through setCheck. Tab
 * subtitle TextViews are kept in tabTextViewList in session order, so fragments can later rewrite
 * a tab's subtitle through the CallBack method tabUpData, which matches by session id against the
 * stored response. The TipLayout shows loading, content or a network error, and its reload click
 * repeats the load.
 */
package com.melbelia.wantong.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.SeckillListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class SeckillListActivity extends BaseActivity implements SeckillListFragment.CallBack {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds each tab's subtitle view at the same index as its session in seckillListDto, which is
     * the index tabUpData uses.
     */
    private List<TextView> tabTextViewList = new ArrayList<>();
    private LayoutInflater inflate;
    /**
     * Last session-list response, read by tabUpData; it is only set once a load succeeds.
     */
    private SeckillListDto seckillListDto;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("即时抢购");
        tvRight.setText("我的提醒");
        // The inflater is cached before the load starts because the success callback inflates one
        // tab view per session with it.
        inflate = LayoutInflater.from(context);
        seckillList();
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminders screen opens only for a logged-in user; otherwise the login screen
                // slides up from the bottom and nothing else happens.
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                startActivity(null, MyRemindActivity.class);
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                seckillList();
            }
        });
    }

    /**
     * Colours the tab's ll_default container, found through the parent of its custom view, with
     * view_color_43 when selected and view_color_29 otherwise; the tab must already have the
     * custom view set in the success callback.
     */
    private void setCheck(TabLayout.Tab tab, boolean isChecked) {
        int bgColor = isChecked ? getResources().getColor(R.color.view_color_43) : getResources().getColor(R.color.view_color_29);
        LinearLayout llDefault = ((View) tab.getCustomView().getParent()).findViewById(R.id.ll_default);
        llDefault.setBackgroundColor(bgColor);
    }

    /**
     * Loads the session list and builds the pager and tabs from it, showing the loading state
     * first and ending in either content or the network error view.
     */
    private void seckillList() {
        tipLayout.showLoading();

        Http.http.createApi(HomeApi.class)
                .seckillList()
                .compose(this.<SeckillListDto>applySchedulers())
                .subscribe(new RequestCallBack<SeckillListDto>() {
                    @SuppressLint("InflateParams")
                    @Override
                    public void success(SeckillListDto data) {
                        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                        seckillListDto = data;
                        for (SeckillListDto.ScreeningsInfoBean screeningsInfo : data.getScreeningsInfo()) {
                            // A session with times of 0 or less gets a started page (TYPE_ALREADY)
                            // and a positive value a not-yet-started one (TYPE_PREPARE), so times
                            // 0 gives TYPE_ALREADY and times 5 gives TYPE_PREPARE.
                            if (screeningsInfo.getTimes() <= 0) {
                                //已抢购
                                fragmentList.add(SeckillListFragment.getInstance(SeckillListFragment.TYPE_ALREADY, screeningsInfo.getScreeningsId()));
                            } else {
                                //未开始
                                fragmentList.add(SeckillListFragment.getInstance(SeckillListFragment.TYPE_PREPARE, screeningsInfo.getScreeningsId()));
                            }
                        }
                        viewPager.setAdapter(adapter);

                        // setupWithViewPager creates one tab per adapter page, so tab i lines up
                        // with session i in the loop below.
                        tabLayout.setupWithViewPager(viewPager);
                        tabTextViewList.clear();
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            SeckillListDto.ScreeningsInfoBean screeningsInfoBean = data.getScreeningsInfo().get(i);
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            View tabView = inflate.inflate(R.layout.item_seckill_list_tab, null);
                            TextView tvTime = tabView.findViewById(R.id.tv_time);
                            TextView tvText = tabView.findViewById(R.id.tv_text);
                            tvTime.setText(screeningsInfoBean.getScreeningsName());
                            tvText.setText(screeningsInfoBean.getTitle());
                            tabTextViewList.add(tvText);
                            tab.setCustomView(tabView);
                        }

                        // A limit equal to the page count keeps every fragment's view alive while
                        // the user switches tabs.
                        viewPager.setOffscreenPageLimit(fragmentList.size());
                        viewPager.setCurrentItem(0);
                        // Tab 0 is highlighted by hand because the listener is added after the
                        // first tab is already selected, so onTabSelected never fires for it. This
                        // is skipped when there is no screening.
                        if (tabLayout.getTabCount() > 0) {
                            setCheck(tabLayout.getTabAt(0), true);
                        }
                        // The newly selected tab gets the selected colour and the tab being left
                        // loses it; reselecting the current tab does nothing.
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
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // The error view replaces the content, and its reload click calls
                        // seckillList again.
                        tipLayout.showNetError();
                        showToast(errMsg);
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_seckill_list;
    }

    /**
     * Fragments call this after their own page-1 load; it walks the stored sessions and sets the
     * subtitle of the tab whose session id matches, so a fragment for the second session updates
     * tabTextViewList index 1.
     */
    @Override
    public void tabUpData(String sceeningsId, String title) {
        for (int i = 0; i < seckillListDto.getScreeningsInfo().size(); i++) {
            if (seckillListDto.getScreeningsInfo().get(i).getScreeningsId().equals(sceeningsId)) {
                tabTextViewList.get(i).setText(title);
            }
        }

    }
}
