/*
 * Stand-in for a Baidu location fix (the Baidu location SDK is not served). Not the real SDK: the
 * fix is the position that LocationClient.setMockLocation set.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    /** A fix from the network position. */
    public static final int TypeNetWorkLocation = 161;
    /** No position could be had. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return locType == TypeNetWorkLocation ? 40f : 0f;
    }

    /** The set position has no heading: it points north. */
    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    /** The set position names no province or district: they are empty. */
    public String getProvince() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAddrStr() {
        return city;
    }

    /** No points of interest are known around the set position. */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
