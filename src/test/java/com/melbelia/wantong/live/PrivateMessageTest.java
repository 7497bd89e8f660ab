/*
 * Checks that a private message sent from one seeded account shows on both sides. The first test
 * reaches a shop's service chat from a product. It verifies the sender's message list, then
 * switches accounts and finds the message as a stranger's greeting. The second test enters a
 * password-protected room and sends from the anchor's card. It then checks that a dialog list
 * already closed stays fixed, and that the anchor's account gets the greeting. Each test signs in
 * its own phone, and the @After hook stops it.
 */
package com.melbelia.wantong.live;

import android.widget.ListView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.activity.mine.CallNewsActivity;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.txim.ui.BizChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A message sent to another user shows in the conversation and in that user's conversations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class PrivateMessageTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aMessageToTheShopsServiceReachesItsConversationList() {
        phone = SignIn.start("13800000001");
        phone.exec("item rv_list 12"); // 赣南脐橙 of 田园生鲜, whose service account is 小红主播's
        phone.exec("tap tv_bottom_service");
        assertTrue(phone.top() instanceof BizChatActivity);
        // Sending with nothing typed must be refused before any text is entered, so the empty case
        // is tested first.
        String out = phone.exec("tap btn_send");
        assertTrue(out, out.contains("toast: 发送内容不能为空"));
        phone.exec("type input 你好，请问几天发货");
        out = phone.exec("tap btn_send");
        assertTrue(out, out.contains("你好，请问几天发货"));
        phone.exec("back");
        // Two backs leave the chat and the product page, so the message button is reachable from
        // the tab.
        phone.exec("back");
        out = phone.exec("tap btn_message");
        assertTrue(out, out.contains("小红主播 | 你好，请问几天发货")); // the service account's user

        // The same phone is signed in as the receiving account, so what was sent above can be
        // looked for on the other side.
        SignIn.switchTo(phone, "13800000002");
        phone.exec("text 有1个人和你打招呼"); // 小红主播 follows no one: a stranger greets
        assertTrue(phone.top() instanceof CallNewsActivity);
        phone.exec("text 小明"); // the sender by name
        assertTrue(phone.top() instanceof BizChatActivity);
        out = phone.exec("screen");
        assertTrue(out, out.contains("你好，请问几天发货") && out.contains("base_title AppCompatTextView \"小明\"")); // on the peer's side
    }

    @Test
    public void aMessageFromTheLiveRoomsCardReachesTheAnchor() {
        phone = SignIn.start("13800000001");
        phone.exec("open TwoTwoFragment");
        phone.exec("wait 1");
        phone.exec("item rv_list 3"); // 深夜聊天 of 阿强聊天室
        phone.exec("type et_room_pwd 8888");
        phone.exec("tap btn_room_pwd_guest");
        // The wait's output is appended so the card's details, loaded after the tap, are in the
        // text checked below.
        String out = phone.exec("tap iv_anchor_avatar_bg") + phone.exec("wait 2");
        assertTrue(out, out.contains("tv_id AppCompatTextView \"ID号：1772  |  杭州市\""));
        phone.exec("tap tv_to_sms");
        phone.exec("wait 2");
        phone.exec("type input 主播你好");
        phone.exec("tap btn_send");
        phone.exec("wait 2");
        // The dialog's message list is taken while it is still the latest dialog. Its row count
        // then serves as a baseline for a message sent after the dialog is closed.
        ListView closed = ShadowDialog.getLatestDialog().findViewById(R.id.lv_message);
        int rows = closed.getAdapter().getCount();
        phone.exec("back");
        // Opens a chat with another user by id, sending a message that the closed dialog's list
        // must not pick up.
        BizChatActivity.navToChatC2C(phone.top(), "user_1091");
        phone.exec("wait 1");
        phone.exec("type input 你好");
        phone.exec("tap btn_send");
        phone.exec("back");
        phone.exec("wait 2");
        assertEquals(rows, closed.getAdapter().getCount()); // the dialog closed takes no more messages

        // Switches to the anchor's account to see the room-card message counted as a greeting in
        // its messages.
        SignIn.switchTo(phone, "13800001772");
        phone.exec("tap rb_mine");
        phone.exec("wait 2");
        out = phone.exec("tap iv_right") + phone.exec("wait 2");
        assertTrue(out, out.contains("有1个人和你打招呼"));
    }
}
