/*
 * Sort option for the hotel filter, carrying an int sort code and a label. It overrides
 * getItemName to return the label and getId to return the code. A name passed to the two-argument
 * constructor is therefore not what getItemName reports.
 */
package com.melbelia.wantong.activity.hotel.bean;

import com.melbelia.wantong.baen.BaseFilterBean;

public class HotelFliterBean extends BaseFilterBean {
    private int sorted;
    private String condition;

    public HotelFliterBean(boolean selected, String itemName) {
        super(selected, itemName);
    }

    public HotelFliterBean() {
        super(null);
    }

    public int getSorted() {
        return sorted;
    }

    public void setSorted(int sorted) {
        this.sorted = sorted;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    public String getItemName() {
        return condition;
    }

    @Override
    public int getId() {
        return sorted;
    }
}
