/*
 * Hosts three live-stream pages in a ViewPager with matching tabs, and sends the two title-bar
 * buttons to the ranking and search screens. init builds the fragment list, gives it to the pager
 * adapter, links the tab strip to the pager and then selects a starting tab, so the tabs exist
 * before that selection.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.SimpleFragmentAdapter;
import com.library.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    List<Fragment> fragmentList;
    SimpleFragmentAdapter simpleFragmentAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentList = new ArrayList<>();
        simpleFragmentAdapter = new SimpleFragmentAdapter(getChildFragmentManager());
        fragmentList.add(LiveFragmentFollow.getInstance("关注"));
        fragmentList.add(LiveFragmentHot.getInstance("热门"));
        fragmentList.add(LiveFragmentNearby.getInstance("附近"));
        simpleFragmentAdapter.setFragmentList(fragmentList);
        // A limit of 2 with three pages keeps every page alive; e.g. from page 0, pages 1 and 2
        // stay created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(simpleFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the second page, LiveFragmentHot; getTabAt(1) depends on the tabs created by
        // setupWithViewPager just above.
        tabLayout.getTabAt(1).select();

    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.btn_trophies, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            //荣誉榜
            case R.id.btn_trophies:
                LiveRankingActivity.openActivity(context,"");
                break;
            case R.id.btn_search:
                LiveSearchActivity.openActivity(context);
                break;
        }
    }

    @BindView(R.id.tabLayout_live)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_live)
    ViewPager viewPager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
}
