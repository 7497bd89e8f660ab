/*
 * Fills the six view fields of a CompanyVideoAdapter.ViewHolder from its row view, and clears them
 * on unbind. ButterKnife.bind in the holder constructor finds this class by name and calls the
 * constructor. unbind resets the fields and target, and a second call throws.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyVideoAdapter$ViewHolder_ViewBinding<T extends CompanyVideoAdapter.ViewHolder> implements Unbinder {
  /**
   * The bound holder. It is null only after unbind.
   */
  protected T target;

  @UiThread
  public CompanyVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given type. If a view is
    // missing or has another type, the bind fails, so item_company_video must contain all six.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvProfessional = null;
    target.tvScale = null;
    target.tvLocation = null;

    this.target = null;
  }
}
