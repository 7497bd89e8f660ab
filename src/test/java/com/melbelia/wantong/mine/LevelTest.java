package com.melbelia.wantong.mine;

import android.support.v4.app.Fragment;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.MineLevelActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.melbelia.wantong.mine.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the user level and the wealth level from the server. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    private Phone phone;

    @Before
    public void signIn() {
        phone = MineTabTest.signedIn();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void userAndWealthLevels() {
        phone.exec("tap ll_isLogin");
        phone.exec("wait 2");
        phone.exec("tap rl_myLevel");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof MineLevelActivity);
        List<Fragment> pages = ((MineLevelActivity) phone.top()).getSupportFragmentManager().getFragments();
        assertEquals("LV2", text(pages.get(0).getView(), R.id.tv_level));
        assertEquals("距离LV3还差240经验", text(pages.get(0).getView(), R.id.tv_num));
        assertEquals("财富1级", text(pages.get(1).getView(), R.id.tv_level));
        assertEquals("距离财富2级还差120经验", text(pages.get(1).getView(), R.id.tv_num));
    }
}
