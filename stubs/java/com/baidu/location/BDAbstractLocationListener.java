/*
 * Stand-in for the Baidu location listener (the Baidu location SDK is not served). Not the real SDK.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
