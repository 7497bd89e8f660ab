/*
 * Reuses NewOriginalityShopAdapter unchanged for the shop's goods grid: same layout, binding and
 * click handling, with only the class name differing.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;

import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.utils.MyClicker;

import java.util.List;

/**
 * 我的店铺的商品网格，同 NewOriginalityShopAdapter：点击整项时 myClicker 收到该项视图，视图的 tag 是位置
 */
public class MyShopCenterAdapter extends NewOriginalityShopAdapter {

    public MyShopCenterAdapter(Context mContext, MyClicker myClicker, List<HotGoodsDto> list) {
        super(mContext, myClicker, list);
    }
}
