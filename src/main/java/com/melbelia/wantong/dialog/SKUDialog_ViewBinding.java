/*
 * Connects SKUDialog's Butter Knife fields and onClick method to the views in the sku layout, and
 * undoes that on unbind. The constructor looks up nine views by id, failing with the quoted field
 * name if one is missing or of the wrong type. Clicks on the close icon and both buttons go to the
 * dialog's onClick, which switches on the view id.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.QuantityView;

public class SKUDialog_ViewBinding<T extends SKUDialog> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivCloseView;

  private View btnBlueView;

  private View btnYellowView;

  @UiThread
  public SKUDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // Looked up as a plain View first because it needs both the field cast and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", QuantityView.class);
    view = Utils.findRequiredView(source, R.id.btn_blue, "field 'btnBlue' and method 'onClick'");
    target.btnBlue = Utils.castView(view, R.id.btn_blue, "field 'btnBlue'", Button.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yellow, "field 'btnYellow' and method 'onClick'");
    target.btnYellow = Utils.castView(view, R.id.btn_yellow, "field 'btnYellow'", Button.class);
    btnYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture view is bound last; getSelectSkuData loads the variant's picture into it.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, so the dialog must not touch these views after unbinding.
    target.tvPirce = null;
    target.tvPriceOld = null;
    target.ivClose = null;
    target.tvSku = null;
    target.listView = null;
    target.quantityView = null;
    target.btnBlue = null;
    target.btnYellow = null;
    target.ivPicture = null;

    // Detaching the listeners stops the views from holding on to this binding and the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
    btnYellowView.setOnClickListener(null);
    btnYellowView = null;

    this.target = null;
  }
}
