/*
 * Pages a replaceable fragment list and takes every tab title from the fragment's own arguments.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每页的标题取自其 Fragment 参数里的 "title"（各 getInstance(title) 放入）。
 */
public class SimpleFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    public SimpleFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The given list replaces the current one outright, not merging with it, and notify makes the
     * pager recount pages.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment must carry an arguments Bundle. A fragment without one throws
        // NullPointerException when its title is read. A missing "title" key only gives a null
        // title.
        return fragmentList.get(position).getArguments().getString("title");
    }
}
