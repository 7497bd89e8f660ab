/*
 * Stand-in for the Baidu map's own-position dot (the Baidu map SDK is not served). Not the real SDK:
 * no dot is drawn, so nothing is kept.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    public static class Builder {
        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
