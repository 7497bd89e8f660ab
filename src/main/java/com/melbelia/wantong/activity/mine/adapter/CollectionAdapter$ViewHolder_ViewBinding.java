/*
 * Fills the seven view fields of a collection row holder from the row's root view. These cover the
 * swipe container, the cancel area, the selection checkbox, the clickable item body, and the name,
 * price and picture. unbind clears those fields and the target, and throws if called again. No
 * listeners are set here, because the adapter sets them on every fill.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.melbelia.wantong.R;

public class CollectionAdapter$ViewHolder_ViewBinding<T extends CollectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlCancelCollection = Utils.findRequiredViewAsType(source, R.id.rl_cancelCollection, "field 'rlCancelCollection'", RelativeLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.llCollectionItem = Utils.findRequiredViewAsType(source, R.id.ll_collectionItem, "field 'llCollectionItem'", LinearLayout.class);
    // The swipe container is found by R.id.swipe, the same id the adapter returns from
    // getSwipeLayoutResourceId. This way the swipe library and the holder work on one view.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.tvGoogsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoogsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCancelCollection = null;
    target.cbSelect = null;
    target.llCollectionItem = null;
    target.swipeLayout = null;
    target.tvGoogsName = null;
    target.tvPrice = null;
    target.ivPicture = null;

    this.target = null;
  }
}
