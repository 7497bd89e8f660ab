/*
 * Connects SendRedPacketDialog's annotated fields and click handler to the views inside a source
 * view. Each field is looked up by id and cast to its declared type, and the close and send views
 * get debounced listeners that forward to target.onClick. Those two views are kept in fields so
 * unbind can detach their listeners. unbind nulls every bound field and stored view and clears
 * target, so calling it a second time throws.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class SendRedPacketDialog_ViewBinding<T extends SendRedPacketDialog> implements Unbinder {
  protected T target;

  private View view2131297191;

  private View view2131296481;

  @UiThread
  public SendRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if source lacks this id, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Held only so unbind can remove this view's listener later.
    view2131297191 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the dialog's switch
    // on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not stored in this
    // object.
    target.etPacketCount = Utils.findRequiredViewAsType(source, R.id.et_packet_count, "field 'etPacketCount'", EditText.class);
    target.etPacketPrice = Utils.findRequiredViewAsType(source, R.id.et_packet_price, "field 'etPacketPrice'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view2131296481 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etPacketCount = null;
    target.etPacketPrice = null;
    target.tvAmount = null;
    target.btnSend = null;
    target.tipLayout = null;

    // Listeners are removed so the views no longer hold a reference back to the dialog through
    // target.
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    this.target = null;
  }
}
