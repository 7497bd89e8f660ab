/*
 * Carries one record that joins goods details (id, name, image, spec, two prices, quantity) with
 * int status codes, descriptive text and two long timestamps. Every field is private and is
 * reached only through its own getter and setter, which store and return values unchanged with no
 * validation. Nothing here computes one field from another, so callers must keep related values
 * consistent themselves.
 */
package com.melbelia.wantong.dto;

public class CheckAftermarketDto {

    /**
     * The int codes refundType, expressStatus and state default to 0 when never set, so an unset
     * code cannot be told apart from a real 0.
     */
    private int refundType;
    private int expressStatus;
    /**
     * Kept as a raw long; this class applies no unit, zone or formatting to it.
     */
    private long applyTime;
    private String defaultImage;
    private String feedback;
    private String goodsId;
    /**
     * Both prices are doubles, so arithmetic on them carries binary rounding; for example 0.1 +
     * 0.2 gives 0.30000000000000004, and exact money sums need BigDecimal or rounding at the
     * caller.
     */
    private double goodsMarketPrice;
    private String goodsName;
    private double goodsStorePrice;
    /**
     * There is no link between quantity and the prices: a line total such as 3 × 19.9 = 59.7 is
     * not stored here and must be computed by the caller.
     */
    private int quantity;
    private String refundSn;
    private String specId;
    private String specInfo;
    /**
     * The state value is kept separately from operateDesc, and setting one never updates the
     * other.
     */
    private int state;
    private String operateDesc;
    /**
     * operateTime is set independently of applyTime, and no ordering between the two timestamps is
     * checked.
     */
    private long operateTime;

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(int expressStatus) {
        this.expressStatus = expressStatus;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(double goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public void setGoodsStorePrice(double goodsStorePrice) {
        this.goodsStorePrice = goodsStorePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }
}
