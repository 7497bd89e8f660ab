/*
 * Binds the lottery activity's WebView from the layout and clears the field on unbind.
 */
package com.melbelia.wantong.activity.live.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.tencent.smtt.sdk.WebView;

public class LotteryActivity_ViewBinding<T extends LotteryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LotteryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view must be the WebView class imported here; a plain android.webkit.WebView with this
    // id fails the type check.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
