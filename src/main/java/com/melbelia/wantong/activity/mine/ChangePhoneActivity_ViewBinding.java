/*
 * Binds the change-phone screen. It finds the code view, code row, next button, tip layout, phone
 * field and code field, and stores each one in the activity. Clicks on the code view, the next
 * button and the phone field go to the activity's onClick. The three clickable views are also held
 * here so unbind can detach their listeners before clearing the activity's fields. A second unbind
 * throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CodeView;
import com.library.widget.TipLayout;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; the same objects also sit in the activity's fields.
   */
  private View codeViewClickable;

  private View nextButtonClickable;

  private View phoneInputClickable;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_codeview, "field 'tvCodeview' and method 'onClick'");
    // castView throws, quoting the field text, if the view is not a CodeView.
    target.tvCodeview = Utils.castView(view, R.id.tv_codeview, "field 'tvCodeview'", CodeView.class);
    codeViewClickable = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap on the code view leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The phone field also takes clicks, so onClick can make its cursor visible again.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onClick'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    phoneInputClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is only read, never clicked, so it is bound without a listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCodeview = null;
    target.rlCode = null;
    target.btnNext = null;
    target.tipLayout = null;
    target.etPhone = null;
    target.etCode = null;

    // Removing the listeners drops their captured reference to the activity.
    codeViewClickable.setOnClickListener(null);
    codeViewClickable = null;
    nextButtonClickable.setOnClickListener(null);
    nextButtonClickable = null;
    phoneInputClickable.setOnClickListener(null);
    phoneInputClickable = null;

    this.target = null;
  }
}
