/*
 * Stand-in for a Baidu map info window (the Baidu map SDK is not served). Not the real SDK: the map
 * stand-in shows the view at the centre of the MapView.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
