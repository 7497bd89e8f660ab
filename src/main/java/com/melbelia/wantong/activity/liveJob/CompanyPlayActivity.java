/*
 * Turns a company video list into the VideoListBean list that the player reads, then defers to the
 * job seeker player setup.
 */
package com.melbelia.wantong.activity.liveJob;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.http.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 播放公司的视频：启动参数是 "list"（CompanyVideoBean 列表）和 "position"（先播第几个），
 * 或 "videoListBean"（一个 VideoListBean，"type" 为 1）
 */
public class CompanyPlayActivity extends SeekersPlayActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
        Serializable companyVideos = bundle.getSerializable("list");
        if (companyVideos != null) {
            // CompanyVideoBean 与 VideoListBean 的 videoId、image 同名
            bundle.putSerializable("list", JsonUtil.fromObject(companyVideos, new TypeToken<ArrayList<VideoListBean>>() {
            }));
        }
        // Conversion must happen before this call so that the parent sees VideoListBean elements.
        // If "videoListBean" is also present, the parent then replaces "list" with that one video.
        super.onGetBundle(bundle);
    }
}
