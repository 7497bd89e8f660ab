/*
 * Checks what the app does from a cold start: the service agreement and guide on a first run, and,
 * on later runs, the splash followed by a guest sign-in, a saved sign-in, a forced re-login or a
 * plain MainActivity. The Hawk values put before Phone.start decide which path the start takes,
 * and Hawk is read afterwards to see what the start stored. Each test assigns phone so that stop()
 * in @After can end it.
 */
package com.melbelia.wantong;

import android.widget.TextView;

import com.melbelia.wantong.activity.auth.GuideActivity;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash, the agreement on first run, then the guest or saved sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void firstRunAgreeOpensGuideThenHomeFromServer() {
        phone = Phone.start();
        String out = phone.exec("wait 3");
        // With first_in not set, the splash is followed by the agreement dialog.
        assertTrue(out, out.contains("《服务协议》"));
        phone.exec("tap protocol_ok");
        assertTrue(phone.top() instanceof GuideActivity);
        phone.exec("tap btn_go");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof MainActivity);
        // Agreeing and leaving the guide sets first_in to false, so later starts skip both.
        assertFalse(Hawk.get("first_in", true));
        // screen runs a second time only to give the failure message the same dump.
        assertTrue(phone.exec("screen"), phone.exec("screen").contains("rv_list SwipeMenuRecyclerView, 19 items"));
        assertEquals("杭州市", ((TextView) phone.top().findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void firstRunCancelClosesTheApp() {
        phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("tap protocol_cancel");
        // Cancel finishes the app, leaving no activity on top.
        assertNull(phone.top());
    }

    @Test
    public void laterRunSignsInAGuestOrTheSavedUser() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof MainActivity);
        // With no saved session, a guest account whose name starts with tourist is fetched and
        // stored.
        assertTrue(Hawk.get("tx_account", "").startsWith("tourist"));
        // The first phone is stopped here so that a second start sees the Hawk values put below;
        // @After stops the second one.
        phone.stop();

        Hawk.put("sessionId", "saved");
        Hawk.put("tx_account", "u1001");
        Hawk.put("tx_sign", "sign1001");
        phone = Phone.start();
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("u1001", Hawk.get("tx_account", ""));
    }

    @Test
    public void aSavedUserWithoutLiveSignatureIsSentToLogin() {
        Hawk.put("first_in", false);
        Hawk.put("sessionId", "saved");
        phone = Phone.start();
        phone.exec("wait 3"); // the splash's 2 s may pass while the phone starts, on a busy machine
        // A sessionId without the account and signature ends the session: a toast, LoginActivity,
        // and sessionId removed.
        assertEquals("会话信息失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(Hawk.contains("sessionId"));
    }

    @Test
    public void theMainPageOpensWhenNoGuestAccountCanBeHad() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        // Stopping the server before the splash ends makes the guest request fail, yet
        // MainActivity still opens with no tx_account stored.
        phone.server().stop();
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof MainActivity);
        assertFalse(Hawk.contains("tx_account"));
    }

    @Test
    public void thePermissionsScreenAsksThenGoesOnToTheSplashOnce() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
        String out = phone.exec("open PermissionsActivity");
        // Splitting with limit -1 keeps trailing empty parts, so the part count less one is the
        // number of SplashActivity lines, even one at the very end; exactly one must appear.
        assertEquals(out, 1, out.split("activity: SplashActivity", -1).length - 1);
        phone.exec("wait 3");
        assertTrue(phone.top() instanceof MainActivity);
    }
}
