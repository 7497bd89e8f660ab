/*
 * Connects CityLocalJsonActivity's fields to views in the given source by id and routes clicks on
 * the clean and ok buttons to onViewClicked. A required lookup fails with an exception that uses
 * the given field or method description when the id is absent. unbind reverses all of this, and a
 * second call throws.
 */
package com.melbelia.wantong.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CityLocalJsonActivity_ViewBinding<T extends CityLocalJsonActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept only so that unbind can detach their click listeners.
   */
  private View view2131296586;

  private View view2131296589;

  @UiThread
  public CityLocalJsonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlvProvince = Utils.findRequiredViewAsType(source, R.id.citylocaljson_province, "field 'rlvProvince'", RecyclerView.class);
    target.rlvCity = Utils.findRequiredViewAsType(source, R.id.citylocaljson_city, "field 'rlvCity'", RecyclerView.class);
    target.rlvArea = Utils.findRequiredViewAsType(source, R.id.citylocaljson_area, "field 'rlvArea'", RecyclerView.class);
    target.vLine = Utils.findRequiredView(source, R.id.citylocaljson_line, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv_showValue = Utils.findRequiredViewAsType(source, R.id.citylocaljson_showValue, "field 'tv_showValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.citylocaljson_clean, "method 'onViewClicked'");
    view2131296586 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so one quick double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.citylocaljson_ok, "method 'onViewClicked'");
    view2131296589 = view;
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
    // The cleared target field is what makes a repeated unbind throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvProvince = null;
    target.rlvCity = null;
    target.rlvArea = null;
    target.vLine = null;
    target.rlTitle = null;
    target.tv_showValue = null;

    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;

    this.target = null;
  }
}
