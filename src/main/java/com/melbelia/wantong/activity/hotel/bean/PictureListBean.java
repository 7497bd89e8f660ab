/*
 * Holds one url String behind a getter; same shape as HotelBean_Picture but not Serializable.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class PictureListBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
