/*
 * Checks the order lists reached from the mine tab's entries, one per state, against the first
 * seeded account's orders. Each row's dump lists its buttons first, then the order number and
 * state, so one contains check proves which buttons a state offers. One test pays an unpaid order,
 * reminds shipping, follows logistics, confirms receipt and sees the order move to to-evaluate.
 * The other checks the to-ship buttons, then cancels and deletes an unpaid order. mineOf is also
 * used by the after-sale and evaluation tests.
 */
package com.melbelia.wantong.order;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.PayResultActivity;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.mine.LogisticsDetailActivity;
import com.melbelia.wantong.activity.mine.OrderDetailActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Before;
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

/** The orders of each state from the mine tab's entries, detail, pay, remind, logistics, receipt, cancel, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersTest {

    private Phone phone;

    /** Signs the seeded user in and opens the mine tab. */
    static Phone mineOf(String mobile) {
        // Builds on the phone cartOf returns and only adds opening the mine tab and waiting for it
        // to load.
        Phone phone = cartOf(mobile);
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
        return phone;
    }

    @Before
    public void openMine() {
        phone = mineOf("13800000001");
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void anUnpaidOrderIsPaidAndAShippedOneReceived() {
        String out = phone.exec("tap ll_oreder_pay") + phone.exec("wait 3");
        assertTrue(out, out.contains("#0 取消订单 | 去付款 | 联系客服 | S6001 | 待付款"));
        phone.exec("text 去付款");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof PaymentActivity);
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof PayResultActivity);
        phone.exec("tap tv_check_order");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof OrderDetailActivity);
        assertEquals("待发货", text(phone, R.id.tv_status));
        // The wait's output is concatenated so the toast, raised after the tap, is part of the
        // checked text.
        assertTrue(phone.exec("tap btn_remind").concat(phone.exec("wait 1")).contains("toast: 已提醒发货"));
        phone.exec("back");
        phone.exec("back");
        out = phone.exec("tap ll_order_receive") + phone.exec("wait 3");
        // The paid order is not this one: the to-receive list starts from its own seeded order.
        assertTrue(out, out.contains("#0 确认收货 | 申请售后 | 查看物流 | 联系客服 | S6002 | 待收货"));
        out = phone.exec("text 查看物流") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof LogisticsDetailActivity);
        assertEquals("运单编码：SF1000000002", text(phone, R.id.tv_express_number));
        assertTrue(out, out.contains("#0 快件已到达北京朝阳区营业点，正在派送"));
        phone.exec("back");
        phone.exec("text 确认收货");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        // Confirming receipt removes the only order from the to-receive list, leaving it empty.
        assertTrue(out, out.contains("recyclerView RecyclerView, 0 items"));
        phone.exec("back");
        out = phone.exec("tap ll_order_comment") + phone.exec("wait 3");
        // The received order now heads the to-evaluate list, among three rows.
        assertTrue(out, out.contains("#0 售后服务 | 评价 | 联系客服 | S6002 | 待评价"));
        assertTrue(out, out.contains("recyclerView RecyclerView, 3 items"));
    }

    @Test
    public void eachStateShowsItsButtonsAndCancelledOrdersAreDeleted() {
        String out = phone.exec("tap ll_order_ship") + phone.exec("wait 3");
        assertTrue(out, out.contains("#0 提醒发货 | 申请售后 | 联系客服 | S6003 | 待发货"));
        phone.exec("back");
        out = phone.exec("tap ll_oreder_pay") + phone.exec("wait 3");
        phone.exec("text 取消订单");
        // Cancelling needs the confirm button. The order stays in the list as cancelled, with only
        // delete and service left.
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("#0 删除订单 | 联系客服 | S6001 | 已取消"));
        assertFalse(out, out.contains("去付款"));
        phone.exec("text 删除订单");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        // Deleting the cancelled order after confirming empties the to-pay list.
        assertTrue(out, out.contains("recyclerView RecyclerView, 0 items"));
    }
}
