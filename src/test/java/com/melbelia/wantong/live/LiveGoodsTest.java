package com.melbelia.wantong.live;

import com.library.widget.refreshlayout.RefreshLayout;
import com.melbelia.wantong.R;
import com.melbelia.wantong.SignIn;
import com.melbelia.wantong.activity.live.MyLivingGoodsActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The anchor's live goods, removed from the list and added back from all goods. */
@RunWith(RobolectricTestRunner.class)
public class LiveGoodsTest {

    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void goodsAreRemovedAndAddedAndTheListFollows() {
        phone = SignIn.start("13800000002");
        phone.exec("open TwoTwoFragment");
        phone.exec("tap iv_start");
        phone.exec("wait 1");
        phone.exec("tap ll_set_goods");
        String live = phone.exec("wait 1") + phone.exec("screen");
        assertTrue(phone.top() instanceof MyLivingGoodsActivity);
        // The anchor starts with two live goods, one of them 赣南脐橙 5斤装.
        assertTrue(live, live.contains("listView ListView, 2 items") && live.contains("赣南脐橙 5斤装"));

        phone.exec("tap radio_select_goods");
        phone.exec("tap tv_confirm");
        // Selecting a row, confirming and then confirming the dialog removes it. The list drops to
        // one and the selection counter resets to 0.
        String out = phone.exec("tap btn_confirm") + phone.exec("wait 1") + phone.exec("screen");
        assertTrue(out, out.contains("toast: 删除成功") && out.contains("listView ListView, 1 items"));
        assertTrue(out, out.contains("tv_selected_num AppCompatTextView \"0/100\""));

        phone.exec("text 全部商品");
        String all = phone.exec("wait 1") + phone.exec("screen");
        // The all-goods tab lists nine goods.
        assertTrue(all, all.contains("ListView, 9 items"));
        phone.exec("tap radio_select_goods");
        phone.exec("tap tv_confirm");
        out = phone.exec("tap btn_confirm") + phone.exec("wait 1");
        assertTrue(out, out.contains("toast: 操作成功"));
        phone.exec("text 直播商品");
        live = phone.exec("screen");
        // Adding back restores two live goods, both on screen and in the server's data.
        assertTrue(live, live.contains("listView ListView, 2 items") && live.contains("赣南脐橙 5斤装"));
        assertEquals(2, phone.server().data.getAsJsonArray("liveGoods").size());
    }

    /** Pages made small to see the paging: a pull-up brings the next page, not the first again. */
    @Test
    public void theLiveGoodsAndTheNewestGoodsComeAPageAtATime() {
        phone = SignIn.start("13800000002");
        phone.exec("open TwoTwoFragment");
        phone.exec("tap iv_start");
        phone.exec("wait 1");
        phone.exec("tap ll_set_goods");
        phone.exec("wait 1");
        ((RefreshLayout) phone.top().findViewById(R.id.refreshLayout)).pageSize = 1;
        phone.exec("pull refreshLayout down");
        String out = phone.exec("wait 1") + phone.exec("screen");
        // With one good per page, a refresh shows just the first good.
        assertTrue(out, out.contains("listView ListView, 1 items"));
        phone.exec("pull refreshLayout up");
        out = phone.exec("wait 1") + phone.exec("screen");
        // The pull-up appends page two instead of reloading page one, so the second row is 抽纸 24包.
        assertTrue(out, out.contains("listView ListView, 2 items") && out.contains("#1 ¥35.9 | 抽纸 24包"));

        phone.exec("open NewestGoodsFragment");
        phone.exec("wait 1");
        ((RefreshLayout) phone.top().findViewById(R.id.refreshLayout)).pageSize = 4;
        phone.exec("pull refreshLayout down");
        phone.exec("wait 1");
        phone.exec("pull refreshLayout up");
        out = phone.exec("wait 1") + phone.exec("screen");
        // With four per page, a refresh then one pull-up gives two pages, which is eight rows.
        assertTrue(out, out.contains("listView ListView, 8 items"));
    }
}
