/*
 * Tests the maker features reached from the Mine tab and the maker centre: the community hub with
 * its period filter, setting a payment password, VIP payment, ingot transfer and withdrawal,
 * earnings withdrawal and ad income. Each test signs in as its own seeded account through
 * `loginToMine` or `SignIn.start`, and the phone is stopped afterwards. Money checks read the Mine
 * tab balance through `mineBalance`, which waits first and needs `MainActivity` on top. Toasts are
 * caught by joining the output of a tap with a following wait.
 */
package com.melbelia.wantong;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.activity.mine.originality.AgeCenterActivity;
import com.melbelia.wantong.activity.mine.originality.AgePaymentActivity;
import com.melbelia.wantong.activity.mine.originality.CashBackGoodListActivity;
import com.melbelia.wantong.activity.mine.originality.NewActivationShopActivity;
import com.melbelia.wantong.activity.mine.originality.OriginalityCenterActivity;
import com.melbelia.wantong.activity.mine.originality.SetPayPasswordActivity;
import com.melbelia.wantong.activity.mine.originality.TwoWithdrawActivity;
import com.melbelia.wantong.activity.mine.originality.VipEquities398Activity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.host.Phone;
import com.melbelia.wantong.http.Http;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The maker centre: the hub, the payment password, VIP payment, ingots, withdrawals (seed: 创客小李 13800001401), the ad income. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class MakerTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    /**
     * Signs in as the given number and opens the Mine tab, waiting 3 for its data to load.
     */
    private void loginToMine(String mobile) {
        phone = SignIn.start(mobile);
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
    }

    /**
     * Reads the text of a `TextView` by id; a missing id or a view of another type throws.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String mineBalance() {
        // Waits so the balance has reloaded before it is read.
        phone.exec("wait 2");
        View mine = ((MainActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName()).getView();
        return ((TextView) mine.findViewById(R.id.tv_balance)).getText().toString();
    }

    @Test
    public void theHubShowsTheCommunityOfThePeriodChosen() {
        loginToMine("13800001401");
        String out = phone.exec("tap rl_myCommity") + phone.exec("wait 2");
        assertTrue(out, phone.top() instanceof OriginalityCenterActivity);
        assertTrue(out, out.contains("rv_list RecyclerView, 2 items"));
        // All periods together show 2 members and 408.5 spent, while the last seven days narrow
        // this to 1 member and 320.5.
        assertEquals("408.5", text(phone.top(), R.id.tv_consume));
        phone.exec("tap tv_time");
        out = phone.exec("text 最近七天") + phone.exec("wait 2");
        assertTrue(out, out.contains("rv_list RecyclerView, 1 items"));
        assertEquals("320.5", text(phone.top(), R.id.tv_consume));
        // The refresh must still show the chosen period's single row and must stop the spinner.
        phone.exec("pull refreshLayout down"); // the period's first page again, and the spinner stops
        out = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(out, out.contains("rv_list RecyclerView, 1 items"));
        assertFalse(((SwipeRefreshLayout) phone.top().findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void thePaymentPasswordIsSetBySmsCodeAndThenTheScreensStopAsking() {
        loginToMine("13800000002");
        String out = phone.exec("tap ll_integral_live");
        // Without a payment password, the ingot entry redirects to setting one.
        assertTrue(out, out.contains("toast: 请先设置支付密码") && phone.top() instanceof SetPayPasswordActivity);
        phone.exec("tap tv_codeview");
        phone.exec("type et_code 000000");
        phone.exec("type et_pwd 222222");
        phone.exec("type et_pwd_confirm 333333");
        out = phone.exec("tap btn_confirm");
        // The mismatch is caught locally with no wait, while the wrong code needs the server's
        // reply.
        assertTrue(out, out.contains("toast: 两次输入的密码不一致"));
        phone.exec("type et_pwd_confirm 222222");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 验证码错误"));
        phone.exec("type et_code " + phone.server().lastSmsCode("13800000002"));
        out = phone.exec("tap btn_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 设置成功") && phone.top() instanceof MainActivity);
        out = phone.exec("tap ll_integral_live");
        assertTrue(out, phone.top() instanceof AgePaymentActivity);
        // The new password is the one the wallet checks.
        phone.exec("type et_phone 13800000001");
        phone.exec("type et_number 1");
        phone.exec("type et_password 222222");
        out = phone.exec("tap rl_submit") + phone.exec("wait 1");
        // Reaching the insufficient-ingots error shows the new password was accepted.
        assertTrue(out, out.contains("toast: 闲宝不足"));
    }

    @Test
    public void vipPaymentByBalanceIsTakenAndByAlipayStaysUnpaid() {
        loginToMine("13800001403");
        phone.exec("tap ll_vip_gift");
        phone.exec("wait 2");
        phone.exec("tap vip_equities39");
        phone.exec("wait 1");
        String out = phone.exec("tap vip_equities39_btn");
        assertTrue(out, out.contains("toast: 请勾选协议"));
        phone.exec("tap vip_equities39_cb");
        phone.exec("tap vip_equities39_btn");
        phone.exec("wait 1");
        phone.exec("tap ll_vip_alipay");
        out = phone.exec("tap btn_vip_payment") + phone.exec("wait 4");
        // The Alipay attempt fails, and the screen stays put.
        assertTrue(out, out.contains("toast: 支付失败") && phone.top() instanceof VipEquities398Activity);
        phone.exec("back");
        // The balance is still 1000.00 after the failed payment.
        assertEquals("¥1000.00", mineBalance());
        phone.exec("tap btn_cancel"); // the home page's cash-back prompt, asked again as it resumes
        phone.exec("tap ll_vip_gift");
        phone.exec("wait 2");
        phone.exec("tap vip_upgrade39");
        phone.exec("wait 1");
        out = phone.exec("tap btn_vip_payment") + phone.exec("wait 4");
        assertTrue(out, out.contains("toast: 支付成功") && phone.top() instanceof NewActivationShopActivity);
        phone.exec("back");
        // Paying by balance takes 1000.00 - 602.00 = 398.00.
        assertEquals("¥602.00", mineBalance());
    }

    @Test
    public void ingotsMoveToAnotherMemberAndAgainstTheBalanceWithThePaymentPassword() {
        loginToMine("13800001401");
        phone.exec("tap ll_integral_live");
        phone.exec("type et_phone 13800000001");
        phone.exec("type et_number 5");
        phone.exec("type et_password 111111");
        String out = phone.exec("tap rl_submit") + phone.exec("wait 1");
        // A wrong payment password keeps the user on the transfer screen.
        assertTrue(out, out.contains("toast: 支付密码错误") && phone.top() instanceof AgePaymentActivity);
        phone.exec("type et_password 654321");
        out = phone.exec("tap rl_submit") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 操作成功"));
        phone.exec("tap btn_cancel"); // the home page's cash-back prompt, asked again as it resumes
        phone.exec("open MainCenterActivity");
        phone.exec("wait 2");
        phone.exec("tap ll_age");
        assertTrue(phone.top() instanceof AgeCenterActivity);
        // 75 ingots are left after sending 5.
        assertEquals("75", text(phone.top(), R.id.tv_balance));
        phone.exec("tap tv_cash_withdrawal");
        phone.exec("type et_number 100");
        phone.exec("type et_password 654321");
        out = phone.exec("tap tv_confirm") + phone.exec("wait 1");
        // 100 is more than the 75 held, so it is refused, and 25 then succeeds.
        assertTrue(out, out.contains("toast: 闲宝不足"));
        phone.exec("type et_number 25");
        out = phone.exec("tap tv_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 操作成功"));
        phone.exec("back");
        phone.exec("tap btn_cancel");
        phone.exec("tap rb_mine");
        // Converting 25 ingots raises the balance to 525.00.
        assertEquals("¥525.00", mineBalance());
    }

    @Test
    public void earningsAreWithdrawnIntoTheBalanceWithTheTradePassword() {
        loginToMine("13800001401");
        phone.exec("tap rl_myCommity");
        phone.exec("wait 2");
        phone.exec("tap ll_integral_new");
        assertTrue(phone.top() instanceof TwoWithdrawActivity);
        String out = phone.exec("tap tv_confirm");
        // An empty amount is refused locally before the password is checked.
        assertTrue(out, out.contains("toast: 请输入提现金额"));
        phone.exec("type et_number 80");
        phone.exec("type et_pass 654321");
        out = phone.exec("tap tv_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 可提现收益不足"));
        phone.exec("type et_number 20");
        out = phone.exec("tap tv_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 提现成功"));
        phone.exec("back");
        // Withdrawing 20 gives ¥520.00, 20 above the 500 base shared by the other balance checks.
        assertEquals("¥520.00", mineBalance());
    }

    @Test
    public void theShopCentreOpensAndTheDataCentresEarningsMoveToTheBalanceUpToWhatIsLeft() {
        loginToMine("13800001401");
        // The Mine page shows the whole income as 55.
        assertEquals("55", text(phone.top(), R.id.tv_all_income));
        phone.exec("open MainCenterActivity");
        phone.exec("wait 2");
        phone.exec("tap iv_bt_1"); // the approved store's shop centre
        phone.exec("wait 2");
        assertEquals("优品百货", text(phone.top(), R.id.tv_name));
        phone.exec("back");
        phone.exec("tap ll_data_center");
        phone.exec("tap tv_submit");
        // 55.5 - 50 = 5.5 remains, so 10 is refused and 5 goes through.
        phone.exec("type et_number 10"); // 55.5 earned, 50 withdrawn before
        String out = phone.exec("tap tv_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 可提现收益不足"));
        phone.exec("type et_number 5");
        out = phone.exec("tap tv_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 提现成功"));
        // 5 withdrawn shows as a balance of 505.
        assertEquals("505", text(phone.top(), R.id.tv_balance));
    }

    @Test
    public void theAdIncomeIsReceivedOnceAfterTheDaysShare() {
        phone = SignIn.start("13800001405"); // the home page asks for the day's share
        String out = phone.exec("text 去分享") + phone.exec("wait 2");
        assertTrue(out, phone.top() instanceof CashBackGoodListActivity);
        out = phone.exec("tap iv_head") + phone.exec("wait 2");
        assertTrue(out, out.contains("\"去分享\""));
        phone.exec("back");
        // Records the day's share through the API directly, blocking until its single reply, so no
        // share dialog is needed.
        Http.http.createApi(UserApi.class).saveShareLog().toBlocking().single();
        phone.exec("tap iv_head");
        phone.exec("wait 2");
        out = phone.exec("text 领取") + phone.exec("wait 2");
        // After the share, the income can be claimed: 5.00 is shown and marked as received.
        assertTrue(out, out.contains("\"¥ 5.00\"") && out.contains("\"已领取5.00\""));
        phone.exec("back");
        out = phone.exec("tap iv_head") + phone.exec("wait 2");
        // Opening the page again shows no claim dialog, because the income is received only once.
        assertFalse(out, out.contains("dialog:"));
        phone.exec("back");
        phone.exec("tap rb_mine");
        // The claimed 5.00 brings the balance to 105.00.
        assertEquals("¥105.00", mineBalance());
    }
}
