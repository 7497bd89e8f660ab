/*
 * Read-only record of one refund: id, date, amount, reason, description and status, all kept as
 * Strings. No parsing of amount or date happens here.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelDetails_Refund {
    private String refundId;
    private String backDate;
    private String refundAmount;
    private String refundReason;
    private String refundDesc;
    private String status;

    public String getRefundId() {
        return refundId;
    }

    public String getBackDate() {
        return backDate;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getStatus() {
        return status;
    }
}
