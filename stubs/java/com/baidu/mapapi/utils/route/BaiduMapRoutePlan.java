/*
 * Stand-in for Baidu route planning (the Baidu map SDK is not served). Not the real SDK: with no
 * Baidu map app to plan in, it hands the destination to any map app on the phone as a geo: link
 * (the route's start is this device's own position).
 */
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        if (option == null || option.endPoint == null) {
            throw new IllegalArgumentException("route end point is missing");
        }
        String point = option.endPoint.latitude + "," + option.endPoint.longitude;
        String name = option.endName == null ? "" : "(" + option.endName + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + Uri.encode(name)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Nothing is held between plans. */
    public static void finish(Context context) {
    }
}
