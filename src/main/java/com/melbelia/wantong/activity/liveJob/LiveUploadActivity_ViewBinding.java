/*
 * Connects LiveUploadActivity's annotated fields to views found under a source view, and sends
 * clicks on the business and position labels to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the two clickable views so unbind
 * can detach their listeners. unbind then nulls every field and the target, so a second call
 * throws.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveUploadActivity_ViewBinding<T extends LiveUploadActivity> implements Unbinder {
  protected T target;

  private View tvBusinessView;

  private View tvPositionView;

  @UiThread
  public LiveUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    // The view is looked up once and then cast separately, because the same instance both fills
    // the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", EditText.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.descEditText, "field 'descEditText'", EditText.class);
    target.uploadButton = Utils.findRequiredViewAsType(source, R.id.uploadButton, "field 'uploadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.llInvite = null;
    target.tvBusiness = null;
    target.tvPosition = null;
    target.titleEditText = null;
    target.descEditText = null;
    target.uploadButton = null;

    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;

    this.target = null;
  }
}
