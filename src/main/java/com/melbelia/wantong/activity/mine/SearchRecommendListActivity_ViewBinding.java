/*
 * Fills SearchRecommendListActivity's fields with views looked up by id in source. Both the
 * right-hand button and the search field also get debouncing click listeners. Each listener
 * forwards the tapped view to target.onClick, which switches on its id. unbind clears all five
 * fields and both listeners, and a second call throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class SearchRecommendListActivity_ViewBinding<T extends SearchRecommendListActivity> implements Unbinder {
  protected T target;

  /**
   * Right-hand button, kept so unbind can detach its listener.
   */
  private View view2131298711;

  /**
   * Search field, kept so unbind can detach its listener.
   */
  private View view2131296723;

  @UiThread
  public SearchRecommendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, so the view is fetched untyped
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_right, "field 'tvSearch'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the button: the search field is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.edit_search, "field 'editText'", EditText.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSearch = null;
    target.editText = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Both listeners are removed so the views no longer call into the activity.
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;

    this.target = null;
  }
}
