/*
 * Finds the six child views of one seeker video row inside the inflated row view and stores them
 * in the matching ViewHolder fields; unbind() later sets those fields and the held target to null.
 * The constructor must run before the holder's views are used, and unbind() may run only once.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class SeekersVideoAdapter$ViewHolder_ViewBinding<T extends SeekersVideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SeekersVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfessionl = Utils.findRequiredViewAsType(source, R.id.tv_professionl, "field 'tvProfessionl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first call, so a second call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivImg = null;
    target.tvSalary = null;
    target.tvLocation = null;
    target.tvName = null;
    target.tvProfessionl = null;

    this.target = null;
  }
}
