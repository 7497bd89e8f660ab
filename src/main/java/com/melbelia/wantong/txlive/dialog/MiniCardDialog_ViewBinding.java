/*
 * Connects the fields of a MiniCardDialog to views found by id in its layout. Each of the six
 * clickable views gets a debounced listener that forwards to the dialog's single onClick, which
 * switches on the view id. The constructor must run before the dialog touches any bound field.
 * unbind reverses the work in a fixed order (fields, then listeners, then target), and it can run
 * only once.
 */
package com.melbelia.wantong.txlive.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.txlive.widgets.BlackBackGroundImageView;
import com.library.widget.TipLayout;

public class MiniCardDialog_ViewBinding<T extends MiniCardDialog> implements Unbinder {
  /**
   * Held until unbind clears it; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View tvAdminView;

  private View ivCloseView;

  private View tvNameView;

  private View tvToFollowView;

  private View tvToSmsView;

  private View tvATaView;

  @UiThread
  public MiniCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description if the id is missing from the layout or
    // the view has a different type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // Views that take clicks are first found as plain View so the reference can be stored, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin' and method 'onClick'");
    target.tvAdmin = Utils.castView(view, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    tvAdminView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the action
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick; the view id decides which action runs.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", BlackBackGroundImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_follow, "field 'tvToFollow' and method 'onClick'");
    target.tvToFollow = Utils.castView(view, R.id.tv_to_follow, "field 'tvToFollow'", TextView.class);
    tvToFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_sms, "field 'tvToSms' and method 'onClick'");
    target.tvToSms = Utils.castView(view, R.id.tv_to_sms, "field 'tvToSms'", TextView.class);
    tvToSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_a_ta, "field 'tvATa' and method 'onClick'");
    target.tvATa = Utils.castView(view, R.id.tv_a_ta, "field 'tvATa'", TextView.class);
    tvATaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the dialog's hold on the views.
    target.ivBackground = null;
    target.tvAdmin = null;
    target.ivClose = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvLevel = null;
    target.tvId = null;
    target.tvSignature = null;
    target.tvFollow = null;
    target.tvSend = null;
    target.tvFans = null;
    target.tvGet = null;
    target.tvToFollow = null;
    target.tvToSms = null;
    target.tvATa = null;
    target.tipLayout = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // dialog reachable.
    tvAdminView.setOnClickListener(null);
    tvAdminView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvToFollowView.setOnClickListener(null);
    tvToFollowView = null;
    tvToSmsView.setOnClickListener(null);
    tvToSmsView = null;
    tvATaView.setOnClickListener(null);
    tvATaView = null;

    // Cleared last so the check at the top of unbind reports any later call.
    this.target = null;
  }
}
