/*
 * Serializable holder for one price entry: currency, an exclusive and an inclusive amount, and a
 * type, all kept as strings. Nothing is parsed or checked here. Callers must convert the amounts
 * before any arithmetic and handle null when a field was never set.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class HotelBean_Room_Prices implements Serializable {

    private String Currency;
    private String ExclusiveAmount;
    private String InclusiveAmount;
    private String Type;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getExclusiveAmount() {
        return ExclusiveAmount;
    }

    public void setExclusiveAmount(String exclusiveAmount) {
        ExclusiveAmount = exclusiveAmount;
    }

    public String getInclusiveAmount() {
        return InclusiveAmount;
    }

    public void setInclusiveAmount(String inclusiveAmount) {
        InclusiveAmount = inclusiveAmount;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
