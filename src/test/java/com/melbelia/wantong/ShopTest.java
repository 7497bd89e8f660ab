/*
 * Drives the app through a scripted Phone to check shop lists by city and type, the shop pages,
 * paying a scanned shop from the balance with reward points, the refusals on that path, and the
 * two city pickers. Each test starts its own Phone and waits for the splash to pass. The payment
 * tests sign the seeded member 13800000001 in through SignIn. @Before marks the app as already
 * run, and @After stops the phone the test assigned. Assertions either search the text that exec
 * returns or read a TextView of the activity on top.
 */
package com.melbelia.wantong;

import android.app.Activity;
import android.widget.TextView;

import com.melbelia.wantong.activity.hotel.HotelInquireActivity;
import com.melbelia.wantong.activity.shop.NewShopMessageActivity;
import com.melbelia.wantong.activity.shop.ScanCodeActivity;
import com.melbelia.wantong.activity.shop.SelectPaymentActivity;
import com.melbelia.wantong.activity.shop.ServicePaySuccessActivity;
import com.melbelia.wantong.activity.shop.ServicePaymentActivity;
import com.melbelia.wantong.activity.shop.ShopDetailActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shops, paying a shop by scanning its code, picking a city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class ShopTest {

    /**
     * Assigned by each test before its first step, since stop() calls it without a check.
     */
    private Phone phone;

    @Before
    public void later() {
        // Clearing first_in before the phone starts skips the agreement and guide that a first run
        // shows, as StartTest checks, so each test lands on the home screen after the splash.
        Hawk.put("first_in", false);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(int id) {
        // Reads the view from whatever activity is on top at the moment of the call, so it must
        // follow the step that brought that screen up; a view of another type fails the cast.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    @Test
    public void theShopsOfATypeInTheCityWhereThePhoneIs() {
        // The start string gives latitude, longitude and city name, placing the phone in 上海市
        // instead of the 杭州市 that a plain start reports.
        phone = Phone.start("31.2304 121.4737 上海市");
        phone.exec("wait 3");
        String out = phone.exec("open ShopFragment");
        // Only the Shanghai shop is listed; 西湖小馆 is the one the next test finds for the default
        // city.
        assertTrue(out, out.contains("外滩本帮菜") && !out.contains("西湖小馆"));
        phone.exec("text 生活服务");
        phone.exec("wait 1"); // the pager slides to the tab's page
        phone.exec("text 洁净洗衣");
        assertTrue(phone.top() instanceof ShopDetailActivity);
        assertEquals("干洗与熨烫", text(R.id.tv_service));
        phone.exec("back");
        phone.exec("open NewShopFragment");
        // Here the output of the tab tap itself is searched: the life-service list shows 洁净洗衣 and
        // none of the restaurant shops.
        out = phone.exec("text 生活服务");
        assertTrue(out, out.contains("洁净洗衣") && !out.contains("外滩本帮菜"));
        phone.exec("text 洁净洗衣");
        assertTrue(phone.top() instanceof NewShopMessageActivity);
        assertEquals("021-63010005", text(R.id.tv_phone));
    }

    @Test
    public void aScannedShopIsPaidFromTheBalanceWithTheRewardPoints() {
        phone = Phone.start();
        phone.exec("wait 3");
        // Payment needs a signed-in member; this is the one whose balance WalletTest sees as
        // 128.50.
        SignIn.logIn(phone, "13800000001");
        String out = phone.exec("open ShopFragment");
        assertTrue(out, out.contains("西湖小馆"));
        phone.exec("text 西湖小馆");
        phone.exec("tap iv_right");
        // The success page later shows 西湖小馆 for code 7001, while 9999 in the next test is refused
        // as unknown.
        phone.exec("scan 7001");
        assertTrue(phone.top() instanceof ServicePaymentActivity);
        phone.exec("type et_price 50");
        // At 50 the points cover 15.0 yuan, one point per yuan, and 15 is all the points this
        // member holds, as the points page in WalletTest shows.
        assertEquals("可用15.0积分抵扣15.0元", text(R.id.tv_integral));
        phone.exec("tap btn_confirm");
        assertTrue(phone.top() instanceof SelectPaymentActivity);
        // 50 - 15 = 35.00 is what is left to pay after the points.
        assertEquals("35.00", text(R.id.tv_price));
        phone.exec("tap btn_payment");
        assertTrue(phone.top() instanceof ServicePaySuccessActivity);
        assertEquals("西湖小馆", text(R.id.tv_shop_name));
        phone.exec("back");
        phone.exec("back");
        // The balance began at 128.50, and 128.50 - 35.00 = 93.50; the two backs return to
        // MainActivity so the mine tab can be tapped.
        phone.exec("tap rb_mine");
        phone.exec("wait 2");
        assertEquals("¥93.50", text(R.id.tv_balance)); // 50 less the 15 that the points paid
    }

    @Test
    public void anUnknownCodeAnAmountOutOfRangeAndAnUnpaidPaymentAreRefused() {
        phone = Phone.start();
        phone.exec("wait 3");
        SignIn.logIn(phone, "13800000001");
        phone.exec("open ScanCodeActivity");
        String out = phone.exec("scan 9999");
        // An unknown code leaves the scanner open with a toast instead of opening the payment
        // screen.
        assertTrue(out, out.contains("toast: 无效的商家二维码"));
        assertTrue(phone.top() instanceof ScanCodeActivity);
        phone.exec("back");
        phone.exec("open ScanCodeActivity");
        phone.exec("scan 7002");
        out = phone.exec("tap btn_confirm");
        // An empty amount is refused first; the next try, 300, is above shop 7002's reserve fund.
        assertTrue(out, out.contains("toast: 请输入服务金额"));
        phone.exec("type et_price 300");
        out = phone.exec("tap btn_confirm");
        assertTrue(out, out.contains("toast: 服务金额大于店铺的备用金"));
        phone.exec("type et_price 150");
        // 150 is more than the 128.50 balance whether or not the 15 points are used, so the
        // payment screen shows 余额不足.
        phone.exec("tap switch_integral");
        phone.exec("tap btn_confirm");
        assertEquals("余额不足", text(R.id.tv_balance_text));
        // The wait lets the failed payment's toast appear, and the app stays on
        // SelectPaymentActivity.
        out = phone.exec("tap btn_payment") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 支付失败"));
        assertTrue(phone.top() instanceof SelectPaymentActivity);
    }

    @Test
    public void aCityIsPickedFromTheRegionFileOrTheIndexedList() {
        phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("open HotelInquireActivity");
        phone.exec("tap tv_address");
        // Province 10 and area 2 give 杭州市-拱墅区 in tv_address once ok is tapped.
        phone.exec("item citylocaljson_province 10");
        phone.exec("item citylocaljson_area 2");
        phone.exec("tap citylocaljson_ok");
        assertTrue(phone.top() instanceof HotelInquireActivity);
        assertEquals("杭州市-拱墅区", text(R.id.tv_address));

        phone.exec("open PickCityActivity");
        String out = phone.exec("wait 1");
        assertTrue(out, out.contains("#6 杭州市")); // the current city, from the location
        // Holding the picker lets the test read the result it set after it is no longer on top.
        Activity picker = phone.top();
        phone.exec("tap search_button");
        out = phone.exec("type search_src_text 上海");
        assertTrue(out, out.contains("lv_search_city ListView, 1 items"));
        phone.exec("item lv_search_city 0");
        assertFalse(phone.top() == picker);
        // Robolectric keeps the intent passed to setResult, so the picked city can be read from
        // the finished picker.
        assertEquals("上海市", shadowOf(picker).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aBalanceThatEqualsThePricePaysIt() {
        phone = Phone.start();
        phone.exec("wait 3");
        SignIn.logIn(phone, "13800000001");
        phone.exec("open ScanCodeActivity");
        phone.exec("scan 7001");
        phone.exec("type et_price 143.5"); // 15 of it paid by the points, the 128.50 left by the balance
        phone.exec("tap btn_confirm");
        // 128.50 equals the balance exactly, and the payment still goes through, so an amount
        // equal to the balance is accepted.
        assertEquals("128.50", text(R.id.tv_price));
        phone.exec("tap btn_payment");
        assertTrue(phone.top() instanceof ServicePaySuccessActivity);
    }

    @Test
    public void aCityWithoutDistrictsIsPickedWhole() {
        phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("open HotelInquireActivity");
        phone.exec("tap tv_address");
        phone.exec("item citylocaljson_province 18"); // 广东省, whose 东莞市 has no districts
        phone.exec("item citylocaljson_city 2");
        phone.exec("tap citylocaljson_ok");
        // A city with no districts is written with 全 and its name in the district's place.
        assertEquals("东莞市-全东莞", text(R.id.tv_address));
    }
}
