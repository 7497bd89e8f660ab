/*
 * Shows the user's orders as five swipeable pages under a scrollable tab bar, one MyOrderFragment
 * per status code. initUi builds the pages, puts a custom text view into each tab and selects the
 * page requested by the "type" extra. The tab listener then keeps the pager and the tab text
 * colours in step, with setCheck colouring each tab's text.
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
import com.library.utils.AppManager;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private int openType;
    private LayoutInflater inflate;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Finishes any open instance first so that only one stays, then starts a new one with no
     * bundle.
     */
    public static void openActivity(BaseActivity activity) {
        AppManager.getInstance().finishActivity(MyOrderActivity.class);
        activity.startActivity(null, MyOrderActivity.class);
    }

    /**
     * onGetBundle reads this value back as openType, and initUi uses it to choose the starting
     * tab.
     */
    public static void openActivity(BaseActivity activity, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        activity.startActivity(bundle, MyOrderActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("我的订单");
        // The inflater is created before initUi because the tab loop there uses it.
        inflate = LayoutInflater.from(context);
        initUi();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing value gives 0, which matches no case in initUi's switch.
        openType = bundle.getInt("type", 0);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the page and the tab colour in step with the chosen tab. The unselected
                // callback resets the previous tab's colour.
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

    private void initUi() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The titles must keep the same length and order as the fragments added below, since tab i
        // takes title i.
        List<String> tabTitles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价");
        fragmentList.add(MyOrderFragment.getInstance(-1));
        fragmentList.add(MyOrderFragment.getInstance(10));
        fragmentList.add(MyOrderFragment.getInstance(20));
        fragmentList.add(MyOrderFragment.getInstance(30));
        fragmentList.add(MyOrderFragment.getInstance(40));
        viewPager.setAdapter(adapter);

        // A limit equal to the page count keeps all five fragments alive instead of only the
        // neighbours of the current page.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // This local variable shadows the inflater field, which is why the field is reached
            // through this.inflate.
            View inflate = this.inflate.inflate(R.layout.item_order_tab, null);
            TextView tvTab = inflate.findViewById(R.id.tv_tab);
            tvTab.setText(tabTitles.get(i));
            // setCheck depends on this custom view, so it can work only after this loop has run.
            tab.setCustomView(inflate);
        }

        // Maps the requested order status to its tab
        switch (openType) {
            // For example, openType 20 shows page 2 and colours its tab, and openType 1 selects
            // the fifth page.
            case -1:
                viewPager.setCurrentItem(0);
                setCheck(tabLayout.getTabAt(0), true);
                break;
            case 10:
                viewPager.setCurrentItem(1);
                setCheck(tabLayout.getTabAt(1), true);
                break;
            case 20:
                viewPager.setCurrentItem(2);
                setCheck(tabLayout.getTabAt(2), true);
                break;
            case 30:
                viewPager.setCurrentItem(3);
                setCheck(tabLayout.getTabAt(3), true);
                break;
            case 1:
                viewPager.setCurrentItem(4);
                setCheck(tabLayout.getTabAt(4), true);
        }
    }

    private void setCheck(TabLayout.Tab tab, boolean isCheck) {
        int color;
        if (isCheck) {
            color = getResources().getColor(R.color.main_color);
        } else {
            color = getResources().getColor(R.color.black_text);
        }
        // The custom view's parent is the tab's own view, and tv_tab is found from there.
        View view = (View) tab.getCustomView().getParent();
        TextView tv_tab = view.findViewById(R.id.tv_tab);
        tv_tab.setTextColor(color);
    }

}
