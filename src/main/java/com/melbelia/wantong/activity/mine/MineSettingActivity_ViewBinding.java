/*
 * Connects MineSettingActivity's annotated fields and its single click handler to views looked up
 * in the source view. The constructor finds each required view, assigns the matching field, and
 * gives each of the fifteen clickable rows a Butter Knife DebouncingOnClickListener that forwards
 * to target.onClick, which ignores rapid repeated taps. Each clickable row is also kept in its own
 * view field so that unbind can remove its listener. unbind nulls the target's fields, detaches
 * the listeners and drops the target, so a second call throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class MineSettingActivity_ViewBinding<T extends MineSettingActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable row only so unbind can remove its listener; none is
   * read anywhere else.
   */
  private View view2131297967;

  private View view2131297964;

  private View view2131298005;

  private View view2131297932;

  private View view2131297939;

  private View view2131297993;

  private View view2131297950;

  private View view2131297987;

  private View view2131297959;

  private View view2131297931;

  private View view2131297972;

  private View view2131297940;

  private View view2131297952;

  private View view2131298039;

  private View view2131298161;

  @UiThread
  public MineSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    // rlExit is both a field and a click target, so the view is found once, cast for the field,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
    target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    // The listener is attached even while the row is hidden; the row can only be clicked once init
    // makes it visible.
    view = Utils.findRequiredView(source, R.id.rl_cut_environment, "field 'rl_cut_environment' and method 'onClick'");
    target.rl_cut_environment = Utils.castView(view, R.id.rl_cut_environment, "field 'rl_cut_environment'", RelativeLayout.class);
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows that only take clicks get no target field. They are kept solely in this class for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_personInfo, "method 'onClick'");
    view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountBind, "method 'onClick'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addressManage, "method 'onClick'");
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nameManage, "method 'onClick'");
    view2131297993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blackList, "method 'onClick'");
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_messageNotify, "method 'onClick'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearCache, "method 'onClick'");
    view2131297959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutUs, "method 'onClick'");
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helpCenter, "method 'onClick'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adviceReport, "method 'onClick'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_callCustomerService, "method 'onClick'");
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_payment_pwd, "method 'onClick'");
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onClick'");
    view2131298161 = view;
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
    // Stops a second unbind, which would otherwise call setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCache = null;
    target.tvPhoneNumber = null;
    target.tvExit = null;
    target.rlExit = null;
    target.tipLayout = null;
    target.tvVersionCode = null;
    target.rl_cut_environment = null;

    // Removing each listener drops that row's reference to target, and nulling the field releases
    // the view.
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297959.setOnClickListener(null);
    view2131297959 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;

    // Cleared last, so the guard above now rejects any later unbind.
    this.target = null;
  }
}
