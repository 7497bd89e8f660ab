/*
 * Holder pairing a hotel's picture list with its room list. Both are stored and returned as given,
 * and both are null until set.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.util.List;

public class HotelRoomDetails {
    private List<HotelBean_Picture> picture;
    private List<HotelBean_Room> room;

    public List<HotelBean_Picture> getPicture() {
        return picture;
    }

    public void setPicture(List<HotelBean_Picture> picture) {
        this.picture = picture;
    }

    public List<HotelBean_Room> getRoom() {
        return room;
    }

    public void setRoom(List<HotelBean_Room> room) {
        this.room = room;
    }
}
