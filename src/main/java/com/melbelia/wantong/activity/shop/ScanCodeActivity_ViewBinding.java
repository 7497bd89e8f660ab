/*
 * Looks up the scanner view and the tip layout in ScanCodeActivity's layout and assigns them to
 * its fields, then clears them in unbind. No click handlers are bound for this activity. A missing
 * or wrongly typed id makes the constructor throw, and a second unbind throws because target is
 * already null.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
    target.zxingview = Utils.castView(view, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = Utils.castView(view, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxingview = null;
    target.tipLayout = null;

    // Clearing target is what makes a later unbind fail its guard.
    this.target = null;
  }
}
