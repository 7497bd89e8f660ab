/*
 * Feeds one two-column grid section into a vlayout DelegateAdapter. The list starts empty and is
 * filled by clear and addAll, which never notify, so the owner must refresh the delegate
 * afterwards. Binding unwraps each element as a LiveSearchRecommendDto and reads its room for
 * picture, description, host name and viewer count. The click target is chosen from the room's
 * status when the tap happens.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.dto.LiveRoomInfoDto;
import com.melbelia.wantong.dto.LiveSearchRecommendDto;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播搜索页的推荐直播，两列。正在直播（status "1"）的点开进直播间，其余打开主播主页，与热门列表一致。
 * 元素必须是 LiveSearchRecommendDto。
 */
public class LiveSearchAdapter<T> extends DelegateAdapter.Adapter<LiveSearchAdapter.Holder> {
    private Context context;
    private int layoutType;
    /**
     * Owned by the adapter from construction, so it is never null, and an empty list yields zero
     * items.
     */
    private List<T> datas = new ArrayList<>();

    public LiveSearchAdapter(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    /**
     * Changes the data only; nothing is redrawn until the caller notifies.
     */
    public void clear() {
        datas.clear();
    }

    public void addAll(List<T> list) {
        datas.addAll(list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // With auto-expand off, a lone item in the last row keeps its half width. Five rooms lay
        // out as rows of 2, 2 and 1, and the last cell does not stretch.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports the same type given at construction, which keeps this section's
        // holders apart from those of other delegates sharing the pool.
        return layoutType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_search_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The unchecked cast throws ClassCastException if T is any other element type.
        final LiveRoomInfoDto room = ((LiveSearchRecommendDto) datas.get(position)).getRoomInfo();
        GlideUtil.loadPicture(room.getImage(), holder.ivPicture);
        holder.tvTitle.setText(room.getDescription());
        holder.tvName.setText(room.getUserName());
        holder.tvNum.setText(StringUtil.displayWithComma(String.valueOf(room.getPeopleSum())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "1" counts as live. A null or any other status opens the
                // host's personal page. The room type decides the boolean passed to openGuest:
                // type 1 gives true.
                if ("1".equals(room.getStatus())) {
                    LivingActivity.openGuest((BaseActivity) context, room.getId(), room.getImage(), room.getType() == 1);
                } else {
                    PersonalCenterActivity.openActivity(context, room.getUserId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;
        TextView tvName;
        TextView tvNum;

        Holder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
