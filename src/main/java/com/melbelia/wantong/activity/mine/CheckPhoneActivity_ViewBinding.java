/*
 * Connects CheckPhoneActivity's five view fields to views found by id in a source view, and routes
 * clicks on btn_next to clidkNext. unbind nulls the fields, removes the click listener and clears
 * target. A second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CheckPhoneActivity_ViewBinding<T extends CheckPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_next view so unbind can remove the listener it installs.
   */
  private View view2131296466;

  @UiThread
  public CheckPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clidkNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296466 = view;
    // DebouncingOnClickListener ignores a repeat click until the previous one has been handled,
    // which limits duplicate lookups from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity, which validates the number before sending any request.
        target.clidkNext();
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rl_user_info = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rl_user_info'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.btn_next = null;
    target.tv_tips = null;
    target.rl_user_info = null;
    target.tv_name = null;

    // Removing the listener drops the anonymous listener's reference to target along with the view
    // reference.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    this.target = null;
  }
}
