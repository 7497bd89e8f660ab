/*
 * Covers the login screen and what hangs off it: password login, SMS registration, password reset,
 * form checks, and third-party sign-in that binds a phone. Each test flags the first launch as
 * done in Hawk, starts the phone and taps the live tab, which lands on the login screen for a
 * signed-out user. The helpers chain the screens in a fixed order: the phone and SMS step must
 * reach the password screen before `setPassword` is used. The SMS code is read back from the test
 * server by number. Session, account and phone values are asserted directly from Hawk storage.
 */
package com.melbelia.wantong;

import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.activity.auth.BindPhoneActivity;
import com.melbelia.wantong.activity.auth.BindPhoneOtherActivity;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.auth.SetPwdActivity;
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

/** The login screen: log in with phone and password, register and reset by SMS, third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Phone phone;

    @Before
    public void openLogin() {
        // Written before `Phone.start` so the value is already stored when the app first reads it.
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
        // The live tab needs a signed-in user, so for a fresh install it opens the login screen.
        phone.exec("tap rb_live");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aRegisteredUserLogsInAndTheMineTabShowsThem() {
        login("13800000001", "abc12345");
        assertTrue(phone.top() instanceof MainActivity);
        // A session id and the chat account id `user_1001` are both persisted after login.
        assertTrue(Hawk.contains("sessionId"));
        assertEquals("user_1001", Hawk.get("tx_account", ""));
        String out = phone.exec("tap rb_mine") + phone.exec("wait 3");
        // The Mine fragment is looked up by its class name as the tag.
        View mine = ((MainActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName()).getView();
        assertEquals(out, "小明", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        String out = phone.exec("tap btn_login");
        // Checks run in field order: account first, then password, and only after that the
        // server's wrong-password reply.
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

    /** Phone and SMS code on BindPhoneActivity, on to SetPwdActivity. */
    private void verifyPhone(String mobile) {
        phone.exec("type et_phone " + mobile);
        phone.exec("tap tv_codeview");
        // Types whatever code the test server last sent to this number, so the test never
        // hard-codes it.
        phone.exec("type et_code " + phone.server().lastSmsCode(mobile));
        phone.exec("tap btn_next");
        assertTrue(phone.top() instanceof SetPwdActivity);
    }

    /** The password twice on SetPwdActivity, then 确定. */
    private String setPassword(String password, String confirm) {
        phone.exec("type et_pwd " + password);
        phone.exec("type et_pwd_confirm " + confirm);
        // The result of the final tap is returned so the caller can add a wait and read the toast.
        return phone.exec("tap btn_next");
    }

    private String login(String mobile, String password) {
        phone.exec("type et_account " + mobile);
        phone.exec("type et_pwd " + password);
        // Waits for the login reply so the caller can check the activity on top.
        return phone.exec("tap btn_login") + phone.exec("wait 2");
    }

    @Test
    public void aNewUserRegistersBySmsAndLogsIn() {
        phone.exec("tap tv_register");
        verifyPhone("13900000009");
        // The invitation code is optional and is entered on the password screen before submitting.
        phone.exec("type et_invitation 100001");
        String out = setPassword("abc123", "abc123") + phone.exec("wait 1");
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
        String out = setPassword("newpass1", "newpass1") + phone.exec("wait 1");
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
        // A 7-digit number is refused before any code is sent, and an already-registered number is
        // refused by the server.
        assertTrue(phone.exec("tap tv_codeview").contains("toast: 请输入正确的手机号码"));
        phone.exec("type et_phone 13800000001");
        assertTrue(phone.exec("tap tv_codeview").contains("toast: 该手机号已注册"));
        phone.exec("type et_phone 13900000008");
        phone.exec("tap tv_codeview");
        phone.exec("type et_code 123");
        // Fewer than 6 digits fails locally.
        assertTrue(phone.exec("tap btn_next").contains("toast: 请输入6位验证码"));
        String sent = phone.server().lastSmsCode("13900000008");
        // Picks a 6-digit code guaranteed to differ from the one sent: 111111 if the sent code
        // happens to be 000000, otherwise 000000.
        phone.exec("type et_code " + (sent.equals("000000") ? "111111" : "000000"));
        assertTrue(phone.exec("tap btn_next").contains("toast: 验证码错误"));
        assertTrue(phone.top() instanceof BindPhoneActivity);

        phone.exec("type et_code " + sent);
        phone.exec("tap btn_next");
        // Each call retypes both fields. The checks fire in this order: mismatch, then no digit,
        // then a length outside 6 to 16 (abc1 is 4 characters).
        assertTrue(setPassword("abc123", "abc124").contains("toast: 两次输入的密码不一致"));
        assertTrue(setPassword("abcdef", "abcdef").contains("toast: 密码必须包含数字"));
        assertTrue(setPassword("abc1", "abc1").contains("toast: 密码在6-16位字符之间"));
        phone.exec("type et_invitation 999999");
        String out = setPassword("abc123", "abc123") + phone.exec("wait 1");
        // An unknown invite code is rejected by the server, leaving the user on the password
        // screen with no session.
        assertTrue(out, out.contains("toast: 邀请码不存在"));
        assertTrue(phone.top() instanceof SetPwdActivity);
        assertFalse(Hawk.contains("sessionId"));
    }

    private String bindPhone(String mobile) {
        assertTrue(phone.top() instanceof BindPhoneOtherActivity);
        phone.exec("type et_account_other " + mobile);
        phone.exec("tap tv_codeview_other");
        phone.exec("type et_code_other " + phone.server().lastSmsCode(mobile));
        // Expects the phone-binding screen to be on top, binds the given number with the SMS code
        // from the server, and returns the output after the reply.
        return phone.exec("tap btn_login_other") + phone.exec("wait 2");
    }

    @Test
    public void weChatBindsAPhoneOnceThenSignsStraightIn() {
        phone.exec("tap iv_wechat");
        String out = bindPhone("13900000007");
        assertTrue(out, phone.top() instanceof MainActivity);
        assertEquals("13900000007", Hawk.get("phone", ""));

        // The `btn_cancel` tap has to come before `rb_mine`, or the prompt would cover the tab.
        phone.exec("tap btn_cancel"); // the home page's cash-back prompt to the new member
        phone.exec("tap rb_mine");
        phone.exec("tap tv_setting");
        phone.exec("tap rl_exit");
        phone.exec("tap btn_confirm");
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(Hawk.contains("sessionId"));
        out = phone.exec("tap iv_wechat") + phone.exec("wait 1");
        // The second WeChat sign-in reaches the main screen without the binding screen, because
        // the phone is already bound.
        assertFalse(out, out.contains("BindPhoneOtherActivity"));
        assertTrue(out, phone.top() instanceof MainActivity);
        assertEquals("13900000007", Hawk.get("phone", ""));
    }

    @Test
    public void qqBindsARegisteredPhoneAndWeiboIsRefusedAWrongCode() {
        phone.exec("tap iv_sina");
        phone.exec("type et_account_other 1380000");
        // The same local number-length check guards the binding form.
        assertTrue(phone.exec("tap tv_codeview_other").contains("toast: 请输入正确的手机号码"));
        phone.exec("type et_account_other 13800000002");
        phone.exec("tap tv_codeview_other");
        String sent = phone.server().lastSmsCode("13800000002");
        // Same mismatch trick as in registration, applied to the Weibo binding form.
        phone.exec("type et_code_other " + (sent.equals("000000") ? "111111" : "000000"));
        String out = phone.exec("tap btn_login_other") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 验证码错误"));
        assertTrue(phone.top() instanceof BindPhoneOtherActivity);
        phone.exec("back");

        phone.exec("tap iv_qq");
        out = bindPhone("13800000001");
        assertTrue(out, phone.top() instanceof MainActivity);
        // Binding QQ to an existing number signs into that account, whose uid is 1001.
        assertEquals("1001", Hawk.get("uid", ""));
    }
}
