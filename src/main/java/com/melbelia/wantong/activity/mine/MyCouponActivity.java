/*
 * Shows the user's coupons in three tabs: unused, used and expired. Each tab is a MyCouponFragment
 * page created with index 0, 1 or 2, and each uses a custom tab view whose text colour marks the
 * selected tab. The tab titles get their counts from UserApi.couponCount. Only the expired page,
 * the last index, shows a delete button. Tapping it asks that fragment to enter edit mode and, if
 * the fragment returns true, shows the cancel action and the bulk-delete bar with select-all.
 * Leaving the expired page, or tapping cancel, hides those bars and turns edit mode off. The
 * fragment reports its select-all state back through CallBack.selectAll.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.CouponListActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.CouponCountDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.utils.AppManager;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements MyCouponFragment.CallBack {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.btn_get_coupon)
    Button btnGetCoupon;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_del_more)
    Button btnDelMore;
    @BindView(R.id.rl_bottom_del)
    RelativeLayout rlBottomDel;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the tab TextViews in tab order, so couponCount can retitle them by index 0 to 2.
     */
    private List<TextView> tabTextList = new ArrayList<>();
    private LayoutInflater inflate;
    /**
     * Kept in its own field because the activity drives edit mode, select-all and bulk delete on
     * this page only.
     */
    private MyCouponFragment couponExpiredFragment;

    /**
     * Holds the expired count from the last successful couponCount; it stays 0 until one succeeds.
     */
    private int expireCount;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("优惠券");
        tvRight.setText("取消");
        tvRight.setVisibility(View.INVISIBLE);
        inflate = LayoutInflater.from(context);
        fragmentList.add(MyCouponFragment.getInstance(0));
        fragmentList.add(MyCouponFragment.getInstance(1));
        couponExpiredFragment = MyCouponFragment.getInstance(2);
        fragmentList.add(couponExpiredFragment);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        List<String> titles = Arrays.asList("未使用", "已使用", "已过期");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager has created one tab per page, and titles.get(i) relies on there being
        // exactly three, matching the three fragments.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = inflate.inflate(R.layout.item_order_tab, null);
            TextView textView = view.findViewById(R.id.tv_tab);
            tabTextList.add(textView);
            textView.setText(titles.get(i));
            tab.setCustomView(view);
        }
        // A limit equal to the page count (3) keeps every page alive, so couponExpiredFragment
        // stays attached while other tabs are shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
        // Colours tab 0 as selected up front; later colour changes come from the tab listener.
        setCheck(tabLayout.getTabAt(0), true);
        // The full loading view stays up until couponCount succeeds or fails.
        tipLayout.showLoading();
        couponCount();
    }

    @Override
    protected void initListener() {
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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the expired page, where only the delete button appears; the edit bars
                // stay hidden until delete is tapped. On any other page every edit view is hidden
                // and edit mode is switched off, so returning to the expired page starts from a
                // fresh state.
                if (position == fragmentList.size() - 1) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    rlBottomDel.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    couponExpiredFragment.setEditStatus(false);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A retry shows the loading view again and refetches the counts.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                couponCount();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_coupon;
    }


    @OnClick({
            R.id.btn_get_coupon, R.id.btn_delete, R.id.tv_right,
            R.id.cb_select_all, R.id.btn_del_more
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_coupon:
                // Asks AppManager to finish CouponListActivity, then starts that activity with no
                // bundle.
                AppManager.getInstance().finishActivity(CouponListActivity.class);
                startActivity(null, CouponListActivity.class);
                break;
            case R.id.btn_delete:
                // A zero count shows a toast but does not stop the flow. The fragment's
                // setEditStatus(true) decides whether edit mode opens, and only a true result
                // shows the cancel action and the delete bar.
                if (expireCount == 0) {
                    showToast("没有可删除的优惠券");
                }
                if (couponExpiredFragment.setEditStatus(true)) {
                    tvRight.setVisibility(View.VISIBLE);
                    rlBottomDel.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_right:
                // Cancel performs the same reset as leaving the expired page, except that the
                // delete button stays visible.
                rlBottomDel.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.INVISIBLE);
                couponExpiredFragment.setEditStatus(false);
                break;
            case R.id.cb_select_all:
                // The checkbox has already toggled when onClick runs, so its new state is passed
                // on to select or clear every item.
                couponExpiredFragment.selectAll(cbSelectAll.isChecked());
                break;
            case R.id.btn_del_more:
                // Hides the cancel action and the edit bars before asking the fragment to delete
                // the selected coupons; btnDelete keeps whatever visibility it had.
                tvRight.setVisibility(View.INVISIBLE);
                rlBottomDel.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                couponExpiredFragment.delMore();
                break;
        }
    }

    /**
     * Selected tabs use view_color_43 and unselected tabs use text_color_9b. The tv_tab view is
     * found through the parent of the custom view, which is the tab's own view.
     */
    private void setCheck(TabLayout.Tab tab, boolean isCheck) {
        int color = isCheck ? getResources().getColor(R.color.view_color_43) : getResources().getColor(R.color.text_color_9b);
        View parent = (View) tab.getCustomView().getParent();
        TextView textView = parent.findViewById(R.id.tv_tab);
        textView.setTextColor(color);
    }

    /**
     * On success each tab is retitled as "name（count）"; for example, an expire count of 4 gives
     * "已过期（4）", and expireCount is updated. A null dto leaves the titles and the count unchanged
     * but still shows the content. On failure the network-error view appears, and its reload calls
     * this method again.
     */
    public void couponCount() {
        Http.http.createApi(UserApi.class)
                .couponCount()
                .compose(this.<CouponCountDto>applySchedulers())
                .subscribe(new RequestCallBack<CouponCountDto>() {
                    @Override
                    public void success(CouponCountDto dto) {
                        if (dto != null) {
                            tabTextList.get(0).setText("未使用（" + dto.getUnused() + "）");
                            tabTextList.get(1).setText("已使用（" + dto.getHasUsed() + "）");
                            tabTextList.get(2).setText("已过期（" + dto.getExpire() + "）");
                            expireCount = dto.getExpire();
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    /**
     * Mirrors the fragment's select-all state. setChecked does not fire the click listener, so
     * this does not re-enter onClick.
     */
    @Override
    public void selectAll(boolean b) {
        cbSelectAll.setChecked(b);
    }

}
