/*
 * Stand-in for the Meishe video SDK's streaming context (the real SDK is not served). Not the real
 * SDK: it has no AR face module, so face detection cannot be set up.
 */
package com.meicam.sdk;

import android.content.Context;

public class NvsStreamingContext {

    /** 0: no AR module. */
    public static int hasARModule() {
        return 0;
    }

    public static boolean initHumanDetection(Context context, String modelFilePath, String licenseFilePath, int features) {
        return false;
    }

    public static boolean setupHumanDetectionData(int dataType, String dataFilePath) {
        return false;
    }
}
