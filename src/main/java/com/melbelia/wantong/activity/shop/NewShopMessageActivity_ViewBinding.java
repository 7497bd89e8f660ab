/*
 * Connects NewShopMessageActivity's annotated fields to views in the inflated layout, and routes
 * clicks on iv_back and rl_container to onViewClicked. The constructor looks up each id in the
 * source view and fails, with a message naming the field or method, if the id is absent or the
 * view has another type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind may run once only: a second call throws because target has already been
 * cleared.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewShopMessageActivity_ViewBinding<T extends NewShopMessageActivity> implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back icon. The next field does
   * the same for rl_container.
   */
  private View view2131297176;

  private View view2131297962;

  @UiThread
  public NewShopMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. castView then checks the view's
    // class. The quoted text is used only in the error message.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive'");
    target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297176 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container, "method 'onViewClicked'");
    view2131297962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its view tree.
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.tvLive = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivLive = null;

    // Clearing the listeners releases the anonymous listeners, which capture target, from the
    // views.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297962.setOnClickListener(null);
    view2131297962 = null;

    this.target = null;
  }
}
