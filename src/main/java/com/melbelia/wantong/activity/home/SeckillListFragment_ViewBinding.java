/*
 * Binds the six seckill list views from a source view onto the matching fields of a
 * SeckillListFragment, and clears them again on unbind. The constructor must run on the UI thread
 * once the layout exists. unbind may be called only once, because it nulls target and a second
 * call then throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class SeckillListFragment_ViewBinding<T extends SeckillListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SeckillListFragment_ViewBinding(T target, View source) {
    // Kept so that unbind can later null the fields of this same object.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout change fails here rather than as a null field later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TimeTextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCountDownTime = null;
    target.llCountDown = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Marks the binding as cleared, which is what makes a repeat unbind throw
    // IllegalStateException.
    this.target = null;
  }
}
