/*
 * Holds three openid strings, weixinOpenid, weiboOpenid and qqopenid, each stored and returned as
 * given and null until set. The class does not decide from them whether any binding exists.
 */
package com.melbelia.wantong.dto;

public class ThirdBindStatusDto {

    private String weixinOpenid;
    private String weiboOpenid;
    private String qqopenid;

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public String getWeiboOpenid() {
        return weiboOpenid;
    }

    public void setWeiboOpenid(String weiboOpenid) {
        this.weiboOpenid = weiboOpenid;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }
}
