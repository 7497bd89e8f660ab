/*
 * Walks the first seeded account's after-sale list. The accepted return request gets its courier
 * tracking number. A received order then gets a new request with a picked photo, and that request
 * heads the list as awaiting review without a logistics entry. The fixed screen and native
 * graphics are set because tab switches in this list depend on the screen being drawn, which the
 * tab helper forces with a screenshot.
 */
package com.melbelia.wantong.order;

import com.melbelia.wantong.activity.mine.AftermarketListActivity;
import com.melbelia.wantong.activity.mine.ApplySaleActivity;
import com.melbelia.wantong.activity.mine.ReturnGoodsActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

import static com.melbelia.wantong.order.OrdersTest.mineOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The return's tracking number for an accepted request, then a new request with a picture on a received order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AftersaleTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    /** Taps a tab; the pager scrolls to its page as the screen is drawn (the phone's shot draws it). */
    static String tab(Phone phone, String title) throws IOException {
        // The temporary PNG only gives the shot action a target and is deleted when the JVM exits.
        File shot = File.createTempFile("tab", ".png");
        shot.deleteOnExit();
        // The three outputs are joined, so callers see what the tap, the drawing and the wait
        // produced.
        return phone.exec("text " + title) + phone.exec("shot " + shot) + phone.exec("wait 1");
    }

    @Test
    public void aReturnTakesItsTrackingNumberAndAReceivedOrderTakesARequest() throws IOException {
        phone = mineOf("13800000001");
        phone.exec("tap ll_aftermarket");
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof AftermarketListActivity);
        String out = tab(phone, "售后查看");
        assertTrue(out, out.contains("#0 审核通过 | 申请时间：11/28 | 商家同意退货: 11/29 | 中性笔 12支"));
        phone.exec("text 填写退货物流");
        assertTrue(phone.top() instanceof ReturnGoodsActivity);
        // Submitting with no tracking number is refused before one is typed.
        assertTrue(phone.exec("tap tv_submit").contains("toast: 请填写快递物流单号"));
        phone.exec("type et_number SF2000000001");
        out = phone.exec("tap tv_submit") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 提交成功"));
        // A successful submit returns to the after-sale list rather than staying on the return
        // form.
        assertTrue(phone.top() instanceof AftermarketListActivity);
        tab(phone, "选择商品");
        out = phone.exec("text 申请售后") + phone.exec("wait 1");
        assertTrue(out, phone.top() instanceof ApplySaleActivity);
        assertTrue(out, out.contains("东北大米 10kg"));
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 请输入退款原因"));
        phone.exec("type et_message 不想要了");
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        phone.exec("tap rl_add_photo");
        // Picking the file after tapping the add-photo row must put a photo view on screen.
        assertTrue(phone.exec("pick " + photo).contains("iv_photo"));
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 提交成功"));
        out = tab(phone, "售后查看") + phone.exec("wait 2") + phone.exec("screen");
        assertTrue(out, out.contains("#0 待审核 | 申请时间："));
        // The (?s) flag lets .* cross line breaks. The date part accepts only digits and slashes,
        // in the seeded 11/28 style, because the request's date is set when it is submitted.
        assertTrue(out, out.matches("(?s).*#0 待审核 \\| 申请时间：[0-9/]+ \\| 东北大米 10kg \\|.*"));
        assertTrue(out, out.contains("东北大米 10kg"));
        // The new request has no return-logistics entry, unlike the accepted one above.
        assertFalse(out, out.contains("填写退货物流"));
    }
}
