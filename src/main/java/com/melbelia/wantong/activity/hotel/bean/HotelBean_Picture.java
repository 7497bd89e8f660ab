/*
 * Serializable holder of one url String; no method of the class assigns it.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class HotelBean_Picture implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
