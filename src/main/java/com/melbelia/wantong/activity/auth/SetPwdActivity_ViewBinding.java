/*
 * Connects the views of SetPwdActivity's layout to its fields and routes clicks on the two eye
 * icons and the next button to its onClick. The constructor looks up each required view by id,
 * checks its type and assigns it to the activity. unbind reverses this by clearing the fields and
 * click listeners and can run only once per binding.
 */
package com.melbelia.wantong.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  /**
   * Kept until unbind so the bindings can be cleared; unbind sets it to null.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View ivEyesPwdView;
  private View ivEyesPwdConfirmView;
  private View btnNextView;

  @UiThread
  public SetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_eyes_pwd, "field 'ivEyesPwd' and method 'onClick'");
    target.ivEyesPwd = Utils.castView(view, R.id.iv_eyes_pwd, "field 'ivEyesPwd'", ImageView.class);
    ivEyesPwdView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on next does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyes_pwd_confirm, "field 'ivEyesPwdConfirm' and method 'onClick'");
    target.ivEyesPwdConfirm = Utils.castView(view, R.id.iv_eyes_pwd_confirm, "field 'ivEyesPwdConfirm'", ImageView.class);
    ivEyesPwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // type, so the layout must contain all eight views.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'etInvitation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd = null;
    target.ivEyesPwd = null;
    target.etPwdConfirm = null;
    target.ivEyesPwdConfirm = null;
    target.btnNext = null;
    target.tipLayout = null;
    target.llInvitation = null;
    target.etInvitation = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    ivEyesPwdView.setOnClickListener(null);
    ivEyesPwdView = null;
    ivEyesPwdConfirmView.setOnClickListener(null);
    ivEyesPwdConfirmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
