/*
 * Binds the about page's list view and tip layout into the activity and releases both on unbind.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.melbelia.wantong.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these types, or construction throws naming the
    // failing field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tipLayout = null;

    this.target = null;
  }
}
