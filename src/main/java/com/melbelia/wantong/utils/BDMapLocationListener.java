/*
 * Adapts Baidu location results into a success or error callback according to the location type
 * code.
 */
package com.melbelia.wantong.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 百度定位监听：定位成功（GPS 61、离线 66、网络 161）回调 onReceiveLocation，其余回调 locationError
 */
public class BDMapLocationListener extends BDAbstractLocationListener {

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // With no callback set, results are dropped silently.
        if (callBack == null) return;
        // A null location is given type 0, which matches none of the success codes, so it is
        // reported as an error.
        int type = location == null ? 0 : location.getLocType();
        if (type == 61 || type == 66 || type == BDLocation.TypeNetWorkLocation) {
            callBack.onReceiveLocation(location);
        } else {
            callBack.locationError();
        }
    }

    public interface CallBack {
        void onReceiveLocation(BDLocation location);

        void locationError();
    }
}
