/*
 * Hosts the two evaluation lists under a pair of tabs and shows the pending and evaluated counts
 * in the tab labels. init builds one fragment of each type and hands them to a pager. It then
 * links the tab bar to that pager and gives every tab a custom view, whose text view is kept in
 * tvTabLeft or tvTabRight. The tab listener keeps the pager and the label colours in step, and
 * getEvaluateNum writes the counts into the kept labels once its request returns. The tip layout
 * covers the screen while the counts load and offers a reload on failure, which repeats the same
 * request.
 */
package com.melbelia.wantong.activity.mine;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.EvaluateNumDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * 评价中心
 */
public class EvaluationCenterActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Order matters: index 0 is the pending list and index 1 the evaluated list, matching tabNames
     * and the left/right text views picked in init.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private LayoutInflater inflate;

    private EvaluationCenterFragment leftFragment;
    private EvaluationCenterFragment rightFragment;
    private Observable observable;
    /**
     * Filled by the tab loop in init; getEvaluateNum writes into them, so it must only run after
     * that loop.
     */
    private TextView tvTabLeft;
    private TextView tvTabRight;
    private UserApi userApi = Http.http.createApi(UserApi.class);
    private int accessCount = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("评价中心");
        inflate = LayoutInflater.from(context);

        leftFragment = EvaluationCenterFragment.getInstance(EvaluationCenterFragment.TYPE_LEFT);
       rightFragment = EvaluationCenterFragment.getInstance(EvaluationCenterFragment.TYPE_RIGHT);
        fragmentList.add(leftFragment);
        fragmentList.add(rightFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        List<String> tabNames = Arrays.asList("待评价", "已评价");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, so this loop runs twice, and
        // tabNames must hold at least as many entries as there are pages.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = inflate.inflate(R.layout.item_order_tab, null);
            TextView textView = view.findViewById(R.id.tv_tab);
            if (i == 0) {
                tvTabLeft = textView;
            } else {
                tvTabRight = textView;
            }

            textView.setText(tabNames.get(i));
            tab.setCustomView(view);
        }
        // Tab 0 is coloured directly here rather than through the selection listener, so the first
        // label starts in the checked colour.
        viewPager.setCurrentItem(0);
        setCheck(tabLayout.getTabAt(0), true);
        getEvaluateNum();
    }


    @Override
    protected void initListener() {
        // Selecting a tab moves the pager to the same index and paints its label checked, while
        // the tab being left goes back to the unchecked colour.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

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

        // Reload repeats the count request, which shows the loading state again itself.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getEvaluateNum();
            }
        });
    }

    /**
     * Shows loading, asks the server for both counts and on success appends each one in brackets
     * to its label, e.g. counts 3 and 5 give the pending label with (3) and the evaluated label
     * with (5). On failure the error view replaces the content and the server message is toasted.
     */
    private void getEvaluateNum() {
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .getEvaluateNum()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EvaluateNumDto>() {
                    @Override
                    public void success(EvaluateNumDto evaluateNumDto) {
                        tvTabLeft.setText("待评价(" + evaluateNumDto.getNotEvaluation() + ")");
                        tvTabRight.setText("已评价(" + evaluateNumDto.getHaveEvaluation() + ")");
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    /**
     * The tab must already carry a custom view from init. The label is found by searching tv_tab
     * from the custom view's parent, whose subtree holds that custom view.
     */
    private void setCheck(TabLayout.Tab tab, boolean isCheck) {
        int color;
        if (isCheck) {
            color = getResources().getColor(R.color.view_color_43);
        } else {
            color = getResources().getColor(R.color.text_color_9b);
        }
        View customView = tab.getCustomView();
        View parent = (View) customView.getParent();
        TextView textView = parent.findViewById(R.id.tv_tab);
        textView.setTextColor(color);
    }

}
