/*
 * Fills the view fields of a CompanyJobAdapter.ViewHolder from its row view, and clears them again
 * in unbind. ButterKnife.bind in the holder's constructor finds this class by its name and runs
 * the constructor. unbind undoes that binding one time only.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyJobAdapter$ViewHolder_ViewBinding<T extends CompanyJobAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public CompanyJobAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view it finds. A missing id or a view
    // of another type makes the bind fail, so item_company_job must contain all six views.
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProfessional = null;
    target.tvLocation = null;
    target.tvYears = null;
    target.tvEducation = null;
    target.tvSalary = null;
    target.tvDelete = null;

    this.target = null;
  }
}
