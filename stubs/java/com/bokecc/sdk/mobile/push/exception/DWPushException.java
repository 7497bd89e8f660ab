/*
 * Stand-in for the CC push SDK's error (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.push.exception;

public class DWPushException extends Exception {
    public DWPushException(String message) {
        super(message);
    }
}
