/*
 * Holds a global flag, false until set, that records whether playback over mobile data is allowed.
 */
package com.melbelia.wantong.txim.sdk;

public class Constant {

    /** 用户是否已同意使用移动网络播放 */
    public static boolean isCanPhoneNetwork = false;
}
