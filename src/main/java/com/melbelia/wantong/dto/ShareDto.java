/*
 * Holds three String values, brokerage, codeUrl and shareTotal, each null until its setter is
 * called. Amounts are kept as text, so they must be parsed before any arithmetic.
 */
package com.melbelia.wantong.dto;

public class ShareDto {

    private String brokerage;
    private String codeUrl;
    private String shareTotal;

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getShareTotal() {
        return shareTotal;
    }

    public void setShareTotal(String shareTotal) {
        this.shareTotal = shareTotal;
    }
}
