/*
 * Shows two level pages, user level and wealth level, as tabs over a ViewPager. init creates the
 * two fragments in order and hands them to the adapter. It then wires the tab layout to the pager
 * so each tab follows one page, and selects the first tab. The title strings passed in go into
 * each fragment's arguments.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.SimpleFragmentAdapter;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MineLevelActivity extends BaseActivity {
    List<Fragment> fragmentList;
    SimpleFragmentAdapter simpleFragmentAdapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public static void openActivity(BaseActivity context, String msg) {
        context.startActivity(null, MineLevelActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_level;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的等级");
        fragmentList = new ArrayList<>();
        simpleFragmentAdapter =new SimpleFragmentAdapter(getSupportFragmentManager());
        // The order of these adds sets the page order: index 0 is user level and index 1 is wealth
        // level.
        fragmentList.add(MineLevelUserFragment.getInstance("用户等级"));
        fragmentList.add(MineLevelWealthFragment.getInstance("财富等级"));
        simpleFragmentAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(simpleFragmentAdapter);
        // This must follow setAdapter, because setupWithViewPager builds the tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) is non-null only because at least one page was added above.
        tabLayout.getTabAt(0).select();
    }

    @Override
    protected void initListener() {

    }


}
