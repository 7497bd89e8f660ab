/*
 * Connects ShareUtilDialog's annotated fields and click handler to views inside a source view. Six
 * clickable views are each found by id, cast, stored in a field and given a debounced listener
 * that forwards to target.onClick; the preview image is bound without a listener. unbind nulls all
 * seven bound fields and the six stored views, detaches their listeners and clears target, so a
 * second call throws.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ShareUtilDialog_ViewBinding<T extends ShareUtilDialog> implements Unbinder {
  protected T target;

  /**
   * One stored view per clickable id, held only so unbind can detach its listener.
   */
  private View view2131297534;

  private View view2131297486;

  private View view2131297504;

  private View view2131297426;

  private View view2131296426;

  private View view2131297492;

  @UiThread
  public ShareUtilDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if source lacks this id, so every id here
    // must be in the layout.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131297534 = view;
    // Debounced so rapid repeat taps on any share option are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sina, "field 'llSina' and method 'onClick'");
    target.llSina = Utils.castView(view, R.id.ll_sina, "field 'llSina'", LinearLayout.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onClick'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast in one step; it is not stored here because no listener needs removing.
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    view2131297492 = view;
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
    // A null target means these bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWechat = null;
    target.llQq = null;
    target.llSina = null;
    target.llFriend = null;
    target.btnCancel = null;
    target.imgShare = null;
    target.ll_save = null;

    // Detaching each listener drops the views' references back to the dialog before the fields are
    // nulled.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;

    this.target = null;
  }
}
