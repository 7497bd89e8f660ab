/*
 * Checks the bottom tabs of the main screen for a signed-out user and the double-back exit. Before
 * each test the first launch is flagged as done and the app is started. `shown` reads whichever
 * fragment currently fills the main container. The shop and live tabs open separate activities,
 * while cart and mine swap fragments, and screens that need a user send a signed-out visitor to
 * login.
 */
package com.melbelia.wantong;

import android.support.v4.app.Fragment;

import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.cart.CartFragment;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.activity.liveJob.LiveJobActivity;
import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The five tabs of MainActivity and leaving with back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private Phone phone;

    @Before
    public void open() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
    }

    @After
    public void stop() {
        phone.stop();
    }

    private Fragment shown() {
        // Only valid while `MainActivity` is on top, because of the cast.
        return ((MainActivity) phone.top()).getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void eachTabShowsItsPage() {
        phone.exec("tap rb_shop");
        String out = phone.exec("wait 2");
        // The shop tab opens a goods list activity instead of swapping the fragment.
        assertTrue(phone.top() instanceof SearchResultGoodsActivity);
        assertTrue(out, phone.exec("screen").contains("钜惠专区"));
        phone.exec("back");

        phone.exec("tap rb_cart");
        assertTrue(shown() instanceof CartFragment);
        phone.exec("tap rb_mine");
        assertTrue(shown() instanceof MineFragment);
        // Collections need a signed-in user, so a signed-out tap lands on login.
        phone.exec("tap rl_myCollection");
        assertTrue(phone.top() instanceof LoginActivity);
        phone.exec("back");

        phone.exec("tap rb_live");
        assertTrue(phone.top() instanceof LoginActivity);
        phone.exec("type et_account 13800000001");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        // After signing in, the same live tab opens the live activity instead of login.
        phone.exec("tap rb_live");
        phone.exec("wait 1");
        assertTrue(phone.top() instanceof LiveJobActivity);
    }

    @Test
    public void backTwiceWithinASecondLeaves() {
        String out = phone.exec("back");
        // The first back only warns, and the second within a second finishes the app, leaving no
        // activity on top.
        assertTrue(out, out.contains("再按一次退出"));
        phone.exec("back");
        assertNull(phone.top());
    }
}
