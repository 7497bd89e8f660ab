/*
 * Gives the holder its RadioGroup and three RadioButtons from the item view, and throws at
 * construction if any id is missing or bound to another widget class. unbind nulls all four holder
 * fields and then target, so the holder keeps no view references and a second unbind throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$HomeSeckillTypEHolder_ViewBinding<T extends MainAdapter.HomeSeckillTypEHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$HomeSeckillTypEHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The group and the three buttons are looked up independently under source, so this binding
    // does not check that the buttons sit inside that group.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_adapter_rg, "field 'radioGroup'", RadioGroup.class);
    target.radio_Huge = Utils.findRequiredViewAsType(source, R.id.main_adapter_huge, "field 'radio_Huge'", RadioButton.class);
    target.radio_Vip = Utils.findRequiredViewAsType(source, R.id.main_adapter_vip, "field 'radio_Vip'", RadioButton.class);
    target.radio_Limit = Utils.findRequiredViewAsType(source, R.id.main_adapter_limit, "field 'radio_Limit'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.radio_Huge = null;
    target.radio_Vip = null;
    target.radio_Limit = null;

    this.target = null;
  }
}
