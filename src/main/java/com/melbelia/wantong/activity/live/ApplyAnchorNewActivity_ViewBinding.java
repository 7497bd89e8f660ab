/*
 * Binds the views of ApplyAnchorNewActivity's layout to its annotated fields with ButterKnife
 * helpers, and releases them in unbind. The constructor fills ten target fields. It gives three
 * views, the confirm button and the two agreement links, a debouncing listener that forwards to
 * target.onClick. Only those three are kept privately, because the links have no field on the
 * target. unbind nulls the fields, detaches the three listeners and clears target, so a second
 * call throws.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ApplyAnchorNewActivity_ViewBinding<T extends ApplyAnchorNewActivity> implements Unbinder {
  protected T target;

  private View view2131296434;

  private View view2131298688;

  private View view2131298726;

  /**
   * Every lookup must succeed; a missing id or a view of the wrong class throws an exception
   * carrying the quoted description.
   */
  @UiThread
  public ApplyAnchorNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.rlApplyStatus = Utils.findRequiredViewAsType(source, R.id.rl_applyStatus, "field 'rlApplyStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // viewReason is declared as a plain View on the target, so it is fetched without a type cast.
    target.viewReason = Utils.findRequiredView(source, R.id.view_reason, "field 'viewReason'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The description names only the method because tv_protocol is bound for its click alone;
    // afterwards it can be reached only through the private field.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view2131298688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    view2131298726 = view;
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
    // Rejects a repeated call, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.etName = null;
    target.btnConfirm = null;
    target.tipLayout = null;
    target.rlApplyStatus = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvReason = null;
    target.viewReason = null;
    target.scrollView = null;

    // Listeners are detached so that the views stop holding listener objects that capture target.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131298688.setOnClickListener(null);
    view2131298688 = null;
    view2131298726.setOnClickListener(null);
    view2131298726 = null;

    this.target = null;
  }
}
