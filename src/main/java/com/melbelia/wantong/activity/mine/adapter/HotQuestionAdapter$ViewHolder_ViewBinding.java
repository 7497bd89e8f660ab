/*
 * Binds a help-question row's title text and clickable area into its holder's two fields. unbind
 * clears them and the target, and a second call throws because target is then null.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HotQuestionAdapter$ViewHolder_ViewBinding<T extends HotQuestionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotQuestionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view has another type.
    target.tvHotquestion = Utils.findRequiredViewAsType(source, R.id.tv_hotQuestion, "field 'tvHotquestion'", TextView.class);
    target.rlHhotQuestion = Utils.findRequiredViewAsType(source, R.id.rl_hotQuestion, "field 'rlHhotQuestion'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHotquestion = null;
    target.rlHhotQuestion = null;

    this.target = null;
  }
}
