/*
 * Video list entry (id, title, image); Serializable so MediaPlayActivity can receive a list of
 * them through a Bundle.
 */
package com.melbelia.wantong.baen;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    private String videoId;
    private String title;
    private String image;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
