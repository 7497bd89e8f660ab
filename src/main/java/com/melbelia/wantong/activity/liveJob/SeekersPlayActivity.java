/*
 * Lets the media player start from a single video by wrapping it into the "list" extra that the
 * player reads.
 */
package com.melbelia.wantong.activity.liveJob;

import android.os.Bundle;

import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.bokecc.play.MediaPlayActivity;

import java.util.ArrayList;

/**
 * 播放求职者（或公司）的视频：启动参数 "videoListBean" 是要播放的一个 VideoListBean
 */
public class SeekersPlayActivity extends MediaPlayActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
        VideoListBean video = (VideoListBean) bundle.getSerializable("videoListBean");
        // When the extra is present, it overwrites any existing "list" with a one-element list.
        // When it is absent, the bundle passes on unchanged.
        if (video != null) {
            ArrayList<VideoListBean> list = new ArrayList<>();
            list.add(video);
            bundle.putSerializable("list", list);
        }
        super.onGetBundle(bundle);
    }
}
