/*
 * Mutable holder for one on-screen gift banner: who sent which gift, with image addresses and a
 * combo count. The gift animation manager reads the combo count, the last update time and the
 * combo-finished flag to decide whether a new gift message merges into a shown banner or when that
 * banner is removed.
 */
package com.melbelia.wantong.txlive.model;

/**
 * 礼物动画数据：送礼人、礼物和连击数
 */
public class GiftAnimatorDto {

    private String userName;
    private String giftName;
    private String userHeadUrl;
    private String giftUrl;
    /**
     * A running combo count: the manager overwrites it only with a larger value from a newer
     * message for the same sender and gift.
     */
    private int giftNum;
    /**
     * Milliseconds since the epoch; the manager removes the banner once the combo is over and more
     * than its stay time has passed since this moment.
     */
    private long updateTime;
    /**
     * While false, matching gifts merge into this banner and it is never removed by the periodic
     * check.
     */
    private boolean comboAnimationOver;

    public GiftAnimatorDto(String userName, String giftName, String userHeadUrl, String giftUrl, int giftNum) {
        this.userName = userName;
        this.giftName = giftName;
        this.userHeadUrl = userHeadUrl;
        this.giftUrl = giftUrl;
        this.giftNum = giftNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isComboAnimationOver() {
        return comboAnimationOver;
    }

    public void setComboAnimationOver(boolean comboAnimationOver) {
        this.comboAnimationOver = comboAnimationOver;
    }
}
