/*
 * Serializable holder for a rate's meal terms: whether meals are optional, and the number of
 * breakfasts, lunches and dinners. The counts are kept as text, so callers parse them before any
 * arithmetic. The boolean accessor drops the Is prefix of its field, as
 * isOptionalMeal/setOptionalMeal.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class HotelBean_Room_MealInfo implements Serializable {

    private boolean IsOptionalMeal;
    private String NumberOfBreakfast;
    private String NumberOfLunch;
    private String NumberOfDinner;

    public boolean isOptionalMeal() {
        return IsOptionalMeal;
    }

    public void setOptionalMeal(boolean optionalMeal) {
        IsOptionalMeal = optionalMeal;
    }

    public String getNumberOfBreakfast() {
        return NumberOfBreakfast;
    }

    public void setNumberOfBreakfast(String numberOfBreakfast) {
        NumberOfBreakfast = numberOfBreakfast;
    }

    public String getNumberOfDinner() {
        return NumberOfDinner;
    }

    public void setNumberOfDinner(String numberOfDinner) {
        NumberOfDinner = numberOfDinner;
    }

    public String getNumberOfLunch() {
        return NumberOfLunch;
    }

    public void setNumberOfLunch(String numberOfLunch) {
        NumberOfLunch = numberOfLunch;
    }


}
