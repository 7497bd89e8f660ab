/*
 * Holds one String value for each order waiting state named on the fields. Every accessor only
 * reads or writes its field.
 */
package com.melbelia.wantong.dto;

public class OrderCountData {

    /**
     * Stored as Strings, so any numeric use needs parsing first. Each is null until set, and
     * Integer.parseInt(null) throws NumberFormatException.
     */
    private String waitForPayment;//待付款
    private String waitForDelivery;//待发货
    private String waitForReceive;//待收货
    private String waitForEvaluate;//待评价
    private String waitForRefund;//待退款
    /**
     * Returns the raw String with no default, so an unset field yields null rather than "0".
     */
    public String getWaitForPayment() {
        return waitForPayment;
    }

    public void setWaitForPayment(String waitForPayment) {
        this.waitForPayment = waitForPayment;
    }

    public String getWaitForDelivery() {
        return waitForDelivery;
    }

    public void setWaitForDelivery(String waitForDelivery) {
        this.waitForDelivery = waitForDelivery;
    }

    public String getWaitForReceive() {
        return waitForReceive;
    }

    public void setWaitForReceive(String waitForReceive) {
        this.waitForReceive = waitForReceive;
    }

    public String getWaitForEvaluate() {
        return waitForEvaluate;
    }

    public void setWaitForEvaluate(String waitForEvaluate) {
        this.waitForEvaluate = waitForEvaluate;
    }

    public String getWaitForRefund() {
        return waitForRefund;
    }

    public void setWaitForRefund(String waitForRefund) {
        this.waitForRefund = waitForRefund;
    }
}
