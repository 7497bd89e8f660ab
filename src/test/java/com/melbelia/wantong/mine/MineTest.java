/*
 * Exercises the mine area against the test server. Each test begins from a phone that signed in
 * through the login form and opened the mine tab. Assertions read either the phone's text dumps or
 * views found in the top activity. Many also read the server's stored records (users, follows,
 * feedbacks), so a change is proven both on screen and in data. Some tests edit a server record in
 * place and then leave and return to a screen, so the check sees the app's reloaded state.
 */
package com.melbelia.wantong.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.activity.BaseActivity;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.CallNewsActivity;
import com.melbelia.wantong.activity.mine.FansPayActivity;
import com.melbelia.wantong.activity.mine.FeedbackActivity;
import com.melbelia.wantong.activity.mine.HelpAndFeedbackActivity;
import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.activity.mine.MineLevelActivity;
import com.melbelia.wantong.activity.mine.MinePersionInfoActivity;
import com.melbelia.wantong.activity.mine.MyUserListActivity;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.activity.mine.SystemNewsActivity;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mine area, signed in as 小明 (13800000001): the mine tab, personal info, help and feedback, levels, messages and
 * the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private Phone phone;

    @Before
    public void signIn() {
        // Written before Phone.start, so the value is already stored when the app launches.
        Hawk.put("first_in", false);
        phone = Phone.start();
        // Sign-in goes through the UI. The live tab is tapped before the account fields are typed,
        // the form is submitted, and the mine tab is opened last. Each wait gives the server's
        // responses time to arrive.
        screenAfter("wait 3", "tap rb_live", "type et_account 13800000001", "type et_pwd abc12345", "tap btn_login",
                "wait 2", "tap rb_mine", "wait 3");
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** Runs the actions, then returns the whole screen. */
    private String screenAfter(String... actions) {
        // Each action's own output is discarded here. A caller that needs a toast must exec that
        // action separately, as several tests do.
        for (String action : actions) {
            phone.exec(action);
        }
        return phone.exec("screen");
    }

    private View mine() {
        // Works only while MainActivity is on top and the mine fragment was added under its class
        // name as tag. Otherwise the cast fails or the lookup returns null.
        return ((MainActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName()).getView();
    }

    private static String text(View root, int id) {
        // Casts whatever view has the id to TextView, and fails if root holds no view with that
        // id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String shown(int id) {
        // Searches the top activity's whole window, unlike text on mine(), which searches only the
        // mine fragment.
        return text(phone.top().getWindow().getDecorView(), id);
    }

    // The mine tab

    @Test
    public void mineTabShowsTheUsersFiguresAndOpensItsEntries() {
        // The expected figures are the seeded account's values as the server returns them on first
        // load.
        View mine = mine();
        assertEquals("小明", text(mine, R.id.tv_name));
        assertEquals("¥128.50", text(mine, R.id.tv_balance));
        assertEquals("2", text(mine, R.id.tv_follow));
        assertEquals("1", text(mine, R.id.tv_payment));
        assertEquals("2", text(mine, R.id.tv_message_num));
        assertEquals("260", text(mine, R.id.tv_all_points_account));

        String screen = screenAfter("tap ll_myFollow", "wait 2");
        assertTrue(phone.top() instanceof MyUserListActivity);
        assertTrue(screen, screen.contains("小红主播"));
        phone.exec("back");
        phone.exec("tap iv_right");
        assertTrue(phone.top() instanceof NewsActivity);
    }

    @Test
    public void mineTabEntriesFollowTheUsersRole() {
        View mine = mine();
        // With the seeded role flags, the VIP application entry shows while the VIP account entry
        // and the anchor badge are hidden.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_apply_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_vip_accout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.img_anchor).getVisibility());

        // The server's record is changed in place. The new values only reach the screen after the
        // round trip to the message screen and back, after which the entries swap visibility.
        JsonObject user = phone.server().userById("1001");
        user.addProperty("isMaker", "3");
        user.addProperty("isAnchor", "1");
        user.addProperty("notShowXianBao", 1);
        screenAfter("tap iv_right", "back", "wait 2");
        assertEquals(View.GONE, mine.findViewById(R.id.ll_apply_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_vip_accout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_crowd).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.img_anchor).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_integral_live).getVisibility());
    }

    // Personal info

    @Test
    public void personalInfoChangesAreStoredAndShowOnTheMineTab() {
        phone.exec("tap ll_isLogin");
        assertTrue(phone.top() instanceof MinePersionInfoActivity);
        phone.exec("tap rl_nickName");
        // A one-character nickname breaks the 2–16 length rule and is refused with a toast when
        // saved.
        phone.exec("type edit_nickName 小");
        String out = phone.exec("tap tv_right");
        assertTrue(out, out.contains("toast: 昵称在2-16字之间"));
        // Each edit is saved with tv_right and waited on before the next row is tapped. The last
        // step opens the birthday picker, which is then driven directly as a dialog.
        screenAfter("type edit_nickName 小明明", "tap tv_right", "wait 2",
                "tap rl_sex", "tap rl_select_girl", "tap tv_right", "wait 2",
                "tap rl_sign", "type edit_signature 今天也要开心", "tap tv_right", "wait 2", "tap rl_birthday");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so (1999, 0, 2) is 2 January 1999. It is shown and stored as
        // "1999-1-2", without zero padding.
        picker.updateDate(1999, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String screen = screenAfter("wait 2");
        assertTrue(screen, screen.contains("tv_sex AppCompatTextView \"女\""));
        assertTrue(screen, screen.contains("\"今天也要开心\""));
        assertTrue(screen, screen.contains("\"1999-1-2\""));
        assertEquals("1999-1-2", phone.server().userById("1001").get("birthday").getAsString());
        // The file is handed to the picker first, so the photo button returns it. The stored
        // avatar must then point into the server's uploads path.
        screenAfter("pick " + System.getProperty("java.io.tmpdir") + "/avatar.png", "tap rl_avatar", "tap btn_photo", "wait 2");
        assertTrue(phone.server().userById("1001").get("avatar").getAsString().startsWith(phone.server().baseUrl() + "uploads/"));

        screenAfter("back", "wait 2");
        assertEquals("小明明", text(mine(), R.id.tv_name));
    }

    @Test
    public void followButtonsTurnBetweenTheirTwoStates() {
        // The follow count is read from the server first, so the later checks are relative to it
        // rather than to a fixed number.
        int follows = phone.server().list("follows").size();
        phone.exec("tap ll_myFollow");
        phone.exec("wait 2");
        // A selected like button marks a user already followed. Tapping it unfollows, and the row
        // leaves the list.
        assertTrue(phone.top().findViewById(R.id.ib_like).isSelected());
        String out = phone.exec("tap ib_like") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 取消关注成功"));
        String screen = phone.exec("screen");
        assertFalse(screen, screen.contains("小红主播"));
        assertEquals(follows - 1, phone.server().list("follows").size());

        // The user's own personal centre has no follow button.
        assertFalse(screenAfter("back", "tap ll_personalCenter", "wait 2").contains("tv_to_follow"));
        phone.exec("back");
        // Opening the other user's centre by id shows the follow button as not followed after the
        // unfollow above. Each tap toggles it, and the server count goes from follows - 1 to
        // follows and back to follows - 1.
        PersonalCenterActivity.openActivity(phone.top(), "1002");
        phone.exec("wait 2");
        assertEquals("关注", shown(R.id.tv_to_follow));
        screenAfter("tap tv_to_follow", "wait 2");
        assertEquals("已关注", shown(R.id.tv_to_follow));
        assertEquals(follows, phone.server().list("follows").size());
        screenAfter("tap tv_to_follow", "wait 2");
        assertEquals("关注", shown(R.id.tv_to_follow));
        assertEquals(follows - 1, phone.server().list("follows").size());
    }

    // Help and feedback

    @Test
    public void helpTopicsShowAndFeedbackIsSent() throws IOException {
        String screen = screenAfter("tap tv_setting", "tap rl_helpCenter", "wait 2");
        assertTrue(phone.top() instanceof HelpAndFeedbackActivity);
        // The help list must show exactly three topics, including the refund topic opened next.
        assertTrue(screen, screen.contains("listView ListView, 3 items") && screen.contains("如何申请退款"));
        phone.exec("text 如何申请退款");
        // The topic is shown in a WebView. The URL it last loaded is fetched again with OkHttp, so
        // the page's HTML can be checked as the server serves it.
        String url = Shadows.shadowOf((WebView) phone.top().findViewById(R.id.library_web_view)).getLastLoadedUrl();
        assertTrue(url, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string()
                .contains("<h3>如何申请退款</h3><p>在订单详情点申请售后"));
        phone.exec("back");

        phone.exec("tap rl_feedback");
        assertTrue(phone.top() instanceof FeedbackActivity);
        // Submitting with no text gives the empty-content toast and stays on the feedback screen.
        String out = phone.exec("tap rl_submit");
        assertTrue(out, out.contains("toast: 内容不能为空"));
        phone.exec("type edit_signature 希望增加夜间模式");
        out = phone.exec("tap rl_submit") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 操作成功"));
        assertTrue(phone.top() instanceof HelpAndFeedbackActivity);
        // Reads the first stored feedback, so the check relies on no other feedback preceding this
        // one in the store.
        assertEquals("希望增加夜间模式", phone.server().list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    // Levels

    @Test
    public void userAndWealthLevelsComeFromTheServer() {
        screenAfter("tap ll_isLogin", "wait 2", "tap rl_myLevel", "wait 2");
        assertTrue(phone.top() instanceof MineLevelActivity);
        // The level pages are taken in the order the fragment manager holds them: the first holds
        // the user level, the second the wealth level.
        List<Fragment> pages = ((MineLevelActivity) phone.top()).getSupportFragmentManager().getFragments();
        assertEquals("LV2", text(pages.get(0).getView(), R.id.tv_level));
        assertEquals("距离LV3还差240经验", text(pages.get(0).getView(), R.id.tv_num));
        assertEquals("财富1级", text(pages.get(1).getView(), R.id.tv_level));
        assertEquals("距离财富2级还差120经验", text(pages.get(1).getView(), R.id.tv_num));
    }

    // Messages

    @Test
    public void systemMessagesAreReadOnce() {
        String screen = screenAfter("tap iv_right", "wait 2");
        // The system row ends with its unread count of 2. After the messages are opened once, that
        // count no longer ends any row.
        assertTrue(screen, screen.contains("#0 系统消息 | 您的订单6002已发货，请注意查收 | ") && screen.contains(" | 2\n"));
        screen = screenAfter("text 系统消息", "wait 2");
        assertTrue(phone.top() instanceof SystemNewsActivity);
        assertTrue(screen, screen.contains("recyclerView RecyclerView, 2 items") && screen.contains("#0 订单已发货"));
        assertFalse(screenAfter("back", "wait 2").contains(" | 2\n"));
    }

    @Test
    public void aMessageSentShowsInTheOtherUsersGreetings() {
        screenAfter("tap iv_right", "wait 2");
        // The message list is captured before leaving the screen. Its count is the baseline that
        // must not change once this screen is closed.
        ListView closed = phone.top().findViewById(R.id.listView);
        int rows = closed.getAdapter().getCount();
        screenAfter("back", "tap iv_right", "wait 2");
        // Opens a chat with the second seeded user by id, without going through the message list.
        BizChatActivity.navToChatC2C(phone.top(), "user_1002");
        String screen = screenAfter("wait 1", "type input 你好，在吗", "tap btn_send", "back", "wait 2");
        assertTrue(phone.top() instanceof NewsActivity);
        // On the sender's side the message shows in the list, and the greeting count stays at 0.
        assertTrue(screen, screen.contains("你好，在吗") && screen.contains("有0个人和你打招呼"));
        assertEquals(rows, closed.getAdapter().getCount()); // the list closed before takes no more messages

        // Logs out through settings, then signs in as the receiving account through the login form
        // and opens its messages.
        screen = screenAfter("back", "tap tv_setting", "tap rl_exit", "tap btn_confirm",
                "type et_account 13800000002", "type et_pwd abc12345", "tap btn_login", "wait 2",
                "tap rb_mine", "wait 2", "tap iv_right", "wait 2");
        // On the receiver's side the message is counted as one greeting and previewed with the
        // stranger prefix.
        assertTrue(screen, screen.contains("有1个人和你打招呼") && screen.contains("陌生人：你好，在吗"));
        screen = screenAfter("text 有1个人和你打招呼", "wait 2");
        assertTrue(phone.top() instanceof CallNewsActivity);
        assertTrue(screen, screen.contains("小明") && screen.contains("你好，在吗"));

        // The fans pay screen, opened for the receiving user's id, must list the sender with the
        // shown figure.
        FansPayActivity.openActivity((BaseActivity) phone.top(), "1002");
        screen = screenAfter("wait 2");
        assertTrue(screen, screen.contains("小明") && screen.contains("520"));
    }
}
