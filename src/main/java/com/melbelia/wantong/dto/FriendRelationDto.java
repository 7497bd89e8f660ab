/*
 * Holds two int flags, isBlack and isStranger, with plain accessors.
 */
package com.melbelia.wantong.dto;

public class FriendRelationDto {

    /**
     * These flags are ints rather than booleans, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int isBlack;
    private int isStranger;

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsStranger() {
        return isStranger;
    }

    public void setIsStranger(int isStranger) {
        this.isStranger = isStranger;
    }
}
