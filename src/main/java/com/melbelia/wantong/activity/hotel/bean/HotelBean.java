/*
 * Serializable holder for one hotel's full record: the hotel itself, lists of policies, pictures,
 * descriptions and rooms, and a float rate. It has only getters and setters. Lists are stored and
 * returned as given, and any field never set stays null, or 0 for the rate. Serialization succeeds
 * only if every referenced object is also serializable.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelBean implements Serializable {
    private List<HotelBean_Policie> policie;
    private float rate;
    private List<HotelBean_Picture> picture;
    private List<HotelBean_Description> description;
    private HotelBean_Hotel hotel;
    private List<HotelBean_Room> room;

    public List<HotelBean_Policie> getPolicie() {
        return policie;
    }

    public void setPolicie(List<HotelBean_Policie> policie) {
        this.policie = policie;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public List<HotelBean_Picture> getPicture() {
        return picture;
    }

    public void setPicture(List<HotelBean_Picture> picture) {
        this.picture = picture;
    }

    public List<HotelBean_Description> getDescription() {
        return description;
    }

    public void setDescription(List<HotelBean_Description> description) {
        this.description = description;
    }

    public HotelBean_Hotel getHotel() {
        return hotel;
    }

    public void setHotel(HotelBean_Hotel hotel) {
        this.hotel = hotel;
    }

    public List<HotelBean_Room> getRoom() {
        return room;
    }

    public void setRoom(List<HotelBean_Room> room) {
        this.room = room;
    }
}
