/*
 * Connects the change-password screen's views to its activity. The constructor finds two text
 * inputs, two visibility-toggle icons, a tip layout and a finish row in the inflated layout, and
 * stores them in the activity's fields. Clicks on the two toggles and the finish row go to the
 * activity's onClick. The clickable views are also kept here so unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View firstToggleView;

  private View secondToggleView;

  private View finishView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted field text goes
    // into the message. A layout change therefore fails at bind time, not later through a null
    // field.
    target.editTextFirst = Utils.findRequiredViewAsType(source, R.id.edit_firstInput, "field 'editTextFirst'", EditText.class);
    target.editTextSecond = Utils.findRequiredViewAsType(source, R.id.edit_secondInput, "field 'editTextSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showSecondPassword, "field 'ivShowSecondPassword' and method 'onClick'");
    target.ivShowSecondPassword = Utils.castView(view, R.id.iv_showSecondPassword, "field 'ivShowSecondPassword'", ImageView.class);
    secondToggleView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showFirstPassword, "field 'ivShowFirstPassword' and method 'onClick'");
    target.ivShowFirstPassword = Utils.castView(view, R.id.iv_showFirstPassword, "field 'ivShowFirstPassword'", ImageView.class);
    firstToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The finish row has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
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
    // A second call fails here, before it reaches the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextFirst = null;
    target.editTextSecond = null;
    target.ivShowSecondPassword = null;
    target.ivShowFirstPassword = null;
    target.tipLayout = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer hold on to it.
    secondToggleView.setOnClickListener(null);
    secondToggleView = null;
    firstToggleView.setOnClickListener(null);
    firstToggleView = null;
    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
