/*
 * Describes one order: amounts, shipping and payment identifiers, goods name and images, quantity,
 * state codes, and a set of crowd-order fields. It contains only field accessors, so no total,
 * state name or flag is derived here. payment is stored as given, not computed from quantity and
 * shippingFee.
 */
package com.melbelia.wantong.dto;

public class OrderDto {
    /**
     * Money amounts are doubles. shippingFee and payment are independent, so nothing checks that
     * payment includes the fee.
     */
    private double shippingFee;//实际运费
    private double payment;     //实付金额
    /**
     * shippingCode, expressCode, orderSn and paySn are separate String identifiers with no format
     * check, each null until set.
     */
    private String shippingCode;
    /**
     * An int code with no named constants here. 0 is both the default and a possible real value,
     * so an unset state cannot be told apart from a sent 0.
     */
    private int state;
    /**
     * A single String despite the plural name; any splitting into several images is left to the
     * caller.
     */
    private String goodsImgs;   //商品图片
    private String goodsName;   //商品名称
    private String orderId;
    private String expressCode;
    private String orderSn;
    private String paySn;
    private int isRemind;       //提醒状态
    private int quantity;   //商品数量
    private String qcloudImportAccount;
    /**
     * Like isRemind, a plain int with no range check.
     */
    private int evaluateState;

    /**
     * isCrowdOrder and crowdStatus are ints, while crowdStatusCn and crowdMsg carry text. Nothing
     * keeps the text in step with the code, so setting crowdStatus alone leaves crowdStatusCn
     * unchanged.
     */
    private int isCrowdOrder;//是否是众筹订单
    private int crowdStatus;//众筹状态
    private String crowdStatusCn;//状态描述
    private String crowdMsg;//提示信息

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getQcloudImportAccount() {
        return qcloudImportAccount;
    }

    public void setQcloudImportAccount(String qcloudImportAccount) {
        this.qcloudImportAccount = qcloudImportAccount;
    }

    public int getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(int evaluateState) {
        this.evaluateState = evaluateState;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsCrowdOrder() {
        return isCrowdOrder;
    }

    public void setIsCrowdOrder(int isCrowdOrder) {
        this.isCrowdOrder = isCrowdOrder;
    }

    public int getCrowdStatus() {
        return crowdStatus;
    }

    public void setCrowdStatus(int crowdStatus) {
        this.crowdStatus = crowdStatus;
    }

    public String getCrowdStatusCn() {
        return crowdStatusCn;
    }

    public void setCrowdStatusCn(String crowdStatusCn) {
        this.crowdStatusCn = crowdStatusCn;
    }

    public String getCrowdMsg() {
        return crowdMsg;
    }

    public void setCrowdMsg(String crowdMsg) {
        this.crowdMsg = crowdMsg;
    }
}
