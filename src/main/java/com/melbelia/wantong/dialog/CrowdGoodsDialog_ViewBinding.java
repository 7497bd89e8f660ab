/*
 * Connects a CrowdGoodsDialog to its layout. The constructor looks up each required view in source
 * and casts it into the dialog's fields. It attaches click listeners that call buyNow,
 * companySale, personPickUp and close, and keeps each clicked view in a private field so its
 * listener can be removed later. unbind nulls the dialog's fields, detaches all four listeners and
 * clears target. After that, a second unbind throws IllegalStateException.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CrowdQuantityView;

public class CrowdGoodsDialog_ViewBinding<T extends CrowdGoodsDialog> implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * The pay view, held only so unbind can remove its listener.
   */
  private View view2131298651;

  private View view2131297798;

  private View view2131297829;

  private View view2131297191;

  @UiThread
  public CrowdGoodsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the quoted description in the
    // message. The same view serves both as the tv_pay field and as the buyNow click source.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'buyNow'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131298651 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two payNow calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
    // These views are only read or written by the dialog, so they are bound as typed fields with
    // no listener.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", CrowdQuantityView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.tv_crowd_unit_number = Utils.findRequiredViewAsType(source, R.id.tv_crowd_unit_number, "field 'tv_crowd_unit_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_company_sale, "field 'rb_company_sale' and method 'companySale'");
    target.rb_company_sale = Utils.castView(view, R.id.rb_company_sale, "field 'rb_company_sale'", RadioButton.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companySale();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person_pick_up, "field 'rb_person_pick_up' and method 'personPickUp'");
    target.rb_person_pick_up = Utils.castView(view, R.id.rb_person_pick_up, "field 'rb_person_pick_up'", RadioButton.class);
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personPickUp();
      }
    });
    // The close view has no field in the dialog, only a click handler. The view is still stored
    // here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay = null;
    target.tv_money = null;
    target.quantityView = null;
    target.iv_picture = null;
    target.tv_crowd_unit_number = null;
    target.rb_company_sale = null;
    target.rb_person_pick_up = null;

    // Clearing each listener drops the views' references to the dialog, then the holder fields are
    // nulled.
    view2131298651.setOnClickListener(null);
    view2131298651 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;

    this.target = null;
  }
}
