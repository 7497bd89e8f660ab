/*
 * Looks up the seven views of a shop list row by resource id and assigns them to the holder's
 * fields. NewShopAdapter can then fill and tag them without further lookups. unbind reverses this
 * by nulling each field and then the holder reference.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewShopAdapter$HotGoodsHolder_ViewBinding<T extends NewShopAdapter.HotGoodsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewShopAdapter$HotGoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container and the live icon found here later get the row position as a tag and the
    // adapter as their click listener.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind: the holder reference is cleared only at the end, so a
    // repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivLive = null;

    this.target = null;
  }
}
