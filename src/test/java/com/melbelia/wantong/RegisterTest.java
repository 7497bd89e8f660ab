package com.melbelia.wantong;

import com.melbelia.wantong.activity.auth.BindPhoneActivity;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.auth.SetPwdActivity;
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

/** J4: registering by SMS code, and resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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

    /** Phone and SMS code on BindPhoneActivity, on to SetPwdActivity. */
    private void verifyPhone(String mobile) {
        phone.exec("type et_phone " + mobile);
        phone.exec("tap tv_codeview");
        phone.exec("type et_code " + phone.server().lastSmsCode(mobile));
        phone.exec("tap btn_next");
        assertTrue(phone.top() instanceof SetPwdActivity);
    }

    private String login(String mobile, String password) {
        phone.exec("type et_account " + mobile);
        phone.exec("type et_pwd " + password);
        return phone.exec("tap btn_login") + phone.exec("wait 2");
    }

    @Test
    public void aNewUserRegistersBySmsAndLogsIn() {
        phone.exec("tap tv_register");
        verifyPhone("13900000009");
        phone.exec("type et_pwd abc123");
        phone.exec("type et_pwd_confirm abc123");
        phone.exec("type et_invitation 100001");
        String out = phone.exec("tap btn_next") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 注册成功"));
        assertTrue(phone.top() instanceof LoginActivity);

        out = login("13900000009", "abc123");
        assertTrue(out, phone.top() instanceof MainActivity);
        assertEquals("13900000009", Hawk.get("phone", ""));
    }

    @Test
    public void aForgottenPasswordIsResetBySms() {
        phone.exec("tap tv_forget_pwd");
        verifyPhone("13800000001");
        phone.exec("type et_pwd newpass1");
        phone.exec("type et_pwd_confirm newpass1");
        String out = phone.exec("tap btn_next") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 修改密码成功"));

        out = login("13800000001", "abc12345");
        assertTrue(out, out.contains("toast: 密码错误"));
        out = login("13800000001", "newpass1");
        assertTrue(out, phone.top() instanceof MainActivity);
    }

    @Test
    public void eachFormRefusesItsMistakesAndTheServersRefusalIsShown() {
        phone.exec("tap tv_register");
        phone.exec("type et_phone 1390000");
        assertTrue(phone.exec("tap tv_codeview").contains("toast: 请输入正确的手机号码"));
        phone.exec("type et_phone 13800000001");
        assertTrue(phone.exec("tap tv_codeview").contains("toast: 该手机号已注册"));
        phone.exec("type et_phone 13900000008");
        phone.exec("tap tv_codeview");
        phone.exec("type et_code 123");
        assertTrue(phone.exec("tap btn_next").contains("toast: 请输入6位验证码"));
        String sent = phone.server().lastSmsCode("13900000008");
        phone.exec("type et_code " + (sent.equals("000000") ? "111111" : "000000"));
        assertTrue(phone.exec("tap btn_next").contains("toast: 验证码错误"));
        assertTrue(phone.top() instanceof BindPhoneActivity);

        phone.exec("type et_code " + sent);
        phone.exec("tap btn_next");
        phone.exec("type et_pwd abc123");
        phone.exec("type et_pwd_confirm abc124");
        assertTrue(phone.exec("tap btn_next").contains("toast: 两次输入的密码不一致"));
        phone.exec("type et_pwd abcdef");
        phone.exec("type et_pwd_confirm abcdef");
        assertTrue(phone.exec("tap btn_next").contains("toast: 密码必须包含数字"));
        phone.exec("type et_pwd abc1");
        phone.exec("type et_pwd_confirm abc1");
        assertTrue(phone.exec("tap btn_next").contains("toast: 密码在6-16位字符之间"));
        phone.exec("type et_pwd abc123");
        phone.exec("type et_pwd_confirm abc123");
        phone.exec("type et_invitation 999999");
        String out = phone.exec("tap btn_next") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 邀请码不存在"));
        assertTrue(phone.top() instanceof SetPwdActivity);
        assertFalse(Hawk.contains("sessionId"));
    }
}
