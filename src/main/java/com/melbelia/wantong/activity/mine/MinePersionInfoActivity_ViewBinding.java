/*
 * Connects MinePersionInfoActivity's fields and its onClick handler to views in a given root, and
 * undoes both on unbind. Eight fields are filled through required lookups. Ten rows get a click
 * listener that forwards the clicked view to target.onClick, which then branches on the view id.
 * Each clicked view is also kept in a private field so unbind can remove its listener. unbind
 * nulls every field, clears all ten listeners and drops the target, and a second call throws
 * IllegalStateException.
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
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

public class MinePersionInfoActivity_ViewBinding<T extends MinePersionInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from this same view; the other view fields below
   * do the same for their rows.
   */
  private View view2131297949;

  private View view2131297945;

  private View view2131297997;

  private View view2131297992;

  private View view2131298040;

  private View view2131298042;

  private View view2131297955;

  private View view2131297939;

  private View view2131297948;

  private View view2131298002;

  /**
   * target is final because each anonymous listener captures it. source is the root searched for
   * every id, and a missing id fails here with a message naming the field or method.
   */
  @UiThread
  public MinePersionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // rl_birthday is both a bound field and a click target, so it is found once and then cast for
    // the field; the description names both uses so a missing view is reported for each.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    view2131297949 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // a row opens its screen or dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows are click targets only: no activity field holds them, so the private view
    // field is their only reference here.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onClick'");
    view2131297997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myLevel, "method 'onClick'");
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131298040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onClick'");
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changePassword, "method 'onClick'");
    view2131297955 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_bindMobile, "method 'onClick'");
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "method 'onClick'");
    view2131298002 = view;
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
    // A null target means unbind already ran, so a second call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvPhoneNumber = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSign = null;
    target.tipLayout = null;
    target.rlBirthday = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // forwarding clicks to an activity whose fields are already null.
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297997.setOnClickListener(null);
    view2131297997 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;

    // Clearing target last makes a later unbind hit the check above.
    this.target = null;
  }
}
