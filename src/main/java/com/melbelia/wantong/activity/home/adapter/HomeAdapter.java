package com.melbelia.wantong.activity.home.adapter;

import com.library.activity.BaseActivity;

/**
 * The home page sections as HomeFragment numbers them (0 banner ... 11 hot goods). Each number is
 * the same section that MainAdapter draws, so this only maps it to MainAdapter's layout type.
 */
public class HomeAdapter<T> extends MainAdapter<T> {

    /** Index: HomeAdapter's section number; value: MainAdapter's layout type. 5 is not used. */
    private static final int[] LAYOUT_TYPES = {BANNER, TAB, COUPON, SUBHEAD_GROUP, SUBHEAD_SECKILL, GOODS_HOT,
            GOODS_GROUP, GOODS_SECKILL, GOODS_ORDINARY, ONE_ADV, SUBHEAD_HOT, GOODS_HOT};

    public HomeAdapter(BaseActivity context, int layoutType) {
        super(context, LAYOUT_TYPES[layoutType]);
    }
}
