/*
 * Binds a list of image URL strings to picture cells. Each cell loads its URL through GlideUtil,
 * and a tap starts BigImageShowActivity with that URL under "url". A null list counts as empty.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbelia.wantong.R;
import com.library.activity.BigImageShowActivity;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 图片网格，点一张看大图。
 */
public class HotelPictureAdapter extends RecyclerView.Adapter<HotelPictureAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;

    public HotelPictureAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Only the reference is swapped here. The grid redraws only after the caller triggers a notify
     * method.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotel_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // url is final so each listener captures its own cell's URL. The listener is replaced on
        // every bind, so a recycled cell never opens its previous image.
        final String url = mList.get(position);
        GlideUtil.loadPicture(url, holder.ivPicture);
        holder.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BigImageShowActivity.class).putExtra("url", url));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
        }
    }
}
