/*
 * Fills the view fields of a LiveCommonListAdapter.ItemScrollHolder from one inflated list row,
 * and clears them again later. The constructor looks up ten views by resource id under the given
 * root and assigns them to the holder. unbind drops those references and its own link to the
 * holder, so it can succeed only once per binding.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveCommonListAdapter$ItemScrollHolder_ViewBinding<T extends LiveCommonListAdapter.ItemScrollHolder> implements Unbinder {
   /**
    * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
    */
   protected T target;

   @UiThread
   public LiveCommonListAdapter$ItemScrollHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup searches below source by id and casts the view to the given class. A missing
      // view or a wrong type stops the constructor with an error naming the field in the quoted
      // text.
      target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_live_hot_item, "field 'ivPicture'", ImageView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
      target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
      target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_liveStatus, "field 'tvLiveStatus'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goodsList, "field 'llGoodsList'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of passing
      // silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.ivPicture = null;
         target.tvTitle = null;
         target.tvSubTitle = null;
         target.tvName = null;
         target.tvAge = null;
         target.tvLocation = null;
         target.tvNum = null;
         target.tvLiveStatus = null;
         target.recyclerView = null;
         target.llGoodsList = null;
         this.target = null;
      }
   }
}
