/*
 * Connects OriginalityCenterActivity's @BindView fields and its @OnClick handler to views found
 * under a given root. The constructor looks each view up by id and stores it into the target, and
 * unbind reverses all of it. The two clickable views, tv_time and ll_integral_new, get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. They are kept in view2131298790
 * and view2131297439 so unbind can detach those listeners. unbind can run only once: it clears
 * this.target last, and a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class OriginalityCenterActivity_ViewBinding<T extends OriginalityCenterActivity> implements Unbinder {
  /**
   * Activity being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Holds the tv_time view so unbind can remove its click listener.
   */
  private View view2131298790;

  /**
   * Holds the ll_integral_new view. The activity has no field for it, only a click handler, so
   * this is the sole reference unbind can use.
   */
  private View view2131297439;

  @UiThread
  public OriginalityCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvIntegralNew = Utils.findRequiredViewAsType(source, R.id.tv_integral_new, "field 'tvIntegralNew'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // tv_time is looked up once as a plain View. The same instance is then cast into the field and
    // used as the click source.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131298790 = view;
    // Forwards the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.gradeImg = Utils.findRequiredViewAsType(source, R.id.grade_img, "field 'gradeImg'", ImageView.class);
    target.earnLayout = Utils.findRequiredViewAsType(source, R.id.earn_layout, "field 'earnLayout'", LinearLayout.class);
    target.earnArrowLayout = Utils.findRequiredViewAsType(source, R.id.earn_arrow_layout, "field 'earnArrowLayout'", LinearLayout.class);
    // Only a listener is attached here; no field of the target is assigned.
    view = Utils.findRequiredView(source, R.id.ll_integral_new, "method 'onViewClicked'");
    view2131297439 = view;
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
    // Guards against a second unbind, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvNumber = null;
    target.tvConsume = null;
    target.tvIntegralNew = null;
    target.tvId = null;
    target.tvTime = null;
    target.gradeLayout = null;
    target.gradeImg = null;
    target.earnLayout = null;
    target.earnArrowLayout = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the activity through them.
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;

    this.target = null;
  }
}
