/*
 * One policy entry as a code and its text. HotelReservingActivity collects these into its policy
 * list.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class HotelBean_Policie implements Serializable {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
