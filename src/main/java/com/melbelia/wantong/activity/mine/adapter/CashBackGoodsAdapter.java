/*
 * Shows cash-back goods in a RecyclerView, one row per item of the list passed in. Each row shows
 * the item's image, name, a two-decimal price and a status badge chosen from its canBuyNow code.
 * Each row container carries its position as a tag and uses the adapter itself as its click
 * listener. onClick reads that tag back and passes the item's canBuyNow code to the MyClicker
 * callback. The list is held by reference, so the caller's changes appear after a notify call.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.CashbackGoodsDto;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class CashBackGoodsAdapter extends RecyclerView.Adapter<CashBackGoodsAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<CashbackGoodsDto> list;
    private MyClicker myClicker;

    public CashBackGoodsAdapter(Context mContext, MyClicker myClicker, List<CashbackGoodsDto> list) {
        this.mContext = mContext;
        this.myClicker=myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the layout params on the item root in the XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cashback_shop,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes straight into list, so the list must not shrink without notifying the
        // adapter.
        CashbackGoodsDto cashbackGoodsDto = list.get(position);
        GlideUtil.loadPicture(cashbackGoodsDto.getImage(), holder.ivImg);
        holder.tvPrice.setText(StringUtil.to2Decimal(cashbackGoodsDto.getAdvGoodsPrice()));
        holder.tvName.setText(cashbackGoodsDto.getTitle());
        // The tag holds the position at bind time, and onClick relies on it to find the item.
        holder.llContainer.setTag(position);
        holder.llContainer.setOnClickListener(this);
        // Codes 0 and 4 show the end-time badge with today's end time, 1 hides the badge, 2 shows
        // the sold-out badge with empty text, and 3 shows the start-time badge with today's start
        // time. Any other value leaves the badge as the recycled row last had it.
        int canBuyNow = cashbackGoodsDto.getCanBuyNow();
        if (canBuyNow == 0) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setBackgroundResource(R.mipmap.cashback_end_time_icon);
            holder.tvStatus.setText("今日" + cashbackGoodsDto.getBuyEndTime() + "结束");
        } else if (canBuyNow == 1) {
            holder.statusLayout.setVisibility(View.GONE);
        } else if (canBuyNow == 2) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setBackgroundResource(R.mipmap.cashback_sold_out_icon);
            holder.tvStatus.setText("");
        } else if (canBuyNow == 3) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setBackgroundResource(R.mipmap.cashback_start_time_icon);
            holder.tvStatus.setText("今日" + cashbackGoodsDto.getBuyBeginTime() + "开始");
        } else if (canBuyNow == 4) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setBackgroundResource(R.mipmap.cashback_end_time_icon);
            holder.tvStatus.setText("今日" + cashbackGoodsDto.getBuyEndTime() + "结束");
        }
    }

    @Override
    public int getItemCount() {
        // This equals list.size() in every case, since a size is never negative.
        return list.size()>0?list.size():0;
    }

    @Override
    public void onClick(View v) {
        // the clicked item's position is stored as the view's tag
        int position = (Integer) v.getTag();
        // The callback gets the clicked view and the status code, not the position. The receiver
        // acts on the code alone, for example 2 for a row showing the sold-out badge.
        myClicker.myClick(v,list.get(position).getCanBuyNow());
    }

    /**
     * ButterKnife.bind fills the annotated fields once per inflated row, through the matching
     * _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;


        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.status_layout)
        LinearLayout statusLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
