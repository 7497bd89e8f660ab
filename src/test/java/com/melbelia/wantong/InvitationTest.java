/*
 * Checks the invitation pages of a member signed in on the Mine tab: the invite code with its QR
 * image and copy action, the commission and invite count with the share dialog and rules page, and
 * the recommended-goods list after adding a searched item. Each page is reached either by a tap or
 * by opening the activity by name. A wait follows every step that loads from the server.
 */
package com.melbelia.wantong;

import com.library.activity.WebViewActivity;
import com.melbelia.wantong.activity.mine.NewInvitationActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The invitation code with its QR code, the invite figures, the share rules and my recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    private final Phone phone = SignIn.onMineTab("13800000001");

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void theInvitationCodeAndTheShareRulesShow() {
        phone.exec("tap rl_inviteFriend");
        assertTrue(phone.top() instanceof NewInvitationActivity);
        String out = phone.exec("screen");
        assertTrue(out, out.contains("tv_code AppCompatTextView \"100001\"") && out.contains("iv_code AppCompatImageView"));
        out = phone.exec("tap tv_copy");
        assertTrue(out, out.contains("toast: 复制成功！"));
        phone.exec("back");

        phone.exec("open InviteFriendActivity");
        phone.exec("wait 2");
        out = phone.exec("screen");
        // The invite page shows 87.50 commission and a count of 0.
        assertTrue(out, out.contains("tv_brokerage AppCompatTextView \"87.50\"") && out.contains("tv_count AppCompatTextView \"0\""));
        out = phone.exec("tap btn_share");
        assertTrue(out, out.contains("dialog: ThirdShareDialog"));
        phone.exec("back");
        // `tv_right` opens the share rules in a web view.
        phone.exec("tap tv_right");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof WebViewActivity);
        phone.exec("back");

        phone.exec("open RecommendListActivity");
        phone.exec("wait 2");
        // Searches goods from the recommend list, then recommends the first hit via its 推荐 text.
        phone.exec("tap tv_search");
        phone.exec("type edit_search 大米");
        phone.exec("tap tv_right");
        phone.exec("wait 2");
        phone.exec("text 推荐");
        phone.exec("wait 1");
        // Going back to the list reloads it, and the recommended item appears first with its price
        // and count.
        out = phone.exec("back") + phone.exec("wait 2");
        assertTrue(out, out.contains("#0 59.0 | 1 | 东北大米 10kg"));
    }
}
