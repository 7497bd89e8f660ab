/*
 * Binds a list of image urls to RecyclerView items, one picture each, and reports a tap on any
 * item through a single CallBack that carries no position.
 */
package com.melbelia.wantong.activity.cart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbelia.wantong.R;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 结算页横排的商品图片，点任意一张都打开商品清单。
 */
public class SettlementGoodsAdapter extends RecyclerView.Adapter<SettlementGoodsAdapter.ViewHolder> {
    private List<String> urls;
    private CallBack callBack;

    public SettlementGoodsAdapter(List<String> urls) {
        // The list is kept by reference, not copied, so changes to it need a notify call to show.
        // It must not be null, since getItemCount calls size() on it.
        this.urls = urls;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtil.loadPicture(urls.get(position), holder.ivPicture);
        // A fresh listener is set on every bind. callBack is read at click time, so setCallBack
        // can come after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onClickItemListener();
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
        }
    }

    public interface CallBack {
        void onClickItemListener();
    }
}
