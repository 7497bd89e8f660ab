/*
 * Gift entry that combines fixed gift data with fields a caller can change. The name, avatar,
 * count, gold and check setters let one instance be relabelled, recounted and marked selected
 * without creating a new object.
 */
package com.melbelia.wantong.dto;

public class LiveGifDto {
    private String nickName;
    private String name;
    private String avatar;
    private String image;
    private int count;
    /**
     * gold is a String while value is an int, so comparing them needs parsing.
     */
    private String gold;
    private int payType;
    private int value;
    /**
     * int flag rather than boolean; the class does not interpret its values.
     */
    private int isContinue;
    private long id;
    /**
     * Selection flag defaulting to false; setCheck changes it, for example to mark one entry in a
     * list.
     */
    private boolean check;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }

    /**
     * No check is made here, so zero or negative counts are stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public int getPayType() {
        return payType;
    }

    public int getValue() {
        return value;
    }

    public int getIsContinue() {
        return isContinue;
    }

    public long getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
