/*
 * Stand-in for a Baidu reverse geocode result (the Baidu map SDK is not served). Not the real SDK:
 * the geocoder stand-in is never asked for one, so it holds nothing.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public LatLng getLocation() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public int getAdcode() {
        return 0;
    }
}
