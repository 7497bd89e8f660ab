/*
 * Binds each VideoListBean's cover and title into a grid cell. The adapter itself is the single
 * click listener for every cell. Binding stores the cell's position in the view tag, and onClick
 * reads that tag back to tell the caller's MyClicker which item was tapped.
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
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 短视频两列网格：封面和标题。点击交给 MyClicker，位置放在视图的 tag 里。
 */
public class TwoOneAdapter extends RecyclerView.Adapter<TwoOneAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private MyClicker myClicker;
    private List<VideoListBean> list;

    public TwoOneAdapter(Context context, MyClicker clicker, List<VideoListBean> list) {
        mContext = context;
        myClicker = clicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_two_one, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoListBean bean = list.get(position);
        GlideUtil.loadPicture(bean.getImage(), holder.ivImg);
        holder.tvTitle.setText(bean.getTitle());
        // The tag keeps the position from the most recent bind. Item 3 rebound at position 5
        // reports 5 from then on.
        holder.itemView.setTag(position);
        // One shared listener serves all cells, so no listener object is created per bind.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The unboxing cast relies on onBindViewHolder having set an Integer tag. A view clicked
        // without that tag would throw.
        myClicker.myClick(v, (Integer) v.getTag());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
