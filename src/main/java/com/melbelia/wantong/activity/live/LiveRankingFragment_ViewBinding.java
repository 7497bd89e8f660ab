/*
 * Links LiveRankingFragment's annotated fields and its tab click handler to views inside the given
 * root view, and undoes the links in unbind. The constructor resolves each id in source with
 * findRequiredView, which fails at once if an id is missing. It also keeps the three tab views so
 * unbind can remove their listeners. unbind nulls the fields, the listeners and finally the
 * target.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class LiveRankingFragment_ViewBinding<T extends LiveRankingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the click listener on the day tab; the week and popularity
   * fields below serve the same purpose.
   */
  private View tvDayView;

  private View tvWeekView;

  private View tvPopularityView;

  @UiThread
  public LiveRankingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // All three tabs forward to the single onClick, which switches on the view id;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity' and method 'onClick'");
    target.tvPopularity = Utils.castView(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    tvPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
    target.refLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDay = null;
    target.tvWeek = null;
    target.tvPopularity = null;
    target.listView = null;
    target.refLayout = null;
    target.tipLayout = null;

    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvPopularityView.setOnClickListener(null);
    tvPopularityView = null;

    this.target = null;
  }
}
