/*
 * Stand-in for the QQ SDK's constants (the real SDK is not served). Not the real SDK: the values are
 * the ones the app's own sign-in code uses as literals.
 */
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final String PARAM_OPEN_ID = "openid";
    public static final String PARAM_ACCESS_TOKEN = "access_token";
}
