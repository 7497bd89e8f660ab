/*
 * Connects BalanceAcitivity's @BindView fields and its @OnClick handler to views in the inflated
 * layout, in ButterKnife's generated binding pattern. The constructor looks up each required view
 * by id and assigns it straight into the target's package-visible fields. unbind clears them all,
 * detaches the click listener and drops the target, so it can run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class BalanceAcitivity_ViewBinding<T extends BalanceAcitivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set on ll_more.
   */
  private View llMoreClick;

  @UiThread
  public BalanceAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the llMore field and the click binding. findRequiredView fails with
    // the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreClick = view;
    // The debouncing listener filters rapid repeat clicks and then forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTopUp = Utils.findRequiredViewAsType(source, R.id.tv_top_up, "field 'tvTopUp'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvFanYong = Utils.findRequiredViewAsType(source, R.id.tv_fanYong, "field 'tvFanYong'", TextView.class);
    target.tvTiCheng = Utils.findRequiredViewAsType(source, R.id.tv_tiCheng, "field 'tvTiCheng'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llMore = null;
    target.tvBalance = null;
    target.tvTopUp = null;
    target.tvIncome = null;
    target.tvFanYong = null;
    target.tvTiCheng = null;
    target.tipLayout = null;

    llMoreClick.setOnClickListener(null);
    llMoreClick = null;

    this.target = null;
  }
}
