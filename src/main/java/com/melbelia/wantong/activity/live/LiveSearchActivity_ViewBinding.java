/*
 * Connects a LiveSearchActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the target's fields. It routes clicks on the search text and on the clear-text
 * icon to the target's onclick, and keeps those two clickable views so unbind can detach their
 * listeners. unbind clears the target's fields and the kept views, and may run only once; a second
 * call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveSearchActivity_ViewBinding<T extends LiveSearchActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  private View ivDeleteTextView;

  @UiThread
  public LiveSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if source has no view with this id; the quoted text names the field and
    // method that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvSearch' and method 'onclick'");
    target.tvSearch = Utils.castView(view, R.id.tv_right, "field 'tvSearch'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores taps that arrive before the current click has been
    // dispatched, so quick double taps do not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_live_search, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_live_search, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'ivClearText' and method 'onclick'");
    target.ivClearText = Utils.castView(view, R.id.iv_delete_text, "field 'ivClearText'", ImageView.class);
    ivDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.editText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivClearText = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivDeleteTextView.setOnClickListener(null);
    ivDeleteTextView = null;

    // Clearing target marks the binding as released; unbind checks this at the top.
    this.target = null;
  }
}
