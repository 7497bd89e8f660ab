/*
 * Covers browsing and buying through the Phone driver. open starts the app as a guest and waits
 * for the home page; logIn signs an account in and returns to the home tab for the tests that need
 * one. openStore reaches a store through the detail page of the goods at rv_list position 12.
 * before checks on-screen order, which the sort and filter tests rely on, and text reads a
 * TextView from the top activity. One test also calls HomeApi through Http directly to see the
 * server's answer to a repeated coupon request.
 */
package com.melbelia.wantong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.CategoryActivity;
import com.melbelia.wantong.activity.home.CouponListActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GoodsListActivity;
import com.melbelia.wantong.activity.home.GoodsSettlementActivity;
import com.melbelia.wantong.activity.home.InShopSearchActivity;
import com.melbelia.wantong.activity.home.OnlineShopDetailActivity;
import com.melbelia.wantong.activity.home.QualificationActivity;
import com.melbelia.wantong.activity.home.SearchActivity;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.activity.home.VipGiftDetailActivity;
import com.melbelia.wantong.activity.live.CCLiveListActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonResult;
import com.library.activity.WebViewActivity;
import com.library.dto.EmptyDto;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home page, categories, search, goods detail, store page, coupons and the VIP gift log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class GoodsTest {

    private Phone phone;

    @Before
    public void open() {
        // Written before Phone.start, so the stored flag is already in place when the app
        // launches.
        Hawk.put("first_in", false);
        // The home test expects the city named in this start line to appear in tv_location.
        phone = Phone.start("39.9042 116.4074 北京市");
        phone.exec("wait 3");
    }

    @After
    public void stop() {
        phone.stop();
    }

    private void logIn() {
        SignIn.logIn(phone, "13800000001");
        phone.exec("tap rb_home");
        phone.exec("wait 2");
    }

    /** The store of the first hot goods item, from its detail page. */
    private void openStore() {
        // Position 12 of the home list is the first hot goods item; its detail page has the store
        // link.
        phone.exec("item rv_list 12");
        phone.exec("wait 2");
        phone.exec("tap tv_bottom_shop");
        phone.exec("wait 2");
    }

    /** The order in which the goods named appear on the screen. */
    private static boolean before(String screen, String first, String second) {
        // Both names must be on screen: a missing second name gives indexOf -1, which no index is
        // below, so the result is false; first at 40 and second at 120 gives true.
        return screen.contains(first) && screen.indexOf(first) < screen.indexOf(second);
    }

    private String text(int id) {
        // Reads from whichever activity is on top at the moment of the call.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTheServersSectionsAndTheCityFromTheLocation() {
        String screen = phone.exec("screen");
        assertTrue(screen, screen.contains("生鲜水果") && screen.contains("拼团 | 查看更多") && screen.contains("rv_list SwipeMenuRecyclerView, 19 items"));
        assertEquals("北京市", text(R.id.tv_location));
        // Touching the banner at 100,100 opens a web page whose title comes from the banner.
        phone.exec("touch bannerView 100 100"); // a banner with a page opens it
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals("生鲜节", text(R.id.base_title));
        phone.exec("back");
        phone.exec("tap iv_living");
        // The live icon on the home page opens the live list.
        assertTrue(phone.top() instanceof CCLiveListActivity);
    }

    @Test
    public void aPromotionListsItsGoodsByGroupAndOpensOne() {
        phone.exec("item rv_list 7");
        phone.exec("tap iv_adv");
        String screen = phone.exec("wait 3") + phone.exec("screen");
        assertTrue(phone.top() instanceof GoodsListActivity);
        assertEquals("生鲜特卖", text(R.id.base_title));
        // Both group tabs, 水果 and 蔬菜, are shown, but 西兰花 is not listed, and 脐橙 comes before 苹果.
        assertTrue(screen, screen.contains("\"水果\"") && screen.contains("\"蔬菜\"")
                && before(screen, "赣南脐橙 5斤装", "红富士苹果") && !screen.contains("西兰花"));
        phone.exec("text 红富士苹果 10斤装");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof GoodsDetailActivity);
        // The detail page shows the item's price with two decimals.
        assertEquals("49.90", text(R.id.tv_price));
    }

    @Test
    public void categoryGoodsFollowTheSortChosen() {
        phone.exec("text 更多");
        phone.exec("wait 1");
        assertTrue(phone.top() instanceof CategoryActivity);
        String out = phone.exec("text 粮油副食");
        // A top category's subcategories fill the right grid; 粮油副食 has only 大米.
        assertTrue(out, out.contains("gv_right GridView, 1 items\n    #0 大米\n"));
        phone.exec("text 生鲜水果");
        phone.exec("text 水果");
        phone.exec("wait 2");
        String screen = phone.exec("screen");
        assertTrue(phone.top() instanceof SearchResultGoodsActivity);
        // Results are limited to the chosen subcategory, so 香蕉 is absent, and the default order
        // puts 脐橙 ahead of 苹果.
        assertFalse(screen, screen.contains("香蕉"));
        assertTrue(screen, before(screen, "赣南脐橙", "红富士苹果"));
        // Sorting by sales reverses those two.
        phone.exec("tap rb_sale");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        assertTrue(screen, before(screen, "红富士苹果", "赣南脐橙"));
        phone.exec("tap rb_pri");
        phone.exec("wait 2");
        // A second tap on the price sort flips its direction, which brings back the default order
        // of these two.
        phone.exec("tap rb_pri");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        assertTrue(screen, before(screen, "赣南脐橙", "红富士苹果"));
    }

    @Test
    public void searchShowsOnlyMatchingGoodsAndFiltersThemByPrice() {
        phone.exec("tap rl_search");
        String screen = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(phone.top() instanceof SearchActivity);
        assertTrue(screen, screen.contains("脐橙") && screen.contains("大米"));
        // An empty search is refused with a toast.
        assertTrue(phone.exec("tap tv_search").contains("toast: 请输入搜索内容"));
        phone.exec("type et_search 钜惠");
        phone.exec("tap tv_search");
        screen = phone.exec("wait 2") + phone.exec("screen");
        // Results hold only goods that match the keyword.
        assertTrue(screen, screen.contains("钜惠 纯棉毛巾 3条") && !screen.contains("赣南脐橙"));
        // the 筛选 drawer's price range: refused upside down, else only the goods within it
        phone.exec("tap cb_filter");
        phone.exec("wait 1");
        phone.exec("type et_price_lowest 100");
        phone.exec("type et_price_highest 20");
        // A lowest price above the highest is refused on confirm.
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 最高价不得低于最低价"));
        phone.exec("type et_price_lowest 20");
        phone.exec("type et_price_highest 100");
        phone.exec("tap btn_confirm");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        // With 20 to 100, the towel set drops out and the vacuum cup stays.
        assertTrue(screen, screen.contains("钜惠 不锈钢保温杯") && !screen.contains("纯棉毛巾"));
    }

    @Test
    public void goodsDetailListsEveryCommentAndSendsAGuestAddingToTheCartToLogin() {
        phone.exec("item rv_list 12");
        phone.exec("wait 2");
        assertEquals("赣南脐橙 5斤装", text(R.id.tv_goods_name));
        phone.exec("tap btn_all_comment");
        String screen = phone.exec("wait 2") + phone.exec("screen");
        // The full comment list shows author and text on each row.
        assertTrue(screen, screen.contains("小红主播 | 橙子很甜，个头均匀"));
        phone.exec("tap btn_add_cart");
        // A guest who adds to the cart is sent to login.
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void goodsDetailAddsTheChosenSpecToTheCartCollectsAndBuys() {
        logIn();
        phone.exec("item rv_list 12");
        String screen = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(phone.top() instanceof GoodsDetailActivity);
        assertTrue(screen, screen.contains("第二次买了，还是很新鲜") && screen.contains("田园生鲜"));
        ViewGroup comments = phone.top().findViewById(R.id.ll_comment);
        // The second comment row must start at or below the bottom of the first, so rows do not
        // overlap.
        assertTrue(comments.getChildAt(1).getTop() >= comments.getChildAt(0).getBottom());
        // The cart badge starts at 4 for this account and rises to 5 after the add.
        assertEquals("4", text(R.id.tv_cart_num));
        phone.exec("tap btn_add_cart");
        // Confirming with no spec is refused; after tapping 20斤 it is still refused, while 10斤
        // goes through.
        assertTrue(phone.exec("tap btn_blue").contains("toast: 请选择规格"));
        phone.exec("text 20斤");
        assertTrue(phone.exec("tap btn_blue").contains("toast: 请选择规格"));
        phone.exec("text 10斤");
        String out = phone.exec("tap btn_blue") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 已加入购物车"));
        assertEquals("5", text(R.id.tv_cart_num));
        out = phone.exec("tap btn_collection") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 收藏成功"));
        // Lifecycle callbacks are registered just before buying, so started holds only the intents
        // of activities created after this point, in creation order.
        final List<Intent> started = new ArrayList<>();
        phone.top().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { started.add(activity.getIntent()); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        phone.exec("tap btn_buy_now");
        phone.exec("tap btn_yellow");
        assertEquals(GoodsSettlementActivity.class.getName(), started.get(0).getComponent().getClassName());
        // The settlement page is the first activity created, and it receives specId 50012 for the
        // spec chosen earlier, which stays selected.
        assertEquals("50012", started.get(0).getStringExtra("specId"));
    }

    @Test
    public void storePageSortsByPriceAndSearchesItsOwnGoods() {
        openStore();
        String screen = phone.exec("screen");
        assertTrue(phone.top() instanceof OnlineShopDetailActivity);
        assertEquals("田园生鲜", text(R.id.tv_shop_name));
        // The store page lists only its own goods, so 抽纸 is absent.
        assertTrue(screen, before(screen, "赣南脐橙", "有机西兰花") && !screen.contains("抽纸"));
        String advert = phone.exec("touch bannerView 100 100") + phone.exec("screen");
        // The store banner opens a web page, and the dump includes the store's page path.
        assertTrue(advert, phone.top() instanceof WebViewActivity && advert.contains("front/wap/store/2001.html"));
        phone.exec("back");
        phone.exec("tap rb_pri");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        // Sorting by price puts 苹果 ahead of 脐橙, the reverse of the default order.
        assertTrue(screen, before(screen, "红富士苹果", "赣南脐橙"));
        phone.exec("tap tv_search");
        assertTrue(phone.top() instanceof InShopSearchActivity);
        phone.exec("type et_search 苹果");
        phone.exec("tap tv_search");
        screen = phone.exec("wait 2") + phone.exec("screen");
        // The in-shop search matches the keyword within this store only.
        assertTrue(screen, screen.contains("红富士苹果") && !screen.contains("赣南脐橙"));
    }

    @Test
    public void aCouponIsReceivedOnceAndASecondReceiveIsRefused() {
        logIn();
        openStore();
        phone.exec("tap btn_get_coupon");
        String screen = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(phone.top() instanceof CouponListActivity);
        // Before receiving, row #1 offers 立即领取 for the 20 coupon; afterwards the same row reads
        // 去使用.
        assertTrue(screen, screen.contains("#1 立即领取 | 20"));
        screen = phone.exec("text 立即领取") + phone.exec("wait 2");
        assertTrue(screen, screen.contains("#1 去使用 | 20"));
        // A repeat request made straight against the API, without the screen, blocks for the first
        // result and comes back with code 0 and the refusal message.
        JsonResult<EmptyDto> again = Http.http.createApi(HomeApi.class).collect("9004").toBlocking().first();
        assertEquals(0, again.code);
        assertEquals("您已领取过该优惠券", again.message);
    }

    @Test
    public void vipGiftLogAndThePromotionPageOpen() {
        logIn();
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
        phone.exec("tap ll_vip_detail");
        String screen = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(phone.top() instanceof VipGiftDetailActivity);
        // The gift log row shows its source and a +50.00 amount.
        assertTrue(screen, screen.contains("购买VIP礼包赠送 | +50.00"));
        phone.exec("back");
        phone.exec("tap rl_promote");
        phone.exec("wait 2");
        // The promote entry opens the qualification page.
        assertTrue(phone.top() instanceof QualificationActivity);
    }

    @Test
    public void clearingTheSearchPriceRangeShowsTheGoodsOutsideItAgain() {
        phone.exec("tap rl_search");
        phone.exec("wait 1");
        phone.exec("type et_search 钜惠");
        phone.exec("tap tv_search");
        phone.exec("wait 2");
        phone.exec("tap cb_filter");
        phone.exec("wait 1");
        phone.exec("type et_price_lowest 20");
        phone.exec("type et_price_highest 100");
        phone.exec("tap btn_confirm");
        phone.exec("wait 2");
        phone.exec("tap cb_filter");
        phone.exec("wait 1");
        // type with no text empties the field, so both bounds are cleared before the confirm.
        phone.exec("type et_price_lowest");
        phone.exec("type et_price_highest");
        phone.exec("tap btn_confirm");
        phone.exec("wait 2");
        String screen = phone.exec("screen");
        // With the range cleared, goods outside 20 to 100 come back next to those inside it.
        assertTrue(screen, screen.contains("纯棉毛巾") && screen.contains("钜惠 不锈钢保温杯"));
    }
}
