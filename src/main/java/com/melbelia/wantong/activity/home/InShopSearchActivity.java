/*
 * Opens the search page with a shop id in its extras; SearchActivity reads shopId and searchKey
 * and limits searches to that shop.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;

import com.library.activity.BaseActivity;

/**
 * 店铺内搜索：SearchActivity 带上店铺 id，结果只列该店铺的商品。
 */
public class InShopSearchActivity extends SearchActivity {

    /**
     * This has the same signature as SearchActivity.openActivity(activity, searchKey), so when
     * called through this class the string is the shop id.
     */
    public static void openActivity(BaseActivity activity, String shopId) {
        openActivity(activity, shopId, "");
    }

    public static void openActivity(BaseActivity activity, String shopId, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("searchKey", searchKey);
        activity.startActivity(bundle, InShopSearchActivity.class);
    }
}
