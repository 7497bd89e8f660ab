/*
 * Shows hotel comments in a RecyclerView, one row per HotelCommentEntity in the list it is given.
 * Each row's holder fills its view fields through ButterKnife when it is created. Binding a row
 * sets the name and both comment texts, then gives the row's inner RecyclerView a three-column
 * grid of that comment's images.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelCommentEntity;
import com.melbelia.wantong.widgets.ExpandableTextView;
import com.library.widget.CircleImageView;

import java.util.List;

public class HotelCommentAdapter extends RecyclerView.Adapter<HotelCommentAdapter.BaseViewHolder> {

    private Context mContext;
    /**
     * The adapter holds the caller's list, not a copy. The caller must call a notify method after
     * changing it, or the item count and the rows will no longer match.
     */
    private final List<HotelCommentEntity> mList;

    public HotelCommentAdapter(List<HotelCommentEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the layout_* attributes on the item's root.
        View root = LayoutInflater.from(mContext).inflate(R.layout.hotel_comment_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(root);

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only the name and the two texts are set here; ivAvatar and tvNumber keep whatever the
        // layout or a recycled row last put in them.
        holder.tvName.setText(mList.get(position).getName());
        holder.user_text.updateForRecyclerView(mList.get(position).getUserComment(), 0, 0);
        holder.coustor_text.updateForRecyclerView(mList.get(position).getCustorComent(), 0,0);
        // A new grid layout manager and a new image adapter are created on every bind, so a
        // recycled row never shows the previous comment's images.
        holder.rlv.setLayoutManager(new GridLayoutManager(mContext,3));
        HotelComment_ItemAdapter adapter = new HotelComment_ItemAdapter(mList.get(position).getCommentImage(),mContext);
        holder.rlv.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hotel_comment_item_iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.hotel_comment_item_tv_name)
        TextView tvName;
        @BindView(R.id.hotel_comment_item_tv_number)
        TextView tvNumber;
        @BindView(R.id.hotel_comment_item_tv_user_text)
        ExpandableTextView user_text;
        @BindView(R.id.hotel_comment_item_tv_coustor_text)
        ExpandableTextView coustor_text;
        @BindView(R.id.hotel_comment_item_rlv)
        RecyclerView rlv;

        public BaseViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching view binding for this holder class and fills the
            // annotated fields from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
