/*
 * Read-only view of a single evaluation, with getters only.
 */
package com.melbelia.wantong.dto;

public class EvaluateDeatilDto {
    private String goodsImage;
    /**
     * Float score with no range check; unset reads as 0.0.
     */
    private float gevalScore;
    private String comment;
    /**
     * Raw long timestamp; the unit is not fixed by this class.
     */
    private long evaluateTime;

    public String getGoodsImage() {
        return goodsImage;
    }

    public float getGevalScore() {
        return gevalScore;
    }

    public String getComment() {
        return comment;
    }

    public long getEvaluateTime() {
        return evaluateTime;
    }
}
