/*
 * Stand-in for a Baidu geocode request (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
