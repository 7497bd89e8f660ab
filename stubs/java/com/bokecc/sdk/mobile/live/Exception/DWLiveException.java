/*
 * Stand-in for the CC live SDK's error (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends java.lang.Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
