/*
 * Connects ApplyCommunityActivity to its inflated layout. The constructor looks up each required
 * view, assigns it to the matching activity field, and attaches debounced click listeners to five
 * views, each forwarding to the activity's single onClick. unbind reverses this by nulling the
 * fields, detaching the listeners and dropping the target, so a second unbind call is rejected.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ApplyCommunityActivity_ViewBinding<T extends ApplyCommunityActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind checks it to detect that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Views holding listeners are kept so unbind can detach those listeners later.
   */
  private View rlSelectAreaView;

  private View llUserAgreementView;

  private View rlSubmitApplyView;

  private View rlPositivePicView;

  private View rlNegativePicView;

  @UiThread
  public ApplyCommunityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class, so layout changes fail here at bind time instead of later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etBusinessCard = Utils.findRequiredViewAsType(source, R.id.et_businessCard, "field 'etBusinessCard'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // rl_select_area is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
    target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    rlSelectAreaView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted back to the
    // main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.ivPositivePic = Utils.findRequiredViewAsType(source, R.id.iv_positivePic, "field 'ivPositivePic'", ImageView.class);
    target.ivNegativePic = Utils.findRequiredViewAsType(source, R.id.iv_negativePic, "field 'ivNegativePic'", ImageView.class);
    // The remaining four views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submitApply, "method 'onClick'");
    rlSubmitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_positivePic, "method 'onClick'");
    rlPositivePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_negativePic, "method 'onClick'");
    rlNegativePicView = view;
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
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etType = null;
    target.etBusinessCard = null;
    target.tvArea = null;
    target.rlSelectArea = null;
    target.etDetailAddress = null;
    target.tipLayout = null;
    target.ivPositivePic = null;
    target.ivNegativePic = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    rlSelectAreaView.setOnClickListener(null);
    rlSelectAreaView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    rlSubmitApplyView.setOnClickListener(null);
    rlSubmitApplyView = null;
    rlPositivePicView.setOnClickListener(null);
    rlPositivePicView = null;
    rlNegativePicView.setOnClickListener(null);
    rlNegativePicView = null;

    this.target = null;
  }
}
