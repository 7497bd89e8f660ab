/*
 * Connects InviteFriendActivity to its layout: the constructor looks up four views by id and
 * stores them in the activity's fields, and attaches click listeners to the right title text and
 * the share button. Both listeners forward the clicked view to the activity's onClick, which tells
 * them apart by id. unbind undoes all of this and can run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View tvRightView;

  private View btnShareView;

  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_right is both a bound field and a click source, so it is looked up once and used for
    // both; a missing view makes the lookup throw with this description.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvBrokerage = Utils.findRequiredViewAsType(source, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
    // btn_share has no field in the activity; only its click handler is bound, so the view is held
    // only here.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.tipLayout = null;
    target.tvCount = null;
    target.tvBrokerage = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;

    this.target = null;
  }
}
