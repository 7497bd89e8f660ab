package com.melbelia.wantong.live;

import com.google.gson.JsonObject;
import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.activity.cclive.CCLivingActivity;
import com.melbelia.wantong.activity.live.ApplyAnchorActivity;
import com.melbelia.wantong.activity.live.StartLiveActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Applying to be an anchor, then an anchor starting a live. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void anApplicationIsStoredAndTheStartScreenShowsItPending() {
        phone = SignIn.start("13800000001");
        phone.exec("open TwoTwoFragment");
        phone.exec("tap iv_start");
        String start = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(start, start.contains("您还不是主播"));
        // This button opens ApplyAnchorActivity, whose confirm asks for a real name first. The two
        // backs leave it and the start screen before the other form is opened directly.
        phone.exec("tap btn");
        assertTrue(phone.top() instanceof ApplyAnchorActivity);
        String out = phone.exec("tap btn_confirm");
        assertTrue(out, out.contains("toast: 请输入真实姓名"));
        phone.exec("back");
        phone.exec("back");

        phone.exec("open ApplyAnchorNewActivity");
        phone.exec("wait 1");
        out = phone.exec("tap btn_confirm");
        // ApplyAnchorNewActivity checks the live content before anything else.
        assertTrue(out, out.contains("toast: 请输入直播内容"));
        phone.exec("type et_content 美食直播");
        phone.exec("type et_name wx1001");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("等待审核"));
        // The new application is the second entry, after the one already in the data. It is stored
        // with status 1, the state shown as 等待审核.
        JsonObject application = phone.server().data.getAsJsonArray("liveApplications").get(1).getAsJsonObject();
        assertEquals("1001", application.get("userId").getAsString());
        assertEquals(1, application.get("status").getAsInt());
        phone.exec("back");

        phone.exec("open TwoTwoFragment");
        start = phone.exec("tap iv_start") + phone.exec("wait 1");
        // Reopening the start screen now finds the stored application and reports it as already
        // submitted.
        assertTrue(start, start.contains("您已经提交申请"));
    }

    @Test
    public void theStartScreenRoutesOnTheApplicationState() {
        phone = SignIn.start("13800000001");
        JsonObject rejected = new JsonObject();
        rejected.addProperty("userId", "1001");
        rejected.addProperty("status", 2);
        // A status-2 application for user 1001 is added before the start screen loads, and the
        // screen then offers to apply again.
        phone.server().data.getAsJsonArray("liveApplications").add(rejected);
        phone.exec("open TwoTwoFragment");
        String start = phone.exec("tap iv_start") + phone.exec("wait 1");
        assertTrue(start, start.contains("您的主播申请未通过") && start.contains("重新申请"));
        phone.exec("back");

        // The first user of the data is edited as the signed-in one. Once it is marked an anchor
        // with a ban set, the ban toast wins and the start screen does not open.
        JsonObject user = phone.server().data.getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("isAnchor", "1");
        user.addProperty("banstatus", 1);
        start = phone.exec("tap iv_start") + phone.exec("wait 1");
        assertTrue(start, start.contains("toast: 你已被封号"));
        assertTrue(!(phone.top() instanceof StartLiveActivity));
    }

    @Test
    public void anAnchorStartsALiveOnceTheFormIsComplete() {
        phone = SignIn.start("13800000002");
        // The gps position set here is what the new room stores, and the last checks compare its
        // city and latitude.
        phone.exec("gps 30.5700 104.0600 成都市");
        phone.exec("open TwoTwoFragment");
        phone.exec("tap iv_start");
        phone.exec("wait 1");
        phone.exec("tap switch_location"); // the place is hidden, then shown again
        phone.exec("tap switch_location");
        // The start button checks title, category and cover in that order, and refuses each with
        // its own toast until it is filled.
        assertTrue(phone.exec("tap btn_start_live").contains("toast: 请输入直播标题"));
        phone.exec("type et_title 今晚吃什么");
        assertTrue(phone.exec("tap btn_start_live").contains("toast: 请选择分类"));
        phone.exec("tap ll_add_category");
        phone.exec("text 美食");
        phone.exec("tap btn_confirm");
        assertTrue(phone.exec("tap btn_start_live").contains("toast: 请上传封面"));
        phone.exec("tap rl_add_cover");
        phone.exec("text 从相册选择");
        phone.exec("pick target/live-cover.png");
        phone.exec("tap btn_start_live");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof CCLivingActivity);
        // The new room is the first entry of liveRooms, with the title stored as description and
        // status '1'.
        JsonObject room = phone.server().data.getAsJsonArray("liveRooms").get(0).getAsJsonObject();
        assertEquals("今晚吃什么", room.get("description").getAsString());
        assertEquals("美食", room.get("liveType").getAsString());
        assertEquals("1", room.get("status").getAsString());
        assertEquals("成都市", room.get("city").getAsString());
        assertEquals(30.57, room.get("lat").getAsDouble(), 0.001);
    }
}
