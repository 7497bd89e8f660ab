/*
 * Looks up the dialog's views in its layout, stores them in its fields, and routes clicks: the
 * three tab buttons to onRadioClick and the close and back icons to onBackClick. Each clickable
 * view is also held here so unbind can detach its listener before clearing every reference; a
 * second unbind throws.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ChooseOtherAddrDialog_ViewBinding<T extends ChooseOtherAddrDialog> implements Unbinder {
  protected T target;

  /**
   * These five fields exist only so unbind can remove the click listeners; ivClose and ivBack have
   * no dialog field of their own.
   */
  private View view2131297791;

  private View view2131297789;

  private View view2131297790;

  private View view2131297158;

  private View view2131297157;

  @UiThread
  public ChooseOtherAddrDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.moveView = Utils.findRequiredView(source, R.id.moveView, "field 'moveView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // One lookup serves both the field and the click binding. The description string ends up in
    // the exception thrown when the id is missing or the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rbProvince, "field 'rbProvince' and method 'onRadioClick'");
    target.rbProvince = Utils.castView(view, R.id.rbProvince, "field 'rbProvince'", RadioButton.class);
    view2131297791 = view;
    // Butter Knife's debouncing listener ignores further clicks on bound views until a posted
    // re-enable runs, so a fast double tap calls onRadioClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCity, "field 'rbCity' and method 'onRadioClick'");
    target.rbCity = Utils.castView(view, R.id.rbCity, "field 'rbCity'", RadioButton.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDistrict, "field 'rbDistrict' and method 'onRadioClick'");
    target.rbDistrict = Utils.castView(view, R.id.rbDistrict, "field 'rbDistrict'", RadioButton.class);
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioClick(p0);
      }
    });
    // Close and back are bound only for clicks and share onBackClick.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onBackClick'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moveView = null;
    target.listView = null;
    target.progressbar = null;
    target.rbProvince = null;
    target.rbCity = null;
    target.rbDistrict = null;

    // Listeners are removed before the fields are cleared, since these fields are the only handle
    // on the clicked views.
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;

    this.target = null;
  }
}
