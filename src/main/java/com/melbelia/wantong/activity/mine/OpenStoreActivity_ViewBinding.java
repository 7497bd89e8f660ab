/*
 * Connects the form views of OpenStoreActivity to the source layout by id and routes clicks on
 * five of them to the activity's single onClick method: the address selector, the submit row, and
 * the licence, permit and logo images. Each clickable view is looked up, cast to its field type,
 * kept in a private field and given a DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind works once: it nulls every bound field, detaches the five listeners and releases the
 * target.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class OpenStoreActivity_ViewBinding<T extends OpenStoreActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here only so unbind can detach its listener; the field names carry
   * no meaning of their own.
   */
  private View view2131297494;

  private View view2131298045;

  private View view2131297231;

  private View view2131297246;

  private View view2131297239;

  @UiThread
  public OpenStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_selectAddress, "field 'llSelectAddress' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it, and fails with
    // the field name otherwise.
    target.llSelectAddress = Utils.castView(view, R.id.ll_selectAddress, "field 'llSelectAddress'", LinearLayout.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, which must tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.rlApplyStatus = Utils.findRequiredViewAsType(source, R.id.rl_applyStatus, "field 'rlApplyStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvSubmitApply = Utils.findRequiredViewAsType(source, R.id.tv_submitApply, "field 'tvSubmitApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submitApply, "field 'rlSubmitApply' and method 'onClick'");
    target.rlSubmitApply = Utils.castView(view, R.id.rl_submitApply, "field 'rlSubmitApply'", RelativeLayout.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_licence, "field 'ivLicence' and method 'onClick'");
    target.ivLicence = Utils.castView(view, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permit, "field 'ivPermit' and method 'onClick'");
    target.ivPermit = Utils.castView(view, R.id.iv_permit, "field 'ivPermit'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_storeName, "field 'etStoreName'", EditText.class);
    target.tvLocationSelect = Utils.findRequiredViewAsType(source, R.id.tv_location_select, "field 'tvLocationSelect'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_idNum, "field 'etIdNum'", EditText.class);
    target.etContactPerson = Utils.findRequiredViewAsType(source, R.id.et_contactPerson, "field 'etContactPerson'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contactWay, "field 'etContactWay'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // viewReason is kept as a plain View, so no type check is made.
    target.viewReason = Utils.findRequiredView(source, R.id.view_reason, "field 'viewReason'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onClick'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view2131297239 = view;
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
    // A null target means unbind already ran, and a second call throws instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity no longer points at views from a destroyed
    // layout.
    target.llSelectAddress = null;
    target.rlApplyStatus = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvSubmitApply = null;
    target.rlSubmitApply = null;
    target.ivLicence = null;
    target.ivPermit = null;
    target.etStoreName = null;
    target.tvLocationSelect = null;
    target.etDetailAddress = null;
    target.etName = null;
    target.etIdNum = null;
    target.etContactPerson = null;
    target.etContactWay = null;
    target.tipLayout = null;
    target.llReason = null;
    target.tvReason = null;
    target.viewReason = null;
    target.scrollView = null;
    target.mIvLogo = null;

    // Each listener is removed before its field is nulled, because the listeners capture the
    // activity and would otherwise keep it reachable from the views.
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;

    // Clearing target last is also the marker that makes a repeated unbind fail.
    this.target = null;
  }
}
