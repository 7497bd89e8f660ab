package com.melbelia.wantong.mine;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.activity.mine.MyUserListActivity;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22: the mine tab of a signed-in user, and the entries it shows by the user's role. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private Phone phone;

    @Before
    public void signIn() {
        phone = signedIn();
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** Starts the app, signs 小明 (13800000001) in and opens the mine tab. */
    static Phone signedIn() {
        Hawk.put("first_in", false);
        Phone phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("tap rb_live");
        phone.exec("type et_account 13800000001");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        phone.exec("tap rb_mine");
        phone.exec("wait 3");
        return phone;
    }

    static View mine(Phone phone) {
        return ((MainActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag(MineFragment.class.getName()).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersFiguresAndOpensItsEntries() {
        View mine = mine(phone);
        assertEquals("小明", text(mine, R.id.tv_name));
        assertEquals("¥128.50", text(mine, R.id.tv_balance));
        assertEquals("1", text(mine, R.id.tv_follow));
        assertEquals("1", text(mine, R.id.tv_payment));
        assertEquals("2", text(mine, R.id.tv_message_num));
        assertEquals("260", text(mine, R.id.tv_all_points_account));

        phone.exec("tap ll_myFollow");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof MyUserListActivity);
        assertTrue(phone.exec("screen").contains("小红主播"));
        phone.exec("back");
        phone.exec("tap iv_right");
        assertTrue(phone.top() instanceof NewsActivity);
    }

    @Test
    public void theEntriesFollowTheUsersRole() {
        View mine = mine(phone);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_apply_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_vip_accout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.img_anchor).getVisibility());

        JsonObject user = phone.server().userById("1001");
        user.addProperty("isMaker", "3");
        user.addProperty("isAnchor", "1");
        user.addProperty("notShowXianBao", 1);
        String out = phone.exec("tap iv_right") + phone.exec("back") + phone.exec("wait 2");
        assertEquals(out, View.GONE, mine.findViewById(R.id.ll_apply_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_vip_accout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_crowd).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.img_anchor).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_integral_live).getVisibility());
    }
}
