/*
 * Connects LoginActivity to its layout. It looks up the activity's views by id, stores them in its
 * fields, and routes clicks from seven views into target.onClick. The clickable views are also
 * kept here, so that unbind can detach their listeners and then clear every field.
 */
package com.melbelia.wantong.activity.auth;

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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These seven view references exist only so that unbind can remove their click listeners.
   */
  private View ivEyesView;

  private View tvForgetPwdView;

  private View tvRegisterView;

  private View btnLoginView;

  private View ivQqView;

  private View ivSinaView;

  private View ivWechatView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A single lookup serves both the ivEyes field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    ivEyesView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so onClick is not run twice for rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tipLayout and ivLogo are bound to fields only; they get no listener.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The QQ, Weibo and WeChat icons have no field in the activity, only a click route to onClick.
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onClick'");
    ivSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    ivWechatView = view;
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
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so that they no longer point at the released layout.
    target.ivBack = null;
    target.etAccount = null;
    target.etPwd = null;
    target.ivEyes = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.btnLogin = null;
    target.tipLayout = null;
    target.ivLogo = null;

    // Each listener is removed before its reference is dropped.
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;

    this.target = null;
  }
}
