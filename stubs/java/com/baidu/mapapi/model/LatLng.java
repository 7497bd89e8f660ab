/*
 * Stand-in for a Baidu map coordinate (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
