/*
 * Binds the store application form into the activity: text fields, photo previews, status area and
 * scroll view. Seven views get debounced click listeners that all call target.onClick with the
 * tapped view, so onClick must tell them apart by id. Three of those seven are also stored as
 * fields; the other four are kept only in this binder so that unbind can detach their listeners.
 * unbind nulls every field, removes all seven listeners and releases the activity; a second call
 * throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.melbelia.wantong.R;

public class ApplyStoreActivity_ViewBinding<T extends ApplyStoreActivity> implements Unbinder {
  protected T target;

  /**
   * Click-bound views are remembered here, not only on the activity, because four of them have no
   * activity field through which unbind could reach them.
   */
  private View mIvLogoView;

  private View rlPositivePicView;

  private View rlNegativePicView;

  private View rlSelectStartTimeView;

  private View rlSubmitApplyView;

  private View rlSelectEndTimeView;

  private View rlSelectAreaView;

  @UiThread
  public ApplyStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each click-bound view: it is looked up, optionally cast into a field,
    // saved to its binder field and then given a listener.
    View view;
    // Plain field bindings throw, naming the field, if an id is missing or the view has another
    // type. Construction therefore stops at the first mismatch, and later views stay unbound.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.ivNegativePic = Utils.findRequiredViewAsType(source, R.id.iv_negativePic, "field 'ivNegativePic'", ImageView.class);
    target.ivPositivePic = Utils.findRequiredViewAsType(source, R.id.iv_positivePic, "field 'ivPositivePic'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Lookup and cast are split so that the untyped view can be kept for unbind, and the message
    // names both the field and the onClick binding for whichever fails.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onClick'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    mIvLogoView = view;
    // The debouncing listener drops a second tap that comes in quick succession, so a fast double
    // tap on the logo calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlApplyStatus = Utils.findRequiredViewAsType(source, R.id.rl_applyStatus, "field 'rlApplyStatus'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvSubmitApply = Utils.findRequiredViewAsType(source, R.id.tv_submitApply, "field 'tvSubmitApply'", TextView.class);
    // The submit row gets the same debounced handler, which keeps a double tap from submitting the
    // form twice.
    view = Utils.findRequiredView(source, R.id.rl_submitApply, "field 'rlSubmitApply' and method 'onClick'");
    target.rlSubmitApply = Utils.castView(view, R.id.rl_submitApply, "field 'rlSubmitApply'", RelativeLayout.class);
    rlSubmitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the area row also goes through target.onClick; the area text itself is bound
    // separately as tvArea.
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
    target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    rlSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.viewReason = Utils.findRequiredViewAsType(source, R.id.view_reason, "field 'viewReason'", View.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The photo rows have no activity field, only a click handler. The images they affect are
    // bound above as ivPositivePic and ivNegativePic.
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
    // The two time rows also lack fields; their values show in tvStartTime and tvEndTime.
    view = Utils.findRequiredView(source, R.id.rl_select_start_time, "method 'onClick'");
    rlSelectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_end_time, "method 'onClick'");
    rlSelectEndTimeView = view;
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
    // A null target means unbind already ran; a second call throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCompanyName = null;
    target.etName = null;
    target.etNumber = null;
    target.etPhone = null;
    target.etType = null;
    target.etWechat = null;
    target.ivNegativePic = null;
    target.ivPositivePic = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mIvLogo = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rlApplyStatus = null;
    target.tvArea = null;
    target.tipLayout = null;
    target.tvSubmitApply = null;
    target.rlSubmitApply = null;
    target.rlSelectArea = null;
    target.tvReason = null;
    target.viewReason = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped. Otherwise the views, which may
    // outlive this call, would still hold lambdas capturing the activity.
    mIvLogoView.setOnClickListener(null);
    mIvLogoView = null;
    rlPositivePicView.setOnClickListener(null);
    rlPositivePicView = null;
    rlNegativePicView.setOnClickListener(null);
    rlNegativePicView = null;
    rlSelectStartTimeView.setOnClickListener(null);
    rlSelectStartTimeView = null;
    rlSubmitApplyView.setOnClickListener(null);
    rlSubmitApplyView = null;
    rlSelectEndTimeView.setOnClickListener(null);
    rlSelectEndTimeView = null;
    rlSelectAreaView.setOnClickListener(null);
    rlSelectAreaView = null;

    // Cleared last, so a failure earlier in unbind leaves target set and the guard does not yet
    // report the binding as cleared.
    this.target = null;
  }
}
