/*
 * Wires BindPhoneActivity's annotated fields to views found in a source view, and routes clicks on
 * the code view, the next button and the service-rule text to its onClick. The constructor must
 * run before those fields are used. unbind reverses it by clearing every field and listener the
 * constructor set.
 */
package com.melbelia.wantong.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CodeView;
import com.library.widget.TipLayout;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners; the other views
   * are only assigned to the target.
   */
  private View view2131298443;

  private View view2131296466;

  private View view2131298733;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists, using the description text in its message.
    view = Utils.findRequiredView(source, R.id.tv_codeview, "field 'tvCodeview' and method 'onClick'");
    target.tvCodeview = Utils.castView(view, R.id.tv_codeview, "field 'tvCodeview'", CodeView.class);
    view2131298443 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service_rule, "field 'tvServiceRule' and method 'onClick'");
    target.tvServiceRule = Utils.castView(view, R.id.tv_service_rule, "field 'tvServiceRule'", TextView.class);
    view2131298733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llDefaultService = Utils.findRequiredViewAsType(source, R.id.ll_default_service, "field 'llDefaultService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCodeview = null;
    target.rlCode = null;
    target.btnNext = null;
    target.tipLayout = null;
    target.tvServiceRule = null;
    target.etPhone = null;
    target.etCode = null;
    target.llDefaultService = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held through
    // target.
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131298733.setOnClickListener(null);
    view2131298733 = null;

    // Nulling target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
