/*
 * Binds a hotel search screen's title bar, search input and flexbox container into the target
 * activity's fields, and wires two click views to the activity's search() and clean() methods
 * through debouncing listeners. The constructor fills the fields and keeps the two clicked views,
 * and unbind() later clears all of them.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.google.android.flexbox.FlexboxLayout;

public class HotelSearchActivity_ViewBinding<T extends HotelSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach its listener; it is the view found by id tv_search.
   */
  private View searchView;

  private View cleanView;

  @UiThread
  public HotelSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomNavigatorBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.text_flex, "field 'flexboxLayout'", FlexboxLayout.class);
    View view;
    // Each findRequired call throws if the id is absent from source; the string names the member
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'clean'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.editText = null;
    target.flexboxLayout = null;

    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;

    this.target = null;
  }
}
