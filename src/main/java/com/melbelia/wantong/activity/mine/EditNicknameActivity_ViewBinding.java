/*
 * Connects EditNicknameActivity's three view fields to views found by id in a source view, and
 * sends clicks on tv_right to onClick. unbind nulls the fields, removes that listener and clears
 * target, and throws if the binding was already cleared.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class EditNicknameActivity_ViewBinding<T extends EditNicknameActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_right view so unbind can remove its click listener.
   */
  private View view2131298711;

  @UiThread
  public EditNicknameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_nickName, "field 'editText'", EditText.class);
    // A single lookup fills the field and receives the click listener, and the message names both
    // for error reports.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, which lets onClick check its id.
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.tvRight = null;
    target.tipLayout = null;

    // Detaching the listener releases its captured reference to target.
    view2131298711.setOnClickListener(null);
    view2131298711 = null;

    this.target = null;
  }
}
