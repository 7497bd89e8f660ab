/*
 * Withdrawal values: the amount as a BigDecimal and the commission as a double.
 */
package com.melbelia.wantong.dto;

import java.math.BigDecimal;

public class WithDrawDto {
    /**
     * A BigDecimal, so it can be null; the commission is a primitive double that reads 0.0.
     */
    private BigDecimal amount;
    private double commission;

    public BigDecimal getAmount() {
        return amount;
    }

    public double getCommission() {
        return commission;
    }
}
