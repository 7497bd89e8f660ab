/*
 * Drives the hotel screens end to end through a `Phone` handle: each step is a text command to
 * `exec`, and each check reads either the returned text or the activity on top. Before every test
 * the user is signed in and the home page's hotel entry is tapped. After every test the phone is
 * stopped, so tests share no state. Commands name views by id and list rows by index, and a wait
 * follows the steps that reach the server so its replies land before the screen is read. Where a
 * view has no id, the test works on the top activity's view tree directly, and one test edits the
 * server's hotel data partway through a booking.
 */
package com.melbelia.wantong;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melbelia.wantong.activity.hotel.HotelHomePageActivity;
import com.melbelia.wantong.activity.hotel.HotelInvoiceAddressActivity;
import com.melbelia.wantong.activity.hotel.HotelListActivity;
import com.melbelia.wantong.activity.hotel.HotelMyOrderActivity;
import com.melbelia.wantong.activity.hotel.HotelPayResultAcitivty;
import com.melbelia.wantong.activity.hotel.HotelPaymentActivity;
import com.melbelia.wantong.activity.hotel.HotelPictureActivity;
import com.melbelia.wantong.activity.hotel.HotelReservingActivity;
import com.melbelia.wantong.activity.hotel.HotelSubmitOrderActivity;
import com.melbelia.wantong.host.Phone;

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

