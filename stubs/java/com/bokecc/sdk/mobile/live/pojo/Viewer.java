/*
 * Stand-in for the CC live SDK's signed-in viewer (the real SDK is not served). Not the real SDK:
 * the live stand-in keeps the viewer's name itself.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
}
