/*
 * Wires a NewLiveFragment to its layout: the constructor looks up five required views inside
 * source and stores them in the fragment's fields, and it attaches a debounced click handler to
 * the start image. unbind reverses that by clearing each field and the click listener. It must run
 * once after the constructor; a second call finds target null and throws IllegalStateException.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.mScrollView;
import com.library.widget.TipLayout;

public class NewLiveFragment_ViewBinding<T extends NewLiveFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.ivStart so that unbind can still reach the same view and remove
   * its click listener.
   */
  private View ivStartView;

  @UiThread
  public NewLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", mScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    // Debouncing drops rapid repeat taps, so one quick burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.tipLayout = null;
    target.viewTitle = null;
    target.scrollView = null;
    target.ivStart = null;

    ivStartView.setOnClickListener(null);
    ivStartView = null;

    this.target = null;
  }
}
