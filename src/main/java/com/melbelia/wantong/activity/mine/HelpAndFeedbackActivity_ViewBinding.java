/*
 * Binds a HelpAndFeedbackActivity to its list view and tip layout, and sends clicks on the
 * feedback row to its onClick. unbind() clears the fields, detaches the listener and releases the
 * target. It throws if called a second time.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class HelpAndFeedbackActivity_ViewBinding<T extends HelpAndFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the feedback row so unbind() can remove its click listener.
   */
  private View view2131297969;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    view2131297969 = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat clicks, so a double tap does not
    // open the feedback screen twice.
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

    target.listView = null;
    target.tipLayout = null;

    // Detaching the listener drops its reference to the target activity.
    view2131297969.setOnClickListener(null);
    view2131297969 = null;

    this.target = null;
  }
}
