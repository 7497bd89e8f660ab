package com.melbelia.wantong.cart;

import android.widget.TextView;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart by store; selecting goods, a store or all sets the total and the count; quantities and deletes go to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {

    private Phone phone;

    /** Starts the app, signs this seeded user in and opens the cart tab. */
    public static Phone cartOf(String mobile) {
        Phone phone = SignIn.start(mobile);
        phone.exec("tap rb_cart");
        phone.exec("wait 3");
        return phone;
    }

    public static String text(Phone phone, int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    @Before
    public void openCart() {
        phone = cartOf("13800000001");
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void selectionSetsTheTotalAndQuantityAndDeleteReachTheServer() {
        assertTrue(phone.exec("tap btn_payment").contains("toast: 请选中商品"));
        phone.exec("item listView 1"); // the row selects its goods; the goods themselves open their page
        assertEquals("¥59.80", text(phone, R.id.tv_total_price));
        assertEquals("结算(1)", text(phone, R.id.btn_payment));
        phone.exec("text +");
        phone.exec("wait 1");
        assertEquals("¥89.70", text(phone, R.id.tv_total_price));
        // all: the two stores' three goods, not the one no longer sold
        phone.exec("tap cb_select_all");
        assertEquals("结算(3)", text(phone, R.id.btn_payment));
        assertEquals("¥161.60", text(phone, R.id.tv_total_price));
        phone.exec("item listView 1");
        assertEquals("结算(2)", text(phone, R.id.btn_payment));
        assertEquals("¥71.90", text(phone, R.id.tv_total_price));
        phone.exec("tap tv_right");
        phone.exec("tap btn_delete");
        String out = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(out, out.contains("赣南脐橙 5斤装 | 5斤 | 29.90 | ¥39.90 | - | 3 | +"));
        assertFalse(out, out.contains("抽纸"));
        assertTrue(out, out.contains("笔记本 A5 5本 | 失效"));
    }

    @Test
    public void deletingEveryGoodsLeavesNoRowBehind() {
        phone.exec("tap cb_select_all");
        phone.exec("tap tv_right");
        phone.exec("tap btn_delete");
        phone.exec("wait 2");
        phone.exec("text 清空失效商品");
        phone.exec("tap btn_confirm");
        String out = phone.exec("wait 2") + phone.exec("screen");
        assertFalse(out, out.contains("笔记本"));
    }
}
