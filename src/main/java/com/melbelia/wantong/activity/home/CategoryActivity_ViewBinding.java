/*
 * Connects CategoryActivity's annotated fields and click handler to its layout using ButterKnife.
 * The constructor looks up each required view in source and stores it on the target. It routes
 * taps on the back icon and the search bar to target.onClick through debouncing listeners. Those
 * two views are kept in fields so unbind can detach their listeners. unbind then nulls every bound
 * field and the target, and a second unbind throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  private View view2131298033;

  private View view2131297176;

  @UiThread
  public CategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.gvRight = Utils.findRequiredViewAsType(source, R.id.gv_right, "field 'gvRight'", GridView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // findRequiredView is used here instead of the typed lookup because this view also needs a
    // click listener. The message string names both the field and the method for the error raised
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind fails at this check before it reaches
    // the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvLeft = null;
    target.gvRight = null;
    target.tipLayout = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.rlSearch = null;

    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;

    this.target = null;
  }
}
