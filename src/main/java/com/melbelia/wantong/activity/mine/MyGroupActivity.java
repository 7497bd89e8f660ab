/*
 * Shows two group lists in tabs and toggles edit mode on the current one from the title-bar
 * button. The fragment list order matches the tab order, and isEdit together with the button label
 * tracks the edit state of the visible page. Switching pages takes the page just left out of edit
 * mode and resets the label.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 我的拼团：两个页签各是一个 MyGroupFragment（TYPE_LEFT、TYPE_RIGHT），右上角切换当前页的编辑状态。
 */
public class MyGroupActivity extends BaseActivity {
    /**
     * Fixed order: index 0 is TYPE_LEFT and index 1 is TYPE_RIGHT, matching tabs 0 and 1 and
     * ViewPager positions.
     */
    private List<MyGroupFragment> fragments;
    private ViewPager viewPager;
    private TextView tvRight;
    private boolean isEdit;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的拼团");
        fragments = Arrays.asList(MyGroupFragment.getInstance(MyGroupFragment.TYPE_LEFT),
                MyGroupFragment.getInstance(MyGroupFragment.TYPE_RIGHT));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Tab titles are set after setupWithViewPager, which builds the tabs from the adapter's
        // pages.
        tabLayout.getTabAt(0).setText("我发起的");
        tabLayout.getTabAt(1).setText("我参与的");
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("编辑");
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(!isEdit);
            }
        });
        // 1 - position picks the other page, which holds only because there are exactly two. For
        // example, selecting page 1 takes page 0 out of edit mode.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 换页时退出编辑
                fragments.get(1 - position).setEditStatus(false);
                isEdit = false;
                tvRight.setText("编辑");
            }
        });
    }

    /**
     * Only the current page is switched; the label shows 完成 while editing and 编辑 otherwise.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        tvRight.setText(edit ? "完成" : "编辑");
        fragments.get(viewPager.getCurrentItem()).setEditStatus(edit);
    }
}
