/*
 * Adds nothing to ViewPagerAdapter: the fragment manager and fixed page list pass straight
 * through.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.library.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * 页面固定的 Fragment 适配器，同 ViewPagerAdapter。
 */
public class PagerAdapter extends ViewPagerAdapter {

    public PagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
