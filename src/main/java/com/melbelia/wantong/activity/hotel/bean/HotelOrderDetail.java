/*
 * Holder for one order's detail view, grouping the hotel, the booked room as HotelDetails_Room,
 * one picture and refund data. Unlike HotelBean, it holds a single picture rather than a list and
 * does not implement Serializable. Fields that are never set stay null.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelOrderDetail {

    private HotelOrderDetailsHotel hotel;
    private HotelDetails_Room room;
    private HotelBean_Picture picture;
    private HotelDetails_Refund refund;

    public HotelOrderDetailsHotel getHotel() {
        return hotel;
    }

    public void setHotel(HotelOrderDetailsHotel hotel) {
        this.hotel = hotel;
    }

    public HotelDetails_Room getRoom() {
        return room;
    }

    public void setRoom(HotelDetails_Room room) {
        this.room = room;
    }

    public HotelBean_Picture getPicture() {
        return picture;
    }

    public void setPicture(HotelBean_Picture picture) {
        this.picture = picture;
    }

    public HotelDetails_Refund getRefund() {
        return refund;
    }

    public void setRefund(HotelDetails_Refund refund) {
        this.refund = refund;
    }
}
