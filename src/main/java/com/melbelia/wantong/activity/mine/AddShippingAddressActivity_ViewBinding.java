/*
 * Binds AddShippingAddressActivity's annotated fields to views looked up in the source view by id.
 * It routes clicks on the area row and the save button to the activity's onClick method, and
 * unbind undoes all of this. The two clickable views are kept in fields because unbind needs them
 * to remove their listeners.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class AddShippingAddressActivity_ViewBinding<T extends AddShippingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so that unbind can detach the click listener from this view.
   */
  private View view2131298034;

  private View view2131296479;

  @UiThread
  public AddShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has a different type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // One lookup serves both the field and the click binding, so the description mentions both.
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
    target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
    view2131298034 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.rlSelectArea = null;
    target.etDetailAddress = null;
    target.btnSave = null;
    target.tipLayout = null;

    // Removing the listeners drops the references that the anonymous listeners hold to target.
    view2131298034.setOnClickListener(null);
    view2131298034 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;

    this.target = null;
  }
}
