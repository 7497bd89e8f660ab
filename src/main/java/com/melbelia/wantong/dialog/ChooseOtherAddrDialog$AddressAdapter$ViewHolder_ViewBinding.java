/*
 * Binds one address-list row's name text and check icon into its ViewHolder fields, and clears
 * them again on unbind.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ChooseOtherAddrDialog$AddressAdapter$ViewHolder_ViewBinding<T extends ChooseOtherAddrDialog.AddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseOtherAddrDialog$AddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if the row layout lacks the id or the view found there is not of the
    // requested type.
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.ivYes, "field 'ivYes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAreaName = null;
    target.ivYes = null;

    this.target = null;
  }
}
