/*
 * Binds SetPayPasswordActivity's five view fields and routes clicks on tv_codeview and
 * btn_confirm, through DebouncingOnClickListener, to target.onViewClicked. The two clickable views
 * are kept in view2131298443 and view2131296434 so unbind can clear their listeners. unbind nulls
 * every field and then this.target, so a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CodeView;

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131298443;

  private View view2131296434;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_codeview serves as both the tvCodeview field, after the cast, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_codeview, "field 'tvCodeview' and method 'onViewClicked'");
    target.tvCodeview = Utils.castView(view, R.id.tv_codeview, "field 'tvCodeview'", CodeView.class);
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    // btn_confirm only gets a click listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296434 = view;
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
    // After the first unbind, this.target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.etCode = null;
    target.tvCodeview = null;
    target.etPwd = null;
    target.etPwdConfirm = null;

    // Both listeners are detached before the references are dropped, so neither view keeps calling
    // into the target.
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    this.target = null;
  }
}
