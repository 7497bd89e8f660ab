/*
 * Connects GiveGiftDialog to its layout. It looks up the pager, dot row, balance text, send button
 * and tip layout by id, assigns them to the dialog's fields, and routes clicks on the balance text
 * and the send button to onViewClicked. unbind undoes this by clearing the fields and both click
 * listeners, and it can run only once.
 */
package com.melbelia.wantong.txlive.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class GiveGiftDialog_ViewBinding<T extends GiveGiftDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can detach their
   * listeners.
   */
  private View tvAmountView;

  private View btnSendView;

  @UiThread
  public GiveGiftDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vpGift'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_amont, "field 'tvAmount' and method 'onViewClicked'");
    target.tvAmount = Utils.castView(view, R.id.tv_amont, "field 'tvAmount'", TextView.class);
    tvAmountView = view;
    // Clicks go through a debouncing listener and reach onViewClicked with the clicked view, whose
    // id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGift = null;
    target.llDot = null;
    target.tvAmount = null;
    target.btnSend = null;
    target.tipLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    tvAmountView.setOnClickListener(null);
    tvAmountView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    this.target = null;
  }
}
