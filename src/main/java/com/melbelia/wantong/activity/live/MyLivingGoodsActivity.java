/*
 * Shows two goods fragments in one container and switches between them with a tab bar. Tab 0 shows
 * the user's own living goods and tab 1 shows all goods. init adds both fragments to fr_goods_list
 * once. After that, each tab selection only shows one fragment and hides the other, so neither
 * fragment is recreated. The view fields are filled by ButterKnife in onCreate.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播商品（我的推荐）
 */
public class MyLivingGoodsActivity extends BaseActivity {
    /**
     * These fields are assigned by MyLivingGoodsActivity_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fr_goods_list)
    FrameLayout frGoodsList;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Each switch builds a new transaction here because a FragmentTransaction can be committed
     * only once.
     */
    FragmentTransaction transaction;
    MyLivingGoodsFragment myLivingGoodsFragment;
    AllGoodsFragment allGoodsFragment;
    List<Fragment> fragmentList;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_goods;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the activity's content view for the annotated ids, and
        // here it runs after super.onCreate.
        ButterKnife.bind(this);
    }


    @Override
    protected void init(Bundle bundle) {
        tvTitle.setText("我的直播商品");

        fragmentList = new ArrayList<>();
        myLivingGoodsFragment = new MyLivingGoodsFragment();
        allGoodsFragment = new AllGoodsFragment();
        fragmentList.add(myLivingGoodsFragment);
        fragmentList.add(allGoodsFragment);
        transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are added in one transaction with the second one hidden. This way each
        // fragment keeps its view and loaded data while the user switches tabs.
        transaction.add(R.id.fr_goods_list, myLivingGoodsFragment)
                .add(R.id.fr_goods_list, allGoodsFragment).show(myLivingGoodsFragment).hide(allGoodsFragment).commitAllowingStateLoss();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                        // A new transaction is started for every selection, because the one
                        // committed earlier cannot be reused.
                        transaction = getSupportFragmentManager().beginTransaction();
                    // Position 0 maps to myLivingGoodsFragment and position 1 maps to
                    // allGoodsFragment; any other position changes no fragment.
                    if(tab.getPosition()==0){
                        transaction.show(myLivingGoodsFragment).hide(allGoodsFragment).commitAllowingStateLoss();
                    }else if(tab.getPosition()==1){
                        transaction.show(allGoodsFragment).hide(myLivingGoodsFragment).commit();
                    }else {
                        int position = tab.getPosition();
                    }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }



    @Override
    protected void initListener() {

    }
}
