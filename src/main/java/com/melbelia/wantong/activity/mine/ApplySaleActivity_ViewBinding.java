/*
 * Connects ApplySaleActivity's annotated fields to the views of its layout and routes clicks on
 * four of them to its onClick. The constructor looks up each required view by id and assigns it to
 * the target, and for the clickable ones it also keeps the view and attaches a forwarding
 * listener. unbind undoes all of this and can run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.QuantityView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.widget.TipLayout;

public class ApplySaleActivity_ViewBinding<T extends ApplySaleActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View view2131297835;

  private View view2131297834;

  private View view2131297937;

  private View view2131296434;

  @UiThread
  public ApplySaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not of the given type, and the quoted
    // text names the field in the error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    // Found and cast in two steps so the same view can be stored and given the click listener.
    view = Utils.findRequiredView(source, R.id.rb_returns, "field 'rbReturns' and method 'onClick'");
    target.rbReturns = Utils.castView(view, R.id.rb_returns, "field 'rbReturns'", RadioButton.class);
    view2131297835 = view;
    // Forwards to the target's single onClick, which switches on the view id to pick the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_refund, "field 'rbRefund' and method 'onClick'");
    target.rbRefund = Utils.castView(view, R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qvReturns = Utils.findRequiredViewAsType(source, R.id.qv_returns, "field 'qvReturns'", QuantityView.class);
    target.rlReturns = Utils.findRequiredViewAsType(source, R.id.rl_returns, "field 'rlReturns'", RelativeLayout.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    // The add-photo tile gets the same forwarding; onActivityResult later moves this same view
    // within the photo grid.
    view = Utils.findRequiredView(source, R.id.rl_add_photo, "field 'rlAddPhoto' and method 'onClick'");
    target.rlAddPhoto = Utils.castView(view, R.id.rl_add_photo, "field 'rlAddPhoto'", RelativeLayout.class);
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FlexboxLayout.class);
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
    target.tvDefaultPrice = Utils.findRequiredViewAsType(source, R.id.tv_default_price, "field 'tvDefaultPrice'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvGoodsCount = null;
    target.rbReturns = null;
    target.rbRefund = null;
    target.qvReturns = null;
    target.rlReturns = null;
    target.tvRefundPrice = null;
    target.rlAddPhoto = null;
    target.flPhoto = null;
    target.btnConfirm = null;
    target.tipLayout = null;
    target.tvDefaultPrice = null;
    target.etMessage = null;

    // Detaching the listeners stops clicks from reaching a target that has been released.
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    this.target = null;
  }
}
