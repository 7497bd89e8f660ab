/*
 * Stand-in for the X5 web view's SSL error handler (the X5 SDK is not served). Not the real SDK: it
 * hands on to the handler of android.webkit.WebView.
 */
package com.tencent.smtt.export.external.interfaces;

public class SslErrorHandler {
    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    public void cancel() {
        handler.cancel();
    }
}
