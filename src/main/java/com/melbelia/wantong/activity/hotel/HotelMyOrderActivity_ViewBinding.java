/*
 * Looks up four required views in the given source view by id, checks each against its expected
 * class, and stores them in fields of the target activity. unbind() sets those fields and its own
 * target reference back to null, so it can succeed only once per binding.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HotelMyOrderActivity_ViewBinding<T extends HotelMyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelMyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CustomNavigatorBar.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.hotel_order_rlv, "field 'mRlv'", SwipeMenuRecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.hotel_order_sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.tv_Result_text = Utils.findRequiredViewAsType(source, R.id.tv_no_result_text, "field 'tv_Result_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.mRlv = null;
    target.mSwRefresh = null;
    target.tv_Result_text = null;

    this.target = null;
  }
}
