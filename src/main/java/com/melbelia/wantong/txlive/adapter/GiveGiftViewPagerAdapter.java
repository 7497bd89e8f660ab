/*
 * Pages a fixed list of prebuilt views through a ViewPager. Each view is added to the container
 * when its page is created and removed when the page is destroyed, and page titles come from an
 * optional parallel list.
 */
package com.melbelia.wantong.txlive.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GiveGiftViewPagerAdapter extends PagerAdapter {
    private List<String> titleList;
    private List<View> viewList;

    public GiveGiftViewPagerAdapter(List<View> viewList, List<String> titleList) {
        this.titleList = titleList;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null view list counts as zero pages.
        return null == viewList ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key is the view itself, because instantiateItem returns the same view it adds,
        // so an identity comparison matches them.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return viewList.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When the title list is non-empty it needs at least as many entries as there are pages,
        // or get throws for the later positions.
        if (null != titleList && titleList.size() > 0) {      /* 有标题返回标题否则返回父类方法  */
            return titleList.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

}
