/*
 * Fills CrowdingFragment's list and tips fields from source by id and type, and clears them again
 * in unbind(), which forgets the target.
 */
package com.melbelia.wantong.activity.CrowdFunding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CrowdingFragment_ViewBinding<T extends CrowdingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_crowd_funding_list = Utils.findRequiredViewAsType(source, R.id.rv_crowd_funding_list, "field 'rv_crowd_funding_list'", SwipeMenuRecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_crowd_funding_list = null;
    target.tv_tips = null;

    this.target = null;
  }
}
