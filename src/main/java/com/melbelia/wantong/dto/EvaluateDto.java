/*
 * Read-only evaluation entry that adds goods identity and the evaluating member's name and avatar
 * to the fields of EvaluateDeatilDto. The two types are unrelated classes, so one cannot be passed
 * where the other is expected.
 */
package com.melbelia.wantong.dto;

public class EvaluateDto {
    private String goodsImage;
    private String goodsName;
    private String evalGoodsId;
    private String gevalFrommemberAvatar;
    private String gevalFrommembername;
    /**
     * Float score with no range check here.
     */
    private float gevalScore;
    private String comment;
    /**
     * Stored as a raw long, with no formatting or time zone applied in this class.
     */
    private long evaluateTime;

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getEvalGoodsId() {
        return evalGoodsId;
    }

    public String getGevalFrommemberAvatar() {
        return gevalFrommemberAvatar;
    }

    public String getGevalFrommembername() {
        return gevalFrommembername;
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
