/*
 * Connects a CrowdRuleDialog to its layout. The constructor fills the checkbox and the three text
 * fields from source. It attaches click listeners that route the agree, cancel and protocol views
 * to agree, cancle and toProtocol, and keeps those three views so their listeners can be removed.
 * unbind nulls the fields, detaches the listeners and clears target. A repeat call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CrowdRuleDialog_ViewBinding<T extends CrowdRuleDialog> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  private View view2131298383;

  private View view2131298416;

  private View view2131298688;

  @UiThread
  public CrowdRuleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The checkbox gets no click handler here; the dialog watches it through its own
    // checked-change listener.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    // Throws if the id is missing from source, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'agree'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view2131298383 = view;
    // Debounced, so a quick double tap on agree is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'cancle'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    view2131298416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The protocol link is bound only for clicks; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'toProtocol'");
    view2131298688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProtocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.tv_agree = null;
    target.tv_cancle = null;
    target.tv_content = null;

    // Detaches each listener before dropping the stored view.
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298416.setOnClickListener(null);
    view2131298416 = null;
    view2131298688.setOnClickListener(null);
    view2131298688 = null;

    this.target = null;
  }
}
