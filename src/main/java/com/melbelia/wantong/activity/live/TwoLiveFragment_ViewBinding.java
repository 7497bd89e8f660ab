/*
 * Connects TwoLiveFragment's annotated fields to views found by id under the given root, and sends
 * clicks on tv_business and tv_position to onViewClicked through DebouncingOnClickListener. Each
 * lookup is required, so a missing id fails with the quoted field name in the message. unbind
 * reverses all of it: it nulls each field, removes both click listeners and clears target, so a
 * second call throws.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.DrawableRightCenterTextView;

public class TwoLiveFragment_ViewBinding<T extends TwoLiveFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View businessView;

  private View positionView;

  @UiThread
  public TwoLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    target.loc = Utils.findRequiredViewAsType(source, R.id.loc, "field 'loc'", TextView.class);
    target.loc1 = Utils.findRequiredViewAsType(source, R.id.loc1, "field 'loc1'", TextView.class);
    target.liveViewBtn = Utils.findRequiredViewAsType(source, R.id.live_view_btn, "field 'liveViewBtn'", Button.class);
    target.qiehuan = Utils.findRequiredViewAsType(source, R.id.qiehuan, "field 'qiehuan'", TextView.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", ViewPager.class);
    target.suipaiTxt = Utils.findRequiredViewAsType(source, R.id.suipai_tx1, "field 'suipaiTxt'", TextView.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    View view;
    // One view serves both the field and the click handler, so it is looked up once and then cast
    // to the field type.
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", DrawableRightCenterTextView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", DrawableRightCenterTextView.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewVideo = null;
    target.loc = null;
    target.loc1 = null;
    target.liveViewBtn = null;
    target.qiehuan = null;
    target.layoutHome = null;
    target.suipaiTxt = null;
    target.recyType = null;
    target.tvBusiness = null;
    target.tvPosition = null;
    target.llBusiness = null;

    // Removing the listeners stops later clicks from reaching the fragment after its views are
    // released.
    businessView.setOnClickListener(null);
    businessView = null;
    positionView.setOnClickListener(null);
    positionView = null;

    this.target = null;
  }
}
