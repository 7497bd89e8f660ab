/*
 * Serializable holder for one rate plan of a room. It carries booking flags, pay type, rate plan
 * category and remaining rooms, plus per-day prices and an overall price list. It has only getters
 * and setters.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelBean_Room_List implements Serializable {

    /**
     * The boolean fields keep an "Is" prefix that their accessors drop, e.g.
     * isFastConfirm/setFastConfirm. A mapper reading fields therefore sees IsFastConfirm, while
     * one going through bean properties sees fastConfirm.
     */
    private boolean IsFastConfirm;
    private boolean IsCanReserve;
    private boolean IsGuarantee;
    private boolean IsInstantConfirm;
    /**
     * IsPromotion is a String, unlike the boolean flags, so its accessors keep the prefix as
     * getIsPromotion and setIsPromotion.
     */
    private String IsPromotion;
    private String PayType;
    private String RatePlanCategory;
    /**
     * RemainingRooms is text, so callers must parse it before comparing counts.
     */
    private String RemainingRooms;
    private List<HotelBean_Room_List_DailyPrices> DailyPrices;
    private List<HotelBean_Room_Prices> Prices;


    /**
     * The setter for DailyPrices sits at the end of the class.
     */
    public List<HotelBean_Room_List_DailyPrices> getDailyPrices() {
        return DailyPrices;
    }

    public boolean isFastConfirm() {
        return IsFastConfirm;
    }

    public void setFastConfirm(boolean fastConfirm) {
        IsFastConfirm = fastConfirm;
    }

    public boolean isCanReserve() {
        return IsCanReserve;
    }

    public void setCanReserve(boolean canReserve) {
        IsCanReserve = canReserve;
    }

    public boolean isGuarantee() {
        return IsGuarantee;
    }

    public void setGuarantee(boolean guarantee) {
        IsGuarantee = guarantee;
    }

    public boolean isInstantConfirm() {
        return IsInstantConfirm;
    }

    public void setInstantConfirm(boolean instantConfirm) {
        IsInstantConfirm = instantConfirm;
    }

    public String getIsPromotion() {
        return IsPromotion;
    }

    public void setIsPromotion(String isPromotion) {
        IsPromotion = isPromotion;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getRatePlanCategory() {
        return RatePlanCategory;
    }

    public void setRatePlanCategory(String ratePlanCategory) {
        RatePlanCategory = ratePlanCategory;
    }

    public String getRemainingRooms() {
        return RemainingRooms;
    }

    public void setRemainingRooms(String remainingRooms) {
        RemainingRooms = remainingRooms;
    }

    public List<HotelBean_Room_Prices> getPrices() {
        return Prices;
    }

    public void setPrices(List<HotelBean_Room_Prices> prices) {
        Prices = prices;
    }

    public void setDailyPrices(List<HotelBean_Room_List_DailyPrices> dailyPrices) {
        DailyPrices = dailyPrices;
    }
}
