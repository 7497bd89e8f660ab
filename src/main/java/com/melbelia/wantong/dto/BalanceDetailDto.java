/*
 * Holds two string values, yueE and txYue, each set and read through its own getter and setter
 * with no check or conversion.
 */
package com.melbelia.wantong.dto;

public class BalanceDetailDto {

    private String yueE;
    private String txYue;

    public String getYueE() {
        return yueE;
    }

    public void setYueE(String yueE) {
        this.yueE = yueE;
    }

    public String getTxYue() {
        return txYue;
    }

    public void setTxYue(String txYue) {
        this.txYue = txYue;
    }
}
