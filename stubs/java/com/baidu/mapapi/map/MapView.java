/*
 * Stand-in for the Baidu map view (the Baidu map SDK is not served). Not the real SDK: no map is
 * drawn; the view holds the info window that the map shows, so that its buttons can be used.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** There is no map to zoom. */
    public void showZoomControls(boolean show) {
    }

    /** No map is drawn, so there is nothing to pause, resume or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
