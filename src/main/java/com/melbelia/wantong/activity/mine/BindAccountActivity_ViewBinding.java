/*
 * Connects BindAccountActivity's layout to its fields and its click handler. The constructor fills
 * five view fields and sends clicks on the phone, Weibo, WeChat and QQ rows to the single onClick
 * method, which tells them apart by view id. unbind clears the fields, detaches each row's
 * listener and marks the binder as used.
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

public class BindAccountActivity_ViewBinding<T extends BindAccountActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are kept only so unbind can remove their listeners; the activity holds no fields
   * for them.
   */
  private View rlPhoneView;

  private View rlWeiboView;

  private View rlWechatView;

  private View rlQqView;

  @UiThread
  public BindAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvWeiboStatus = Utils.findRequiredViewAsType(source, R.id.tv_weibo_status, "field 'tvWeiboStatus'", TextView.class);
    target.tvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechatStatus'", TextView.class);
    target.tvQqStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tvQqStatus'", TextView.class);
    target.llThirdBind = Utils.findRequiredViewAsType(source, R.id.ll_thirdBind, "field 'llThirdBind'", LinearLayout.class);
    // One local is reused for each row, and each view is saved into its own field before being
    // overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    // The debouncing wrapper ignores taps that arrive in quick succession, so a rapid double tap
    // on a row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weibo, "method 'onClick'");
    rlWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClick'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipLayout = null;
    target.tvWeiboStatus = null;
    target.tvWechatStatus = null;
    target.tvQqStatus = null;
    target.llThirdBind = null;

    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlWeiboView.setOnClickListener(null);
    rlWeiboView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;

    this.target = null;
  }
}
