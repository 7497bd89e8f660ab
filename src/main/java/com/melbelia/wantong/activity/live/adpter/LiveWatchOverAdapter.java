/*
 * Feeds one section of a vlayout DelegateAdapter: either a header showing one host or a two-column
 * grid of live rooms. The section kind is fixed at construction and drives the layout helper, the
 * view type, the holder class and the bind branch, so one instance never mixes kinds. Data goes
 * into datas through clear, add and addAll. Clicks go out through the optional CallBack for the
 * header or CallBackList for the grid.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.ExitLiveDto;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the element type of datas: ExitLiveDto for a TITLE section and CommonLiveItemDto for a
 * LIVE_LIST section, because onBindViewHolder casts each item that way and a mismatch throws
 * ClassCastException.
 */
public class LiveWatchOverAdapter<T> extends DelegateAdapter.Adapter {


    public static final int TITLE = 0;
    public static final int LIVE_LIST = 1;

    private Context context;

    public List<T> datas = new ArrayList<>();

    private int layoutType;
    /**
     * Both listeners are optional; while one is null, taps on the matching follow button do
     * nothing.
     */
    private CallBack callBack;
    private CallBackList callBackList;

    /**
     * Limits the constructor argument to TITLE or LIVE_LIST for lint checks only; source retention
     * drops the annotation from compiled code.
     */
    @IntDef({TITLE, LIVE_LIST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {

    }

    public LiveWatchOverAdapter(Context context, @LayoutType int mLayoutType) {
        this.context = context;
        this.layoutType = mLayoutType;
    }

    /**
     * A header section gets a SingleLayoutHelper. Any other type gets a two-column grid whose row
     * gap, column gap and left margin are all read from dimension resources.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (layoutType != TITLE) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setVGap(context.getResources().getDimensionPixelOffset(R.dimen.px28dp));
            gridLayoutHelper.setHGap(context.getResources().getDimensionPixelOffset(R.dimen.px10dp));
            gridLayoutHelper.setMargin(context.getResources().getDimensionPixelOffset(R.dimen.px15dp), 0, 0, 0);
            return gridLayoutHelper;
        } else {
            return new SingleLayoutHelper();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TITLE inflates the header layout; any other value, LIVE_LIST included, gets the
        // grid cell layout.
        if (viewType != TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.vlayout_live_watch_over_list, parent, false);
            return new ScrollViewHolder(view);
        } else {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_watch_over_title, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the constructor's layoutType, which routes onCreateViewHolder to
        // the matching holder class.
        return layoutType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on layoutType, not on the holder's class; the two agree because
        // onCreateViewHolder built the holder from the same value.
        switch (layoutType) {
            case TITLE:
                TitleViewHolder tHolder = (TitleViewHolder) holder;
                final ExitLiveDto liveDto = (ExitLiveDto) datas.get(position);

                // The follow state is read from liveDto at click time: isFollow 1 asks CallBack to
                // unfollow, and any other value asks it to follow.
                tHolder.ibLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveDto.getIsFollow() == 1) {
                            if (callBack != null)
                                callBack.delFollow();
                        } else {
                            if (callBack != null)
                                callBack.follow();
                        }
                    }
                });

                tHolder.ibPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Selected marks a host who is already followed (isFollow equals 1).
                tHolder.ibLike.setSelected(liveDto.getIsFollow() == 1);

                GlideUtil.loadAvatarPicture(liveDto.getAvatar(), tHolder.ivAvatar);
                tHolder.tvName.setText(liveDto.getNickName());
                // The viewer total goes in front of the suffix, so 12 gives "12人看过".
                tHolder.tvValue.setText(String.format("%1$s人看过", liveDto.getPeople()));


                break;
            case LIVE_LIST:
                ScrollViewHolder viewHolder = (ScrollViewHolder) holder;
                final CommonLiveItemDto commonLiveItemDto = (CommonLiveItemDto) datas.get(position);

                GlideUtil.loadPicture(commonLiveItemDto.getRoomInfo().getImage(), viewHolder.imageView);
                viewHolder.tvPepleNum.setText(String.valueOf(commonLiveItemDto.getRoomInfo().getPeopleSum()));
                viewHolder.tvName.setText(commonLiveItemDto.getRoomInfo().getUserName());

                // Sex 1 gets the blue background and boy icon; every other value, 0 included, gets
                // the red background and girl icon.
                if (commonLiveItemDto.getRoomInfo().getSex() == 1) {
                    viewHolder.rlSex.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tv_background_bule));
                    viewHolder.ivSex.setImageResource(R.mipmap.icon_boy_white);
                } else {
                    viewHolder.rlSex.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tv_background_red));
                    viewHolder.ivSex.setImageResource(R.mipmap.icon_girl_white);
                }

                viewHolder.tvStarNum.setText("??");
                viewHolder.tvDescription.setText(commonLiveItemDto.getRoomInfo().getDescription());

                // Here selected means not followed: isFollow 1 leaves the button unselected, the
                // reverse of the header's ibLike.
                viewHolder.imageButton.setSelected(commonLiveItemDto.getRoomInfo().getIsFollow() == 1 ? false : true);
                // The listener captures the bind-time position and dto, so CallBackList receives
                // the index the cell had when it was last bound.
                viewHolder.imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonLiveItemDto.getRoomInfo().getIsFollow() == 1) {
                            if (callBackList != null)
                                callBackList.delFollow(position);
                        } else {
                            if (callBackList != null)
                                callBackList.follow(position);
                        }
                    }
                });

                // The context must be a BaseActivity or the cast throws on click. Status "1" opens
                // LivingActivity as a guest, with a flag set when type equals 1; any other status
                // opens the host's PersonalCenterActivity.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1 直播中
                        if ("1".equals(commonLiveItemDto.getRoomInfo().getStatus())) {
                            LivingActivity.openGuest((BaseActivity) context, commonLiveItemDto.getRoomInfo().getId(), commonLiveItemDto.getRoomInfo().getImage(), commonLiveItemDto.getRoomInfo().getType() == 1);
                        } else {
                            PersonalCenterActivity.openActivity((BaseActivity) context, commonLiveItemDto.getRoomInfo().getUserId());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return !datas.isEmpty() && datas.size() != 0 ? datas.size() : 0;
    }

    /**
     * clear, add and addAll change datas without notifying RecyclerView, so the caller must notify
     * the adapter afterwards for the screen to update.
     */
    public void clear() {
        datas.clear();
    }

    public void add(@NonNull T data) {
        datas.add(data);
    }

    public void addAll(@NonNull List<T> data) {
        datas.addAll(data);
    }

    /**
     * Returns the live list rather than a copy; edits made through it also skip change
     * notification.
     */
    public List<T> getData() {
        return datas;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.ib_like)
        ImageButton ibLike;
        @BindView(R.id.ib_play)
        ImageButton ibPlay;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    static class ScrollViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView imageView;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_num)
        TextView tvPepleNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_starNum)
        TextView tvStarNum;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.rl_sex)
        RelativeLayout rlSex;
        @BindView(R.id.ib_like)
        ImageButton imageButton;

        ScrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used by the header's follow button; it receives no position, unlike CallBackList.
     */
    public interface CallBack {
        void follow();

        void delFollow();
    }

    /**
     * Used by grid cells; position is the tapped cell's index into datas, as captured when the
     * cell was bound.
     */
    public interface CallBackList {
        void follow(int position);

        void delFollow(int position);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallBackList(CallBackList callBack) {
        this.callBackList = callBack;
    }
}
