/*
 * Attaches the six views of a LiveCommonListAdapter.SearchResultUserHolder search-result row to
 * its fields, and releases them later. The constructor resolves each id under the row root, typing
 * the header image as the library's CircleImageView. unbind nulls every field plus the stored
 * holder, so the row's views are no longer reachable through this object.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class LiveCommonListAdapter$SearchResultUserHolder_ViewBinding<T extends LiveCommonListAdapter.SearchResultUserHolder> implements Unbinder {
   protected T target;

   @UiThread
   public LiveCommonListAdapter$SearchResultUserHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
      target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
      target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
      target.ibLike = Utils.findRequiredViewAsType(source, R.id.ib_like, "field 'ibLike'", ImageButton.class);
      // The cast target is CircleImageView, so the view with id iv_header must be that widget or
      // the lookup fails with an error naming ivHeader.
      target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Only the first unbind gets past this check; later calls throw.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvName = null;
         target.tvAge = null;
         target.tvStarNum = null;
         target.tvSign = null;
         target.ibLike = null;
         target.ivHeader = null;
         this.target = null;
      }
   }
}
