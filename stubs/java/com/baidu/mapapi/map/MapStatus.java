/*
 * Stand-in for a Baidu map camera position (the Baidu map SDK is not served). Not the real SDK:
 * there is no camera, so nothing is kept.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    public static class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
