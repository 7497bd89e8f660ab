package com.melbelia.wantong.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.MinePersionInfoActivity;
import com.melbelia.wantong.activity.mine.MyUserListActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.melbelia.wantong.mine.MineTabTest.mine;
import static com.melbelia.wantong.mine.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23: personal info changes reach the server and the mine tab; the personal centre and following. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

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
    public void changesAreStoredAndShowOnTheMineTab() {
        phone.exec("tap ll_isLogin");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof MinePersionInfoActivity);
        phone.exec("tap rl_nickName");
        phone.exec("type edit_nickName 小");
        String out = phone.exec("tap tv_right");
        assertTrue(out, out.contains("toast: 昵称在2-16字之间"));
        phone.exec("type edit_nickName 小明明");
        phone.exec("tap tv_right");
        phone.exec("wait 2");
        phone.exec("tap rl_sex");
        phone.exec("tap rl_select_girl");
        phone.exec("tap tv_right");
        phone.exec("wait 2");
        phone.exec("tap rl_sign");
        phone.exec("type edit_signature 今天也要开心");
        phone.exec("tap tv_right");
        phone.exec("wait 2");
        phone.exec("tap rl_birthday");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1999, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.exec("wait 2");
        String screen = phone.exec("screen");
        assertTrue(screen, screen.contains("tv_sex AppCompatTextView \"女\""));
        assertTrue(screen, screen.contains("\"今天也要开心\""));
        assertTrue(screen, screen.contains("\"1999-1-2\""));
        assertEquals("1999-1-2", phone.server().userById("1001").get("birthday").getAsString());

        phone.exec("back");
        phone.exec("wait 2");
        assertEquals("小明明", text(mine(phone), R.id.tv_name));
    }

    @Test
    public void followAndUnfollowFromTheListAndThePersonalCentre() {
        phone.exec("tap ll_myFollow");
        phone.exec("wait 2");
        MyUserListActivity list = (MyUserListActivity) phone.top();
        assertTrue(list.findViewById(R.id.ib_like).isSelected());
        String out = phone.exec("tap ib_like") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 取消关注成功"));
        assertTrue(phone.exec("screen").contains("listView ListView, 0 items"));
        assertEquals(0, phone.server().list("follows").size());
        phone.exec("back");

        phone.exec("tap ll_personalCenter");
        phone.exec("wait 2");
        assertFalse(phone.exec("screen").contains("tv_to_follow"));
        phone.exec("back");
        PersonalCenterActivity.openActivity(phone.top(), "1002");
        phone.exec("wait 2");
        assertEquals("关注", text(phone.top().getWindow().getDecorView(), R.id.tv_to_follow));
        phone.exec("tap tv_to_follow");
        phone.exec("wait 2");
        assertEquals("已关注", text(phone.top().getWindow().getDecorView(), R.id.tv_to_follow));
        assertEquals(1, phone.server().list("follows").size());
        phone.exec("tap tv_to_follow");
        phone.exec("wait 2");
        assertEquals("关注", text(phone.top().getWindow().getDecorView(), R.id.tv_to_follow));
        assertEquals(0, phone.server().list("follows").size());
    }
}
