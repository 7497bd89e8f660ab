/*
 * Binds GoodsDetailWebViewFragment's webView and tipLayout fields to the views with ids web_view
 * and tipLayout in the given root. unbind sets both fields back to null and is allowed only once.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class GoodsDetailWebViewFragment_ViewBinding<T extends GoodsDetailWebViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailWebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups are required and typed, so a missing id or a view of another type fails the
        // binding.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.tipLayout = null;

        this.target = null;
    }
}
