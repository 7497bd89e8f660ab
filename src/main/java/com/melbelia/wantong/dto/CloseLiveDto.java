/*
 * Read-only holder with getters only: no method in the class assigns its fields, so each keeps its
 * Java default (0 or null) unless set reflectively.
 */
package com.melbelia.wantong.dto;

public class CloseLiveDto {
    private int experience;
    private String people;
    private int min;
    /**
     * amount, gold and integral are strings, so callers must parse them before any arithmetic.
     */
    private String amount;
    private String gold;
    private String integral;

    public int getExperience() {
        return experience;
    }

    public String getPeople() {
        return people;
    }

    public int getMin() {
        return min;
    }

    public String getAmount() {
        return amount;
    }

    public String getGold() {
        return gold;
    }

    public String getIntegral() {
        return integral;
    }
}
