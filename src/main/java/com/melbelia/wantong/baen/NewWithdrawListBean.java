/*
 * Holds one withdrawal record: a creation time as a long, an amount as BigDecimal, and the payment
 * state and payment time as strings.
 */
package com.melbelia.wantong.baen;

import java.math.BigDecimal;

public class NewWithdrawListBean {

    /**
     * createTime is numeric while pdcPaymentTime is text, so the two times need different handling
     * when they are shown or compared.
     */
    private long createTime;
    private BigDecimal pdcAmount;
    private String pdcPaymentState;
    private String pdcPaymentTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getPdcAmount() {
        return pdcAmount;
    }

    public void setPdcAmount(BigDecimal pdcAmount) {
        this.pdcAmount = pdcAmount;
    }

    public String getPdcPaymentState() {
        return pdcPaymentState;
    }

    public void setPdcPaymentState(String pdcPaymentState) {
        this.pdcPaymentState = pdcPaymentState;
    }

    public String getPdcPaymentTime() {
        return pdcPaymentTime;
    }

    public void setPdcPaymentTime(String pdcPaymentTime) {
        this.pdcPaymentTime = pdcPaymentTime;
    }
}
