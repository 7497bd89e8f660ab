/*
 * Checks the wallet screens of the seeded member 13800000001: topping up, withdrawing,
 * transferring to another member, and the point and ingot lists. @Before starts a fresh phone for
 * every test, signs in through SignIn.onMineTab, opens the balance detail and asserts a balance of
 * 128.50. The sums in each test are worked from that amount. The keys helper turns a password into
 * taps on the payment keyboard grid and gathers what the phone reported.
 */
package com.melbelia.wantong;

import com.melbelia.wantong.activity.mine.BalanceDetailActivity;
import com.melbelia.wantong.activity.mine.PaySuccessActivity;
import com.melbelia.wantong.activity.mine.TransferAccoutActivity;
import com.melbelia.wantong.activity.mine.WithDrawAccountActivity;
import com.melbelia.wantong.activity.mine.WithDrawActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The wallet of a signed-in member: balance, bill, top-up, withdraw, transfer, points and ingots. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Phone phone;

    @Before
    public void openBalance() {
        phone = SignIn.onMineTab("13800000001");
        phone.exec("tap ll_balance");
        phone.exec("wait 2");
        String out = phone.exec("screen");
        // Fails the setup unless the balance detail screen is on top showing 128.50.
        assertTrue(out, phone.top() instanceof BalanceDetailActivity && out.contains("tv_orderMoney AppCompatTextView \"128.50\""));
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** Types the password on the payment keyboard; what the phone reported meanwhile. */
    private String keys(String digits) {
        StringBuilder out = new StringBuilder();
        for (char digit : digits.toCharArray()) {
            // Digits 1 to 9 are keyboard items 0 to 8, and 0 is item 10; for example "120" taps
            // items 0, 1 and 10.
            out.append(phone.exec("item gv_pay_keyboard " + (digit == '0' ? 10 : digit - '1')));
        }
        // The closing wait lets the password check run after the last key, and its output is
        // joined to the rest so a toast can be found.
        return out.append(phone.exec("wait 1")).toString();
    }

    @Test
    public void withdrawingLowersTheBalanceAndTopUpLeavesItUnpaid() {
        phone.exec("tap rl_topUp");
        phone.exec("wait 2");
        String out = phone.exec("tap btn_confirm");
        assertTrue(out, out.contains("toast: 请选择/输入充值金额"));
        phone.exec("tap rb_eightHundred");
        out = phone.exec("tap rb_oneHundred");
        // Picking 100 after 800 unchecks 800 and copies 100 into the other-amount field, so only
        // the last choice stays selected.
        assertTrue(out, out.contains("rb_eightHundred AppCompatRadioButton \"800元\" [ ]")
                && out.contains("et_otherMoney AppCompatEditText \"100\""));
        phone.exec("tap rb_aliPay");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 2");
        // The Alipay top-up reports 充值失败, and the balance on screen is still 128.50.
        assertTrue(out, out.contains("toast: 充值失败") && phone.exec("screen").contains("tv_balance AppCompatTextView \"128.50\""));
        phone.exec("back");

        phone.exec("tap rl_withDraw");
        phone.exec("wait 2");
        out = phone.exec("tap rl_withDraw");
        // The withdraw screen checks in order: an amount first, then a receiving account.
        assertTrue(out, out.contains("toast: 请输入提现金额"));
        phone.exec("type et_withDraw 20");
        out = phone.exec("tap rl_withDraw");
        assertTrue(out, out.contains("toast: 请填写到账账号"));
        phone.exec("tap rl_chooseAccount");
        phone.exec("tap rb_aliPay");
        phone.exec("type et_aliName Li 小明");
        out = phone.exec("tap rl_confirm");
        // A Latin letter in the name fails the account-name check; the all-Chinese name passes,
        // and then the account xiaoming fails the Alipay account check.
        assertTrue(out, out.contains("toast: 请输入正确的账户名"));
        phone.exec("type et_aliName 王小明");
        phone.exec("type et_aliAccount xiaoming");
        out = phone.exec("tap rl_confirm");
        assertTrue(out, out.contains("toast: 请输入正确的支付宝账号"));
        phone.exec("tap rb_bankCard");
        out = phone.exec("tap rl_confirm");
        // Bank card has its own required fields, starting with the holder's name, and the account
        // screen stays open until they are filled.
        assertTrue(out, out.contains("toast: 请输入持卡人姓名") && phone.top() instanceof WithDrawAccountActivity);
        phone.exec("type et_name 王小明");
        phone.exec("type et_number 6222020000001234");
        phone.exec("type et_bank_name 工商银行");
        phone.exec("type et_sub_bank 朝阳支行");
        phone.exec("tap rl_confirm");
        assertTrue(phone.top() instanceof WithDrawActivity);
        phone.exec("tap rl_withDraw");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 3");
        // 128.50 - 20 = 108.50 on the balance detail once the withdrawal is applied.
        assertTrue(out, out.contains("toast: 已申请提现") && out.contains("tv_orderMoney AppCompatTextView \"108.50\""));

        phone.exec("tap tv_right");
        phone.exec("wait 2");
        out = phone.exec("screen");
        // tv_right opens the bill, whose first entry is the withdrawal to the card typed above.
        assertTrue(out, out.contains("#0 提现到6222020000001234") && out.contains("-20.0"));
    }

    @Test
    public void aTransferNeedsThePaymentPasswordAndMovesTheMoney() {
        phone.exec("tap rl_transfer_accout");
        phone.exec("wait 2");
        phone.exec("type et_phone 13800000009");
        String out = phone.exec("wait 1") + phone.exec("tap btn_next") + phone.exec("wait 1");
        // The waits around next give the phone lookup time to answer; an unknown number gives
        // 该用户不存在.
        assertTrue(out, out.contains("toast: 该用户不存在"));
        phone.exec("type et_phone 13800000002");
        phone.exec("wait 1");
        phone.exec("tap btn_next");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof TransferAccoutActivity);
        phone.exec("type et_money 30");
        phone.exec("wait 1");
        phone.exec("tap btn_transfer_money");
        phone.exec("tap btn_pay");
        out = keys("000000");
        // A wrong password keeps the transfer screen open; 123456 then opens PaySuccessActivity.
        assertTrue(out, out.contains("toast: 支付密码错误") && phone.top() instanceof TransferAccoutActivity);
        keys("123456");
        assertTrue(phone.top() instanceof PaySuccessActivity);
        phone.exec("tap tv_right");
        assertTrue(phone.top() instanceof MainActivity);
        phone.exec("tap ll_balance");
        phone.exec("wait 2");
        out = phone.exec("screen");
        // 128.50 - 30 = 98.50 after the transfer.
        assertTrue(out, out.contains("tv_orderMoney AppCompatTextView \"98.50\""));
    }

    @Test
    public void pointsAndIngotsListTheirEntries() {
        // Back on the mine tab, ll_income opens the ingot list.
        phone.exec("back");
        phone.exec("tap ll_income");
        phone.exec("wait 2");
        String out = phone.exec("screen");
        // Two entries, the first a gift of 10.0 spent in a live room.
        assertTrue(out, out.contains("listView ListView, 2 items") && out.contains("#0 直播间送礼 | 2026-12-06 21:30:00 | -10.0"));
        phone.exec("back");
        phone.exec("open PointsFragment");
        phone.exec("wait 2");
        out = phone.exec("screen");
        // The points page shows 15, the same points the shop payment in ShopTest uses.
        assertTrue(out, out.contains("tv_point_type AppCompatTextView \"积分\"") && out.contains("tv_count AppCompatTextView \"15\""));
        phone.exec("open PointsListActivity");
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(out, out.contains("listView ListView, 3 items"));
    }

    @Test
    public void aTransferAboveTheBalanceTappedAtOnceConfirmsTheAmountItSends() {
        phone.exec("tap rl_transfer_accout");
        phone.exec("wait 2");
        phone.exec("type et_phone 13800000002");
        phone.exec("wait 1");
        phone.exec("tap btn_next");
        phone.exec("wait 2");
        phone.exec("type et_money 200");
        String out = phone.exec("tap btn_transfer_money");
        // 200 is above the balance, and the confirm shows the whole balance, 128.50, as the amount
        // sent; paying it still succeeds.
        assertTrue(out, out.contains("tv_money AppCompatTextView \"128.50\""));
        phone.exec("tap btn_pay");
        keys("123456");
        assertTrue(phone.top() instanceof PaySuccessActivity);
    }
}