/**
 * Finding a hotel, booking and paying a room, the hotel orders and the invoice forms, from the home
 * page's hotel entry, logged in as 小明 (balance 128.50, three seeded hotel orders).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class HotelTest {

    /**
     * Recreated by `openTheHotelForm` before every test and stopped by `stop` after it.
     */
    private Phone phone;

    @Before
    public void openTheHotelForm() {
        phone = SignIn.start("13800000001");
        // Taps the home page's hotel entry by its visible text rather than by id.
        phone.exec("text 酒店");
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** Runs the actions, lets the replies arrive and returns the whole screen. */
    private String screenAfter(String... actions) {
        // Only the final `screen` dump is returned, and the outputs of these actions are dropped.
        // Checks that need a toast therefore join the strings from separate `exec` calls instead
        // of using this helper.
        for (String action : actions) {
            phone.exec(action);
        }
        phone.exec("wait 2");
        return phone.exec("screen");
    }

    @Test
    public void aKeywordPriceAndStarFindTheHotelWhosePageShowsRoomsAndPictures() {
        phone.exec("tap tv_key_search");
        String out = phone.exec("tap tv_search");
        // An empty keyword is refused on the phone itself, since the toast is read straight from
        // the tap with no wait.
        assertTrue(out, out.contains("toast: 请输入关键字"));
        phone.exec("type et_search 杭州");
        phone.exec("tap tv_search");
        // Picks a price row and a star row in the filter dialog. `btn_complete` confirms the
        // dialog before `btn_search` runs the query.
        out = screenAfter("tap tv_price_star_level", "item rv_price 2", "item rv_star 1", "tap btn_complete", "tap btn_search");
        assertTrue(phone.top() instanceof HotelListActivity);
        // of the three hotels in 杭州 only the 3-star one has a room in 200-250 a night
        assertTrue(out, out.contains("rv_hotel_list SwipeMenuRecyclerView, 2 items"));
        assertTrue(out, out.contains("#0 钱塘商务酒店 | 解放路100号 | 距您 3.0km | 232.0"));

        out = screenAfter("item rv_hotel_list 0");
        assertTrue(phone.top() instanceof HotelHomePageActivity);
        // Room rows read name, number, area, currency sign and nightly price, and this hotel's two
        // rooms show 232 and 274.
        assertTrue(out, out.contains("#0 标准大床房 | 编号：300201 | 22m² | ¥ | 232"));
        assertTrue(out, out.contains("#1 商务双床房 | 编号：300202 | 26m² | ¥ | 274"));

        // a finger on the banner lands on its page, which has no id to tap
        ((ViewGroup) phone.top().findViewById(R.id.hotel_bannerView)).getChildAt(0).performClick();
        out = screenAfter();
        assertTrue(phone.top() instanceof HotelPictureActivity);
        // Each picture category reports one picture, and the grid below holds a single item.
        assertTrue(out, out.contains("\"外观(1)\"") && out.contains("\"房间(1)\""));
        assertEquals(1, ((RecyclerView) phone.top().findViewById(R.id.hotel_picture_rlv)).getAdapter().getItemCount());
        phone.exec("back");

        // `hotle_rlv_list` is the view id as it stands; row 1 is the twin room priced 274.
        out = screenAfter("item hotle_rlv_list 1");
        assertTrue(phone.top() instanceof HotelReservingActivity);
        assertTrue(out, out.contains("\"商务双床房\"") && out.contains("\"¥274\""));
        assertTrue(out, out.contains("押金 | 入住需交押金200元"));
    }

    @Test
    public void aPriceAndStarClearedInTheDialogFilterNoMore() {
        phone.exec("tap tv_key_search");
        phone.exec("type et_search 杭州");
        phone.exec("tap tv_search");
        // Sets both filters and confirms the dialog, which is then reopened below.
        screenAfter("tap tv_price_star_level", "item rv_price 2", "item rv_star 1", "tap btn_complete");
        String out = screenAfter("tap tv_price_star_level", "tap btn_clear", "tap btn_complete", "tap btn_search");
        // After `btn_clear` and `btn_complete`, all three hotels in the city come back, so the
        // cleared price and star no longer narrow the search.
        assertTrue(out, out.contains("钱塘商务酒店") && out.contains("西湖湖畔酒店") && out.contains("西溪快捷酒店"));
    }

    @Test
    public void theListSortsByPriceAndTheWholeCityIsNoAreaFilter() {
        // Chooses province row 10 and confirms without picking an area, so the whole city is
        // searched. The result holds that city's three hotels and leaves out the hotel from
        // another city.
        String out = screenAfter("tap tv_address", "item citylocaljson_province 10", "tap citylocaljson_ok", "tap btn_search");
        assertTrue(out, out.contains("#0 西湖湖畔酒店"));
        assertTrue(out, out.contains("#2 西溪快捷酒店"));
        assertFalse(out, out.contains("外滩江景酒店"));
        // The first option of the price-sort menu reverses the default order here, moving the
        // hotel at #2 to #0.
        out = screenAfter("text 价格排序 ▾", "item rv_content 0");
        assertTrue(out, out.contains("#0 西溪快捷酒店 | 文二西路8号"));
        assertTrue(out, out.contains("#2 西湖湖畔酒店 | 北山街58号"));
    }

    @Test
    public void aRoomIsBookedAndPaidFromTheWallet() {
        // Books row 1 of the single search result and fills the guest name and phone, stopping
        // short of submitting.
        screenAfter("tap tv_key_search", "type et_search 西溪", "tap tv_search", "tap btn_search", "item rv_hotel_list 0",
                "item hotle_rlv_list 1", "tap tv_reserve", "type hotel_submit_name 小明",
                "type hotel_submit_userphone 13800000001");
        String out = screenAfter("tap hotel_submit_order");
        assertTrue(phone.top() instanceof HotelPaymentActivity);
        // One room for one night costs 103.00, which fits within the 128.50 wallet balance.
        assertTrue(out, out.contains("tv_price AppCompatTextView \"103.00\""));
        assertTrue(out, out.contains("tv_balance AppCompatTextView \"128.50\""));
        // The WeChat attempt's failure toast comes back only in the joined `exec` output, and the
        // phone stays on the payment screen.
        out = phone.exec("tap ll_wechat") + phone.exec("tap btn_payment") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 支付失败，请稍后重试"));
        assertTrue(phone.top() instanceof HotelPaymentActivity);

        out = screenAfter("tap ll_balance", "tap btn_payment");
        assertTrue(phone.top() instanceof HotelPayResultAcitivty);
        assertTrue(out, out.contains("\"支付成功\""));
        out = screenAfter("tap tv_check_order");
        assertTrue(out, out.contains("#0 西溪快捷酒店 | 预订成功 | 杭州西湖区文二西路8号"));
        // The new order lists as booked, with one room at 103.0, and offers cancellation.
        assertTrue(out, out.contains("1间 | 103.0 | 取消订单"));
        screenAfter("text 去支付"); // the seeded unpaid order: the wallet now holds 128.50 - 103
        // 128.50 - 103 = 25.50 is read off another order's payment screen, showing the wallet was
        // charged.
        assertEquals("25.50", ((TextView) phone.top().findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void theBookingFormChecksRoomsPhoneAndNamesAndThePaymentIsForAllRooms() {
        screenAfter("tap tv_key_search", "type et_search 钱塘", "tap tv_search", "tap btn_search", "item rv_hotel_list 0",
                "item hotle_rlv_list 1", "tap tv_reserve", "tap hotle_submit_Numbershow", "text 5");
        String out = phone.exec("tap hotel_submit_order") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 该房型剩余房间不足")); // 4 商务双床房
        phone.exec("tap hotle_submit_Numbershow");
        phone.exec("text 2");
        // With the room count fixed, the next check to fail is the empty phone number.
        out = phone.exec("tap hotel_submit_order") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 请输入正确的手机号码"));
        phone.exec("type hotel_submit_userphone 13800000001");
        out = phone.exec("tap hotel_submit_order") + phone.exec("wait 2");
        // Name fields are checked per room, first room 1 and then room 2.
        assertTrue(out, out.contains("toast: 请输入房间1的正确姓名"));
        phone.exec("type hotel_submit_name 小明");
        out = phone.exec("tap hotel_submit_order") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 请输入房间2的正确姓名"));
        assertTrue(phone.top() instanceof HotelSubmitOrderActivity);
        // the second room's field is added by the code, with no id to type into
        ((EditText) ((ViewGroup) phone.top().findViewById(R.id.hotel_submit_layout)).getChildAt(1)).setText("小红");
        out = screenAfter("tap hotel_submit_order");
        assertTrue(phone.top() instanceof HotelPaymentActivity);
        // Two rooms at 274 each give 2 × 274 = 548.00, so the payment covers all rooms.
        assertTrue(out, out.contains("tv_price AppCompatTextView \"548.00\""));
    }

    @Test
    public void eachOrderOffersWhatItsStateAllowsAndABookedOneIsCancelledAndRefunded() {
        // `tv_navigator_right` opens the hotel order list.
        String out = screenAfter("tap tv_navigator_right");
        assertTrue(phone.top() instanceof HotelMyOrderActivity);
        // The button per row follows the order's state: unpaid offers payment, booked offers
        // cancellation, and completed offers booking again.
        assertTrue(out, out.contains("#0 西溪快捷酒店 | 待支付 | 杭州西湖区文二西路8号 | 12-28至12-29    1间 | 145.0 | 去支付"));
        assertTrue(out, out.contains("#1 西湖湖畔酒店 | 预订成功 | 杭州西湖区北山街58号 | 12-24至12-26    1间 | 1220.0 | 取消订单"));
        assertTrue(out, out.contains("#2 钱塘商务酒店 | 已完成 | 杭州上城区解放路100号 | 12-01至12-02    1间 | 274.0 | 再次预订"));

        // Only the booked order (#1) shows 取消订单, so the text tap hits it. `btn_confirm` answers
        // the confirmation prompt.
        out = phone.exec("text 取消订单") + phone.exec("tap btn_confirm") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 取消成功"));
        out = screenAfter("item hotel_order_rlv 1");
        // The detail of the cancelled order shows the full 1220.0 refunded, a rebook button, and
        // no cancel button.
        assertTrue(out, out.contains("hotelorderdetail_orderStatus AppCompatTextView \"已取消\""));
        assertTrue(out, out.contains("refund_money AppCompatTextView \"1220.0\""));
        assertTrue(out, out.contains("refund_status AppCompatTextView \"已返还\""));
        assertTrue(out, out.contains("hotel_order_detail_againBuy AppCompatButton \"再订一间\""));
        assertFalse(out, out.contains("hotel_order_detail_cancel"));
    }

    @Test
    public void anInvoiceAddressTakesItsRegionFromThePicker() {
        // Starts the invoice screen directly by activity name instead of navigating to it.
        phone.exec("open HotelInvoiceActivity");
        String out = screenAfter("tap invoice_select_address", "tap hotel_invoice_address_add", "tap invoiceaddress_address",
                "item citylocaljson_province 10", "item citylocaljson_area 3", "tap citylocaljson_ok");
        assertTrue(phone.top() instanceof HotelInvoiceAddressActivity);
        assertTrue(out, out.contains("invoiceaddress_address AppCompatTextView \"浙江省 杭州市 西湖区\""));
    }

    @Test
    public void aNightlyPriceRiseIsToldWhenSeveralRoomsAreBooked() {
        screenAfter("tap tv_key_search", "type et_search 钱塘", "tap tv_search", "tap btn_search", "item rv_hotel_list 0",
                "item hotle_rlv_list 1", "tap tv_reserve", "tap hotle_submit_Numbershow", "text 2",
                "type hotel_submit_userphone 13800000001", "type hotel_submit_name 小明");
        ((EditText) ((ViewGroup) phone.top().findViewById(R.id.hotel_submit_layout)).getChildAt(1)).setText("小红");
        // 钱塘商务酒店's 商务双床房 goes from 260 to 280 a night, shown as 274 and then 295
        phone.server().list("hotels").get(1).getAsJsonObject().getAsJsonArray("rooms").get(1).getAsJsonObject()
                .addProperty("price", 280);
        // The server now prices the room at 280, shown as 295, so the submit sees a rise of 295 -
        // 274 = 21 and reports that instead of opening payment.
        String out = phone.exec("tap hotel_submit_order") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 房间价格已经上涨了21"));
    }
}
