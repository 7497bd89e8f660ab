/*
 * Room data passed between hotel pages as a Serializable extra. HotelReservingActivity reads its
 * name, its area range and the hotel and room ids for the detail request. Only the two ids and
 * hotelAddress have setters.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelBean_Room implements Serializable {
    private String roomName;
    private long roomId;
    private long hotelId;
    private List<HotelBean_Room_List> roomList;
    private String hotelAddress;
    private String areaRange;

    public String getRoomName() {
        return roomName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public List<HotelBean_Room_List> getRoomList() {
        return roomList;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getAreaRange() {
        return areaRange;
    }
}
