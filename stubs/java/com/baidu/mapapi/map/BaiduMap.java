/*
 * Stand-in for the Baidu map controller (the Baidu map SDK is not served). Not the real SDK: no map
 * is drawn, so markers, camera moves and the position dot change nothing; the info window is shown
 * inside the MapView, so that its buttons can be used.
 */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private View infoWindowView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void addOverlay(MarkerOptions options) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    /** Removes the overlays, the info window among them. */
    public void clear() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        clear();
        infoWindowView = infoWindow.view;
        mapView.addView(infoWindowView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
