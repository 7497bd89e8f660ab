/*
 * Fills a row holder's image, name and button fields by looking them up by id in the row view and
 * casting each to its declared type. unbind sets the three fields and the held target to null. A
 * second call throws IllegalStateException, because the target is already null by then.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class EvaluationOrderActivity$ViewHolder_ViewBinding<T extends EvaluationOrderActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluationOrderActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws with the field's
    // name.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvName = null;
    target.btn = null;

    this.target = null;
  }
}
