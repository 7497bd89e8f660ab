/*
 * Read-only detail of one order: hotel name, address and telephone, the stay's start and end
 * times, room count, payment serial, total, lodger name and mobile, and an int status. Several
 * fields match HotelMyOrderList by name and type, but no conversion between the two exists here.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelOrderDetailsHotel {
    private String telephone;
    private String checkInStartTime;
    private String checkInEndTime;
    private int roomNumber;
    private String paymentSn;
    private double totalAmount;
    private String lodgerName;
    private String mobile;
    private String hotelName;
    private String address;
    private int orderStatus;

    public String getTelephone() {
        return telephone;
    }

    public String getCheckInStartTime() {
        return checkInStartTime;
    }

    public String getCheckInEndTime() {
        return checkInEndTime;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public String getPaymentSn() {
        return paymentSn;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getLodgerName() {
        return lodgerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getAddress() {
        return address;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
