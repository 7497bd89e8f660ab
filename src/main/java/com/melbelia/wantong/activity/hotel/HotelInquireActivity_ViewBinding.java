/*
 * Binds HotelInquireActivity's views and clicks in ButterKnife's generated style. The constructor
 * finds each view by id in source, stores it into the matching activity field, and attaches
 * debounced click listeners that call the activity's click methods. Every clicked view is also
 * kept in a field of this class so that unbind can detach its listener. Construction must happen
 * before the activity touches any bound field, and unbind may run only once.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;

public class HotelInquireActivity_ViewBinding<T extends HotelInquireActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that is what makes a second unbind fail.
   */
  protected T target;

  private View tvAddressView;

  private View tvPriceStarLevelView;

  private View tvKeySearchView;

  private View tvKeySearchColseView;

  private View llStartCheckInView;

  private View llCheckOutView;

  private View btnSearchView;

  private View llLocationView;

  @UiThread
  public HotelInquireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_checkout_time = Utils.findRequiredViewAsType(source, R.id.tv_checkout_time, "field 'tv_checkout_time'", TextView.class);
    target.tv_start_week = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tv_start_week'", TextView.class);
    target.tv_end_week = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tv_end_week'", TextView.class);
    target.tv_total_night = Utils.findRequiredViewAsType(source, R.id.tv_total_night, "field 'tv_total_night'", TextView.class);
    // tv_address is both a field and a click target, so it is found once, then cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'changeCity'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to changeCity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCity();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomNavigatorBar.class);
    view = Utils.findRequiredView(source, R.id.tv_price_star_level, "field 'tv_price_star_level' and method 'clickPriceStarLevel'");
    target.tv_price_star_level = Utils.castView(view, R.id.tv_price_star_level, "field 'tv_price_star_level'", TextView.class);
    tvPriceStarLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPriceStarLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_search, "field 'tv_key_search' and method 'toSearch'");
    target.tv_key_search = Utils.castView(view, R.id.tv_key_search, "field 'tv_key_search'", TextView.class);
    tvKeySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_search_colse, "field 'tv_search_colse' and method 'clearValue'");
    target.tv_search_colse = Utils.castView(view, R.id.tv_key_search_colse, "field 'tv_search_colse'", TextView.class);
    tvKeySearchColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearValue();
      }
    });
    // The check-in and check-out rows are bound for clicks only, with no activity field, and both
    // call selectDate.
    view = Utils.findRequiredView(source, R.id.ll_start_check_in, "method 'selectDate'");
    llStartCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_out, "method 'selectDate'");
    llCheckOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    // The search button only triggers hotelList, which builds and sends the query.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'hotelList'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotelList();
      }
    });
    // The location row calls setLocation, which restores the located region.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'setLocation'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity fields releases its references to the views.
    target.tv_start_time = null;
    target.tv_checkout_time = null;
    target.tv_start_week = null;
    target.tv_end_week = null;
    target.tv_total_night = null;
    target.tv_address = null;
    target.titleView = null;
    target.tv_price_star_level = null;
    target.tv_key_search = null;
    target.tv_search_colse = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvPriceStarLevelView.setOnClickListener(null);
    tvPriceStarLevelView = null;
    tvKeySearchView.setOnClickListener(null);
    tvKeySearchView = null;
    tvKeySearchColseView.setOnClickListener(null);
    tvKeySearchColseView = null;
    llStartCheckInView.setOnClickListener(null);
    llStartCheckInView = null;
    llCheckOutView.setOnClickListener(null);
    llCheckOutView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;

    this.target = null;
  }
}
