/*
 * Serves fragments from a list supplied by the caller to a ViewPager, by position; the list is
 * kept, not copied.
 */
package com.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment 列表的 ViewPager adapter
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks only for positions it has not yet added to the
        // FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
