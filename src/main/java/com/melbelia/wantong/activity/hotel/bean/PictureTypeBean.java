/*
 * Pairs a caption with an int count, both read-only; unset values are null and 0.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class PictureTypeBean {
    private String caption;
    private int count;

    public String getCaption() {
        return caption;
    }

    public int getCount() {
        return count;
    }
}
