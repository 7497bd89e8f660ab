package com.melbelia.wantong.utils;

import com.melbelia.wantong.wxapi.Util;

/**
 * 微信分享工具，与 wxapi.Util 相同
 */
public class WechatUtil extends Util {
}
