/*
 * Binds room types on the hotel home page through BaseQuickAdapter. For each room it shows the
 * name, id, and area, then a display price taken from the first price of the first daily price of
 * the first room in its room list. When any link in that chain is null or empty, the row shows
 * "售罄" in smaller grey text and hides the currency sign. setRate changes the multiplier used in
 * the price formula.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room;
import com.melbelia.wantong.utils.StringUtil;

import java.util.List;

public class HotelHomePageAdapter extends BaseQuickAdapter<HotelBean_Room,BaseViewHolder> {

    /**
     * Multiplier used in convert's price formula. It starts at 1 and applies only to rows bound
     * after setRate is called.
     */
    private float rate = 1;

    public HotelHomePageAdapter(int layoutResId, @Nullable List<HotelBean_Room> data){
        super(layoutResId,data);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelBean_Room item) {

        ImageView hotel_home_items_image = helper.getView(R.id.hotel_home_items_image);
        helper.setText(R.id.hotel_home_items_name,item.getRoomName());
        helper.setText(R.id.hotel_home_items_serialNumber,"编号："+item.getRoomId());
        // The string resource sup2 is added after "m" to form the area unit.
        helper.setText(R.id.hotel_home_items_size,item.getAreaRange()+"m"+mContext.getResources().getString(R.string.sup2));

        // Each check guards the next get(0) in the chain, so a room with no rooms, daily prices,
        // or prices takes the sold-out branch instead of throwing.
        if (item.getRoomList() != null && !item.getRoomList().isEmpty() && item.getRoomList().get(0) != null && item.getRoomList().get(0).getDailyPrices() != null && !item.getRoomList().get(0).getDailyPrices().isEmpty() && item.getRoomList().get(0).getDailyPrices().get(0).getPrices() != null && !item.getRoomList().get(0).getDailyPrices().get(0).getPrices().isEmpty()) {
            // Concatenating with "" turns the amount into text, which Double.valueOf then parses
            // back into a number.
            String pri = "" + item.getRoomList().get(0).getDailyPrices().get(0).getPrices().get(0).getExclusiveAmount();
            if (!StringUtil.isEmpty(pri) && !StringUtil.isEmpty(pri)) {
                helper.getView(R.id.tv_rmb_sign).setVisibility(View.VISIBLE);
                double price = Double.valueOf(pri);
                // With amount 100 and rate 1, this gives (100 + 1) + 100 * 1 = 201.0.
                price = (price + 1) + price * rate;
                String newPrice = "" + price;
                // Everything from the last dot onward is cut off, so "201.0" is shown as "201".
                // This depends on the double's string form containing a dot.
                helper.setText(R.id.hotel_home_items_money, newPrice.substring(0, newPrice.lastIndexOf(".")));
            }
        } else {
            helper.setText(R.id.hotel_home_items_money, "售罄");
            TextView textView = (TextView) helper.getView(R.id.hotel_home_items_money);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_text));
            helper.getView(R.id.tv_rmb_sign).setVisibility(View.GONE);
        }

    }
}
