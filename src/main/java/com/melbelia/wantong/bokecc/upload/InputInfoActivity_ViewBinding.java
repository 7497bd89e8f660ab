/*
 * Finds each view of InputInfoActivity by id in a source view, assigns it to the matching field,
 * and routes clicks on the business and position labels to onViewClicked; unbind clears every
 * field and removes both click listeners.
 */
package com.melbelia.wantong.bokecc.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class InputInfoActivity_ViewBinding<T extends InputInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View view2131298672;

  private View view2131298408;

  @UiThread
  public InputInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab_1, "field 'rbTab1'", RadioButton.class);
    target.rbTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab_2, "field 'rbTab2'", RadioButton.class);
    target.rgTabType = Utils.findRequiredViewAsType(source, R.id.rg_tab_type, "field 'rgTabType'", RadioGroup.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view2131298408 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view2131298672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", EditText.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.descEditText, "field 'descEditText'", EditText.class);
    target.uploadButton = Utils.findRequiredViewAsType(source, R.id.uploadButton, "field 'uploadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinnerType = null;
    target.rbTab1 = null;
    target.rbTab2 = null;
    target.rgTabType = null;
    target.llInvite = null;
    target.tvBusiness = null;
    target.tvPosition = null;
    target.titleEditText = null;
    target.descEditText = null;
    target.uploadButton = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
    view2131298672.setOnClickListener(null);
    view2131298672 = null;

    this.target = null;
  }
}
