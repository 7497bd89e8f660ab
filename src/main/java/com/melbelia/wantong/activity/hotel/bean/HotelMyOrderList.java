/*
 * One order row with payment serial, hotel and room ids, a double total, hotel name and address,
 * an int order status, the check-in start and end as Strings, and a room count. It has getters
 * only, so unset numbers read 0 and unset text reads null.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelMyOrderList {
    private String paymentSn;
    private long hotelId;
    private long roomId;
    private double totalAmount;
    private String address;
    private String hotelName;
    private int orderStatus;
    private String checkInStartTime;
    private String checkInEndTime;
    private int roomNumber;

    public String getPaymentSn() {
        return paymentSn;
    }

    public long getHotelId() {
        return hotelId;
    }

    public long getRoomId() {
        return roomId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getAddress() {
        return address;
    }

    public String getHotelName() {
        return hotelName;
    }

    public int getOrderStatus() {
        return orderStatus;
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
}
