/*
 * Binds HotelDetailsActivity's radio group, list and four tab buttons to its layout's views, and
 * sends each tab's click to the target's one onViewClicked. Each tab is found once as a plain
 * View, then cast to RadioButton for its field and kept in a private field. unbind clears the six
 * target fields, detaches the four listeners and drops the target, and a second call throws.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HotelDetailsActivity_ViewBinding<T extends HotelDetailsActivity> implements Unbinder {
  /**
   * Stays non-null until unbind runs, and the guard there relies on that.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this tab's listener; the three fields below do the same
   * for the other tabs.
   */
  private View view2131296922;

  private View view2131296919;

  private View view2131296920;

  private View view2131296924;

  @UiThread
  public HotelDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.hotel_details_radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.hotel_details_rlv, "field 'mRlv'", RecyclerView.class);
    // Because the view is both a field and a click source, it is looked up once and then cast, and
    // a wrong type throws with the field named in the message.
    view = Utils.findRequiredView(source, R.id.hotel_details_recommend, "field 'radioRecommend' and method 'onViewClicked'");
    target.radioRecommend = Utils.castView(view, R.id.hotel_details_recommend, "field 'radioRecommend'", RadioButton.class);
    view2131296922 = view;
    // The radio button still checks itself on a click, and this listener only adds the call that
    // scrolls the list. Debouncing drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_details_facility, "field 'radioFacility' and method 'onViewClicked'");
    target.radioFacility = Utils.castView(view, R.id.hotel_details_facility, "field 'radioFacility'", RadioButton.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_details_picture, "field 'radioPicture' and method 'onViewClicked'");
    target.radioPicture = Utils.castView(view, R.id.hotel_details_picture, "field 'radioPicture'", RadioButton.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_details_traffic, "field 'radioTraffic' and method 'onViewClicked'");
    target.radioTraffic = Utils.castView(view, R.id.hotel_details_traffic, "field 'radioTraffic'", RadioButton.class);
    view2131296924 = view;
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
    // A null target means the bindings were already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.mRlv = null;
    target.radioRecommend = null;
    target.radioFacility = null;
    target.radioPicture = null;
    target.radioTraffic = null;

    // The listeners hold the target, so they are removed before their views are forgotten.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;

    // Cleared last so that any later call trips the guard at the top.
    this.target = null;
  }
}
