/*
 * An immutable pair of start and end time strings, set once by the constructor; no format or order
 * is checked.
 */
package com.melbelia.wantong.baen;

public class HotelBookDateBean {
    private String startTime;
    private String endTime;

    public HotelBookDateBean(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
