/*
 * Binds a FeedbackActivity to its text box and tip layout, and sends clicks on the submit row to
 * its onClick. unbind() clears the two fields, detaches the click listener and releases the
 * target. It throws if called again.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit row so unbind() can remove the listener set on it.
   */
  private View view2131298044;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editSignature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'editSignature'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
    view2131298044 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the pending one has
    // been handled, so a quick double tap does not send the feedback twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSignature = null;
    target.tipLayout = null;

    // Removing the listener drops the anonymous listener's reference to the target, so the submit
    // view no longer holds the activity.
    view2131298044.setOnClickListener(null);
    view2131298044 = null;

    this.target = null;
  }
}
