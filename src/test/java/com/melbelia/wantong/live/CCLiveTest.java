/*
 * Opens the CC live list as a signed-in user, enters a room from it and sends a chat line there.
 * The room's title on the play screen and the chat list's entries are read straight from the views
 * of the activity on top.
 */
package com.melbelia.wantong.live;

import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cclive.CCPlayActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The CC live list, a room played through the CC stand-in, its chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class CCLiveTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aRoomOfTheListPlaysAndShowsTheChatSentInIt() {
        phone = SignIn.start("13800000001");
        String out = phone.exec("open CCLiveListActivity");
        assertTrue(out, out.contains("今晚好物推荐") && !out.contains("聊聊天")); // only the room on air
        phone.exec("item rv_list 1"); // after 带你逛成都, the most watched
        assertTrue(phone.top() instanceof CCPlayActivity);
        assertEquals("今晚好物推荐", ((TextView) phone.top().findViewById(R.id.tv_title)).getText().toString());
        // An empty chat is refused with a toast and adds nothing to the list.
        out = phone.exec("tap btn_send");
        assertTrue(out, out.contains("toast: 发送内容不能为空"));
        phone.exec("type et_chat 大家好");
        phone.exec("tap btn_send");
        ListView chat = phone.top().findViewById(R.id.lv_chat);
        // There is exactly one entry, so the sent line shows once in the chat.
        assertEquals(1, chat.getCount());
        assertTrue(chat.getItemAtPosition(0).toString().contains("大家好"));
    }
}
