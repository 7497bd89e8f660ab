/*
 * Stand-in for Baidu map marker options (the Baidu map SDK is not served). Not the real SDK: no
 * marker is drawn, so nothing is kept.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
