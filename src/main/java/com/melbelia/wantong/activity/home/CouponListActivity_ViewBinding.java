/*
 * Binds CouponListActivity's views with ButterKnife. It fetches the required views from source
 * into the target's fields and sends debounced taps on the top-right text to target.onClick. The
 * tapped view is kept so unbind can remove its listener. unbind then clears every bound field and
 * the target, and throws if called a second time.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  protected T target;

  private View view2131298711;

  @UiThread
  public CouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Held so unbind can detach the click listener registered just below.
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    view2131298711.setOnClickListener(null);
    view2131298711 = null;

    this.target = null;
  }
}
