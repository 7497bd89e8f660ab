/*
 * Shows video types in a list, one name per row, through the library RecyclerAdapter, which takes
 * the list and row layout in its constructor.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.VideoType;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 视频类型横向列表，每项显示类型名称，点击由 setOnItemClickListener 交给调用方。
 */
public class VideoTypeAdapter extends RecyclerAdapter<VideoType> {

    public VideoTypeAdapter(List<VideoType> list, int resource) {
        super(list, resource);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // Returns an anonymous holder per view. The row layout given at construction must contain
        // tv_type, which build looks up again on every bind.
        return new BaseViewHolder<VideoType>(view) {
            @Override
            public void build(VideoType videoType, int position) {
                ((TextView) itemView.findViewById(R.id.tv_type)).setText(videoType.getName());
            }
        };
    }
}
