package com.melbelia.wantong.dto;

/**
 * Read-only ad earnings summary; every amount, including today's profit and frozen funds, arrives
 * as a String, so callers must parse it before any arithmetic.
 */
public class AdvertisingInfo {
    private String state;
    private String amount;
    private String freeze;
    private String alreadyShare;
    private String todayProfit;

    public String getState() {
        return state;
    }

    public String getAmount() {
        return amount;
    }

    public String getFreeze() {
        return freeze;
    }

    public String getAlreadyShare() {
        return alreadyShare;
    }

    public String getTodayProfit() {
        return todayProfit;
    }
}
