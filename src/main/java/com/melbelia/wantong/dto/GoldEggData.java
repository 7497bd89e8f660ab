/*
 * Holds four string fields, two child-member values, a reward type and a state, each with a plain
 * getter and setter.
 */
package com.melbelia.wantong.dto;

public class GoldEggData {

    /**
     * childMemberId : 子会员id
     * childMemberName : 子会员姓名
     */

    private String childMemberId;
    private String childMemberName;
    /**
     * rewardType and state are strings, so any code or text is stored as given and is never
     * parsed.
     */
    private String rewardType;
    private String state;

    /**
     * The accessors appear in a different order from the fields; nothing depends on that order.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getChildMemberId() {
        return childMemberId;
    }

    public void setChildMemberId(String childMemberId) {
        this.childMemberId = childMemberId;
    }

    public String getChildMemberName() {
        return childMemberName;
    }

    public void setChildMemberName(String childMemberName) {
        this.childMemberName = childMemberName;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
