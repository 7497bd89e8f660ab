package com.melbelia.wantong.mine;

import com.melbelia.wantong.activity.mine.CallNewsActivity;
import com.melbelia.wantong.activity.mine.FansPayActivity;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.activity.mine.SystemNewsActivity;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.library.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J31: system messages, a conversation reaching the other user as a greeting, the fans' contributions. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void systemMessagesAreReadOnce() {
        phone.exec("tap iv_right");
        phone.exec("wait 2");
        String screen = phone.exec("screen");
        assertTrue(screen, screen.contains("#0 系统消息 | 您的订单6002已发货，请注意查收 | ") && screen.contains(" | 2\n"));
        phone.exec("text 系统消息");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        assertTrue(phone.top() instanceof SystemNewsActivity);
        assertTrue(screen, screen.contains("recyclerView RecyclerView, 2 items") && screen.contains("#0 订单已发货"));
        phone.exec("back");
        phone.exec("wait 2");
        assertFalse(phone.exec("screen").contains(" | 2\n"));
    }

    @Test
    public void aMessageSentShowsInTheOtherUsersGreetings() {
        phone.exec("tap iv_right");
        phone.exec("wait 2");
        BizChatActivity.navToChatC2C(phone.top(), "user_1002");
        phone.exec("wait 1");
        phone.exec("type input 你好，在吗");
        phone.exec("tap btn_send");
        phone.exec("back");
        phone.exec("wait 2");
        String screen = phone.exec("screen");
        assertTrue(phone.top() instanceof NewsActivity);
        assertTrue(screen, screen.contains("你好，在吗") && screen.contains("有0个人和你打招呼"));

        phone.exec("back");
        phone.exec("tap tv_setting");
        phone.exec("tap rl_exit");
        phone.exec("tap btn_confirm");
        phone.exec("type et_account 13800000002");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        phone.exec("tap rb_mine");
        phone.exec("wait 2");
        phone.exec("tap iv_right");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        assertTrue(screen, screen.contains("有1个人和你打招呼") && screen.contains("陌生人：你好，在吗"));
        phone.exec("text 有1个人和你打招呼");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        assertTrue(phone.top() instanceof CallNewsActivity);
        assertTrue(screen, screen.contains("user_1001") && screen.contains("你好，在吗"));

        FansPayActivity.openActivity((BaseActivity) phone.top(), "1002");
        phone.exec("wait 2");
        screen = phone.exec("screen");
        assertTrue(screen, screen.contains("小明") && screen.contains("520"));
    }
}
