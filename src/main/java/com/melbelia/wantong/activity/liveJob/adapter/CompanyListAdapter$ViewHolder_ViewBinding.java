/*
 * Fills the nine view fields of a CompanyListAdapter.ViewHolder from its row view and clears them
 * again on unbind. ButterKnife.bind, called in the holder's constructor, finds this class by name
 * and runs its constructor. unbind resets every field and the stored target, and it can succeed
 * only once.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyListAdapter$ViewHolder_ViewBinding<T extends CompanyListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public CompanyListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the result. A missing view or a view of
    // another type stops the bind, so item_seekers_list must hold all nine ids with these types.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvVideos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tvVideos'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvYears = null;
    target.tvEducation = null;
    target.tvSalary = null;
    target.tvProfessional = null;
    target.tvInfo = null;
    target.tvVideos = null;
    target.tvStatus = null;

    // Dropping the holder reference as well means this binder no longer points to a row that
    // RecyclerView may discard.
    this.target = null;
  }
}
