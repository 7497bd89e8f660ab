/*
 * Holds two member figures, an order count and a point total, as plain fields that are read and
 * written through getters and setters.
 */
package com.melbelia.wantong.baen;

public class CommonMemberBean {

    private long orderCount;
    private double pointStatistics;

    public long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public double getPointStatistics() {
        return pointStatistics;
    }

    public void setPointStatistics(double pointStatistics) {
        this.pointStatistics = pointStatistics;
    }
}
