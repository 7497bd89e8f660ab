/*
 * Shows two fragment pages, goods selection and after-sales viewing, in a ViewPager linked to a
 * TabLayout. Each tab gets a custom view inflated from item_order_tab that holds its title. A tab
 * listener keeps the pager in step with the tabs and recolours the tab text: the selected tab uses
 * one colour and the others use another.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AftermarketListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private ALSelectGoodsFragment leftFragment;
    private ALCheckAftermarketFragment rightFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private LayoutInflater inflate;

    @Override
    protected int getViewId() {
        return R.layout.activity_aftermarket_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("退货/售后");
        inflate = LayoutInflater.from(context);
        leftFragment = ALSelectGoodsFragment.getInstance();
        rightFragment = ALCheckAftermarketFragment.getInstance();
        fragmentList.add(leftFragment);
        fragmentList.add(rightFragment);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // Titles are matched to fragmentList by index: "选择商品" goes to the left fragment and "售后查看"
        // to the right one.
        List<String> titles = Arrays.asList("选择商品", "售后查看");
        viewPager.setAdapter(adapter);
        // Setting up the tabs from the pager creates the tabs that the loop below fills with
        // custom views. The loop needs titles to have an entry for every tab.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The tab view is inflated without a parent; TabLayout attaches it when setCustomView
            // is called.
            View view = inflate.inflate(R.layout.item_order_tab, null);
            ((TextView) view.findViewById(R.id.tv_tab)).setText(titles.get(i));
            tab.setCustomView(view);
        }
        viewPager.setCurrentItem(0);
        // Colours the first tab as selected to match the starting page; later changes go through
        // the listener.
        setCheck(tabLayout.getTabAt(0), true);
    }

    @Override
    protected void initListener() {
        // 增加事件监听，当点击的时候改变标签的文字样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab, then highlights that tab's text.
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

    private void setCheck(TabLayout.Tab tab, boolean check) {
        int color = check ? getResources().getColor(R.color.view_color_43)
                : getResources().getColor(R.color.text_color_9b);
        // Finds tv_tab by searching from the parent of the custom view, which contains the custom
        // view and so the text view.
        TextView tv = (TextView) ((View) tab.getCustomView().getParent()).findViewById(R.id.tv_tab);
        tv.setTextColor(color);
    }
}
