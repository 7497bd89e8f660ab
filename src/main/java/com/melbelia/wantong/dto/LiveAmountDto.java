/*
 * Holds amount as a String and points as an int, so only points can be used in arithmetic
 * directly.
 */
package com.melbelia.wantong.dto;

public class LiveAmountDto {
    private String amount;
    private int points;

    public String getAmount() {
        return amount;
    }

    public int getPoints() {
        return points;
    }
}
