/*
 * Drives the live tab's search as a signed-in user, all on one phone. An empty query is refused
 * with a toast. A title query opens the result screen listing only matching rooms. After "back",
 * switching to the user tab and searching by nickname lists only the matching user.
 */
package com.melbelia.wantong.live;

import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.activity.live.LiveSearchResultActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching lives by title and users by nickname. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void theWordsFindRoomsAndUsers() {
        phone = SignIn.start("13800000001");
        phone.exec("open LiveFragment");
        phone.exec("tap btn_search");
        String out = phone.exec("tap tv_right");
        assertTrue(out, out.contains("toast: 请输入搜索内容"));

        phone.exec("type edit_search 杭帮");
        phone.exec("tap tv_right");
        // The wait's output is joined to the screen dump, so results that arrive after the tap are
        // part of the checked text.
        String rooms = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(phone.top() instanceof LiveSearchResultActivity);
        assertTrue(rooms, rooms.contains("西湖边的杭帮菜"));
        assertFalse(rooms, rooms.contains("深夜聊天"));
        // Returning lands back on the search screen, so the same input box is retyped for the user
        // search.
        phone.exec("back");

        phone.exec("text 用户");
        phone.exec("type edit_search 阿强");
        phone.exec("tap tv_right");
        String users = phone.exec("wait 1") + phone.exec("screen");
        // Result rows join their fields with " | ", so this checks every field of the row
        // together, not just the name.
        assertTrue(users, users.contains("阿强聊天室 | 30 | 3 | 陪你聊到天亮"));
        assertFalse(users, users.contains("美食小厨"));
    }
}
