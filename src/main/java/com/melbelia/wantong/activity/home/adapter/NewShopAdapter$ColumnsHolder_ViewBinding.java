/*
 * Fills the fields of a four-button category row holder from its inflated view, and clears them
 * again on unbind. The constructor resolves each field by resource id in one pass. A missing id,
 * or a view of another type, stops binding with an exception from ButterKnife's lookup helper.
 * unbind nulls every field and then the held reference, and it refuses a second call.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewShopAdapter$ColumnsHolder_ViewBinding<T extends NewShopAdapter.ColumnsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewShopAdapter$ColumnsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These four button containers and their titles are the ones NewShopAdapter fills and makes
    // clickable from the first four category entries.
    target.llBt1 = Utils.findRequiredViewAsType(source, R.id.ll_bt_1, "field 'llBt1'", LinearLayout.class);
    target.llBt2 = Utils.findRequiredViewAsType(source, R.id.ll_bt_2, "field 'llBt2'", LinearLayout.class);
    target.llBt3 = Utils.findRequiredViewAsType(source, R.id.ll_bt_3, "field 'llBt3'", LinearLayout.class);
    target.llBt4 = Utils.findRequiredViewAsType(source, R.id.ll_bt_4, "field 'llBt4'", LinearLayout.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tvTop1'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tvTop2'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tvTop3'", TextView.class);
    target.tvTop4 = Utils.findRequiredViewAsType(source, R.id.tv_top_4, "field 'tvTop4'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    // This is a plain lookup with no type check, because the field is declared as a View.
    target.viewType1 = Utils.findRequiredView(source, R.id.view_type_1, "field 'viewType1'");
    target.rlType1 = Utils.findRequiredViewAsType(source, R.id.rl_type_1, "field 'rlType1'", RelativeLayout.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.viewType2 = Utils.findRequiredView(source, R.id.view_type_2, "field 'viewType2'");
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type_2, "field 'rlType2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBt1 = null;
    target.llBt2 = null;
    target.llBt3 = null;
    target.llBt4 = null;
    target.tvTop1 = null;
    target.tvTop2 = null;
    target.tvTop3 = null;
    target.tvTop4 = null;
    target.tvType1 = null;
    target.viewType1 = null;
    target.rlType1 = null;
    target.tvType2 = null;
    target.viewType2 = null;
    target.rlType2 = null;

    // target is cleared last, so a repeated unbind reaches the null check and throws instead of
    // clearing the fields twice.
    this.target = null;
  }
}
