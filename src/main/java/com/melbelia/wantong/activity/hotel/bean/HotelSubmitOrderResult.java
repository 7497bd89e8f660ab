/*
 * Wraps one String, data, readable through getData and never assigned within the class.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelSubmitOrderResult {
    private String data;

    public String getData() {
        return data;
    }
}
