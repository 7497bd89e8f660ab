/*
 * Wires the views of an ApplyAnchorActivity layout into the activity's fields with ButterKnife
 * helpers, and later releases them. The constructor looks up each view under the given source view
 * and stores it on the target. For seven clickable views it also keeps a private reference and
 * attaches a debouncing listener that forwards every click to the target's single onClick method.
 * unbind reverses this: it nulls the target's fields, detaches each stored listener and drops the
 * target, so it can succeed only once per binding.
 */
package com.melbelia.wantong.activity.live;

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
import com.library.widget.TipLayout;

public class ApplyAnchorActivity_ViewBinding<T extends ApplyAnchorActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value marks this binding as already released.
   */
  protected T target;

  /**
   * Each private view field below keeps one clickable view so that unbind can still reach it to
   * remove its listener.
   */
  private View view2131297817;

  private View view2131297853;

  private View view2131297842;

  private View view2131297249;

  private View view2131297250;

  private View view2131298688;

  private View view2131296434;

  /**
   * Every lookup here is required: a missing id or a view of the wrong class ends construction
   * with an exception whose message carries the quoted field description, so the layout and the
   * target's fields must stay in step.
   */
  @UiThread
  public ApplyAnchorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Views that also take clicks are fetched untyped first, so the same instance can be cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    view2131297817 = view;
    // All seven listeners call the same target.onClick, which has to tell the sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onClick'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_secret, "field 'rbSecret' and method 'onClick'");
    target.rbSecret = Utils.castView(view, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_ID_Card, "field 'etIDCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_left, "field 'ivPhotoLeft' and method 'onClick'");
    target.ivPhotoLeft = Utils.castView(view, R.id.iv_photo_left, "field 'ivPhotoLeft'", ImageView.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUpPhotoLeft = Utils.findRequiredViewAsType(source, R.id.rl_up_photo_left, "field 'rlUpPhotoLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_right, "field 'ivPhotoRight' and method 'onClick'");
    target.ivPhotoRight = Utils.castView(view, R.id.iv_photo_right, "field 'ivPhotoRight'", ImageView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUpPhotoRight = Utils.findRequiredViewAsType(source, R.id.rl_up_photo_right, "field 'rlUpPhotoRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131298688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tipLayout is bound last and gets no listener, so it needs no private reference.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, any further call fails here before touching a view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rbSecret = null;
    target.etPhone = null;
    target.etIDCard = null;
    target.ivPhotoLeft = null;
    target.rlUpPhotoLeft = null;
    target.ivPhotoRight = null;
    target.rlUpPhotoRight = null;
    target.tvProtocol = null;
    target.btnConfirm = null;
    target.tipLayout = null;

    // Listeners are removed so that the views no longer hold the anonymous listener objects, which
    // capture target.
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131298688.setOnClickListener(null);
    view2131298688 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
