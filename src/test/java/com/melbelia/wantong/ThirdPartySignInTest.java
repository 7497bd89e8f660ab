package com.melbelia.wantong;

import com.melbelia.wantong.activity.auth.BindPhoneOtherActivity;
import com.melbelia.wantong.activity.auth.LoginActivity;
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

/** J5: signing in with WeChat, QQ or Weibo; an account not yet bound binds a phone first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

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

    private String bindPhone(String mobile) {
        assertTrue(phone.top() instanceof BindPhoneOtherActivity);
        phone.exec("type et_account_other " + mobile);
        phone.exec("tap tv_codeview_other");
        phone.exec("type et_code_other " + phone.server().lastSmsCode(mobile));
        return phone.exec("tap btn_login_other") + phone.exec("wait 2");
    }

    @Test
    public void weChatBindsAPhoneOnceThenSignsStraightIn() {
        phone.exec("tap iv_wechat");
        String out = bindPhone("13900000007");
        assertTrue(out, phone.top() instanceof MainActivity);
        assertEquals("13900000007", Hawk.get("phone", ""));

        phone.exec("tap rb_mine");
        phone.exec("tap tv_setting");
        phone.exec("tap rl_exit");
        phone.exec("tap btn_confirm");
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(Hawk.contains("sessionId"));
        out = phone.exec("tap iv_wechat") + phone.exec("wait 1");
        assertFalse(out, out.contains("BindPhoneOtherActivity"));
        assertTrue(out, phone.top() instanceof MainActivity);
        assertEquals("13900000007", Hawk.get("phone", ""));
    }

    @Test
    public void qqBindsARegisteredPhoneAndWeiboIsRefusedAWrongCode() {
        phone.exec("tap iv_sina");
        phone.exec("type et_account_other 1380000");
        assertTrue(phone.exec("tap tv_codeview_other").contains("toast: 请输入正确的手机号码"));
        phone.exec("type et_account_other 13800000002");
        phone.exec("tap tv_codeview_other");
        String sent = phone.server().lastSmsCode("13800000002");
        phone.exec("type et_code_other " + (sent.equals("000000") ? "111111" : "000000"));
        String out = phone.exec("tap btn_login_other") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 验证码错误"));
        assertTrue(phone.top() instanceof BindPhoneOtherActivity);
        phone.exec("back");

        phone.exec("tap iv_qq");
        out = bindPhone("13800000001");
        assertTrue(out, phone.top() instanceof MainActivity);
        assertEquals("1001", Hawk.get("uid", ""));
    }
}
