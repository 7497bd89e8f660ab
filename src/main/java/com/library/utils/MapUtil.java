/*
 * Builds a map-app URI for a point and starts a view intent pinned to that app's package; if the
 * app is missing, the launch fails and a short toast is shown instead. bdToGaoDe first converts
 * the point with bd09ToGcj02.
 */
package com.library.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 用地图应用打开一个位置，坐标是百度坐标（BD-09）
 */
public class MapUtil {

    /**
     * 百度地图
     */
    public static void openBaiduMap(Context context, double lat, double lng, String title) {
        // The title is percent-encoded with Uri.encode so spaces or & in it cannot break the
        // query; it is sent as both title and content.
        String uri = "baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(title)
                + "&content=" + Uri.encode(title) + "&src=" + context.getPackageName();
        open(context, uri, "com.baidu.BaiduMap", "未安装百度地图");
    }

    /**
     * 高德地图，坐标先从百度坐标换成火星坐标（GCJ-02）
     */
    public static void bdToGaoDe(Context context, double lat, double lng) {
        double[] gcj = bd09ToGcj02(lat, lng);
        String uri = "androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&lat=" + gcj[0] + "&lon=" + gcj[1] + "&dev=0";
        open(context, uri, "com.autonavi.minimap", "未安装高德地图");
    }

    /**
     * 返回 {纬度, 经度}
     */
    static double[] bd09ToGcj02(double lat, double lng) {
        // Shifts the point, then applies small distance and angle corrections in polar form around
        // the origin.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // The sine part is the latitude and the cosine part the longitude, since y was built from
        // lat and x from lng.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    private static void open(Context context, String uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package makes the launch fail, rather than open another app, when that one
        // is missing.
        intent.setPackage(packageName);
        // NEW_TASK lets a non-Activity context, such as an Application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
