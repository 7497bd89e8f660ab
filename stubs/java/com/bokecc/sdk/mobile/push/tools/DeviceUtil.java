/*
 * Stand-in for the CC push SDK's device checks (the real SDK is not served). Not the real SDK: the
 * filter stand-ins draw nothing, so every device can take the skin blur filter.
 */
package com.bokecc.sdk.mobile.push.tools;

public class DeviceUtil {
    public static boolean isCompatibleSkinBlur() {
        return true;
    }
}
