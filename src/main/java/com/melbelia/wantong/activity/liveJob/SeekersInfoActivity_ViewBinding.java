/*
 * Connects SeekersInfoActivity's annotated fields to the views found in the source view, and
 * routes clicks on six views to its onViewClicked. The constructor must run before the activity
 * touches those fields, and unbind reverses every step.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class SeekersInfoActivity_ViewBinding<T extends SeekersInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each view field keeps one view that has a click listener, so unbind can detach it later; this
   * one holds tv_change.
   */
  private View view2131298427;

  private View view2131298045;

  private View view2131297738;

  private View view2131298683;

  private View view2131298733;

  private View view2131298711;

  @UiThread
  public SeekersInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmial = Utils.findRequiredViewAsType(source, R.id.et_emial, "field 'etEmial'", EditText.class);
    target.spEducation = Utils.findRequiredViewAsType(source, R.id.sp_education, "field 'spEducation'", Spinner.class);
    target.spSalary = Utils.findRequiredViewAsType(source, R.id.sp_salary, "field 'spSalary'", Spinner.class);
    // tvProfessional is both a field and a click target, so the view is found once, cast into the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_professional, "field 'tvProfessional' and method 'onViewClicked'");
    target.tvProfessional = Utils.castView(view, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    view2131298683 = view;
    // Debouncing drops a second click that arrives before the first is handled, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    // tvRight is handled like tvProfessional: stored as a field and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // The last four ids have click handling only and no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view2131298427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submitApply, "method 'onViewClicked'");
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_layout, "method 'onViewClicked'");
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_rule, "method 'onViewClicked'");
    view2131298733 = view;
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
    // A second call to unbind throws instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object remains.
    target.etName = null;
    target.etPhone = null;
    target.etEmial = null;
    target.spEducation = null;
    target.spSalary = null;
    target.tvProfessional = null;
    target.etYears = null;
    target.etLastName = null;
    target.etInfo = null;
    target.tvRight = null;
    target.checkBox = null;

    // Detaches each listener so a click on a kept view can no longer call into the activity.
    view2131298427.setOnClickListener(null);
    view2131298427 = null;
    view2131298733.setOnClickListener(null);
    view2131298733 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;

    this.target = null;
  }
}
