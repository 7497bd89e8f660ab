/*
 * Connects a DataCenterActivity to its inflated views. The constructor fills the activity's
 * TextView fields from source and routes clicks on tv_right and tv_submit to onViewClicked, and
 * unbind reverses all of it. Every lookup uses a required id, so a layout missing any of these ids
 * fails when binding runs rather than leaving a null field.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class DataCenterActivity_ViewBinding<T extends DataCenterActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  /**
   * tv_submit has no field on the activity, so this is its only reference, kept so unbind can
   * detach its listener.
   */
  private View tvSubmitView;

  @UiThread
  public DataCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both click views call the same onViewClicked, which tells them apart by view id; the
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDay = null;
    target.tvShare = null;
    target.tvTotal = null;
    target.tvBalance = null;
    target.tvRemark = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
