/*
 * Plain holder for one room in an order's details: its ids, descriptive attributes, one day's
 * prices and the booking flags. Unlike the HotelBean_ classes it does not implement Serializable,
 * though its DailyPrices field holds the serializable per-day type. It keeps a single per-day
 * price block rather than the list HotelBean_Room_List holds. It has only getters and setters and
 * computes nothing.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelDetails_Room {

    /**
     * Range, cancel and window values are strings. Any numeric or yes/no meaning must be parsed by
     * callers, and a field never set stays null.
     */
    private String areaRange;
    private String cancelEnd;
    private String cancelStart;
    private String floorRange;
    private String hasWindow;
    /**
     * The ids are primitive longs, so an id that was never set reads as 0 rather than null.
     * Callers cannot tell a missing id from an id of 0.
     */
    private long hotelId;
    private long id;
    /**
     * These string fields keep their "is" prefix in both accessors, e.g. getIsAllowSmoking and
     * setIsAllowSmoking, unlike the boolean flags further down.
     */
    private String isAllowSmoking;
    private String isFromApi;
    private String isHourlyRoom;
    private String isShowAgencyTag;
    private String isSupportSpecialInvoice;
    /**
     * maxOccupancy and roomQuantity are text, so compare them only after parsing.
     */
    private String maxOccupancy;
    private String payType;
    private long roomId;
    private String roomName;
    private String roomQuantity;
    private long roomTypeId;
    /**
     * updatetime is kept as raw text, and no date parsing happens here.
     */
    private String updatetime;
    private String wiredBroadnet;
    private String wirelessBroadnet;

    /**
     * Holds one day's price block rather than a list. getDailyPrices returns it as set, or null.
     */
    private HotelBean_Room_List_DailyPrices DailyPrices;


    /**
     * These flags read false until set. Their accessors drop the Is prefix, e.g.
     * isCanReserve/setCanReserve, as in HotelBean_Room_List.
     */
    private boolean IsCanReserve;
    private boolean IsFastConfirm;
    private boolean IsGuarantee;
    private boolean IsInstantConfirm;
    /**
     * IsPromotion is a String, as in HotelBean_Room_List, so its getter is getIsPromotion.
     */
    private String IsPromotion;


    public HotelBean_Room_List_DailyPrices getDailyPrices() {
        return DailyPrices;
    }

    public void setDailyPrices(HotelBean_Room_List_DailyPrices dailyPrices) {
        DailyPrices = dailyPrices;
    }

    public String getAreaRange() {
        return areaRange;
    }

    public void setAreaRange(String areaRange) {
        this.areaRange = areaRange;
    }

    public String getCancelEnd() {
        return cancelEnd;
    }

    public void setCancelEnd(String cancelEnd) {
        this.cancelEnd = cancelEnd;
    }

    public String getCancelStart() {
        return cancelStart;
    }

    public void setCancelStart(String cancelStart) {
        this.cancelStart = cancelStart;
    }

    public String getFloorRange() {
        return floorRange;
    }

    public void setFloorRange(String floorRange) {
        this.floorRange = floorRange;
    }

    public String getHasWindow() {
        return hasWindow;
    }

    public void setHasWindow(String hasWindow) {
        this.hasWindow = hasWindow;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsAllowSmoking() {
        return isAllowSmoking;
    }

    public void setIsAllowSmoking(String isAllowSmoking) {
        this.isAllowSmoking = isAllowSmoking;
    }

    public String getIsFromApi() {
        return isFromApi;
    }

    public void setIsFromApi(String isFromApi) {
        this.isFromApi = isFromApi;
    }

    public String getIsHourlyRoom() {
        return isHourlyRoom;
    }

    public void setIsHourlyRoom(String isHourlyRoom) {
        this.isHourlyRoom = isHourlyRoom;
    }

    public String getIsShowAgencyTag() {
        return isShowAgencyTag;
    }

    public void setIsShowAgencyTag(String isShowAgencyTag) {
        this.isShowAgencyTag = isShowAgencyTag;
    }

    public String getIsSupportSpecialInvoice() {
        return isSupportSpecialInvoice;
    }

    public void setIsSupportSpecialInvoice(String isSupportSpecialInvoice) {
        this.isSupportSpecialInvoice = isSupportSpecialInvoice;
    }

    public String getMaxOccupancy() {
        return maxOccupancy;
    }

    public void setMaxOccupancy(String maxOccupancy) {
        this.maxOccupancy = maxOccupancy;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomQuantity() {
        return roomQuantity;
    }

    public void setRoomQuantity(String roomQuantity) {
        this.roomQuantity = roomQuantity;
    }

    public long getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(long roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getWiredBroadnet() {
        return wiredBroadnet;
    }

    public void setWiredBroadnet(String wiredBroadnet) {
        this.wiredBroadnet = wiredBroadnet;
    }

    public String getWirelessBroadnet() {
        return wirelessBroadnet;
    }

    public void setWirelessBroadnet(String wirelessBroadnet) {
        this.wirelessBroadnet = wirelessBroadnet;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean isCanReserve() {
        return IsCanReserve;
    }

    public void setCanReserve(boolean canReserve) {
        IsCanReserve = canReserve;
    }

    public boolean isFastConfirm() {
        return IsFastConfirm;
    }

    public void setFastConfirm(boolean fastConfirm) {
        IsFastConfirm = fastConfirm;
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
}
