/*
 * Plays the shop's promotion flows on a Robolectric-run Phone at a 360x640dp xhdpi screen and
 * asserts on command output, the top activity and phone.server()'s stored lists. Each test starts
 * from a fresh launch, with the Hawk key first_in set to false. The flows are: flash-sale goods
 * into the cart, and reminders set and cancelled; a guest sent to log in by the remind button;
 * joining and opening three-person groups; listing and deleting my groups; buying crowdfunding
 * shares through to the order list. Some tests seed server lists with JSON records before acting.
 * One calls the app's API client directly to read what the server holds.
 */
package com.melbelia.wantong;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melbelia.wantong.activity.CrowdFunding.CrowdFundingListActivity;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.home.GoodsSettlementActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.GroupListActivity;
import com.melbelia.wantong.activity.home.MyRemindActivity;
import com.melbelia.wantong.activity.home.ParticipateGroupActivity;
import com.melbelia.wantong.activity.home.SeckillListActivity;
import com.melbelia.wantong.activity.mine.MyGroupActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.http.Http;
import com.library.activity.BaseActivity;
import com.library.activity.ImageActivity;
import com.orhanobut.hawk.Hawk;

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

/** Flash sale, group buying, crowdfunding, on the phone's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromotionsTest {

    private Phone phone;

    @Before
    public void open() {
        // Stored before Phone.start, so the value is in place when the app comes up.
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
    }

    @After
    public void stop() {
        phone.stop();
    }

    private void logIn(String mobile) {
        // Every logged-in test then taps the home tab, so its flow starts from the home page.
        SignIn.logIn(phone, mobile);
        phone.exec("tap rb_home");
        phone.exec("wait 2");
    }

    /** From the home page's flash sale goods to the screenings, then the coming one. */
    private void openComingScreening() {
        phone.exec("item rv_list 6"); // scrolls the home page to its flash sale goods
        phone.exec("text 红富士苹果 10斤装");
        phone.exec("wait 2");
        openComingScreeningFromGoods();
    }

    private void openComingScreeningFromGoods() {
        // Shared by openComingScreening and the cart test, which reaches a goods page its own way.
        phone.exec("tap iv_surplus_more");
        phone.exec("wait 2");
        // Failing here points at the wrong page before any screening tab is chosen.
        assertTrue(phone.top() instanceof SeckillListActivity);
        phone.exec("text 即将开抢");
        phone.exec("wait 1");
    }

    @Test
    public void theGoodsGoToTheCartAndAComingScreeningsGoodsAreRemindedThenCancelled() {
        logIn("13800000001");
        phone.exec("item rv_list 6");
        String out = phone.exec("text 红富士苹果 10斤装") + phone.exec("wait 2");
        // The flash-sale goods page shows the price 39.90.
        assertTrue(out, out.contains("tv_price AppCompatTextView \"39.90\""));
        phone.exec("tap btn_add_cart");
        // Adding takes two taps, btn_add_cart then btn_blue; the toast is reported in the second
        // tap's output.
        out = phone.exec("tap btn_blue");
        assertTrue(out, out.contains("toast: 已加入购物车"));
        phone.exec("tap iv_surplus_more");
        phone.exec("wait 2");
        phone.exec("item listView 1"); // 东北大米, 仅剩0件
        phone.exec("wait 2");
        phone.exec("tap btn_add_cart");
        out = phone.exec("tap btn_blue");
        // Row 1 has nothing left, so the same two taps are refused with 已抢光 and nothing is added.
        assertTrue(out, out.contains("toast: 已抢光"));
        phone.exec("back");
        phone.exec("back");
        openComingScreeningFromGoods();
        out = phone.exec("screen");
        assertTrue(out, out.contains("抽纸 24包 | 提醒我"));
        // On a coming screening's goods, btn_grab flips the row's label from 提醒我 to 取消提醒.
        out = phone.exec("tap btn_grab") + phone.exec("wait 1");
        assertTrue(out, out.contains("抽纸 24包 | 取消提醒"));
        // tv_right opens the reminders list, where the row carries both prices and the cancel
        // label.
        out = phone.exec("tap tv_right") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof MyRemindActivity);
        assertTrue(out, out.contains("抽纸 24包 | ¥25.90 | ¥35.90 | 取消提醒"));
        // Cancelling there removes the row from the screen, and the next assertion checks that the
        // server's remindMsgs list is empty too.
        out = phone.exec("tap btn_grab") + phone.exec("wait 1") + phone.exec("screen");
        assertFalse(out, out.contains("抽纸"));
        assertEquals(0, phone.server().list("remindMsgs").size());
    }

    @Test
    public void theRemindButtonTogglesAndAGuestIsSentToLogIn() {
        // No login first, so the remind tap below comes from a guest.
        openComingScreening();
        phone.exec("tap btn_grab");
        // A guest's tap opens LoginActivity instead of toggling the reminder.
        assertTrue(phone.top() instanceof LoginActivity);
        phone.exec("type et_account 13800000001");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        // After login the app returns to the screenings list, not the home page, so the next tap
        // toggles the reminder at once.
        assertTrue(phone.top() instanceof SeckillListActivity);
        String out = phone.exec("tap btn_grab") + phone.exec("wait 1");
        assertTrue(out, out.contains("取消提醒"));
        // A second tap undoes the first and restores 提醒我.
        out = phone.exec("tap btn_grab") + phone.exec("wait 1");
        assertTrue(out, out.contains("抽纸 24包 | 提醒我"));
    }

    @Test
    public void joiningAnOpenGroupRaisesItsMembers() {
        logIn("13800000001");
        phone.exec("tap tv_more");
        phone.exec("wait 2");
        phone.exec("text 【3人团】赣南脐橙 5斤装");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof GroupGoodsDetailActivity);
        String out = phone.exec("screen");
        assertTrue(out, out.contains("tv_comment_num AppCompatTextView \"(3)\""));
        // Touching the banner at (100, 100) opens the image viewer; back returns to the group
        // goods detail.
        phone.exec("touch bannerView 100 100");
        assertTrue(phone.top() instanceof ImageActivity);
        phone.exec("back");
        out = phone.exec("tap tv_group_more") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof GroupListActivity);
        // The open group still lacks two members before anyone joins.
        assertTrue(out, out.contains("小红主播 | 还剩2人"));
        phone.exec("tap btn_join");
        out = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(phone.top() instanceof ParticipateGroupActivity);
        assertTrue(out, out.contains("btn_join AppCompatButton \"参与拼团\""));
        // The join screen also shows 2 missing until a paid order is recorded.
        assertTrue(out, out.contains("tv_lack_num AppCompatTextView \"2\""));

        // The order for the group is paid (the checkout's work): the payment screen hands on to the group.
        JsonObject order = new JsonObject();
        // The seeded order ties user 1001 to groupOrderId 6101; openJoinSuccess then gets activity
        // 7201 and order 6901, and the group should be one member closer.
        order.addProperty("orderId", "6901");
        order.addProperty("userId", "1001");
        order.addProperty("orderState", "20");
        order.addProperty("groupOrderId", "6101");
        phone.server().list("orders").add(order);
        // The cast holds because the top activity is the ParticipateGroupActivity asserted above.
        ParticipateGroupActivity.openJoinSuccess((BaseActivity) phone.top(), "7201", "6901");
        out = phone.exec("wait 2") + phone.exec("screen");
        // 2 missing became 1 once the paid order was in.
        assertTrue(out, out.contains("tv_lack_num AppCompatTextView \"1\""));
        assertTrue(out, out.contains("邀请好友参团"));
    }

    @Test
    public void aGroupIsStartedAtItsPriceAndItsHiddenLineIsNotCounted() {
        logIn("13800000001");
        phone.exec("tap tv_more");
        phone.exec("wait 2");
        phone.exec("text 【3人团】赣南脐橙 5斤装");
        phone.exec("wait 2");
        // ll_open_group then btn_blue starts a new group rather than joining an existing one.
        phone.exec("tap ll_open_group");
        phone.exec("tap btn_blue");
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof GoodsSettlementActivity);
        // The settlement total is 22.90, the group price.
        assertEquals("22.90", ((TextView) phone.top().findViewById(R.id.tv_total_price)).getText().toString());
        // Reads the cart count through the app's own API client, blocking for the first result.
        // The expected 4 is the count with the group's line left out, as the test name says.
        assertEquals(4, Http.http.createApi(CartApi.class).count().toBlocking().first().object.intValue());
    }

    @Test
    public void myGroupsShowTheirStateAndAFinishedOneIsDeleted() {
        logIn("13800000001");
        phone.exec("tap tv_more");
        phone.exec("wait 2");
        // tv_right on the group list opens my groups.
        String out = phone.exec("tap tv_right") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof MyGroupActivity);
        // Each row joins its state, stock, a count pair and the goods name: the success at 2/2,
        // the failure at 1/2.
        assertTrue(out, out.contains("拼团成功 | 仅剩200件 | 2/2 | 有机西兰花 500g"));
        assertTrue(out, out.contains("拼团失败 | 仅剩400件 | 1/2 | 中性笔 12支"));
        // The second tv_right tap enters edit mode. Tapping the 拼团成功 text marks only that row, so
        // tv_dele removes the broccoli group and the pen group stays.
        phone.exec("tap tv_right");
        phone.exec("text 拼团成功");
        out = phone.exec("tap tv_dele") + phone.exec("wait 1") + phone.exec("screen");
        assertFalse(out, out.contains("有机西兰花"));
        assertTrue(out, out.contains("中性笔 12支"));
    }

    @Test
    public void buyingASharePassesTheAgreementAndRaisesTheProgress() {
        logIn("13800000091");
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
        String out = phone.exec("tap ll_crowd") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof CrowdFundingListActivity);
        // Before any purchase, the bedding project shows 30.0% progress.
        assertTrue(out, out.contains("钜惠 四件套床品 | 30.0%"));
        // the fading title bar lies over the page: the tabs follow the rule
        View tabs = (View) phone.top().findViewById(R.id.rb_crowd_success).getParent();
        // Equal edges mean the tab row starts exactly at the rule's bottom.
        assertEquals(phone.top().findViewById(R.id.tv_rule).getBottom(), tabs.getTop());
        phone.exec("tap tv_crowd");
        // The agreement box is still unticked, so tv_agree only toasts; after ticking cb the same
        // tap goes through.
        out = phone.exec("tap tv_agree");
        assertTrue(out, out.contains("toast: 请先勾选同意众筹协议"));
        phone.exec("tap cb");
        phone.exec("tap tv_agree");
        phone.exec("tap tv_crowd");
        // One raise of the quantity leads to a payment of 2580.00, which is 20 shares at 129.00,
        // as the order line at the end shows.
        phone.exec("tap tv_quantity_add");
        out = phone.exec("tap tv_pay") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof PaymentActivity);
        assertTrue(out, out.contains("2580.00"));
        phone.exec("back");
        // Leaving the payment screen and confirming at btn_confirm leaves nothing paid, so the
        // progress stays at 30.0%.
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("钜惠 四件套床品 | 30.0%"));
        // the shares count once paid
        phone.exec("tap tv_crowd");
        phone.exec("tap tv_quantity_add");
        phone.exec("tap tv_pay");
        phone.exec("wait 2");
        // This time btn_payment pays. Back on the list the project moves from 30.0% to 50.0%, 20
        // points for the 20 paid shares.
        phone.exec("tap btn_payment");
        phone.exec("wait 2");
        out = phone.exec("back") + phone.exec("wait 2");
        assertTrue(out, out.contains("钜惠 四件套床品 | 50.0%"));
        out = phone.exec("tap rb_crowd_success") + phone.exec("wait 2");
        // The success tab holds a project at 100.0%.
        assertTrue(out, out.contains("东北大米 10kg | 100.0%"));
        // the paid share's order reads as the crowdfunding's, its line at the goods' market price
        phone.exec("open MyOrderActivity");
        phone.exec("wait 3");
        phone.exec("text 待发货");
        out = phone.exec("wait 2") + phone.exec("screen");
        // The row totals 20 items to ¥2580.00 with 0.00 freight and repeats the project's 50.0%
        // progress.
        assertTrue(out, out.contains("众筹中 | 钜惠 四件套床品 | 共20件商品 | ¥2580.00( 含运费0.00) | 剩余 12 天，已筹 50.0%"));
        out = phone.exec("item recyclerView 0") + phone.exec("wait 2");
        // The line shows 129.00 each and x20, and 129.00 × 20 gives the 2580.00 above.
        assertTrue(out, out.contains("钜惠 四件套床品 | 129.00 | 1.8m | ¥299.0 | x20"));
    }

    @Test
    public void selectingAllMyGroupsLeavesOutTheOneInProgress() {
        // A group order is seeded with member 1001 as its only member.
        JsonObject group = com.google.gson.JsonParser.parseString("{\"orderId\": \"6107\", \"activityId\": \"7201\","
                + " \"members\": [{\"userId\": \"1001\", \"orderId\": \"6107\"}]}").getAsJsonObject();
        // createdAt is set to the current time when seeding, and my groups lists the order as 进行中.
        group.addProperty("createdAt", System.currentTimeMillis());
        phone.server().list("groupOrders").add(group);
        logIn("13800000001");
        phone.exec("tap tv_more");
        phone.exec("wait 2");
        String out = phone.exec("tap tv_right") + phone.exec("wait 2");
        assertTrue(out, out.contains("进行中 | "));
        phone.exec("tap tv_right");
        // cb_check selects all, yet tv_dele removes only the two finished groups; the in-progress
        // one stays listed.
        phone.exec("tap cb_check");
        out = phone.exec("tap tv_dele") + phone.exec("wait 1") + phone.exec("screen");
        assertFalse(out, out.contains("有机西兰花") || out.contains("中性笔 12支"));
        assertTrue(out, out.contains("进行中 | "));
    }
}
