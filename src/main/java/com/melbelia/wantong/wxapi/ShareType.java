/*
 * Five constants with no fields or methods, one for each third-party platform.
 */
package com.melbelia.wantong.wxapi;

/**
 * 第三方平台：登录、绑定与分享时区分来源
 */
public enum ShareType {
    Wechat, WechatMoment, QQ, QZone, Sina
}
