/*
 * Contribution entry in which num is the only field a caller can reassign after loading; totals
 * and identity stay read-only.
 */
package com.melbelia.wantong.dto;

public class FansContributeDto {
    /**
     * Defaults to 0 until setNum is called or the field is set reflectively.
     */
    private int num;
    /**
     * total and integral are strings and need parsing before any arithmetic.
     */
    private String total;
    private String integral;
    private String nickName;
    private String avatar;
    private String uid;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTotal() {
        return total;
    }

    public String getIntegral() {
        return integral;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUid() {
        return uid;
    }
}
