/*
 * Wraps a single int named object, which reads as 0 when unset.
 */
package com.melbelia.wantong.dto;

public class CheckPromoterData {

    private int object;

    public int getObject() {
        return object;
    }

    public void setObject(int object) {
        this.object = object;
    }
}
