package com.melbelia.wantong;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.melbelia.wantong.activity.hotel.HotelHomePageActivity;
import com.melbelia.wantong.activity.hotel.HotelListActivity;
import com.melbelia.wantong.activity.hotel.HotelPictureActivity;
import com.melbelia.wantong.activity.hotel.HotelReservingActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J37: the hotel search form, the list with its filters and sorts, the hotel page, its rooms and pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class HotelSearchTest {

    private Phone phone;

    @Before
    public void openTheHotelForm() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("tap rb_live");
        phone.exec("type et_account 13800000001");
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        phone.exec("text 酒店");
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void aKeywordPriceAndStarFindTheHotelWhosePageShowsRoomsAndPictures() {
        phone.exec("tap tv_key_search");
        String out = phone.exec("tap tv_search");
        assertTrue(out, out.contains("toast: 请输入关键字"));
        phone.exec("type et_search 杭州");
        phone.exec("tap tv_search");
        phone.exec("tap tv_price_star_level");
        phone.exec("item rv_price 2");
        phone.exec("item rv_star 1");
        phone.exec("tap btn_complete");
        phone.exec("tap btn_search");
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(phone.top() instanceof HotelListActivity);
        // of the three hotels in 杭州 only the 3-star one has a room in 200-250 a night
        assertTrue(out, out.contains("rv_hotel_list SwipeMenuRecyclerView, 2 items"));
        assertTrue(out, out.contains("#0 钱塘商务酒店 | 解放路100号 | 距您 3.0km | 232.0"));

        phone.exec("item rv_hotel_list 0");
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(phone.top() instanceof HotelHomePageActivity);
        assertTrue(out, out.contains("#0 标准大床房 | 编号：300201 | 22m² | ¥ | 232"));
        assertTrue(out, out.contains("#1 商务双床房 | 编号：300202 | 26m² | ¥ | 274"));

        // a finger on the banner lands on its page, which has no id to tap
        ((ViewGroup) phone.top().findViewById(R.id.hotel_bannerView)).getChildAt(0).performClick();
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(phone.top() instanceof HotelPictureActivity);
        assertTrue(out, out.contains("\"外观(1)\"") && out.contains("\"房间(1)\""));
        assertEquals(1, ((RecyclerView) phone.top().findViewById(R.id.hotel_picture_rlv)).getAdapter().getItemCount());
        phone.exec("back");

        phone.exec("item hotle_rlv_list 1");
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(phone.top() instanceof HotelReservingActivity);
        assertTrue(out, out.contains("\"商务双床房\"") && out.contains("\"¥274\""));
        assertTrue(out, out.contains("押金 | 入住需交押金200元"));
    }

    @Test
    public void theListSortsByPriceAndTheWholeCityIsNoAreaFilter() {
        phone.exec("tap tv_address");
        phone.exec("item citylocaljson_province 10");
        phone.exec("tap citylocaljson_ok");
        phone.exec("tap btn_search");
        phone.exec("wait 2");
        String out = phone.exec("screen");
        assertTrue(out, out.contains("#0 西湖湖畔酒店"));
        assertTrue(out, out.contains("#2 西溪快捷酒店"));
        assertFalse(out, out.contains("外滩江景酒店"));
        phone.exec("text 价格排序 ▾");
        phone.exec("item rv_content 0");
        phone.exec("wait 2");
        out = phone.exec("screen");
        assertTrue(out, out.contains("#0 西溪快捷酒店 | 文二西路8号"));
        assertTrue(out, out.contains("#2 西湖湖畔酒店 | 北山街58号"));
    }
}
