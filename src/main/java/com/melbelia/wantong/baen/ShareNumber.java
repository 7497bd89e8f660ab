/*
 * Holds one int share count, readable through its getter and never set inside this class.
 */
package com.melbelia.wantong.baen;

public class ShareNumber {
    private int shareNumber;

    public int getShareNumber() {
        return shareNumber;
    }
}
