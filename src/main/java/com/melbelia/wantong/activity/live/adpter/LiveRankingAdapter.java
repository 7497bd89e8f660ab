/*
 * Fills the rows of a ranking list from LiveRankingDto items through the base adapter's two hooks.
 * newView attaches a holder of bound views to a freshly made row as its tag. holderView reads that
 * tag back and writes the rank number, avatar, name, age with a sex icon, and level into it. A tap
 * on the avatar opens that user's personal page.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.dto.LiveRankingDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class LiveRankingAdapter extends MBaseAdapter<LiveRankingDto> {

    public LiveRankingAdapter(Context context, List<LiveRankingDto> dataList) {
        super(context, dataList, R.layout.vlayout_live_ranking_list_item);
    }

    class ItemRankViewHolder {
        @BindView(R.id.tv_listNum)
        TextView mTvListNum;
        @BindView(R.id.iv_header)
        CircleImageView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_starNum)
        TextView mTvStarNum;


        public ItemRankViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void newView(View convertView, int position) {
        // The holder lives in the row's tag so recycled rows skip the id lookups; holderView
        // depends on this tag having been set first.
        convertView.setTag(new ItemRankViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final LiveRankingDto itemObject, int position) {
        ItemRankViewHolder viewHolder = (ItemRankViewHolder) convertView.getTag();

        GlideUtil.loadAvatarPicture(itemObject.getAvatar(), viewHolder.mIvHeader);
        // Numbering starts at four: position 0 shows "4" and position 5 shows "9".
        viewHolder.mTvListNum.setText(String.valueOf(position + 4));
        viewHolder.mTvName.setText(itemObject.getNickName());
        viewHolder.mTvAge.setText(String.valueOf(itemObject.getAge()));
        viewHolder.mTvStarNum.setText(String.valueOf(itemObject.getLevel()));
        // Sex 1 gets the boy icon; any other value, including 0, falls to the girl icon.
        if (itemObject.getSex() == 1) {
            viewHolder.mTvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_boy_white), null, null, null);
        } else {
            viewHolder.mTvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_girl_white), null, null, null);
        }

        // itemObject is final so the listener keeps this row's own item, and rebinding a recycled
        // row replaces the listener.
        viewHolder.mIvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalCenterActivity.openActivity(context, itemObject.getUid());
            }
        });
    }
}
