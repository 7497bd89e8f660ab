/*
 * Connects GrabRedPacketDialog's ten bound fields and its onClick handler to views found under
 * source. Each field is looked up by id, and both buttons get a debouncing listener that forwards
 * to target.onClick. The two button views are also kept here so unbind can detach those listeners.
 * unbind nulls every field and stored reference, and throws if it has already run.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

public class GrabRedPacketDialog_ViewBinding<T extends GrabRedPacketDialog> implements Unbinder {
  protected T target;

  private View view2131296445;

  private View view2131296451;

  @UiThread
  public GrabRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent or has the
    // wrong type; the quoted string names the field in that message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.cvAnchor = Utils.findRequiredViewAsType(source, R.id.cv_anchor, "field 'cvAnchor'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The button is first found as a plain View, so the same reference can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_grab, "field 'btnGrab' and method 'onClick'");
    target.btnGrab = Utils.castView(view, R.id.btn_grab, "field 'btnGrab'", Button.class);
    // Kept so unbind can remove the listener; the dialog's btnGrab field is nulled separately.
    view2131296445 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a double tap from
    // sending two grab requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNoOpen = Utils.findRequiredViewAsType(source, R.id.rl_no_open, "field 'rlNoOpen'", RelativeLayout.class);
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onClick'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", Button.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of dereferencing the already-nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.cvAnchor = null;
    target.tvName = null;
    target.btnGrab = null;
    target.rlNoOpen = null;
    target.tvPirce = null;
    target.tvText = null;
    target.btnKnow = null;
    target.rlOpen = null;
    target.tipLayout = null;

    // Clearing the listener drops the anonymous class's hold on target.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    this.target = null;
  }
}
