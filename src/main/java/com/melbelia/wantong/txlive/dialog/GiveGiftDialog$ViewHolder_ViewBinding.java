/*
 * Fills the four view fields of a gift grid cell holder by looking each view up by id in the
 * cell's root view and casting it to the field's type, and clears them again on unbind.
 * GiveGiftDialog.ViewHolder reaches this binding through ButterKnife.bind(this, view) in its
 * constructor.
 */
package com.melbelia.wantong.txlive.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class GiveGiftDialog$ViewHolder_ViewBinding<T extends GiveGiftDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiveGiftDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_gift_pic, "field 'ivGiftPic'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGlodNum = Utils.findRequiredViewAsType(source, R.id.tv_glod_num, "field 'tvGlodNum'", TextView.class);
    target.tvContinuous = Utils.findRequiredViewAsType(source, R.id.tv_continuous, "field 'tvContinuous'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGiftPic = null;
    target.tvGiftName = null;
    target.tvGlodNum = null;
    target.tvContinuous = null;

    this.target = null;
  }
}
