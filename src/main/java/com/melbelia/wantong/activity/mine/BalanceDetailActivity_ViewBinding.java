/*
 * Connects BalanceDetailActivity's seven @BindView fields and its one onViewClicked handler to the
 * layout, in ButterKnife's generated binding pattern. Four of the views, tv_right, rl_withDraw,
 * rl_topUp and rl_transfer_accout, take clicks. Each is looked up once, cast into its field and
 * given a debouncing listener, and its reference is kept in a matching *Click field. unbind nulls
 * every field, removes the four listeners and drops the target, so it can succeed only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four *Click fields mirrors one clickable view. That way unbind can detach its
   * listener without going through the target, whose fields are already null by then.
   */
  private View tvRightClick;

  private View rlWithDrawClick;

  private View rlTopUpClick;

  private View rlTransferAccoutClick;

  @UiThread
  public BalanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so a layout without
    // one of these ids fails when the activity binds, not on the first tap.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withDraw, "field 'rlWithDraw' and method 'onViewClicked'");
    target.rlWithDraw = Utils.castView(view, R.id.rl_withDraw, "field 'rlWithDraw'", RelativeLayout.class);
    rlWithDrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_topUp, "field 'rlTopUp' and method 'onViewClicked'");
    target.rlTopUp = Utils.castView(view, R.id.rl_topUp, "field 'rlTopUp'", RelativeLayout.class);
    rlTopUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only, so a typed lookup is enough and no reference is kept for
    // unbind.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvOderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tvOderMoney'", TextView.class);
    target.tvWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withDrawMoney, "field 'tvWithDrawMoney'", TextView.class);
    // rl_transfer_accout is used exactly as written, because the binding assigns the target field
    // by that name.
    view = Utils.findRequiredView(source, R.id.rl_transfer_accout, "field 'rl_transfer_accout' and method 'onViewClicked'");
    target.rl_transfer_accout = Utils.castView(view, R.id.rl_transfer_accout, "field 'rl_transfer_accout'", RelativeLayout.class);
    rlTransferAccoutClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvRight = null;
    target.rlWithDraw = null;
    target.rlTopUp = null;
    target.tipLayout = null;
    target.tvOderMoney = null;
    target.tvWithDrawMoney = null;
    target.rl_transfer_accout = null;

    // Listeners are cleared after the fields are nulled. This order works because the *Click
    // copies are separate references.
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    rlWithDrawClick.setOnClickListener(null);
    rlWithDrawClick = null;
    rlTopUpClick.setOnClickListener(null);
    rlTopUpClick = null;
    rlTransferAccoutClick.setOnClickListener(null);
    rlTransferAccoutClick = null;

    this.target = null;
  }
}
