/*
 * Fills the six view fields of a HotelCommentAdapter row holder from the row's root view, and
 * clears them again in unbind. The constructor throws if any id is missing or has the wrong type.
 * unbind throws when it is called after target has already been cleared.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.ExpandableTextView;
import com.library.widget.CircleImageView;

public class HotelCommentAdapter$BaseViewHolder_ViewBinding<T extends HotelCommentAdapter.BaseViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HotelCommentAdapter$BaseViewHolder_ViewBinding(T target, View source) {
        // Stored so that unbind can null the same holder's fields later; a null target marks the
        // binding as used up.
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.hotel_comment_item_iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.hotel_comment_item_tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.hotel_comment_item_tv_number, "field 'tvNumber'", TextView.class);
        // Both comment texts are looked up as ExpandableTextView, so the row layout must declare
        // that class for these two ids or the lookup throws.
        target.user_text = Utils.findRequiredViewAsType(source, R.id.hotel_comment_item_tv_user_text, "field 'user_text'", ExpandableTextView.class);
        target.coustor_text = Utils.findRequiredViewAsType(source, R.id.hotel_comment_item_tv_coustor_text, "field 'coustor_text'", ExpandableTextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.hotel_comment_item_rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed per binding; a repeat call fails here before it touches any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvName = null;
        target.tvNumber = null;
        target.user_text = null;
        target.coustor_text = null;
        target.rlv = null;

        this.target = null;
    }
}
