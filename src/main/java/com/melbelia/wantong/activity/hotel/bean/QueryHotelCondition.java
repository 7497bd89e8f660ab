/*
 * Mutable, Serializable search condition handed between hotel pages. It holds location, stay
 * times, keyword, filter and sort fields, and display values of a chosen hotel.
 * HotelReservingActivity reads hotelName for its title, showAmount for the price, startTime and
 * endTime for the hotel detail request, and cancelTime for the cancellation row.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class QueryHotelCondition implements Serializable {
    /**
     * lat and lng default to 0.0 when never set, which is itself a valid coordinate.
     */
    private double lat;
    private double lng;
    private String city;
    private String province;
    private String area;
    /**
     * starRating is 0 until set.
     */
    private int starRating;
    /**
     * The times are plain Strings with no format enforced. HotelReservingActivity sends them
     * unchanged to the hotel detail request.
     */
    private String startTime;
    private String endTime;
    private String keyword;
    /**
     * Has no setter here and defaults to false, in which case HotelReservingActivity writes the
     * no-free-cancellation row.
     */
    private boolean cancelTime;
    private String hotelName;
    /**
     * Kept as text; HotelReservingActivity prefixes "¥" and skips it when null or empty.
     */
    private String showAmount;
    /**
     * No range is checked on rate.
     */
    private double rate;
    private String exclusiveAmount;
    /**
     * Held as a String, while HotelBean_Room and HotelBean_Hotel keep hotelId as a long.
     */
    private String hotelId;
    /**
     * commentNumbe, distance, category, bedType, sortedBy and sorted have getters only, so they
     * stay null unless filled some other way.
     */
    private String commentNumbe;
    private String distance;
    private String category;
    private String bedType;
    private String sortedBy;
    private String sorted;
    /**
     * lowPrice and highPrice are set independently, so nothing here keeps low below high.
     */
    private String lowPrice;
    private String highPrice;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getStarRating() {
        return starRating;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isCancelTime() {
        return cancelTime;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getExclusiveAmount() {
        return exclusiveAmount;
    }

    public void setExclusiveAmount(String exclusiveAmount) {
        this.exclusiveAmount = exclusiveAmount;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getCommentNumbe() {
        return commentNumbe;
    }

    public String getDistance() {
        return distance;
    }

    public String getCategory() {
        return category;
    }

    public String getBedType() {
        return bedType;
    }

    public String getSortedBy() {
        return sortedBy;
    }

    public String getSorted() {
        return sorted;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }
}
