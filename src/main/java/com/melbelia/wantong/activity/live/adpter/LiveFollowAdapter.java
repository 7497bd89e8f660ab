/*
 * Feeds one section of a vlayout DelegateAdapter page in one of two modes chosen at construction:
 * a header that can show a "nothing live" placeholder, or a vertical list of followed users' live
 * rooms. The mode drives every callback: it picks the layout helper, is returned as the view type
 * for all positions, selects the holder to inflate and chooses the binding branch. Callers fill
 * the public data list through clear, add or addAll. In list mode each element must be a
 * CommonLiveItemDto, and each row nests a horizontal goods strip with its own adapter.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveRoomInfoDto;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class LiveFollowAdapter<T> extends DelegateAdapter.Adapter {


    /**
     * Restricts mode arguments to the two constants below; the check exists only at compile time.
     */
    @IntDef({SUBHEAD_NO_LIVE, SCROLL_ITEM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    public static final int SUBHEAD_NO_LIVE = 0;
    public static final int SCROLL_ITEM = 1;

    /**
     * When true the header hides its placeholder; it starts false, so the placeholder shows.
     */
    private boolean isHasHost = false;

    private @LayoutType
    int layoutType;
    private Context context;


    /**
     * The row count comes straight from this list, so even the header mode needs at least one
     * element to appear.
     */
    public List<T> datas = new ArrayList<>();

    public LiveFollowAdapter(Context context,
                             @LayoutType int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Any mode other than the header, not only SCROLL_ITEM, gets a linear layout with a light
        // grey background and a divider height read from a dimension resource.
        if (layoutType != SUBHEAD_NO_LIVE) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(Color.parseColor("#f0f0f0"));
            layoutHelper.setDividerHeight(context.getResources().getDimensionPixelOffset(R.dimen.px20dp));
            return layoutHelper;
        }
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is always the adapter's mode, because getItemViewType returns it for every
        // position.
        switch (viewType) {
            case SUBHEAD_NO_LIVE:
                return new SubHeadHolder(LayoutInflater.from(context)
                        .inflate(R.layout.vlayout_live_follow_title, parent, false));
            default:
                return new FollowListHolder(LayoutInflater.from(context)
                        .inflate(R.layout.vlayout_live_comment_listitem, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {

        // Branching uses the mode field, not the holder class, so the cast in each case matches
        // what onCreateViewHolder built.
        switch (layoutType) {
            case SUBHEAD_NO_LIVE://暂无关注的在直播用户
                final SubHeadHolder headHolder = (SubHeadHolder) holder;
                if (isHasHost) {//是否有用户开播
                    headHolder.linearLayout_title.setVisibility(View.GONE);
                } else {
                    GlideUtil.loadPicture(R.mipmap.icon_nothing_bg, headHolder.ivNothing);
                    headHolder.linearLayout_title.setVisibility(View.VISIBLE);
                }
                break;
            case SCROLL_ITEM://关注的在直播用户
                // A new horizontal manager is made on every bind and attached to this row's goods
                // strip.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                final FollowListHolder listHolder = (FollowListHolder) holder;
                // The unchecked cast throws ClassCastException if the list holds any other type in
                // this mode.
                final CommonLiveItemDto item = (CommonLiveItemDto) datas.get(position1);
                listHolder.tvTitle.setText(item.getRoomInfo().getDescription());
                listHolder.tvSubTitle.setText(item.getRoomInfo().getLiveType());
                listHolder.tvName.setText(item.getRoomInfo().getUserName());
                listHolder.tvAge.setText(String.valueOf(item.getRoomInfo().getAge()));
                listHolder.tvLocation.setText(StringUtil.converDistance(item.getRoomInfo().getDistance()));
                // INVISIBLE rather than GONE keeps the row layout fixed when the location is
                // hidden, that is, when locationStatus is anything other than 1.
                listHolder.tvLocation.setVisibility(item.getRoomInfo().getLocationStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
                listHolder.recyclerView.setLayoutManager(linearLayoutManager);
                GlideUtil.loadPicture(item.getRoomInfo().getImage(), listHolder.ivPicture);
                listHolder.tvNum.setText(StringUtil.displayWithComma(String.valueOf(item.getRoomInfo().getPeopleSum())));

                // Sex 1 gets the boy icon; any other value falls to the girl icon.
                if (item.getRoomInfo().getSex() == 1) {
                    listHolder.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_boy_white), null, null, null);
                } else {
                    listHolder.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_girl_white), null, null, null);
                }
                listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final LiveRoomInfoDto info = item.getRoomInfo();

                        //判断房间状态
                        if (item.getRoomInfo().getStatus().equals("1")) {
                            LivingActivity.openGuest((BaseActivity) context, info.getId(), info.getImage(), info.getType() == 1);
                        } else {
                            PersonalCenterActivity.openActivity((BaseActivity) context, info.getUserId());
                        }
                    }
                });
                if (item.getRoomInfo().getStatus().equals("1")) {
                    listHolder.tvLiveStatus.setVisibility(View.VISIBLE);
                } else {
                    listHolder.tvLiveStatus.setVisibility(View.INVISIBLE);
                }
                // With no goods, the strip collapses and the method returns early, leaving any
                // earlier goods adapter attached but hidden.
                if (item.getGoods().size() == 0) {
                    listHolder.llGoodsList.setVisibility(View.GONE);
                    return;
                }
                listHolder.llGoodsList.setVisibility(View.VISIBLE);
                listHolder.recyclerView.setLayoutManager(linearLayoutManager);
                ItemsHorizontalAdapter adapter;
                // A recycled holder keeps its goods adapter, so it is reused; clearing before
                // addAll replaces the previous row's goods instead of appending to them.
                if (listHolder.recyclerView.getAdapter() == null) {
                    ArrayList<CommonLiveItemDto.GoodsBean> datas = new ArrayList<>();
                    adapter = new ItemsHorizontalAdapter(context, datas);

                } else {
                    adapter = (ItemsHorizontalAdapter) listHolder.recyclerView.getAdapter();
                }
                adapter.clear();
                adapter.addAll(item.getGoods());
                // On the first bind, this is what attaches the newly created adapter to the strip.
                listHolder.recyclerView.setAdapter(adapter);

                break;

        }


    }

    @Override
    public int getItemCount() {
        // Both checks test for emptiness; an empty list yields zero rows.
        if (datas.isEmpty() || datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Header row holder; ButterKnife.bind fills its fields in the constructor.
     */
    static class SubHeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_noLive)
        LinearLayout linearLayout_title;
        @BindView(R.id.iv_nothing)
        ImageView ivNothing;

        SubHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for one followed-live row, including the nested goods RecyclerView.
     */
    static class FollowListHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ll_item)
        LinearLayout linearLayout;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_liveStatus)
        TextView tvLiveStatus;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_goodsList)
        LinearLayout llGoodsList;

        FollowListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 清空当前adapter中的数据
     */
    public void clear() {
        // None of the three mutators notify the adapter, so the caller must trigger a refresh
        // after changing the data.
        datas.clear();
    }

    /**
     * 向当前的adapter中添加数据
     */
    public void add(@NonNull T element) {
        datas.add(element);
    }


    public void addAll(@NonNull List<T> items) {

        // Appends in order; duplicates are kept.
        datas.addAll(items);
    }
}
