/*
 * Stand-in for a Baidu map camera change (the Baidu map SDK is not served). Not the real SDK: there
 * is no camera to move.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
