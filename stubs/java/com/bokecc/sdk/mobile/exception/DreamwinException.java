/*
 * Stand-in for the CC video SDK's error (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.exception;

public class DreamwinException extends Exception {
    public DreamwinException(String message) {
        super(message);
    }
}
