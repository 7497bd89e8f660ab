/*
 * Drives the coupon screens on a Robolectric-run Phone, a signed-in member at a time, and asserts
 * on the text each exec command returns. The one test first visits the coupon centre and follows a
 * promotion coupon to its goods page. It then returns to my coupons and checks the tab counts. On
 * the expired tab it checks that deleting with nothing selected only warns, and that deleting a
 * selected row empties the tab. Last, it checks that the unused tab shows no delete control.
 */
package com.melbelia.wantong;

import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My coupons by state; only the expired ones can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    /**
     * Built when the instance is, and JUnit makes a fresh instance for each test method, so no
     * phone is shared between tests.
     */
    private final Phone phone = SignIn.onMineTab("13800000001");

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void expiredCouponsAreDeletedOnlyWhenSelected() {
        phone.exec("tap ll_coupon");
        phone.exec("wait 3");
        // the coupon centre: a 专场券's 去使用 opens its promotion's goods
        phone.exec("tap btn_get_coupon");
        phone.exec("wait 3");
        assertFalse(phone.exec("screen").contains("【通用券】 满199减20")); // 9007 ended: not offered
        ListView list = phone.top().findViewById(R.id.listView);
        // Row 5's button is clicked through the adapter rather than by scrolling: getView with a
        // null convertView builds a row bound to position 5, and the click runs whatever handler
        // the adapter set on that button.
        list.getAdapter().getView(5, null, list).findViewById(R.id.btn_confirm).performClick();
        phone.exec("wait 3");
        assertEquals("百货特卖", ((TextView) phone.top().findViewById(R.id.base_title)).getText().toString());
        phone.exec("back");
        phone.exec("back");
        String out = phone.exec("screen");
        // The counts live in the tab labels, three unused and one expired; the escaped quotes
        // match the label text as the screen dump prints it.
        assertTrue(out, out.contains("\"未使用（3）\"") && out.contains("\"已过期（1）\"")
                && out.contains("¥10 | 【通用券】 全场满99减10 | 满99.0元可用"));
        assertFalse(out, out.contains("btn_delete"));

        // The wait's output is appended so that anything the tab switch loads meanwhile is in the
        // searched text.
        out = phone.exec("text 已过期（1）") + phone.exec("wait 1");
        assertTrue(out, out.contains("¥20 | 【通用券】 满199减20"));
        phone.exec("tap btn_delete");
        // Nothing is selected yet, so the bulk delete only toasts a prompt and removes nothing.
        out = phone.exec("tap btn_del_more");
        assertTrue(out, out.contains("toast: 请选择要删除的优惠券"));
        phone.exec("tap btn_delete");
        // Row 0 is the single expired coupon; tapping it marks it for the delete that follows.
        phone.exec("item listView 0");
        out = phone.exec("tap btn_del_more") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 删除成功") && out.contains("\"已过期（0）\"") && out.contains("暂无数据"));

        phone.exec("text 未使用（3）");
        phone.exec("wait 1");
        out = phone.exec("screen");
        assertTrue(out, out.contains("\"未使用（3）\" (selected)") && !out.contains("btn_delete"));
    }
}
