/*
 * Connects CheckEvaluationActivity's five annotated view fields to views found by id inside a
 * source view, and clears them again on unbind. The constructor runs on the UI thread once the
 * views exist. unbind works once and throws if it is called again.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.RatingBar;
import com.library.widget.TipLayout;

public class CheckEvaluationActivity_ViewBinding<T extends CheckEvaluationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckEvaluationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has a
    // different type.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingbar = null;
    target.tipLayout = null;
    target.ivPicture = null;
    target.tvContent = null;
    target.tvTime = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
