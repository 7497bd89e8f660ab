/*
 * Generated binding that fills the row views of a blacklist list item into a
 * BlackListActivity.ViewHolder and clears them again. The constructor looks up each view by id
 * under the given root and assigns it to the holder. unbind() nulls those fields and drops the
 * holder reference, so it can run only once per binding.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class BlackListActivity$ViewHolder_ViewBinding<T extends BlackListActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BlackListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is only used in that error message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvCancelBlack = Utils.findRequiredViewAsType(source, R.id.tv_cancelBlack, "field 'tvCancelBlack'", TextView.class);
    target.rlSexbackground = Utils.findRequiredViewAsType(source, R.id.rl_sexBackground, "field 'rlSexbackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call lands here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.ivHeader = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvStarNum = null;
    target.tvSign = null;
    target.tvCancelBlack = null;
    target.rlSexbackground = null;

    this.target = null;
  }
}
