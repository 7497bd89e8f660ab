/*
 * Binds the user's hotel orders through BaseQuickAdapter. Each row shows the address, hotel name,
 * total, and a status label looked up from the order status. It also builds a date line from the
 * check-in and check-out times plus the room count. The status code decides which of the three
 * action buttons is visible. Clicks on those buttons are registered so the adapter's child-click
 * listener receives them.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelMyOrderList;
import com.melbelia.wantong.conast.ConastOrderStatus;
import com.library.utils.StringUtil;

import java.util.List;

public class HotelMyOrderListAdapter extends BaseQuickAdapter<HotelMyOrderList, BaseViewHolder> {

    public HotelMyOrderListAdapter(int layoutResId, @Nullable List<HotelMyOrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelMyOrderList item) {
        helper.setText(R.id.hotel_myOrder_address, item.getAddress());
        helper.setText(R.id.hotel_myOrder_name, item.getHotelName());
        helper.setText(R.id.hotel_myOrder_money, "" + item.getTotalAmount());
        // The label comes from a map keyed by status code; a code missing from the map gives
        // whatever the map returns for that key.
        helper.setText(R.id.hotel_myOrder_status, ConastOrderStatus.mapOrderStatus.get(item.getOrderStatus()));
        String s = "";

        // For a time in "yyyy-MM-dd HH:mm" form, substring(5, 10) keeps "MM-dd". A value that is
        // empty or no longer than 10 characters gives "", leaving only "至" on that side.
        s = !StringUtil.isEmpty(item.getCheckInStartTime()) && item.getCheckInStartTime().length() > 10 ? item.getCheckInStartTime().substring(5, 10) : "";
        s += "至";
        s += !StringUtil.isEmpty(item.getCheckInEndTime()) && item.getCheckInEndTime().length() > 10 ? item.getCheckInEndTime().substring(5, 10) : "";
        // Four spaces separate the dates from the room count followed by "间", so two rooms end the
        // line with "    2间".
        s += "    " + item.getRoomNumber() + "间";
        helper.setText(R.id.hotel_myOrder_date, s);

        // All three buttons are registered on every bind, whatever their visibility, so hidden
        // ones exist but cannot be tapped.
        helper.addOnClickListener(R.id.hotel_order_againBuy);
        helper.addOnClickListener(R.id.hotel_order_item_cancel);
        helper.addOnClickListener(R.id.hotel_order_item_payment);
        // Each handled status sets all three buttons explicitly, because rows are recycled. A
        // status outside 0–9 matches no case and keeps the visibilities from the row's previous
        // use.
        switch (item.getOrderStatus()) {
            case 0:
                //再次预订 消失
                //取消订单 消失
                //支付订单 显示
                helper.getView(R.id.hotel_order_againBuy).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_payment).setVisibility(View.VISIBLE);

                Button button = helper.getView(R.id.hotel_order_item_payment);
                // The payment button's parent must be a LinearLayout for this cast to work; its
                // margins are cleared to zero for this status.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
                params1.setMargins(0, 0, 0, 0);
                button.setLayoutParams(params1);
                break;
            case 1:
            case 2:
            case 3:
            case 5:
                //再次预订 消失
                //取消订单 消失
                //支付订单 消失
                helper.getView(R.id.hotel_order_againBuy).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_payment).setVisibility(View.GONE);
                break;
            case 4:
                //再次预订 消失
                //取消订单 显示
                //支付订单 消失
                helper.getView(R.id.hotel_order_againBuy).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.hotel_order_item_payment).setVisibility(View.GONE);
                break;
            case 6:
                //再次预订 消失
                //取消订单 消失
                //支付订单 消失
                helper.getView(R.id.hotel_order_againBuy).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_payment).setVisibility(View.GONE);
                break;
            case 7:
            case 8:
            case 9:
                //再次预订 显示
                //取消订单 消失
                //支付订单 消失
                helper.getView(R.id.hotel_order_againBuy).setVisibility(View.VISIBLE);
                helper.getView(R.id.hotel_order_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.hotel_order_item_payment).setVisibility(View.GONE);
                break;
        }
    }
}
