/*
 * Stand-in for the Baidu geocoder (the Baidu map SDK is not served). Not the real SDK: with no
 * address data at hand it answers, on the main thread, with the position that the location
 * stand-in reports, and with RESULT_NOT_FOUND while that has none.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        LocationClient client = new LocationClient(null);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                GeoCodeResult result = new GeoCodeResult();
                if (location.getLocType() == BDLocation.TypeServerError) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    result.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        client.start();
        return true;
    }
}
