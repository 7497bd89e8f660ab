/*
 * Pairs one HotelBean_Hotel summary with one HotelBean_Picture; either may be null.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelListBean {
    private HotelBean_Hotel hotel;
    private HotelBean_Picture picture;

    public HotelBean_Hotel getHotel() {
        return hotel;
    }

    public HotelBean_Picture getPicture() {
        return picture;
    }
}
