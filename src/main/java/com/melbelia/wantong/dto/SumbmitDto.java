/*
 * Holds an order result as an orderId, an orderPaySn, balance and totalAmount doubles, and a long
 * validPayTime, all changeable through plain accessors.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * 结算中心 扫码 下单
 */
public class SumbmitDto implements Serializable{

    /**
     * Every field is a primitive or a String, so default Java serialization can write an instance.
     * No serialVersionUID is declared, so the runtime computes one from the class shape, and
     * adding or removing a field stops earlier serialized forms from loading.
     */
    private String orderId;
    private double balance;
    private String orderPaySn;
    private double totalAmount;
    private long validPayTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getOrderPaySn() {
        return orderPaySn;
    }

    public void setOrderPaySn(String orderPaySn) {
        this.orderPaySn = orderPaySn;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getValidPayTime() {
        return validPayTime;
    }

    public void setValidPayTime(long validPayTime) {
        this.validPayTime = validPayTime;
    }
}
