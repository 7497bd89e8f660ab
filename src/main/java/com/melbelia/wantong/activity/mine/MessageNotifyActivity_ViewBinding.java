/*
 * Connects MessageNotifyActivity to its layout: the constructor finds the three Switch views and
 * the TipLayout by id, checks each type and stores it in the activity's fields. Click handling is
 * set up by the activity itself, not here. unbind clears the four fields and can run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class MessageNotifyActivity_ViewBinding<T extends MessageNotifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageNotifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view that is not a Switch makes this lookup throw, naming the field in
    // the message.
    target.st_acceptMessage = Utils.findRequiredViewAsType(source, R.id.switch_acceptMessage, "field 'st_acceptMessage'", Switch.class);
    target.st_mute = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'st_mute'", Switch.class);
    target.st_remind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'st_remind'", Switch.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The second and later calls throw, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.st_acceptMessage = null;
    target.st_mute = null;
    target.st_remind = null;
    target.tipLayout = null;

    this.target = null;
  }
}
