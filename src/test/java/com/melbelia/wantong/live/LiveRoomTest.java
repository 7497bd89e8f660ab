package com.melbelia.wantong.live;

import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J43: a viewer enters a password room, sees the anchor and the room's ad, and chats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class LiveRoomTest {

    private Phone phone;

    @Before
    public void start() {
        Hawk.put("first_in", false);
        phone = Phone.start();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aPasswordRoomLetsInWithItsPasswordAndShowsTheChat() {
        phone.exec("wait 3");
        phone.exec("tap rb_live");
        phone.exec("type et_account 13800000001");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        phone.exec("open TwoTwoFragment");
        phone.exec("wait 1");
        phone.exec("item rv_list 3"); // 深夜聊天, a password room
        assertTrue(phone.top() instanceof LivingActivity);
        String out = phone.exec("tap btn_room_pwd_guest");
        assertTrue(out, out.contains("toast: 请输入密码"));
        phone.exec("type et_room_pwd 1234");
        out = phone.exec("tap btn_room_pwd_guest");
        assertTrue(out, out.contains("toast: 密码错误"));
        assertTrue(phone.top() instanceof LivingActivity); // a wrong password keeps the viewer at the door
        phone.exec("type et_room_pwd 8888");
        out = phone.exec("tap btn_room_pwd_guest");
        assertTrue(out, out.contains("房间号：3012") && out.contains("直播间好物节"));
        assertEquals("阿强聊天室", ((TextView) phone.top().findViewById(R.id.tv_name)).getText().toString());
        phone.exec("type et_message 你好主播");
        phone.exec("tap btn_send_message");
        phone.exec("wait 1"); // the sender's name comes from the contacts cache
        ListView messages = phone.top().findViewById(R.id.lv_message);
        assertEquals(2, messages.getCount()); // the welcome and the message, once
        out = phone.exec("screen");
        assertTrue(out, out.contains("user_1001:你好主播"));
    }
}
