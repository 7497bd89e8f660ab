/*
 * Evaluates a received order's goods through the mine tab's to-evaluate entry and checks the
 * stored star count and the text shown back. It then checks the evaluation centre's two counts.
 * Next it marks a second order received directly in the server data, and evaluates one of its two
 * goods by touching that row's button at a position computed from the list's views. The expected
 * counts and rows depend on the seeded orders and on the steps running in this order.
 */
package com.melbelia.wantong.order;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.CheckEvaluationActivity;
import com.melbelia.wantong.activity.mine.EvaluationActivity;
import com.melbelia.wantong.activity.mine.EvaluationOrderActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.melbelia.wantong.cart.CartTest.text;
import static com.melbelia.wantong.order.OrdersTest.mineOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Evaluate a received order's goods, view the evaluation, and the evaluation centre's counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EvaluationTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aReceivedOrderIsEvaluatedAndTheEvaluationShown() {
        phone = mineOf("13800000001");
        phone.exec("tap ll_order_comment");
        phone.exec("wait 3");
        // The first tap on the evaluate text opens the order's goods list. The second, below,
        // opens the form for its first product.
        phone.exec("text 评价");
        String out = phone.exec("wait 2");
        assertTrue(phone.top() instanceof EvaluationOrderActivity);
        phone.exec("text 评价");
        assertTrue(phone.top() instanceof EvaluationActivity);
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 请输入评价"));
        phone.exec("type et_content 很甜，个头均匀");
        // Stars span 0–16, 20–36 and 40–56 dp, so x = 45 dp falls in the third star, and the
        // stored evaluation has 3 stars.
        phone.exec("touch ratingbar 45 8"); // the third star: 16 dp stars, 4 dp apart
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 评价成功"));
        JsonArray evaluations = phone.server().list("evaluations"); // the new one is the last
        assertEquals(3, evaluations.get(evaluations.size() - 1).getAsJsonObject().get("stars").getAsInt());
        // After submitting, the product's button changes to view-evaluation.
        assertTrue(out, out.contains("#0 赣南脐橙 5斤装 | 查看评价"));
        phone.exec("text 查看评价");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof CheckEvaluationActivity);
        assertEquals("很甜，个头均匀", text(phone, R.id.tv_content));
        phone.exec("back");
        phone.exec("back");
        out = phone.exec("wait 2") + phone.exec("screen");
        // Back on the order list, the evaluated order is finished and offers delete and
        // after-sale.
        assertTrue(out, out.contains("#0 删除订单 | 申请售后 | S6004 | 已完成"));
        phone.exec("back");
        out = phone.exec("tap rl_myAppraise") + phone.exec("wait 3") + phone.exec("screen");
        // With this order evaluated none wait, and the evaluated count of two includes it.
        assertTrue(out, out.contains("\"待评价(0)\""));
        assertTrue(out, out.contains("\"已评价(2)\""));
        phone.exec("text 已评价(2)");
        phone.exec("wait 2");
        phone.exec("text 查看评价");
        assertTrue(phone.top() instanceof CheckEvaluationActivity);
        phone.exec("back");
        phone.exec("back");
        phone.server().list("orders").get(1).getAsJsonObject().addProperty("orderState", "40"); // S6002 received since
        phone.exec("tap rl_myAppraise");
        phone.exec("wait 3");
        phone.exec("item listView 2"); // 抽纸 24包, 中性笔 12支 under a header: the second one scrolls onto the screen
        ListView goods = phone.top().findViewById(R.id.listView);
        // ListView children cover only the rows on screen, so position 2 is child 2 minus the
        // first visible position. If the list starts at row 1, that is child 1.
        View evaluate = goods.getChildAt(2 - goods.getFirstVisiblePosition()).findViewById(R.id.btn); // its 评价
        float dp = goods.getResources().getDisplayMetrics().density;
        // The button's top is relative to its row, and the row's top to the list, so their sum is
        // the button's y inside the list. Adding 10 dp lands inside the button, and dividing by
        // density gives dp for the touch. At density 2, tops of 30 and 200 px give (30 + 200 + 20)
        // / 2 = 125 dp.
        phone.exec("touch listView 20 " + (evaluate.getTop() + ((View) evaluate.getParent()).getTop() + 10 * dp) / dp);
        phone.exec("wait 1");
        phone.exec("type et_content 好写");
        phone.exec("tap btn_confirm");
        out = phone.exec("wait 2") + phone.exec("screen");
        // Only the unevaluated tissue row remains, so the pen row evaluated above has left the
        // list.
        assertTrue(out, out.contains("#1 抽纸 24包 | 评价") && !out.contains("中性笔"));
    }
}
