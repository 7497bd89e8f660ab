/*
 * Drives a RecyclerView of HotGoodsDto items over a list owned by the caller. Each cell shows
 * image, title and price, and the adapter itself is the click listener for every cell. The bound
 * position is stored as the cell view's tag, and onClick reads it back and passes view and
 * position to the MyClicker.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 创客和 VIP 专区的推荐商品网格。点击整项时 myClicker 收到该项视图，视图的 tag 是位置。
 */
public class NewOriginalityShopAdapter extends RecyclerView.Adapter<NewOriginalityShopAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private MyClicker myClicker;
    /**
     * Held by reference, not copied: the caller refills this same list and calls
     * notifyDataSetChanged, as AdvShopActivity does.
     */
    private List<HotGoodsDto> list;

    public NewOriginalityShopAdapter(Context mContext, MyClicker myClicker, List<HotGoodsDto> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_originality_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotGoodsDto dto = list.get(position);
        GlideUtil.loadPicture(dto.getImage(), holder.ivImg);
        holder.tvName.setText(dto.getTitle());
        // The price is formatted by library StringUtil.to2Decimal and prefixed with the yuan sign.
        holder.tvPrice.setText("¥" + StringUtil.to2Decimal(dto.getPrice()));
        // The tag is set on each bind because a view can be rebound to another position; onClick
        // casts it back to Integer.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        myClicker.myClick(v, (Integer) v.getTag());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
