/*
 * Binds the three photo-dialog buttons into their fields and sends each button's clicks to the
 * dialog's single onClick, which tells them apart by view id. The views are also kept here so
 * unbind can detach their listeners before it clears every reference.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ChoosePhotoDialog_ViewBinding<T extends ChoosePhotoDialog> implements Unbinder {
  protected T target;

  private View view2131296425;

  private View view2131296472;

  private View view2131296426;

  @UiThread
  public ChoosePhotoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; a missing id or a view that is not a
    // Button throws, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onClick'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", Button.class);
    view2131296425 = view;
    // The debouncing listener ignores a repeat tap until its posted re-enable runs, so onClick and
    // the callback fire once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btn_photo, "field 'btnPhoto'", Button.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCamera = null;
    target.btnPhoto = null;
    target.btnCancel = null;

    // Each listener is removed before its view field is cleared, as these fields are the only
    // references to the views.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;

    this.target = null;
  }
}
