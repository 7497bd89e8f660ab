package com.melbelia.wantong.live;

import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.library.activity.BaseActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.dto.CreateLiveRoomDto;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A room's admins, the muted, the black room and link-mic, from a viewer's and from the anchor's side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class LiveAdminTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    /** Room 3013 (带你逛成都, the first of the hot rooms): 小明 is its admin, 小红主播 is muted, 小刚 waits for link-mic. */
    private void enterRoom3013() {
        phone.exec("open TwoTwoFragment");
        phone.exec("wait 1");
        // The first row of the list is room 3013 in the test data.
        phone.exec("item rv_list 0");
        phone.exec("wait 2");
    }

    /** The anchor's side of room 3013 (旅行家小林): nothing in the app calls openCreate, so the test does. */
    private void openAsAnchor() {
        LivingActivity.openCreate((BaseActivity) phone.top(), new Gson().fromJson(
                "{\"id\": \"3013\", \"roomNumber\": \"3013\", \"roomMes\": \"开播了\"}", CreateLiveRoomDto.class));
        phone.exec("wait 2");
    }

    private JsonObject room3013() {
        // Room 3013 is the fifth entry of liveRooms. The checks read this live object, so each
        // call sees the latest server state.
        return phone.server().data.getAsJsonArray("liveRooms").get(4).getAsJsonObject();
    }

    @Test
    public void anAdminMutesAndKicksAViewerAsksForLinkMicAndTheAnchorLiftsAcceptsAndEnds() {
        phone = SignIn.start("13800000001"); // 小明, admin of room 3013
        enterRoom3013();
        phone.exec("item rv_audience 1"); // 小红主播
        phone.exec("wait 1");
        // For the admin, the menu offers to unmute the muted 小红主播 but gives no admin appointment,
        // which only the anchor gets.
        String out = phone.exec("tap tv_admin");
        assertTrue(out, out.contains("btn_gossip AppCompatButton \"取消禁言\"") && !out.contains("设为管理员"));
        out = phone.exec("tap btn_gossip") + phone.exec("wait 1");
        assertTrue(out, out.contains("btn_gossip AppCompatButton \"禁言\""));
        // Unmuting empties the room's muted list on the server.
        assertEquals(0, room3013().getAsJsonArray("muted").size());
        phone.exec("tap btn_kict_out");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 3");
        assertTrue(out, out.contains("toast: 已踢走该用户") && out.contains("rv_audience RecyclerView, 1 items"));
        // The kick puts 小红主播, user 1002, on the room's blacklist and leaves one viewer in the
        // audience list.
        assertEquals("[\"1002\"]", room3013().getAsJsonArray("blacklist").toString());
        phone.exec("back"); // the mini card

        out = phone.exec("tap iv_live_guest") + phone.exec("wait 2");
        // Before the request 小刚 is the only one waiting. After it 小明 is second in the list and the
        // button turns to cancel.
        assertTrue(out, out.contains("#0 0 | 小刚") && out.contains("btn AppCompatButton \"申请\""));
        out = phone.exec("tap btn") + phone.exec("wait 1");
        assertTrue(out, out.contains("#1 1 | 小明") && out.contains("btn AppCompatButton \"取消\""));

        phone.exec("back");
        phone.exec("tap btn_close"); // leaves the room
        phone.exec("wait 1");

        SignIn.switchTo(phone, "13800001773"); // 旅行家小林, the anchor
        openAsAnchor();
        out = phone.exec("tap iv_kick_out") + phone.exec("wait 1");
        // The anchor sees the blacklist that the admin's kick filled.
        assertTrue(out, out.contains("黑名单列表") && out.contains("#0 小红主播 | 每晚八点直播 | 取消拉黑"));
        out = phone.exec("tap btn_cancel") + phone.exec("wait 1");
        assertTrue(out, out.contains("recyclerView RecyclerView, 0 items"));
        assertEquals(0, room3013().getAsJsonArray("blacklist").size());
        phone.exec("back");

        out = phone.exec("tap iv_live_guest") + phone.exec("wait 2");
        // The anchor's list shows both waiting viewers, each with a link button.
        assertTrue(out, out.contains("#0 小刚 | 1 | 1 | 连麦") && out.contains("#1 小明 | 2 | 2 | 连麦"));
        out = phone.exec("tap btn_links") + phone.exec("wait 1"); // 小刚
        assertTrue(out, phone.top() instanceof LivingActivity && out.contains("已发起连麦，请耐心等待用户接受..."));
        // Only 小刚's entry, user 1701, moves to status 1 once the anchor links, while 小明's request
        // stays at 0.
        assertEquals("[{\"userId\":\"1701\",\"status\":1},{\"userId\":\"1001\",\"status\":0}]",
                room3013().getAsJsonArray("links").toString());

        phone.exec("tap iv_gift");
        phone.exec("item gv_background 3");
        phone.exec("wait 1");
        // Choosing the fourth background, index 3, is stored as bgNo 3.
        assertEquals(3, room3013().get("bgNo").getAsInt());
        phone.exec("tap iv_close");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("tv_end_guest_num AppCompatTextView \"1\""));
        // Ending the live shows one guest on the end screen and sets the room's status to '0'.
        assertEquals("0", room3013().get("status").getAsString());
    }

    @Test
    public void aPlainViewerGetsTheReportAMutedOneNoLinkMicAndTheAnchorEveryAdminChoice() {
        phone = SignIn.start("13800000002"); // 小红主播, a plain viewer of room 3013 and muted there
        enterRoom3013();
        String out = phone.exec("item rv_audience 0") + phone.exec("wait 1"); // 小刚
        // A plain viewer's card offers a report instead of the admin menu.
        assertTrue(out, out.contains("tv_admin AppCompatTextView \"举报\""));
        phone.exec("back");
        phone.exec("type et_message 你好");
        out = phone.exec("tap btn_send_message");
        // Being muted in the room blocks the message before it is sent.
        assertTrue(out, out.contains("toast: 你已被禁言"));
        phone.exec("tap iv_live_guest");
        phone.exec("wait 2");
        out = phone.exec("tap btn") + phone.exec("wait 1"); // the muted viewer's button asks for nothing
        assertFalse(out, out.contains("toast:") || out.contains("小红主播"));
        assertEquals(1, room3013().getAsJsonArray("links").size()); // only 小刚's request
        phone.exec("back");
        phone.exec("tap btn_close");

        SignIn.switchTo(phone, "13800001773"); // 旅行家小林, the anchor
        openAsAnchor();
        phone.exec("item rv_audience 0");
        phone.exec("wait 1");
        out = phone.exec("tap tv_admin");
        // The anchor's menu holds every choice: appointing admins, the admin list, muting and
        // kicking.
        assertTrue(out, out.contains("btn_add_admin AppCompatButton \"设为管理员\"") && out.contains("btn_admin_list")
                && out.contains("btn_gossip AppCompatButton \"禁言\"") && out.contains("btn_kict_out"));
        phone.exec("tap btn_add_admin");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 1") + phone.exec("tap btn_admin_list") + phone.exec("wait 1");
        // After 小刚 is appointed, the list holds the existing admin 小明 and then 小刚.
        assertTrue(out, out.contains("管理员列表") && out.contains("#0 小明") && out.contains("#1 小刚"));
        phone.exec("pull refreshLayout down"); // the list reloads and its spinner stops
        phone.exec("wait 1");
        assertFalse(((SwipeRefreshLayout) phone.top().findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void anAnchorWhoseRoomIdHasADecimalPartOpensTheBlacklist() {
        phone = SignIn.start("13800001773"); // 旅行家小林, the anchor
        // An id written as '3013.0' must still reach the same blacklist as '3013'.
        LivingActivity.openCreate((BaseActivity) phone.top(), new Gson().fromJson(
                "{\"id\": \"3013.0\", \"roomNumber\": \"3013\", \"roomMes\": \"开播了\"}", CreateLiveRoomDto.class));
        phone.exec("wait 2");
        String out = phone.exec("tap iv_kick_out") + phone.exec("wait 1");
        assertTrue(out, out.contains("黑名单列表"));
    }
}
