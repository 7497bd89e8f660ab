/*
 * Shows BudgetDetailDto content entries in a RecyclerView, one row per entry with its description,
 * its creation date and time, and its gift-coupon amount to two decimals. Rows come from the list
 * passed to the constructor or later to setData. Each row is inflated from one item layout and
 * bound through the generated view binding.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.BudgetDetailDto;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VipDetailAdapter extends RecyclerView.Adapter<VipDetailAdapter.ViewHolder> {



    private    MyClicker myClicker;
    private Context mContext;
    private List<BudgetDetailDto.ContentBean> list;




    public VipDetailAdapter(Context mContext, MyClicker myClicker, List<BudgetDetailDto.ContentBean> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.bugdet_detail_item, null, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        BudgetDetailDto.ContentBean dailyEntity = list.get(position);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The creation time is turned into text and parsed as milliseconds since the epoch, then
        // shown in the device's default time zone, so 0 reads 1970-01-01 00:00:00 under UTC; text
        // that is not a whole number throws NumberFormatException.
        String time = sdf.format(new Date(Long.parseLong(String.valueOf(dailyEntity.getCreateTime()))));

        holder.tv_time.setText(time);


        holder.tv_title.setText(dailyEntity.getGlDesc());
        // Only positive amounts get an explicit plus sign, e.g. 5 shows as "+" followed by its
        // two-decimal form; zero and negative amounts are shown exactly as to2Decimal formats
        // them.
        if (dailyEntity.getGlGiftCoupons() > 0) {
            holder.tv_money.setText("+" + StringUtil.to2Decimal(dailyEntity.getGlGiftCoupons()));

        } else {
            holder.tv_money.setText(StringUtil.to2Decimal(dailyEntity.getGlGiftCoupons()));
        }


    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so callers must call
     * notifyDataSetChanged afterwards for the rows to refresh.
     */
    public void setData(List<BudgetDetailDto.ContentBean> list){
        this.list = list;

    }


    @Override
    public int getItemCount() {
        Log.e("size", list.size() + "");
        // Returns the list size, which is zero for an empty list; the list must not be null.
        return list.size() > 0 ? list.size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_get_money)
        TextView tv_money;
        @BindView(R.id.tv_time)
        TextView tv_time;


        ViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
