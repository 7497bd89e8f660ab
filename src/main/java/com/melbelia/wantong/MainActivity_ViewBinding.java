/*
 * Connects MainActivity's view fields to the views of a layout and sends clicks on the five
 * bottom-menu radio buttons to the activity's onClick. The constructor looks up each view by id in
 * source, stores it in the target's field, and for the clickable buttons also keeps a private
 * reference and attaches a debouncing listener. unbind undoes this: it nulls the target's fields,
 * removes those listeners and drops the target. The constructor has to run on the UI thread before
 * the fields are used, and unbind can succeed only once.
 */
package com.melbelia.wantong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Holds the rb_home view so unbind can remove its listener without a new lookup; the next four
   * fields do the same for rb_shop, rb_live, rb_cart and rb_mine.
   */
  private View view2131297812;

  private View view2131297843;

  private View view2131297816;

  private View view2131297796;

  private View view2131297818;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // quoted string names the field in that error.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    // One lookup serves both the field and the click handler, and castView then checks the type
    // for the field.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onClick'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    view2131297812 = view;
    // The debouncing listener suppresses a click that arrives before the previous one has finished
    // being handled. All five buttons call the same target.onClick, so onClick must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onClick'");
    target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_live, "field 'rbLive' and method 'onClick'");
    target.rbLive = Utils.castView(view, R.id.rb_live, "field 'rbLive'", RadioButton.class);
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cart, "field 'rbCart' and method 'onClick'");
    target.rbCart = Utils.castView(view, R.id.rb_cart, "field 'rbCart'", RadioButton.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onClick'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of calling setOnClickListener on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment = null;
    target.rgMenu = null;
    target.rbHome = null;
    target.rbShop = null;
    target.rbLive = null;
    target.rbCart = null;
    target.rbMine = null;
    target.llMain = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;

    // Clearing target last arms the guard at the top for any later call.
    this.target = null;
  }
}
