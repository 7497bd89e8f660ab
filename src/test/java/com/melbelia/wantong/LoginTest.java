package com.melbelia.wantong;

import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J3: logging in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Phone phone;

    @Before
    public void openLogin() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("tap rb_live");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aRegisteredUserLogsInAndTheMineTabShowsThem() {
        phone.exec("type et_account 13800000001");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(Hawk.contains("sessionId"));
        assertEquals("user_1001", Hawk.get("tx_account", ""));
        String out = phone.exec("tap rb_mine") + phone.exec("wait 3");
        View mine = ((MainActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName()).getView();
        assertEquals(out, "小明", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        String out = phone.exec("tap btn_login");
        assertTrue(out, out.contains("toast: 请输入账号"));
        phone.exec("type et_account 13800000001");
        out = phone.exec("tap btn_login");
        assertTrue(out, out.contains("toast: 请输入密码"));
        phone.exec("type et_pwd wrong");
        out = phone.exec("tap btn_login") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 密码错误"));
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(Hawk.contains("sessionId"));
    }
}
