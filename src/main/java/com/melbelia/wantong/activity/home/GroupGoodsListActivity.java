/*
 * Shows group-buy goods in tabs, with one tab for each group the server returns. init sets the
 * title and the right-hand text, then calls groupList. groupList shows the loading state and
 * requests the group list. On success it builds one GroupGoodsListFragment per group from the
 * group id and labels the tabs with the group names, filling both in the same loop so tab i always
 * matches page i. On failure the tip layout switches to its network-error state and a toast shows
 * the server message. The right-hand text opens the user's own groups, but a user who is not
 * logged in is sent to the login screen first.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.MyGroupActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.GroupListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodsListActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Created only inside the success callback, over fragmentList, which is filled in that same
     * callback.
     */
    private ViewPagerAdapter adapter;
    /**
     * Pages in tab order; index i here pairs with tabDatas[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, sized to the number of groups in the response; it stays null until the request
     * succeeds.
     */
    private String[] tabDatas;


    @Override
    protected int getViewId() {
        return R.layout.activity_group_goods_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {


        setTitle("拼团");
        tvRight.setText("我的拼团");


        groupList();
    }

    @Override
    protected void initListener() {

    }


    /**
     * Reached through the click listener that the binding class puts on tv_right; the early return
     * keeps a user who is not logged in from reaching MyGroupActivity.
     */
    @OnClick(R.id.tv_right)
    public void onClick() {
        if (!AppApplication.isLogin()) {
            startActivityBottomToTop(null, LoginActivity.class);
            return;
        }
        startActivity(null, MyGroupActivity.class);
    }

    private void groupList() {
        tipLayout.showLoading();
        Http.http.createApi(HomeApi.class)
                .groupList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GroupListDto>() {
                    @Override
                    public void success(GroupListDto response) {
                        tipLayout.showContent();
                        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);

                        List<GroupListDto.GroupListBean> datas = response.getGroupList();
                        // A response with three groups gives a tabDatas of length 3 and three
                        // fragments, each fragment built from the id of the group whose name sits
                        // at the same index.
                        int count = datas.size();
                        tabDatas = new String[count];
                        for (int i = 0; i < count; i++) {
                            tabDatas[i] = datas.get(i).getGroupName();
                            fragmentList.add(GroupGoodsListFragment.getInstance(datas.get(i).getGroupId()));
                        }
                        // The adapter is attached after the loop, so the ViewPager sees all pages
                        // at once; the tab layout then takes its labels from tabDatas.
                        viewPager.setAdapter(adapter);
                        tabLayout.setViewPager(viewPager, tabDatas);
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // The tip layout shows its network-error state and the server message
                        // appears as a toast.
                        tipLayout.showNetError();
                        showToast(errorMsg);
                    }
                });
    }
}
