/*
 * Binds the activity's annotated fields to views in the given layout and routes clicks on the
 * search box, clear button and both date rows to edit, clean, live and leave. The constructor
 * looks up each view by id and fails if a required one is missing. unbind undoes this once,
 * nulling the activity's fields and removing the click listeners; a second call throws.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.melbelia.wantong.widgets.HotelFilter.FilterTabView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HotelListActivity_ViewBinding<T extends HotelListActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views with click listeners are kept here so that unbind can remove those listeners later.
   */
  private View etSearchView;

  private View imgCleanView;

  private View llLiveView;

  private View llLeaveView;

  @UiThread
  public HotelListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.rv_hotel_list = Utils.findRequiredViewAsType(source, R.id.rv_hotel_list, "field 'rv_hotel_list'", SwipeMenuRecyclerView.class);
    target.filterTabView = Utils.findRequiredViewAsType(source, R.id.filter_tab_view, "field 'filterTabView'", FilterTabView.class);
    target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
    target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CustomNavigatorBar.class);
    // The search box is both a field and a click target, so it is looked up once and then cast.
    // The description names both uses for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'edit'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    // DebouncingOnClickListener lets only one of several rapid clicks through, so a double tap
    // does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.tv_Result_text = Utils.findRequiredViewAsType(source, R.id.tv_no_result_text, "field 'tv_Result_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'img_clean' and method 'clean'");
    target.img_clean = Utils.castView(view, R.id.img_clean, "field 'img_clean'", ImageView.class);
    imgCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    // The date rows have only a click method and no field, so they are looked up but never cast.
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'live'");
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.live();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave, "method 'leave'");
    llLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first, so the activity's fields can still be cleared after
    // this.target is set to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swRefresh = null;
    target.rv_hotel_list = null;
    target.filterTabView = null;
    target.tv_live = null;
    target.tv_leave = null;
    target.title_bar = null;
    target.et_search = null;
    target.tv_Result_text = null;
    target.img_clean = null;

    // The listeners are removed so these views no longer reach the activity through their click
    // callbacks.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    imgCleanView.setOnClickListener(null);
    imgCleanView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llLeaveView.setOnClickListener(null);
    llLeaveView = null;
  }
}
