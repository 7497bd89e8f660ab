/*
 * Walks one account's collection list: three rows and no delete button outside edit mode, a row
 * that opens its goods, the first row removed by its own button, then edit mode where rows are
 * checked and deleted. Reopening the list at the end shows that the deletions held after leaving
 * the page.
 */
package com.melbelia.wantong;

import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The collected goods, one taken off by its row's 取消收藏, the rest edited, all selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * JUnit creates a new instance for each test method, so this initializer signs in afresh for
     * every test.
     */
    private final Phone phone = SignIn.onMineTab("13800000001");

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void collectedGoodsAreListedAndDeleted() {
        phone.exec("tap rl_myCollection");
        phone.exec("wait 2");
        String out = phone.exec("screen");
        // tv_dele is absent until edit mode; row #2 shows its button text, name and price.
        assertTrue(out, out.contains("listView ListView, 3 items") && out.contains("#2 取消收藏 | 东北大米 10kg | 59.00")
                && !out.contains("tv_dele"));
        phone.exec("tap tv_goods_name");
        assertTrue(phone.top() instanceof GoodsDetailActivity);
        phone.exec("back");
        out = phone.exec("tap rl_cancelCollection") + phone.exec("wait 2"); // the first row's 取消收藏
        assertTrue(out, out.contains("toast: 删除成功") && out.contains("listView ListView, 2 items")
                && !out.contains("中性笔"));
        out = phone.exec("tap tv_right");
        // Edit mode renames the right title button to 完成 and adds an unchecked box to each row.
        assertTrue(out, out.contains("tv_right AppCompatTextView \"完成\"") && out.contains("#0 取消收藏 | [ ] 红富士苹果 10斤装"));
        // After the tap on cb_check row #1 shows as checked, and the delete that follows leaves no
        // rows.
        out = phone.exec("tap cb_check");
        assertTrue(out, out.contains("#1 取消收藏 | [x] 东北大米 10kg"));
        out = phone.exec("tap tv_dele") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 删除成功") && out.contains("listView ListView, 0 items"));
        phone.exec("back");
        phone.exec("tap rl_myCollection");
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(out, out.contains("listView ListView, 0 items"));
    }
}
