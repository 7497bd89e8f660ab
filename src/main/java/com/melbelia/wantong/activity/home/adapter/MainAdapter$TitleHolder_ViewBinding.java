/*
 * Binds the title bar's location text, message ImageButton and search RelativeLayout from the item
 * view into the holder, and throws if any is missing or typed differently. unbind nulls the three
 * fields and then target, so the holder keeps no view references and a second unbind throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$TitleHolder_ViewBinding<T extends MainAdapter.TitleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$TitleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.btnMessage = null;
    target.rlSearch = null;

    this.target = null;
  }
}
