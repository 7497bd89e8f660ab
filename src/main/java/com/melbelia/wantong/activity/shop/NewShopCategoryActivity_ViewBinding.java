/*
 * Connects NewShopCategoryActivity's annotated fields to views found under the given source view.
 * Clicks on the back button and the search bar are routed to the activity's onClick. The
 * constructor must finish before the activity touches those fields. unbind reverses the binding by
 * nulling every field and detaching both listeners, and it can succeed only once.
 */
package com.melbelia.wantong.activity.shop;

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

public class NewShopCategoryActivity_ViewBinding<T extends NewShopCategoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131297176;

  /**
   * Kept so that unbind can remove the search bar's click listener.
   */
  private View view2131298033;

  @UiThread
  public NewShopCategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, throws here with the field name in the message.
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.gvRight = Utils.findRequiredViewAsType(source, R.id.gv_right, "field 'gvRight'", GridView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297176 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, so a
    // double tap does not finish or open search twice.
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
    // target is nulled on the last line, so a second call fails here instead of calling
    // setOnClickListener on a null view.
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
