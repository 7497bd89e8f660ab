/*
 * Pairs a date string with the list of DayInfo entries under it; both fields are plain mutable
 * properties.
 */
package com.melbelia.wantong.baen;

import java.util.List;

public class DateInfo {
    private String date;
    private List<DayInfo> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DayInfo> getList() {
        return list;
    }

    public void setList(List<DayInfo> list) {
        this.list = list;
    }
}
