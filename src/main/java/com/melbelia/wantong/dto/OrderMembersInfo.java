/*
 * Holds one order member's nick name and head image URL, a diffNum count and two long time values.
 * It has only accessors and no logic, and this code does not fix the unit of either time field.
 */
package com.melbelia.wantong.dto;

public class OrderMembersInfo {
    private String orderId;
    private String nickName;
    private String headImgsUrl;
    private int diffNum;

    /**
     * A long holds values past the int limit of 2147483647. The value is stored as given and never
     * decremented here, so it does not count down on its own.
     */
    private long times;//剩余时间
    private long activityTimes;

    public long getActivityTimes() {
        return activityTimes;
    }

    public void setActivityTimes(long activityTimes) {
        this.activityTimes = activityTimes;
    }

    public String  getOrderId() {
        return orderId;
    }

    public void setOrderId(String  orderId) {
        this.orderId = orderId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgsUrl() {
        return headImgsUrl;
    }

    public void setHeadImgsUrl(String headImgsUrl) {
        this.headImgsUrl = headImgsUrl;
    }

    public int getDiffNum() {
        return diffNum;
    }

    public void setDiffNum(int diffNum) {
        this.diffNum = diffNum;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
