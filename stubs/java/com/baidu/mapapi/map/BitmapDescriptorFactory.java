/*
 * Stand-in for the Baidu map marker image factory (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
