/*
 * Checks buying goods: settling selected cart goods with a coupon and a changed address, buying
 * one spec straight from a goods page, refusing an order with no address, and the failure paths of
 * payment. Each test opens the cart of a seeded member through CartTest.cartOf. It reads views of
 * the top activity with CartTest.text, so each read must come after the step that brings that
 * screen up. Member 13800000001 starts with 128.50 and an address on file; 13800000002 has no
 * address.
 */
package com.melbelia.wantong.cart;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.PayResultActivity;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.cart.SettlementActivity;
import com.melbelia.wantong.activity.home.GoodsSettlementActivity;
import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.host.Phone;
import com.library.activity.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.melbelia.wantong.cart.CartTest.cartOf;
import static com.melbelia.wantong.cart.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settlement with an address, a coupon and the goods -> submitted order -> payment -> result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void anOrderWithACouponAndAnotherAddressIsPaidFromTheBalance() {
        phone = cartOf("13800000001");
        // Row 1 selects the oranges, two in the cart at 29.90; two taps on + make four, and 4 ×
        // 29.90 = 119.60.
        phone.exec("item listView 1");
        for (int i = 0; i < 2; i++) {
            phone.exec("text +");
            phone.exec("wait 1");
        }
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof SettlementActivity);
        assertEquals("119.60", text(phone, R.id.tv_total_price));
        // The member's address on file fills the settlement.
        assertEquals("北京市北京市朝阳区建国路88号", text(phone, R.id.tv_address));
        phone.exec("tap ll_coupon");
        phone.exec("text 全场满99减10");
        phone.exec("tap btn_confirm");
        phone.exec("wait 2");
        // The 满99减10 coupon applies because 119.60 is at least 99, so 119.60 - 10 = 109.60.
        assertEquals("109.60", text(phone, R.id.tv_total_price));
        phone.exec("tap rl_address");
        phone.exec("wait 2");
        // Tapping the Tianjin address in the list carries it back to the settlement.
        phone.exec("text 天津市天津市和平区南京路100号");
        assertEquals("天津市天津市和平区南京路100号", text(phone, R.id.tv_address));
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof PaymentActivity);
        assertEquals("109.60", text(phone, R.id.tv_price));
        // 109.60 is within the 128.50 balance, so the balance pays it.
        assertEquals("128.50", text(phone, R.id.tv_balance));
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof PayResultActivity);
        assertEquals("支付成功", text(phone, R.id.tv_pay_result));
        phone.exec("tap tv_pay_back");
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
        // The balance is read from MineFragment's own view, looked up by its class name as tag,
        // rather than from the top activity.
        View mine = ((MainActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName()).getView();
        // 128.50 - 109.60 = 18.90.
        assertEquals("¥18.90", ((TextView) mine.findViewById(R.id.tv_balance)).getText().toString());
        phone.exec("tap rb_cart");
        String out = phone.exec("wait 2") + phone.exec("screen");
        // Goods that were paid for leave the cart.
        assertFalse(out, out.contains("赣南脐橙"));
    }

    @Test
    public void buyNowOnAGoodsPageSettlesTheChosenSpec() {
        phone = cartOf("13800000001");
        // The gps step moves the phone to 北京市 before the home list loads, and item 12 is then
        // opened from that list.
        phone.exec("gps 39.9042 116.4074 北京市");
        phone.exec("tap rb_home");
        phone.exec("wait 3");
        phone.exec("item rv_list 12");
        phone.exec("wait 2");
        phone.exec("tap btn_buy_now");
        phone.exec("text 10斤");
        // btn_yellow confirms the chosen 10斤 spec and goes straight to GoodsSettlementActivity,
        // bypassing the cart.
        phone.exec("tap btn_yellow");
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof GoodsSettlementActivity);
        assertEquals("55.80", text(phone, R.id.tv_total_price));
        phone.exec("type et_message 请尽快发货");
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof PaymentActivity);
        assertEquals("55.80", text(phone, R.id.tv_price));
    }

    @Test
    public void withNoAddressTheOrderIsNotSubmitted() {
        phone = cartOf("13800000002");
        phone.exec("item listView 1");
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        // This member has no address, so the settlement shows tv_no_address and refuses to submit.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.tv_no_address).getVisibility());
        assertTrue(phone.exec("tap btn_payment").contains("toast: 请添加收货地址"));
        assertTrue(phone.top() instanceof SettlementActivity);
    }

    @Test
    public void billingAnswersUnpaidAndARefusedPaymentShowsTheFailure() {
        phone = cartOf("13800000001");
        phone.exec("tap cb_select_all");
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        // 161.60 is more than the balance: the balance row says so and Alipay is chosen
        assertEquals("余额不足", text(phone, R.id.tv_balance_text));
        String out = phone.exec("tap btn_payment") + phone.exec("wait 2");
        // The Alipay payment fails with a toast, and PaymentActivity stays on top.
        assertTrue(out, out.contains("toast: 支付失败，请稍后重试"));
        assertTrue(phone.top() instanceof PaymentActivity);
        // the same order can't be paid under another pay number
        SumbmitDto dto = new SumbmitDto();
        // A dto with pay number P0, amount 1 and the 128.50 balance opens a second PaymentActivity
        // directly over the first.
        dto.setOrderPaySn("P0");
        dto.setTotalAmount(1);
        dto.setBalance(128.5);
        PaymentActivity.openActivity((BaseActivity) phone.top(), dto, PaymentActivity.OPEN_TYPE_GOODS, "");
        phone.exec("wait 1");
        out = phone.exec("tap btn_payment") + phone.exec("wait 2");
        // The server refuses P0, and this failure goes on to PayResultActivity, which offers 重新支付.
        assertTrue(out, out.contains("toast: 订单不存在或已支付"));
        Activity result = phone.top();
        assertTrue(result instanceof PayResultActivity);
        assertEquals("支付失败", text(phone, R.id.tv_pay_result));
        assertEquals("重新支付", text(phone, R.id.tv_pay_back));
    }
}
