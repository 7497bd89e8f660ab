/*
 * Assigns the eleven view fields of GroupListActivity from views found by id in the source,
 * checking each view's class, and sets all eleven back to null in unbind. No click listeners are
 * bound here, so unbind only clears fields and the target. A second unbind throws, because target
 * is already null by then.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view has another class; the quoted text names
    // the field in that message.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.llJoinSuccessPicture = Utils.findRequiredViewAsType(source, R.id.ll_join_success_picture, "field 'llJoinSuccessPicture'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
    // listView is looked up as NListView, the class the activity declares for that field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight = null;
    target.ivPicture = null;
    target.llJoinSuccessPicture = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPeopleNum = null;
    target.tvSales = null;
    target.tvJoinPeople = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Dropping target here makes the guard above fail on any later unbind.
    this.target = null;
  }
}
