/*
 * Looks up the signature screen's four views in the given root and assigns them to the activity's
 * package-visible fields. It fails with an error naming the field if an id is missing or a view
 * has the wrong type. The tv_right view also gets a debouncing click listener that forwards to the
 * activity's onClick. unbind undoes all of this once, and a second call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class MineSignatureActivity_ViewBinding<T extends MineSignatureActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_right view so unbind can remove its listener after the target's field has already
   * been nulled.
   */
  private View view2131298711;

  @UiThread
  public MineSignatureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editSignature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'editSignature'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right, "field 'tvRightTitle'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tvTextNum'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any later call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editSignature = null;
    target.tvRightTitle = null;
    target.tvTextNum = null;
    target.tipLayout = null;

    view2131298711.setOnClickListener(null);
    view2131298711 = null;

    this.target = null;
  }
}
