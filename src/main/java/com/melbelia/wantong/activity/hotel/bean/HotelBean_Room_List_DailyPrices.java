/*
 * Serializable holder for one day's rate: the date it applies to as text, a guarantee code, meal
 * info and that day's price list. Field names mix lowercase with capitalized MealInfo and Prices,
 * so a mapper keyed on field names expects those exact keys.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelBean_Room_List_DailyPrices implements Serializable {

    private String effectiveDate;
    private String guaranteeCode;
    private HotelBean_Room_MealInfo MealInfo;
    private List<HotelBean_Room_Prices> Prices;



    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getGuaranteeCode() {
        return guaranteeCode;
    }

    public void setGuaranteeCode(String guaranteeCode) {
        this.guaranteeCode = guaranteeCode;
    }

    public List<HotelBean_Room_Prices> getPrices() {
        return Prices;
    }

    public void setPrices(List<HotelBean_Room_Prices> prices) {
        Prices = prices;
    }

    public HotelBean_Room_MealInfo getMealInfo() {
        return MealInfo;
    }

    public void setMealInfo(HotelBean_Room_MealInfo mealInfo) {
        MealInfo = mealInfo;
    }
}
