package com.melbelia.wantong.mine;

import com.melbelia.wantong.activity.mine.FeedbackActivity;
import com.melbelia.wantong.activity.mine.HelpAndFeedbackActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J27: the help topics, and a feedback that the server stores (an empty one is refused). */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {

    private Phone phone;

    @Before
    public void signIn() {
        phone = MineTabTest.signedIn();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void topicsShowAndFeedbackIsSent() {
        phone.exec("tap tv_setting");
        phone.exec("tap rl_helpCenter");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof HelpAndFeedbackActivity);
        String screen = phone.exec("screen");
        assertTrue(screen, screen.contains("listView ListView, 3 items") && screen.contains("如何申请退款"));

        phone.exec("tap rl_feedback");
        assertTrue(phone.top() instanceof FeedbackActivity);
        String out = phone.exec("tap rl_submit");
        assertTrue(out, out.contains("toast: 内容不能为空"));
        phone.exec("type edit_signature 希望增加夜间模式");
        phone.exec("tap rl_submit");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof HelpAndFeedbackActivity);
        assertEquals("希望增加夜间模式", phone.server().list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }
}
