/*
 * Stand-in for a Baidu map marker image (the Baidu map SDK is not served). Not the real SDK.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
