/*
 * Holds two read-only strings, igont and state, with no parsing or validation.
 */
package com.melbelia.wantong.dto;

public class GoldEggBean {
    private String igont;
    private String state;

    public String getIgont() {
        return igont;
    }

    public String getState() {
        return state;
    }
}
