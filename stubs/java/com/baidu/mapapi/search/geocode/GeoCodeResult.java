/*
 * Stand-in for a Baidu geocode result (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }

    void setLocation(LatLng location) {
        this.location = location;
    }
}
