/*
 * Shows a room's goods as a horizontal row of picture-and-price cells. The caller's list is shown
 * directly; clear and addAll change it and redraw. Binding loads the image, formats the price and
 * fixes a click that opens the goods detail page by goods id.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 直播列表项下横排的直播间商品，点一件打开商品详情。
 */
public class ItemsHorizontalAdapter extends RecyclerView.Adapter<ItemsHorizontalAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list reference is kept, not copied, so changes made outside show up only after
     * a notify call.
     */
    private List<CommonLiveItemDto.GoodsBean> datas;

    public ItemsHorizontalAdapter(Context context, List<CommonLiveItemDto.GoodsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Empties the shared list itself, which also empties it for the caller, then redraws every
     * cell.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the list and redraws the whole adapter rather than only the new range.
     */
    public void addAll(List<CommonLiveItemDto.GoodsBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_goods_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be below datas.size(); getItemCount reports that size, so the RecyclerView
        // keeps inside it.
        final CommonLiveItemDto.GoodsBean goods = datas.get(position);
        GlideUtil.loadPicture(goods.getGoodsImage(), holder.ivPicture);
        holder.tvPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(goods.getPrice())));
        // A fresh listener on every bind means a recycled cell always opens the goods it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to have been built with a BaseActivity context;
                // any other Context throws ClassCastException on click.
                GoodsDetailActivity.openActivity((BaseActivity) context, goods.getGoodsId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
