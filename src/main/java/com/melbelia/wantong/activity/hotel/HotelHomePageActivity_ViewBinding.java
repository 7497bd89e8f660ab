/*
 * Connects HotelHomePageActivity's view fields to views found in the given source view and routes
 * clicks on six views to onViewClicked through debouncing listeners. The constructor looks up each
 * id with the ButterKnife Utils helpers, which throw if a required view is missing or has the
 * wrong type. Click views are kept in private fields so that unbind can detach their listeners.
 * unbind clears every field and throws if it is called a second time.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;

public class HotelHomePageActivity_ViewBinding<T extends HotelHomePageActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and treats that null as the sign that bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Click target kept only so unbind can remove its listener; the five fields below serve the same
   * purpose for the other clickable views.
   */
  private View view2131297001;

  private View view2131296998;

  private View view2131296997;

  private View view2131296961;

  private View view2131297004;

  private View view2131296999;

  @UiThread
  public HotelHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.hotel_bannerView, "field 'bannerView'", BannerView.class);
    target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_home_name, "field 'hotel_name'", TextView.class);
    // For views that are both a field and a click target, one lookup serves both: the found view
    // is cast into the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.hotle_homepage_commentnumber, "field 'tv_Commentnumber' and method 'onViewClicked'");
    target.tv_Commentnumber = Utils.castView(view, R.id.hotle_homepage_commentnumber, "field 'tv_Commentnumber'", TextView.class);
    view2131296997 = view;
    // Every listener forwards to the same onViewClicked, which tells views apart by id; the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Address = Utils.findRequiredViewAsType(source, R.id.hotle_homepage_address, "field 'tv_Address'", TextView.class);
    target.tv_StarRatingnumber = Utils.findRequiredViewAsType(source, R.id.hotle_homepage_number, "field 'tv_StarRatingnumber'", TextView.class);
    target.home_rating = Utils.findRequiredViewAsType(source, R.id.hotel_home_rating, "field 'home_rating'", RatingBar.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.hotel_ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.hotle_rlv_list, "field 'rvList'", RecyclerView.class);
    target.tvStartTimeText = Utils.findRequiredViewAsType(source, R.id.hotle_homepage_start_time_text, "field 'tvStartTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotle_homepage_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.hotle_homepage_start_time, "field 'tvStartTime'", TextView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotle_homepage_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.hotle_homepage_end_time, "field 'tvEndTime'", TextView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTimeText = Utils.findRequiredViewAsType(source, R.id.hotle_homepage_end_time_text, "field 'tvEndTimeText'", TextView.class);
    target.tvNumberTime = Utils.findRequiredViewAsType(source, R.id.hotle_homepage_numberTime, "field 'tvNumberTime'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.hotel_tipLayout, "field 'tipLayout'", TipLayout.class);
    // The map, details and share views have no field in the activity, so they are looked up only
    // for their click listeners.
    view = Utils.findRequiredView(source, R.id.hotle_homepage_map, "method 'onViewClicked'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotle_homepage_details, "method 'onViewClicked'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_share, "method 'onViewClicked'");
    view2131296961 = view;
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
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views; they hold null from here
    // on.
    target.bannerView = null;
    target.hotel_name = null;
    target.tv_Commentnumber = null;
    target.tv_Address = null;
    target.tv_StarRatingnumber = null;
    target.home_rating = null;
    target.llPointLayout = null;
    target.rvList = null;
    target.tvStartTimeText = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEndTimeText = null;
    target.tvNumberTime = null;
    target.tipLayout = null;

    // Listeners are detached before the stored views are dropped, so those views no longer call
    // back into the activity.
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;

    this.target = null;
  }
}
