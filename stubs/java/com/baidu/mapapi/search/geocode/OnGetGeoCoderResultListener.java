/*
 * Stand-in for the Baidu geocoder listener (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
