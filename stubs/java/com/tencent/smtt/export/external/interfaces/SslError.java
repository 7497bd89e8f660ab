/*
 * Stand-in for the X5 web view's SSL error (the X5 SDK is not served). Not the real SDK: it wraps
 * the error of android.webkit.WebView.
 */
package com.tencent.smtt.export.external.interfaces;

public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return error.toString();
    }
}
