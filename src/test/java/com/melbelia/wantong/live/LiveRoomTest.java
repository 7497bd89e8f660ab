package com.melbelia.wantong.live;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LiveWatchOverActivity;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A viewer enters a password room, sees the anchor and the room's ad, and chats, and sees the live end when the
 * anchor ends it; the rules of gifts and red packets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class LiveRoomTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    /** Signs 13800000001 in and opens 深夜聊天, a password room, at its door. */
    private void toTheRoomsDoor() {
        phone = SignIn.start("13800000001");
        phone.exec("open TwoTwoFragment");
        phone.exec("wait 1");
        // The fourth row of the list is 深夜聊天.
        phone.exec("item rv_list 3");
    }

    private void intoTheRoom() {
        toTheRoomsDoor();
        // 8888 is this room's password, and any other is refused at the door.
        phone.exec("type et_room_pwd 8888");
        phone.exec("tap btn_room_pwd_guest");
    }

    private double balance() {
        // Reads the server's balance for user 1001, the signed-in viewer.
        return phone.server().userById("1001").get("balance").getAsDouble();
    }

    @Test
    public void aPasswordRoomLetsInWithItsPasswordAndShowsTheChat() {
        toTheRoomsDoor();
        assertTrue(phone.top() instanceof LivingActivity);
        String out = phone.exec("tap btn_room_pwd_guest");
        assertTrue(out, out.contains("toast: 请输入密码"));
        phone.exec("type et_room_pwd 1234");
        out = phone.exec("tap btn_room_pwd_guest");
        assertTrue(out, out.contains("toast: 密码错误"));
        assertTrue(phone.top() instanceof LivingActivity); // a wrong password keeps the viewer at the door
        phone.exec("type et_room_pwd 8888");
        out = phone.exec("tap btn_room_pwd_guest");
        // Past the door, the room shows its number 3012 and its ad.
        assertTrue(out, out.contains("房间号：3012") && out.contains("直播间好物节"));
        assertEquals("阿强聊天室", ((TextView) phone.top().findViewById(R.id.tv_name)).getText().toString());
        phone.exec("type et_message 你好主播");
        phone.exec("tap btn_send_message");
        phone.exec("wait 1"); // the sender's name comes from the contacts cache, which asks the server
        ListView messages = phone.top().findViewById(R.id.lv_message);
        // Two entries, the welcome and the sent message, with the message not doubled.
        assertEquals(2, messages.getCount()); // the welcome and the message, once
        out = phone.exec("screen");
        assertTrue(out, out.contains("小明:你好主播"));

        phone.exec("tap switch_barrage"); // a paid barrage flies across with the sender's avatar
        phone.exec("type et_message 弹幕来了");
        phone.exec("tap btn_send_message");
        // The barrage is paid for, so a confirm dialog follows the send.
        phone.exec("tap btn_confirm");
        out = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(out, out.contains("iv_avatar CircleImageView") && out.contains("tv_content AppCompatTextView \"弹幕来了\""));
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefusedAndOneWithinItIsPaidAndShown() {
        intoTheRoom(); // the balance is ¥128.50
        phone.exec("tap iv_bottom_gift");
        phone.exec("wait 1");
        phone.exec("text 城堡"); // ¥500
        phone.exec("tap btn_send");
        String out = phone.exec("tap btn_confirm");
        // ¥500 exceeds ¥128.50, so the gift is refused and the balance is unchanged.
        assertTrue(out, out.contains("toast: 余额不足"));
        assertEquals(128.5, balance(), 0.001);
        phone.exec("text 跑车"); // ¥100
        phone.exec("tap btn_send");
        phone.exec("tap btn_confirm");
        phone.exec("wait 3");
        // The ¥100 gift leaves 128.50 − 100 = 28.50.
        assertEquals(28.5, balance(), 0.001);
        out = phone.exec("screen");
        assertTrue(out, out.contains("送出了1个跑车")); // the room's wealth is the anchor's, hidden for a viewer
        // tv_wealth still holds the room's wealth of 100.0, even though it is hidden for a viewer.
        assertEquals("100.0", ((TextView) phone.top().findViewById(R.id.tv_wealth)).getText().toString());
    }

    @Test
    public void aRedPacketIsPaidFromTheBalanceSplitAndGrabbedOncePerUser() {
        intoTheRoom(); // the balance is ¥128.50
        phone.exec("tap iv_red_packet");
        phone.exec("wait 1");
        String out = phone.exec("tap btn_send");
        // An empty amount is refused before anything else.
        assertTrue(out, out.contains("toast: 请输入红包金额"));
        phone.exec("type et_packet_price 500");
        phone.exec("type et_packet_count 2");
        out = phone.exec("tap btn_send");
        // A ¥500 packet exceeds the balance, so it is refused.
        assertTrue(out, out.contains("toast: 余额不足"));
        // The count stays at 2 from before, and only the amount is retyped.
        phone.exec("type et_packet_price 10");
        phone.exec("tap btn_send");
        phone.exec("wait 1");
        // The whole ¥10 packet is charged at once: 128.50 − 10 = 118.50.
        assertEquals(118.5, balance(), 0.001);
        View packet = phone.top().findViewById(R.id.rl_red_packet);
        assertEquals(View.VISIBLE, packet.getVisibility());
        phone.exec("tap rl_red_packet");
        phone.exec("wait 1");
        phone.exec("tap btn_grab");
        phone.exec("wait 1");
        out = phone.exec("screen");
        assertTrue(out, out.contains("抢到了5.00元"));
        // The viewer's share is 5.00, half of ¥10, which brings the balance to 118.50 + 5 =
        // 123.50.
        assertEquals(123.5, balance(), 0.001);
        phone.exec("tap btn_know");
        phone.exec("wait 1");
        assertEquals(View.GONE, packet.getVisibility()); // one share is left, for another viewer
    }

    @Test
    public void aViewerSeesTheLiveEndWhenTheAnchorEndsIt() throws IOException {
        phone = SignIn.start("13800000001");
        phone.exec("open TwoTwoFragment");
        phone.exec("wait 1");
        phone.exec("item rv_list 0"); // 带你逛成都, room 3013 of 旅行家小林
        phone.exec("wait 2");
        // the anchor ends the live on their own phone
        OkHttpClient http = new OkHttpClient();
        String base = phone.server().baseUrl();
        // Logs in as the anchor with a form post, and the session id is read from
        // content.sessionId of the reply.
        String login = http.newCall(new Request.Builder().url(base + "user/login").post(new FormBody.Builder()
                .add("mobile", "13800001773").add("password", "abc12345").build()).build()).execute().body().string();
        String session = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("content").get("sessionId").getAsString();
        // The close request carries that session in the sessionId header and the room id 3013 in
        // the form.
        http.newCall(new Request.Builder().url(base + "api/startlive/closeLivebyanchor.json").header("sessionId", session)
                .post(new FormBody.Builder().add("roomId", "3013").build()).build()).execute().close();
        String out = phone.exec("wait 1");
        // After one wait, the viewer's room shows the end toast and LiveWatchOverActivity is on
        // top.
        assertTrue(out, out.contains("toast: 直播已结束") && phone.top() instanceof LiveWatchOverActivity);
    }
}
