package com.melbelia.wantong.live;

import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.activity.live.LiveRankingActivity;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The live lists (followed, hot, nearby), the ranking, and a room opened from a list. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void theListsShowTheRoomsOfTheirKind() {
        phone = SignIn.start("13800000001");
        phone.exec("open LiveFragment");
        String hot = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(hot, hot.contains("杭州市"));
        phone.exec("text 关注");
        phone.exec("wait 1");
        String follow = phone.exec("screen");
        assertTrue(follow, follow.contains("今晚好物推荐"));
        phone.exec("text 附近");
        phone.exec("wait 1");
        String nearby = phone.exec("screen");
        // The nearby tab is expected to open with 2.7km and to reach as far as 1542.3km.
        assertTrue(nearby, nearby.contains("#0 2.7km") && nearby.contains("1542.3km"));

        phone.exec("tap btn_trophies");
        String ranking = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(phone.top() instanceof LiveRankingActivity);
        assertTrue(ranking, ranking.contains("美食小厨") && ranking.contains("小红主播"));
        phone.exec("back");

        // The category comes in as the extra title, and only one room is of 美食.
        String byType = phone.exec("open LiveClassifyActivity title=美食") + phone.exec("wait 1");
        assertTrue(byType, byType.contains("RecyclerView, 1 items") && byType.contains("西湖边的杭帮菜"));
        phone.exec("back");

        phone.exec("open TwoTwoFragment");
        String all = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(all, all.contains("#0 带你逛成都"));
        // rl_type_1 filters to the followed rooms, which leaves out 带你逛成都.
        String followed = phone.exec("tap rl_type_1") + phone.exec("wait 1");
        assertTrue(followed, followed.contains("今晚好物推荐") && followed.contains("西湖边的杭帮菜"));
        assertFalse(followed, followed.contains("带你逛成都"));
        phone.exec("item rv_list 0");
        assertTrue(phone.top() instanceof LivingActivity);
    }

    @Test
    public void theNearbyListSendsWhereThePhoneIs() {
        // The flag is stored before the phone starts, so the start reads false.
        Hawk.put("first_in", false);
        // Starts with the position set but without signing in.
        phone = Phone.start("30.5700 104.0600 成都市");
        phone.exec("wait 3");
        phone.exec("open TwoTwoFragment");
        phone.exec("wait 1");
        phone.exec("tap rl_type_3");
        phone.exec("wait 1");
        String nearby = phone.exec("screen");
        // From this Chengdu position the nearby filter puts 带你逛成都 first and 深夜聊天 second.
        assertTrue(nearby, nearby.contains("#0 带你逛成都") && nearby.contains("#1 深夜聊天"));
        assertTrue(phone.exec("tap to_twolive").contains("fragment: TwoLiveFragment"));

        phone.exec("open LiveFragment"); // the people nearby show their distance to a guest too
        phone.exec("wait 2");
        phone.exec("text 附近");
        nearby = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(nearby, nearby.contains("#0 ") && nearby.contains("km"));
    }
}
