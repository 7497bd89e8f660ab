/*
 * Renders video entries with a cover image loaded through GlideUtil and the title.
 * setOnItemListener only forwards to the inherited setOnItemClickListener for whole-row taps,
 * while taps on the delete icon go to deleteListener.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.VideoListBean;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 我的视频：封面和标题，点开播放，点删除键交给 setOnItemDeleteListener 的监听。
 */
public class MyVideoAdapter extends RecyclerAdapter<VideoListBean> {
    private OnItemListener deleteListener;

    public MyVideoAdapter(List<VideoListBean> list, int resource) {
        // The caller chooses the layout, and it must contain iv_cover, tv_title and iv_delete,
        // which build looks up.
        super(list, resource);
    }

    public void setOnItemListener(OnItemListener itemListener) {
        setOnItemClickListener(itemListener);
    }

    public void setOnItemDeleteListener(OnItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new BaseViewHolder<VideoListBean>(view) {
            @Override
            public void build(VideoListBean bean, final int position) {
                GlideUtil.loadPicture(bean.getImage(), (ImageView) itemView.findViewById(R.id.iv_cover));
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                // A new listener is set on each bind and replaces the previous one, so a recycled
                // row reports the position of the item it now shows.
                itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is left to the listener; the adapter neither removes the item
                        // nor refreshes itself.
                        if (deleteListener != null) deleteListener.onItem(v, position);
                    }
                });
            }
        };
    }
}
