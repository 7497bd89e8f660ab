/*
 * Connects MineSexActivity's four annotated fields and its click handler to views found in the
 * source view. tv_right is both the tvRightTitle field and a click target, and the two select rows
 * only take clicks. Each of the three clickable views gets a debouncing listener that calls
 * target.onClick. unbind nulls the fields, removes the three listeners and clears the target.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class MineSexActivity_ViewBinding<T extends MineSexActivity> implements Unbinder {
  protected T target;

  /**
   * Each field keeps a clicked view only so unbind can detach its listener.
   */
  private View view2131298037;

  private View view2131298035;

  private View view2131298711;

  @UiThread
  public MineSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivSelectGirl = Utils.findRequiredViewAsType(source, R.id.iv_select_girl, "field 'ivSelectGirl'", ImageView.class);
    target.ivSelectBoy = Utils.findRequiredViewAsType(source, R.id.iv_select_boy, "field 'ivSelectBoy'", ImageView.class);
    // Found once and used for both the tvRightTitle field and the save click.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right, "field 'tvRightTitle'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_girl, "method 'onClick'");
    view2131298037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_boy, "method 'onClick'");
    view2131298035 = view;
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
    // A second unbind throws here instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelectGirl = null;
    target.ivSelectBoy = null;
    target.tvRightTitle = null;
    target.tipLayout = null;

    // Clearing the listeners breaks each view's reference to target before the fields are dropped.
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131298037.setOnClickListener(null);
    view2131298037 = null;
    view2131298035.setOnClickListener(null);
    view2131298035 = null;

    this.target = null;
  }
}
