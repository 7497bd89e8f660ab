/*
 * Binds the picture activity's flexbox and recycler fields to the inflated layout and sets no
 * click handlers. Both lookups are required, so a missing id or a wrong view type throws in the
 * constructor. unbind clears both fields and the target, and throws if it is called a second time.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.google.android.flexbox.FlexboxLayout;

public class HotelPictureActivity_ViewBinding<T extends HotelPictureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelPictureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pictureFlexbox = Utils.findRequiredViewAsType(source, R.id.picture_flexbox, "field 'pictureFlexbox'", FlexboxLayout.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.hotel_picture_rlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pictureFlexbox = null;
    target.mRlv = null;

    this.target = null;
  }
}
