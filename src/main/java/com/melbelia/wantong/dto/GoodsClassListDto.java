/*
 * Carries a single read-only int, hasBuy, which reads 0 when unset.
 */
package com.melbelia.wantong.dto;

public class GoodsClassListDto {
    private int hasBuy;

    public int getHasBuy() {
        return hasBuy;
    }
}
