/*
 * Holds one hotel's summary behind getters only. Nothing in the class writes the fields, so unset
 * text reads as null and unset numbers as 0.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class HotelBean_Hotel implements Serializable {
    private String areaName;
    private String address;
    private String hotelName;
    private String cityName;
    private int starRating;
    private long hotelId;
    /**
     * distance is kept as text, while minPrice below is a double, so any formatting is left to the
     * reader.
     */
    private String distance;
    private double minPrice;

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getStarRating() {
        return starRating;
    }

    public long getHotelId() {
        return hotelId;
    }

    public String getDistance() {
        return distance;
    }

    public double getMinPrice() {
        return minPrice;
    }
}
