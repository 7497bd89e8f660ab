/*
 * Checks the mine tab's settings screen and the account screens it opens, for one member on a
 * Robolectric-run Phone. Before each test, a picture.jpg is written into the app's cache directory
 * so the cache figure has something to show and clear. The phone then starts signed in and opens
 * settings. The tests read views of the top activity, command output, Hawk keys and
 * phone.server(). One also logs in through the app's API client to see which credentials the
 * server now accepts.
 */
package com.melbelia.wantong;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.ChangePasswordNextActivity;
import com.melbelia.wantong.activity.mine.ChangePhoneActivity;
import com.melbelia.wantong.activity.mine.ChangePhoneSuccessActivity;
import com.melbelia.wantong.activity.mine.MinePersionInfoActivity;
import com.melbelia.wantong.activity.mine.MineSettingActivity;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.utils.NotificationUtil;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The settings screen and the account screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Phone phone;

    @Before
    public void openSettings() throws IOException {
        try (FileOutputStream cached = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg"))) {
            // 20 * 1024 bytes is 20480, 20 KB, so tv_cache cannot read 0K. Try-with-resources
            // closes the stream before the phone starts.
            cached.write(new byte[20 * 1024]);
        }
        phone = SignIn.start("13800000001");
        phone.exec("tap rb_mine");
        phone.exec("tap tv_setting");
        assertTrue(phone.top() instanceof MineSettingActivity);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // the top activity has no view with that id.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    private boolean logsIn(String mobile, String password) {
        // Blocks for the first response of the login call and reports its isOk.
        return Http.http.createCCApi(AuthApi.class).logintwo(mobile, password).toBlocking().first().isOk();
    }

    @Test
    public void theSettingsShowTheirFiguresKeepTheSwitchesAndLogOut() {
        // The cache figure is above 0K because of the file written in openSettings.
        assertNotEquals("0K", text(R.id.tv_cache));
        assertEquals("4.3", text(R.id.tv_version_code));
        assertEquals("400-800-1234", text(R.id.tv_phone_number));
        // each value stands in its own row
        assertEquals(R.id.rl_clearCache, ((View) phone.top().findViewById(R.id.tv_cache).getParent()).getId());
        assertEquals(R.id.rl_aboutUs, ((View) phone.top().findViewById(R.id.tv_version_code).getParent()).getId());
        assertEquals(R.id.rl_callCustomerService, ((View) phone.top().findViewById(R.id.tv_phone_number).getParent()).getId());
        phone.exec("tap rl_clearCache");
        phone.exec("tap btn_confirm");
        // Clearing, once confirmed, drops the figure to 0K.
        assertEquals("0K", text(R.id.tv_cache));

        String out = phone.exec("tap rl_aboutUs");
        // About us lists three entries.
        assertTrue(out, out.contains("listView ListView, 3 items") && out.contains("公司简介"));
        phone.exec("back");
        phone.exec("tap rl_messageNotify");
        // Mute starts off.
        assertFalse(((Checkable) phone.top().findViewById(R.id.switch_mute)).isChecked());
        NotificationManager notices = (NotificationManager) phone.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // A notice is posted on the app's channel first, so muting has something to clear.
        notices.notify(1, new Notification.Builder(phone.top(), NotificationUtil.CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher).build());
        phone.exec("tap switch_mute");
        phone.exec("wait 1");
        assertEquals(0, notices.getActiveNotifications().length); // the shown notices go once muting is saved
        phone.exec("back");
        phone.exec("tap rl_messageNotify");
        assertTrue(((Checkable) phone.top().findViewById(R.id.switch_mute)).isChecked());
        // The choice survives reopening the screen and is stored under the Hawk key noDisturb.
        assertTrue(Hawk.get("noDisturb", false));
        phone.exec("back");

        // the environment switch is for a debuggable build alone
        assertFalse(phone.exec("screen").contains("rl_cut_environment"));
        phone.exec("back");
        // The flag is set on the live ApplicationInfo, and settings are then reopened through
        // tv_setting so the screen is built with it set.
        phone.top().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        phone.exec("tap tv_setting");
        phone.exec("tap rl_cut_environment");
        phone.exec("type et_url shop.example");
        // tv_confirm refuses this address with 请输入正确的地址.
        assertTrue(phone.exec("tap tv_confirm").contains("toast: 请输入正确的地址"));
        phone.exec("back");

        phone.exec("tap rl_exit");
        out = phone.exec("tap btn_confirm");
        // Logging out ends on LoginActivity with AppApplication.isLogin false.
        assertTrue(out, phone.top() instanceof LoginActivity);
        assertFalse(AppApplication.isLogin());
    }

    @Test
    public void theBlackListRemovesAndBoundAccountsBindAndUnbind() {
        String out = phone.exec("tap rl_blackList");
        // The blacklist has two entries; removing one leaves one, and reopening shows the removal
        // kept.
        assertTrue(out, out.contains("listView ListView, 2 items") && out.contains("小红主播"));
        out = phone.exec("tap tv_cancelBlack");
        assertTrue(out, out.contains("toast: 取消拉黑成功") && out.contains("listView ListView, 1 items"));
        phone.exec("back");
        out = phone.exec("tap rl_blackList");
        assertTrue(out, out.contains("listView ListView, 1 items") && !out.contains("小红主播"));
        phone.exec("back");

        phone.exec("tap rl_accountBind");
        assertEquals("未绑定", text(R.id.tv_qq_status));
        // QQ starts unbound and a single tap binds it; unbinding, below, asks for confirmation
        // first.
        phone.exec("tap rl_qq");
        assertEquals("已绑定", text(R.id.tv_qq_status));
        phone.exec("tap rl_wechat");
        phone.exec("wait 1");
        assertEquals("已绑定", text(R.id.tv_wechat_status));
        phone.exec("tap rl_qq");
        // Unbinding QQ leaves WeChat bound.
        out = phone.exec("tap btn_confirm");
        assertTrue(out, out.contains("toast: 取消绑定成功！"));
        assertEquals("未绑定", text(R.id.tv_qq_status));
        assertEquals("已绑定", text(R.id.tv_wechat_status));
    }

    @Test
    public void theOldPasswordAndEachCodeAreCheckedBeforeTheChange() {
        phone.exec("tap rl_accountBind");
        phone.exec("tap rl_phone");
        // Changing the phone needs a code for the current number first.
        assertTrue(phone.exec("tap btn_next").contains("toast: 请先获取验证码"));
        phone.exec("tap tv_codeview");
        // The code is the server's last SMS code for that number.
        phone.exec("type et_code " + phone.server().lastSmsCode("13800000001"));
        phone.exec("tap btn_next");
        phone.exec("type et_phone 13800000002");
        // A number already held by another member is refused on tv_codeview.
        assertTrue(phone.exec("tap tv_codeview").contains("toast: 该手机号已被使用"));
        phone.exec("type et_phone 13900000123");
        phone.exec("tap tv_codeview");
        String sent = phone.server().lastSmsCode("13900000123");
        // The typed code always differs from the sent one: 111111 when 000000 was sent, 000000
        // otherwise, so the wrong-code path is taken every time.
        phone.exec("type et_code " + (sent.equals("000000") ? "111111" : "000000"));
        assertTrue(phone.exec("tap btn_next").contains("toast: 验证码错误"));
        // A wrong code keeps the user on ChangePhoneActivity.
        assertTrue(phone.top() instanceof ChangePhoneActivity);
        phone.exec("type et_code " + sent);
        phone.exec("tap btn_next");
        assertTrue(phone.top() instanceof ChangePhoneSuccessActivity);
        // The new number is saved under the Hawk key phone.
        assertEquals("13900000123", Hawk.get("phone", ""));
        phone.exec("tap iv_back_def");
        phone.exec("back");

        phone.exec("tap rl_personInfo");
        phone.exec("tap rl_changePassword");
        phone.exec("type et_pwd abc1234");
        assertTrue(phone.exec("tap rl_nextStep").contains("toast: 原密码错误"));
        // The old password is typed on ChangePasswordNextActivity, which stays on top after a
        // wrong one.
        assertTrue(phone.top() instanceof ChangePasswordNextActivity);
        phone.exec("type et_pwd abc12345");
        phone.exec("tap rl_nextStep");
        phone.exec("type edit_firstInput newpass2");
        phone.exec("type edit_secondInput newpass3");
        // The two new entries must match before rl_finish accepts them.
        assertTrue(phone.exec("tap rl_finish").contains("toast: 两次输入的密码不一致"));
        phone.exec("type edit_secondInput newpass2");
        String out = phone.exec("tap rl_finish");
        assertTrue(out, out.contains("toast: 修改密码成功"));
        assertTrue(phone.top() instanceof MinePersionInfoActivity);

        // The old number no longer logs in, and the new number refuses the old password but takes
        // the new one, so both changes reached the server.
        assertFalse(logsIn("13800000001", "newpass2"));
        assertFalse(logsIn("13900000123", "abc12345"));
        assertTrue(logsIn("13900000123", "newpass2"));
    }
}
