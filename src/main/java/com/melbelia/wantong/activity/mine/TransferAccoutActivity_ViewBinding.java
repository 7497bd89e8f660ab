/*
 * Wires TransferAccoutActivity's fields to its layout views, sending clicks on the transfer button
 * to toTransferMoney and on iv_right to onClickRight. Each required lookup fails with the quoted
 * description if its view is missing or of the wrong type. Both clickable views are kept so unbind
 * can remove their listeners; unbind clears the seven view fields and this object's references,
 * and throws if called again.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class TransferAccoutActivity_ViewBinding<T extends TransferAccoutActivity> implements Unbinder {
  protected T target;

  private View view2131296487;

  private View view2131297276;

  @UiThread
  public TransferAccoutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.img_head = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'img_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_ps = Utils.findRequiredViewAsType(source, R.id.et_ps, "field 'et_ps'", EditText.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_transfer_money, "field 'btn_transfer_money' and method 'toTransferMoney'");
    target.btn_transfer_money = Utils.castView(view, R.id.btn_transfer_money, "field 'btn_transfer_money'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTransferMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClickRight'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", TextView.class);
    view2131297276 = view;
    // Debounced like the transfer button, so a fast double tap opens the bill screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.et_money = null;
    target.et_ps = null;
    target.btn_transfer_money = null;
    target.iv_right = null;

    // Removing the listeners drops their anonymous classes' references to target.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;

    this.target = null;
  }
}
