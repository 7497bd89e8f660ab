/*
 * Feeds one section of a vlayout DelegateAdapter page with live-streaming entries, in one of three
 * forms chosen at construction: a three-column grid of nearby users, a vertical list of live rooms
 * with an optional horizontal goods strip, or a list of user search results. The layoutType
 * integer drives each step: onCreateLayoutHelper picks the section layout, getItemViewType returns
 * it for every position, onCreateViewHolder inflates the matching row and holder, and
 * onBindViewHolder casts the stored item to the DTO that form expects. Callers fill datas through
 * clear, add and addAll. Clicks open a live room or a personal page, and the search form's like
 * button reports its position through OnClickLikeIcon.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveNearbyUserDto;
import com.melbelia.wantong.dto.LiveRoomInfoDto;
import com.melbelia.wantong.dto.LiveSearchUserDto;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class LiveCommonListAdapter<T> extends DelegateAdapter.Adapter {
    private Context context;
    /**
     * One of GRID_ITEM, SCROLL_ITEM or SCROLL_ITEM_SEARCH_USER, fixed for the adapter's life.
     * Every row in this section therefore has the same view type, and datas must hold only the DTO
     * class matching it.
     */
    private int layoutType;

    private boolean isHasGidItems = false;
    private OnClickLikeIcon onClickLikeIcon;
    /**
     * Rows in display order: adapter position n shows datas.get(n). The field is public, so
     * callers can also change it directly.
     */
    public List<T> datas = new ArrayList<>();
    /**
     * These constants serve both as layoutType values and as RecyclerView view types.
     */
    public static final int GRID_ITEM = 0;
    public static final int SCROLL_ITEM = 1;
    public static final int SCROLL_ITEM_SEARCH_USER = 2;
    public boolean hasBanner = false;

    public LiveCommonListAdapter(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {}

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LayoutHelper layoutHelper;
        switch (layoutType) {
            case GRID_ITEM:
                // A grid of 3 spans: 9 nearby users fill three rows, and 7 fill two full rows plus
                // one cell.
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                gridLayoutHelper.setHGap(context.getResources().getDimensionPixelSize(R.dimen.px3dp));
                gridLayoutHelper.setVGap(context.getResources().getDimensionPixelSize(R.dimen.px3dp));
                // With auto expand off, a partly filled last row keeps the normal cell width
                // instead of stretching its cells across the row.
                gridLayoutHelper.setAutoExpand(false);
                layoutHelper = gridLayoutHelper;
                break;
            case SCROLL_ITEM_SEARCH_USER:
                // Search results use a plain vertical list with the px1dp dimension as the gap
                // between rows.
                LinearLayoutHelper scrollLayoutHelper1 = new LinearLayoutHelper();
                scrollLayoutHelper1.setDividerHeight(context.getResources().getDimensionPixelOffset(R.dimen.px1dp));
                layoutHelper = scrollLayoutHelper1;
                break;
            // SCROLL_ITEM and any unknown value land here: a vertical list on a fixed background
            // colour with px20dp gaps, so the background shows between room cards.
            default:
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setBgColor(Color.parseColor("#f0f0f0"));
                linearLayoutHelper.setDividerHeight(context.getResources().getDimensionPixelOffset(R.dimen.px20dp));
                layoutHelper = linearLayoutHelper;
                break;
        }
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType makes viewType always equal to layoutType, so each adapter uses only one
        // branch. An unknown value falls back to the nearby grid cell.
        switch (viewType) {
            case GRID_ITEM:
                holder = new NearbyGridHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_nearby_griditem, parent, false));
                break;
            case SCROLL_ITEM:
                holder = new ItemScrollHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_comment_listitem, parent, false));
                break;
            case SCROLL_ITEM_SEARCH_USER:
                holder = new SearchResultUserHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_search_result_user, parent, false));
                break;
            default:
                holder = new NearbyGridHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_nearby_griditem, parent, false));
        }


        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, layoutType, without looking at the item.
        return layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on layoutType rather than on the holder class. The holder was created for the
        // same value, so the casts below match.
        switch (layoutType) {
            case GRID_ITEM:
                final NearbyGridHolder holder1 = ((NearbyGridHolder) holder);
                // Throws ClassCastException if datas holds another DTO type for this layout.
                final LiveNearbyUserDto dto = (LiveNearbyUserDto) datas.get(position);

                // details are bound unless the entry is the logged-in user
                String myUid = Hawk.get("uid", "");
                if (CheckUtil.isNull(myUid) || !myUid.equals(dto.getUserId())) {
                    GlideUtil.loadAvatarPicture(dto.getAvatar(), holder1.imageView);
                    holder1.tvDistance.setText(StringUtil.converDistance(dto.getDistance()));
                    // Status "1" marks a user who is live and shows the badge. Any other value,
                    // null included, hides it with INVISIBLE, so the cell keeps its size.
                    holder1.tvLiveStatus.setVisibility("1".equals(dto.getStatus()) ? View.VISIBLE : View.INVISIBLE);
                }


                // The listener is set on every cell, including the logged-in user's own. It reads
                // the dto captured for this position at bind time.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A live user opens the room as guest with its room id and avatar, passing
                        // true as the last argument only when type is 1. Otherwise the user's
                        // personal page opens.
                        if ("1".equals(dto.getStatus())) {
                            LivingActivity.openGuest((BaseActivity) context, dto.getRoomId(), dto.getAvatar(), dto.getType() == 1);
                        } else
                            PersonalCenterActivity.openActivity((BaseActivity) context, dto.getUserId());
                    }
                });
                break;
            case SCROLL_ITEM:
                // A new horizontal manager is made on every bind, so each room card's goods strip
                // scrolls sideways inside the vertical list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                ItemScrollHolder holder2 = ((ItemScrollHolder) holder);
                final CommonLiveItemDto item = (CommonLiveItemDto) datas.get(position);
                holder2.tvTitle.setText(item.getRoomInfo().getDescription());
                holder2.tvSubTitle.setText(item.getRoomInfo().getLiveType());
                holder2.tvName.setText(item.getRoomInfo().getUserName());
                holder2.tvAge.setText(String.valueOf(item.getRoomInfo().getAge()));
                // The distance text is always set. The visibility below shows it only when the
                // room's locationStatus is 1.
                holder2.tvLocation.setText(StringUtil.converDistance(item.getRoomInfo().getDistance()));

                holder2.tvLocation.setVisibility(item.getRoomInfo().getLocationStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
                holder2.recyclerView.setLayoutManager(linearLayoutManager);

                GlideUtil.loadPicture(item.getRoomInfo().getImage(), holder2.ivPicture);
                holder2.tvNum.setText(StringUtil.displayWithComma(String.valueOf(item.getRoomInfo().getPeopleSum())));

                // Sex 1 puts the boy icon left of the age text; any other value, 0 included, gets
                // the girl icon.
                if (item.getRoomInfo().getSex() == 1) {
                    holder2.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_boy_white), null, null, null);
                } else
                    holder2.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_girl_white), null, null, null);

                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveRoomInfoDto roomInfo = item.getRoomInfo();
                        // Same rule as the grid: status "1" opens the live room, identified by
                        // roomInfo.getId(); any other status opens the owner's personal page.
                        if ("1".equals(roomInfo.getStatus()))
                            LivingActivity.openGuest((BaseActivity) context, roomInfo.getId(), roomInfo.getImage(), roomInfo.getType() == 1);
                        else
                            PersonalCenterActivity.openActivity((BaseActivity) context, roomInfo.getUserId());

                    }
                });
                holder2.tvLiveStatus.setVisibility("1".equals(item.getRoomInfo().getStatus()) ? View.VISIBLE : View.INVISIBLE);

                // getGoods() must not return null here. An empty list hides the goods area with
                // GONE, so it takes no space in the card.
                if (item.getGoods().size() != 0) {
                    holder2.llGoodsList.setVisibility(View.VISIBLE);
                    holder2.recyclerView.setLayoutManager(linearLayoutManager);

                    ItemsHorizontalAdapter adapter;
                    // A recycled row still carries its inner adapter, which is reused. Only a
                    // fresh row creates one, starting from an empty list.
                    if (holder2.recyclerView.getAdapter() == null) {
                        List<CommonLiveItemDto.GoodsBean> list = new ArrayList<>();
                        adapter = new ItemsHorizontalAdapter(context, list);
                    } else
                        adapter = (ItemsHorizontalAdapter) holder2.recyclerView.getAdapter();
                    // Clearing before adding keeps goods from the row this holder showed before.
                    // For example, a holder that showed 5 goods and is rebound to a room with 3
                    // ends with exactly those 3.
                    adapter.clear();
                    adapter.addAll(item.getGoods());
                    // Setting the adapter again, even a reused instance, makes the RecyclerView
                    // drop its old item views and lay out the refilled list.
                    holder2.recyclerView.setAdapter(adapter);
                } else
                    holder2.llGoodsList.setVisibility(View.GONE);
                break;
            case SCROLL_ITEM_SEARCH_USER:
                // The search form reads nickname, signature, avatar, age, sex, level and follow
                // flag from the LiveSearchUserDto.
                final LiveSearchUserDto userDto = (LiveSearchUserDto) datas.get(position);
                SearchResultUserHolder holder3 = ((SearchResultUserHolder) holder);
                holder3.tvName.setText(userDto.getNickName());
                holder3.tvSign.setText(userDto.getSignature());
                GlideUtil.loadAvatarPicture(userDto.getAvatar(), holder3.ivHeader);
                holder3.tvAge.setText(String.valueOf(userDto.getAge()));
                holder3.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(userDto.getSex() == 1 ? R.mipmap.icon_boy_white : R.mipmap.icon_girl_white), null, null, null);
                holder3.tvStarNum.setText(String.valueOf(userDto.getLevel()));
                // The like button is selected only when isFollow is 1.
                holder3.ibLike.setSelected(userDto.getIsFollow() == 1 ? true : false);

                // Tapping the avatar opens that user's personal page by uid.
                holder3.ivHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalCenterActivity.openActivity((BaseActivity) context, userDto.getUid());
                    }
                });
                // The like tap is not handled here. The bind-time position goes to the listener
                // given to setOnClickLikeIcon, which must be set before a search row is tapped.
                holder3.ibLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLikeIcon.onClick(position);
                    }
                });

                break;
        }
    }

    /**
     * Stores the single receiver for like taps; a later call replaces the earlier one.
     */
    public void setOnClickLikeIcon(OnClickLikeIcon onClickLikeIcon) {
        this.onClickLikeIcon = onClickLikeIcon;
    }

    public interface OnClickLikeIcon {
        void onClick(int position);
    }


    /**
     * Returns datas.get(position); an out-of-range position throws IndexOutOfBoundsException as
     * List.get does.
     */
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is datas.size(), 0 for an empty list.
        if (datas.isEmpty() || datas.size() == 0)
            return 0;
        return datas.size();
    }

    /**
     * clear, add and addAll only change datas. The caller must notify the adapter before the
     * RecyclerView shows the change.
     */
    public void clear() {
        datas.clear();
    }

    public void add(@NonNull T item) {
        datas.add(item);
    }

    public void addAll(@NonNull List<T> list) {
        datas.addAll(list);
    }


    /**
     * Room card row. ButterKnife.bind in the constructor fills the ten fields from the ids in the
     * annotations, through LiveCommonListAdapter$ItemScrollHolder_ViewBinding.
     */
    static class ItemScrollHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_hot_item)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subTitle)
        TextView tvSubTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_liveStatus)
        TextView tvLiveStatus;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_goodsList)
        LinearLayout llGoodsList;

        ItemScrollHolder(View itemView) {
            super(itemView);
            // Binding right after super sets the fields before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Nearby grid cell with avatar, distance and live badge, filled through
     * LiveCommonListAdapter$NearbyGridHolder_ViewBinding.
     */
    static class NearbyGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_nearby_people)
        ImageView imageView;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_liveStatus)
        TextView tvLiveStatus;

        NearbyGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Search-result row. ivHeader and ibLike also carry the click listeners set in
     * onBindViewHolder.
     */
    static class SearchResultUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_starNum)
        TextView tvStarNum;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ib_like)
        ImageButton ibLike;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;

        SearchResultUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
