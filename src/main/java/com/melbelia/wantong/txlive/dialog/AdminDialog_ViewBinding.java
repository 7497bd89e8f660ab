/*
 * Connects AdminDialog's four buttons and its TipLayout from a source view. Each button is looked
 * up, cast to Button, stored in the dialog's field and given a click listener that forwards to the
 * dialog's onClick. The button views are kept so that unbind can remove those listeners and clear
 * every bound field.
 */
package com.melbelia.wantong.txlive.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class AdminDialog_ViewBinding<T extends AdminDialog> implements Unbinder {
  protected T target;

  /**
   * The four button views are held only so unbind can detach their listeners.
   */
  private View view2131296415;

  private View view2131296417;

  private View view2131296444;

  private View view2131296450;

  @UiThread
  public AdminDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.btn_add_admin, "field 'btnAddAdmin' and method 'onClick'");
    target.btnAddAdmin = Utils.castView(view, R.id.btn_add_admin, "field 'btnAddAdmin'", Button.class);
    view2131296415 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admin_list, "field 'btnAdminList' and method 'onClick'");
    target.btnAdminList = Utils.castView(view, R.id.btn_admin_list, "field 'btnAdminList'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gossip, "field 'btnGossip' and method 'onClick'");
    target.btnGossip = Utils.castView(view, R.id.btn_gossip, "field 'btnGossip'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kict_out, "field 'btnKictOut' and method 'onClick'");
    target.btnKictOut = Utils.castView(view, R.id.btn_kict_out, "field 'btnKictOut'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The TipLayout gets no listener, so it has no saved view to clear in unbind.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnAddAdmin = null;
    target.btnAdminList = null;
    target.btnGossip = null;
    target.btnKictOut = null;
    target.tipLayout = null;

    // Removing the listeners drops their references to the dialog.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;

    this.target = null;
  }
}
