/*
 * Shows the booking page for one room, using a room and a search condition that arrive as
 * Serializable extras. onGetBundle reads them, and init builds the two lists and shows the passed
 * room at once. init then starts two independent requests: room details, whose first picture and
 * first room refresh the display, and hotel details, which supply the policies. Tapping reserve
 * forwards the same room and condition objects to the order page.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.adapter.HotelReservingContenAdapter;
import com.melbelia.wantong.activity.hotel.adapter.HotelReservingPolicieAdapter;
import com.melbelia.wantong.activity.hotel.bean.HotelBean;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Policie;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room;
import com.melbelia.wantong.activity.hotel.bean.HotelRoomDetails;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房型预订页：房型图片、名称和说明，酒店政策，价格，点“预订”去填写订单（HotelSubmitOrderActivity）。
 * 支付完成后由 HotelPaymentActivity 关闭本页。
 */
public class HotelReservingActivity extends BaseActivity {
    private HotelBean_Room room;
    private QueryHotelCondition condition;
    /**
     * contentAdapter holds this same list, so showRoom changes rows by clearing and refilling it
     * in place and then notifying.
     */
    private List<String> contents = new ArrayList<>();
    /**
     * Shared with policieAdapter in the same way; only the hotel detail response refills it.
     */
    private List<HotelBean_Policie> policies = new ArrayList<>();
    private HotelReservingContenAdapter contentAdapter;
    private HotelReservingPolicieAdapter policieAdapter;

    /**
     * 与 HotelSubmitOrderActivity 用同样的参数名
     */
    public static void openActivity(Context context, HotelBean_Room room, QueryHotelCondition condition) {
        // Both objects go in as Serializable extras, and onGetBundle reads them back under these
        // exact keys.
        Intent intent = new Intent(context, HotelReservingActivity.class);
        intent.putExtra("hotelroom", room);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_reserving;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // init dereferences both room and condition without checks, so both extras must be
        // present.
        room = (HotelBean_Room) bundle.getSerializable("hotelroom");
        condition = (QueryHotelCondition) bundle.getSerializable("condition");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(condition.getHotelName());
        contentAdapter = new HotelReservingContenAdapter(R.layout.item_hotel_reserving_content, contents);
        policieAdapter = new HotelReservingPolicieAdapter(R.layout.item_hotel_reserving_policie, policies);
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(contentAdapter);
        RecyclerView rvPolicie = (RecyclerView) findViewById(R.id.rv_policie);
        rvPolicie.setLayoutManager(new LinearLayoutManager(this));
        rvPolicie.setAdapter(policieAdapter);
        // When showAmount is null or empty, the price view keeps its layout text. Otherwise "128"
        // is shown as "¥128".
        if (!StringUtil.isEmpty(condition.getShowAmount())) {
            ((TextView) findViewById(R.id.tv_price)).setText(String.format("¥%1$s", condition.getShowAmount()));
        }
        // The passed room is shown first so the page is filled before the detail request returns.
        // The response may call showRoom again with the server's room.
        showRoom(room);
        HotelApi api = Http.http.createHotelApi(HotelApi.class);
        // The two requests run independently and either may finish first. A failure only shows a
        // toast and does not stop the other request.
        api.hotelRoomDetail(room.getHotelId(), room.getRoomId())
                .compose(this.<HotelRoomDetails>applySchedulers())
                .subscribe(new RequestContentCallBack<HotelRoomDetails>() {
                    @Override
                    public void success(HotelRoomDetails details) {
                        // Only the first picture is loaded. A null or empty list leaves the image
                        // view as the layout set it.
                        if (details.getPicture() != null && !details.getPicture().isEmpty()) {
                            GlideUtil.loadPicture(details.getPicture().get(0).getUrl(), (ImageView) findViewById(R.id.iv_picture));
                        }
                        // The first returned room refreshes the name and the rows, but the room
                        // field keeps the passed object. The reserve tap therefore still sends the
                        // original room.
                        if (details.getRoom() != null && !details.getRoom().isEmpty()) {
                            showRoom(details.getRoom().get(0));
                        }
                    }

                    @Override
                    public void fail(int status, String msg) {
                        showToast(msg);
                    }
                });
        // The room's long hotelId is sent as a String, together with the search's start and end
        // times.
        api.hotelDetail(String.valueOf(room.getHotelId()), condition.getStartTime(), condition.getEndTime())
                .compose(this.<HotelBean>applySchedulers())
                .subscribe(new RequestContentCallBack<HotelBean>() {
                    @Override
                    public void success(HotelBean hotelBean) {
                        // The list is cleared first, so a null policy list ends as an empty list
                        // rather than keeping stale rows.
                        policies.clear();
                        if (hotelBean.getPolicie() != null) policies.addAll(hotelBean.getPolicie());
                        policieAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int status, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * The name is only overwritten when present, so a detail room without a name keeps the earlier
     * one. An area row is added only for a non-empty areaRange. The cancel row always follows, and
     * its wording comes from condition rather than the room, so it stays the same when details
     * arrive. With areaRange "30㎡" and cancelTime false, two rows result.
     */
    private void showRoom(HotelBean_Room detail) {
        if (detail.getRoomName() != null) {
            ((TextView) findViewById(R.id.tv_room_name)).setText(detail.getRoomName());
        }
        contents.clear();
        if (!StringUtil.isEmpty(detail.getAreaRange())) contents.add("面积：" + detail.getAreaRange());
        contents.add(condition.isCancelTime() ? "该房型可以免费取消" : "该房型不可以免费取消");
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_reserve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelSubmitOrderActivity.openActivity(context, room, condition);
            }
        });
    }
}
