/*
 * Binds the views of a MainCenterActivity layout into the activity's fields and routes clicks from
 * nine views to its single onViewClicked(View) method, using ButterKnife's lookup helpers. The
 * constructor looks up each view by id in source and assigns it to the target field. For each
 * clickable view it also keeps a private reference so the listener can be removed later. unbind
 * reverses this: it nulls every bound field on the target, detaches the nine listeners and drops
 * the target, after which a second unbind call throws. Both methods are meant to run on the UI
 * thread.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

/**
 * The type parameter lets the same binding serve MainCenterActivity subclasses. target holds the
 * activity until unbind clears it, and a null target is what marks the bindings as cleared.
 */
public class MainCenterActivity_ViewBinding<T extends MainCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field below holds a clicked view only so unbind can call setOnClickListener(null) on
   * it; none of them is read anywhere else.
   */
  private View view2131297183;

  private View view2131297184;

  private View view2131297185;

  private View view2131297186;

  private View view2131297406;

  private View view2131297502;

  private View view2131297416;

  private View view2131297160;

  private View view2131297383;

  @UiThread
  public MainCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another type. A layout without iv_head therefore fails
    // here at bind time rather than later with a null pointer.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View, then
    // castView checks its type, so the same instance is stored in the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_bt_1, "field 'ivBt1' and method 'onViewClicked'");
    target.ivBt1 = Utils.castView(view, R.id.iv_bt_1, "field 'ivBt1'", ImageView.class);
    view2131297183 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending, so a double tap reaches onViewClicked once. Every listener passes the clicked
    // view, which lets the one handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bt_2, "field 'ivBt2' and method 'onViewClicked'");
    target.ivBt2 = Utils.castView(view, R.id.iv_bt_2, "field 'ivBt2'", ImageView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bt_3, "field 'ivBt3' and method 'onViewClicked'");
    target.ivBt3 = Utils.castView(view, R.id.iv_bt_3, "field 'ivBt3'", ImageView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bt_4, "field 'ivBt4' and method 'onViewClicked'");
    target.ivBt4 = Utils.castView(view, R.id.iv_bt_4, "field 'ivBt4'", ImageView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and layout views are bound for display only and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'rvState'", TextView.class);
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    target.tvStatyMoney = Utils.findRequiredViewAsType(source, R.id.tv_staty_money, "field 'tvStatyMoney'", TextView.class);
    target.tvShareDays = Utils.findRequiredViewAsType(source, R.id.tv_share_days, "field 'tvShareDays'", TextView.class);
    target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'tvShareMoney'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four views have click handling but no field on the target, so the local reference
    // kept for unbind is their only binding.
    view = Utils.findRequiredView(source, R.id.ll_community, "method 'onViewClicked'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_center, "method 'onViewClicked'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5g, "method 'onViewClicked'");
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    view2131297383 = view;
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
    // A null target means unbind already ran; the check makes a repeated call fail loudly instead
    // of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields stops the activity from keeping the view hierarchy reachable
    // after unbinding.
    target.ivHead = null;
    target.ivBt1 = null;
    target.ivBt2 = null;
    target.ivBt3 = null;
    target.ivBt4 = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvId = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.rvState = null;
    target.tvEarnMoney = null;
    target.tvStatyMoney = null;
    target.tvShareDays = null;
    target.tvShareMoney = null;
    target.llBalance = null;
    target.llShare = null;

    // The anonymous listeners capture target, so detaching them from the views releases that
    // reference too. Each field is nulled right after because it is not needed again.
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;

    this.target = null;
  }
}
