/*
 * Connects the three views of a LiveCommonListAdapter.NearbyGridHolder grid cell. The constructor
 * finds the avatar image, distance text and live badge by id under the cell root. unbind sets them
 * and the stored holder back to null.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveCommonListAdapter$NearbyGridHolder_ViewBinding<T extends LiveCommonListAdapter.NearbyGridHolder> implements Unbinder {
   protected T target;

   @UiThread
   public LiveCommonListAdapter$NearbyGridHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Throws, naming the quoted field, if the id is absent from the cell layout or the view
      // found is not an ImageView.
      target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_live_nearby_people, "field 'imageView'", ImageView.class);
      target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
      target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_liveStatus, "field 'tvLiveStatus'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A second unbind on the same object ends up here, because target was nulled the first time.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.imageView = null;
         target.tvDistance = null;
         target.tvLiveStatus = null;
         this.target = null;
      }
   }
}
