/*
 * Binds AgeCenterActivity's five header views by id. Clicks on tv_deposit_in and
 * tv_cash_withdrawal go to onViewClicked with the clicked view, so the activity can switch on its
 * id. Both listeners are DebouncingOnClickListener instances. unbind undoes every assignment and
 * can run only once.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class AgeCenterActivity_ViewBinding<T extends AgeCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the deposit-in view.
   */
  private View view2131298490;

  private View view2131298425;

  @UiThread
  public AgeCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // quoted field in its message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_in, "method 'onViewClicked'");
    view2131298490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "method 'onViewClicked'");
    view2131298425 = view;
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
    // target is null after the first unbind, so a second call throws; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvId = null;
    target.tvBalance = null;

    view2131298490.setOnClickListener(null);
    view2131298490 = null;
    view2131298425.setOnClickListener(null);
    view2131298425 = null;

    this.target = null;
  }
}
