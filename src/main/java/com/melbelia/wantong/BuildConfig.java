package com.melbelia.wantong;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.melbelia.wantong";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "4.3";
    public static final String BASE_HTTP_URL = "https://api.shop.example/";
    public static final String HTML_URL = "https://www.shop.example";
    public static final String LOGIN_URL = "https://api.shop.example/gateway/";
    public static final String USER_AGENT = "mall-app-Android-4.3";
}
