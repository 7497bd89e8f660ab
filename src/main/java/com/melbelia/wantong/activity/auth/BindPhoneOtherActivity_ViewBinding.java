/*
 * Butter Knife binding for BindPhoneOtherActivity. The constructor looks up the four views by id
 * into the activity's fields and routes clicks on the code view and on the login button to
 * onViewClicked. It keeps each clicked view so that unbind can detach its listener. The ids and
 * types here must match the activity's fields and layout, since the required-view lookups fail
 * when a view is missing or has the wrong type.
 */
package com.melbelia.wantong.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CodeView;
import com.library.widget.TipLayout;

public class BindPhoneOtherActivity_ViewBinding<T extends BindPhoneOtherActivity> implements Unbinder {
  protected T target;

  private View view2131298444;

  private View view2131296462;

  @UiThread
  public BindPhoneOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_account_other, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_other, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_codeview_other, "field 'tvCodeview' and method 'onViewClicked'");
    target.tvCodeview = Utils.castView(view, R.id.tv_codeview_other, "field 'tvCodeview'", CodeView.class);
    view2131298444 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_other, "method 'onViewClicked'");
    view2131296462 = view;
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
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCodeview = null;
    target.tipLayout = null;

    view2131298444.setOnClickListener(null);
    view2131298444 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    this.target = null;
  }
}
