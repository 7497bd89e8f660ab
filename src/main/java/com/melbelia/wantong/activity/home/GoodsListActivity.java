/*
 * Shows the goods of one sales promotion as tabs, one tab per goods group. salesPromotionList
 * fetches the promotion by its activity id and sets the screen title from the response. It then
 * builds one GoodsListFragment per group; the ViewPager pages through these and the
 * SlidingTabLayout labels them with the group names. On failure the network error view appears,
 * and its reload action repeats the request.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.SalesPromotionListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Fragments backing the pager, kept in the same order as the tab titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private String activityId;

    /**
     * Starts this screen with the promotion's activity id stored under the "activityId" key, which
     * onGetBundle reads.
     */
    public static void openActivity(BaseActivity activity, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        activity.startActivity(bundle, GoodsListActivity.class);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId", "");
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                salesPromotionList();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Placeholder title shown until the response supplies the promotion name.
        setTitle("活动名称");
        salesPromotionList();
    }

    private void salesPromotionList() {
        tipLayout.showLoading();
        Http.http.createApi(HomeApi.class)
                .salesPromotionList(activityId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SalesPromotionListDto>() {
                    @Override
                    public void success(SalesPromotionListDto data) {
                        setTitle(data.getActivityInfo().getActivityName());

                        // Titles and fragments are filled in one loop over groupList, so index i
                        // in each refers to the same group. For example, three groups give three
                        // tabs and three pages.
                        String[] titles = new String[data.getGroupList().size()];
                        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                        for (int i = 0; i < data.getGroupList().size(); i++) {
                            SalesPromotionListDto.GroupListBean bean = data.getGroupList().get(i);
                            titles[i] = bean.getGroupName();
                            // Each page receives both ids so it can request only its own group's
                            // goods.
                            GoodsListFragment fragment = GoodsListFragment.getInstance(activityId,
                                    bean.getGroupId());
                            fragmentList.add(fragment);
                        }
                        // The adapter is set only after the fragment list is filled; the tab strip
                        // is then attached to the pager together with the titles.
                        viewPager.setAdapter(adapter);
                        tabLayout.setViewPager(viewPager, titles);
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String des) {
                        tipLayout.showNetError();
                        showToast(des);
                    }
                });
    }

}
