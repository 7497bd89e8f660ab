/*
 * Connects CrowdFundingListActivity's fields to the views in its layout and sends clicks to its
 * handlers. The two tab buttons get both a field and a click handler; the protocol text and the
 * back image get only a click handler. unbind nulls the fields, removes the four listeners and
 * drops the target, and can succeed only once.
 */
package com.melbelia.wantong.activity.CrowdFunding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.ExpandableTextView;

public class CrowdFundingListActivity_ViewBinding<T extends CrowdFundingListActivity> implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw.
   */
  protected T target;

  /**
   * Keeps the tv_protacal view for unbind. The next three fields keep rb_crowd_success,
   * rb_crowd_ing and img_back.
   */
  private View view2131298687;

  private View view2131297802;

  private View view2131297801;

  private View view2131297106;

  @UiThread
  public CrowdFundingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view class differs, and the quoted text names
    // the field in the message.
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", ExpandableTextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A single lookup feeds both the rb_crowd_success field and the crowdSuccess click handler.
    view = Utils.findRequiredView(source, R.id.rb_crowd_success, "field 'rb_crowd_success' and method 'crowdSuccess'");
    target.rb_crowd_success = Utils.castView(view, R.id.rb_crowd_success, "field 'rb_crowd_success'", RadioButton.class);
    view2131297802 = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap does not switch fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crowdSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_crowd_ing, "field 'rb_crowd_ing' and method 'crowding'");
    target.rb_crowd_ing = Utils.castView(view, R.id.rb_crowd_ing, "field 'rb_crowd_ing'", RadioButton.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calling crowding shows CrowdingFragment again, reusing the existing instance.
        target.crowding();
      }
    });
    // The protocol text has no field on the activity, so only the listener's view is kept.
    view = Utils.findRequiredView(source, R.id.tv_protacal, "method 'showProtacal'");
    view2131298687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProtacal();
      }
    });
    // The back image is handled the same way; clicking it finishes the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind reaching the view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rule = null;
    target.nestedScrollView = null;
    target.rl_title = null;
    target.tv_title = null;
    target.rb_crowd_success = null;
    target.rb_crowd_ing = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131298687.setOnClickListener(null);
    view2131298687 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;

    // Cleared last so the guard above detects any later call.
    this.target = null;
  }
}
