/*
 * Hosts two ranking pages in a swipeable pager with a sliding tab strip. init builds both
 * LiveRankingFragment instances, hands them to a SimpleFragmentAdapter, attaches the pager to the
 * tabs and selects the first tab. No bundle data or listeners are used.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.SimpleFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingActivity extends BaseActivity{

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout_live)
    SlidingTabLayout tabLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    List<Fragment> fragmentList;
    SimpleFragmentAdapter simpleFragmentAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Launches this screen through the caller's startActivity, passing null and this class.
     */
    public static void openActivity(BaseActivity activity, String myTopic) {
        activity.startActivity(null,LiveRankingActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_live_ranking;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentList = new ArrayList<>();
        simpleFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        // Each page gets a numeric type, 1 or 2, and its tab title. List order fixes tab order, so
        // index 0 is the type 1 page.
        fragmentList.add(LiveRankingFragment.getInstance(1,"热门榜"));
        fragmentList.add(LiveRankingFragment.getInstance(2,"人气榜"));
        // The list is given to the adapter before the pager uses it, so both pages exist when the
        // pager first lays out.
        simpleFragmentAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(simpleFragmentAdapter);
        // setViewPager needs the pager to already hold its adapter, which is why it comes after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }


    @Override
    protected void initListener() {

    }
}
