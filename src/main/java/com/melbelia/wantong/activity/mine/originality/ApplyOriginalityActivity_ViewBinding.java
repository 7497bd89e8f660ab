/*
 * Binds ApplyOriginalityActivity's ivImg and forwards clicks on it and on iv_apply to
 * onViewClicked with the clicked view. iv_img is both a bound field and a click source, so it is
 * looked up once and cast. unbind nulls the field, detaches both listeners and throws if called
 * twice.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ApplyOriginalityActivity_ViewBinding<T extends ApplyOriginalityActivity> implements Unbinder {
  protected T target;

  private View view2131297228;

  private View view2131297174;

  @UiThread
  public ApplyOriginalityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target; castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply, "method 'onViewClicked'");
    view2131297174 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;

    // This is the same view as ivImg, so its listener is removed here in addition to nulling the
    // field.
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;

    this.target = null;
  }
}
