/*
 * Stand-in for the Baidu coordinate converter (the Baidu map SDK is not served). Not the real SDK:
 * from BD09LL it gives the GCJ-02 coordinates that other Chinese maps use (the published BD09 to
 * GCJ-02 approximation); any other source comes back as it was.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        BD09LL
    }

    private CoordType from;
    private LatLng source;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng source) {
        this.source = source;
        return this;
    }

    public LatLng convert() {
        if (source == null || from != CoordType.BD09LL) {
            return source;
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = source.longitude - 0.0065;
        double y = source.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
