/*
 * Binds NewInvitationActivity's views and routes clicks on tv_right and tv_copy to onViewClicked.
 * It keeps both clickable views so unbind can detach their listeners.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewInvitationActivity_ViewBinding<T extends NewInvitationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; clearing the target's fields alone would leave
   * the listener attached.
   */
  private View tvRightView;

  private View tvCopyView;

  @UiThread
  public NewInvitationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    View view;
    // tv_right is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_copy has no field on the activity; the view only carries the click handler.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.ivCode = null;
    target.tvRight = null;

    // Listeners are removed before the references are dropped, so a click after unbind no longer
    // reaches the old activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    this.target = null;
  }
}
