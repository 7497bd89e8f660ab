/*
 * Stand-in for Baidu route planning options (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    public enum EBusStrategyType {
        bus_recommend_way
    }

    LatLng endPoint;
    String endName;

    public RouteParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public RouteParaOption startName(String startName) {
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }

    public RouteParaOption busStrategyType(EBusStrategyType type) {
        return this;
    }
}
