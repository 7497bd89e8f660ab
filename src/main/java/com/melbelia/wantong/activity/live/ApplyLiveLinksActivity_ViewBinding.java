/*
 * A Butter Knife binding that copies four views, looked up by id in the source view, into the
 * activity's fields, and sets them back to null on unbind. unbind works once, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class ApplyLiveLinksActivity_ViewBinding<T extends ApplyLiveLinksActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyLiveLinksActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is absent or its view has
    // another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.btn = null;
    target.tipLayout = null;

    this.target = null;
  }
}
