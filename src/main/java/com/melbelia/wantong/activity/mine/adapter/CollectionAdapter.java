/*
 * Drives a list of collected goods whose rows can be swiped open to show a cancel area. In edit
 * mode each row instead shows a checkbox, and a tap toggles the item's selection flag. Rows are
 * inflated with their holder stored as the view tag, and fillValues rebinds the texts, picture,
 * checkbox and listeners for each position. Deletes and selection changes go to an AdpterListener,
 * which must be set before any row is tapped. Outside edit mode, a tap opens a detail screen
 * chosen by the item's activity type, passing request code 100 and the position.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.SeckillGoodsDetailActivity;
import com.melbelia.wantong.dto.MyCollectionDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseSwipeAdapter {
    /**
     * addAll only appends, while getDataList hands out the live list for callers to change.
     */
    private List<MyCollectionDto> dataList = new ArrayList<>();
    private Context context;
    /**
     * Switches every row between swipe mode and checkbox mode. It is set through setEditStatus,
     * which redraws all rows.
     */
    private boolean isEditStatus;
    private List<Integer> checkPos;
    AdpterListener adpterListener;

    public CollectionAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Appends without removing duplicates, so adding the same page twice shows its items twice.
     */
    public void addAll(List<MyCollectionDto> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public List<MyCollectionDto> getDataList() {
        return dataList;
    }

    public void setEditStatus(boolean state) {
        this.isEditStatus = state;
        notifyDataSetChanged();
    }

    public void setCheckPos(List<Integer> checkPos) {
        this.checkPos = checkPos;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        //返回SwipeLayout的id
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // The view is inflated with no parent and tagged with its holder, so fillValues can reuse
        // the views already found.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_collection, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // Relies on generateView having stored the holder as the tag.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvGoogsName.setText(dataList.get(position).getTitle());
        holder.tvPrice.setText(StringUtil.toNumberFormat(dataList.get(position).getTotalFee()));
        GlideUtil.loadPicture(dataList.get(position).getPicPath(),holder.ivPicture);

        // Checkbox state comes from the item's own flag, so a selection survives row recycling and
        // mode switches.
        if (dataList.get(position).isSelectedStatus()) {
            holder.cbSelect.setChecked(true);
        } else {
            holder.cbSelect.setChecked(false);
        }
        // In edit mode any open swipe is closed and swiping is disabled. Leaving edit mode only
        // re-enables swiping.
        if (isEditStatus) {
            holder.cbSelect.setVisibility(View.VISIBLE);
            holder.swipeLayout.close();
            holder.swipeLayout.setSwipeEnabled(false);
        } else {
            holder.cbSelect.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(true);
        }

        // Listeners are set again on each fill, replacing the old ones, so they capture the
        // current position.
        holder.rlCancelCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is closed at once, without animation, before the listener is told which
                // position to delete.
                holder.swipeLayout.close(false, true);
                adpterListener.onDeleteItem(position);
            }
        });

        holder.llCollectionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap flips the item's flag, redraws all rows and then calls
                // onClickSelectAll.
                if (isEditStatus) {
                    if (dataList.get(position).isSelectedStatus()) {
                        dataList.get(position).setSelectedStatus(false);
                    } else {
                        dataList.get(position).setSelectedStatus(true);
                    }
                    notifyDataSetChanged();
                    adpterListener.onClickSelectAll();
                } else {
                    // The item's activity type maps through ActivityStatusEnum to a constant. 50
                    // opens the group-buy screen and 60 the flash-sale screen, both with the
                    // activity id. 1 opens the sales-goods screen with the activity and spec ids.
                    // Any other value opens the plain goods screen with the goods id. Every branch
                    // casts context to BaseActivity and passes the position with request code 100.
                    int integer = ActivityStatusEnum.getEnumByActivityType(dataList.get(position).getActivityType()).getStatusConst();
                    switch (integer){
                        case 50:
                            //拼团
                            GroupGoodsDetailActivity.openActivityForResult((BaseActivity) context, position, 100, dataList.get(position).getActivityId());
                            break;
                        case 60:
                            //秒杀
                            SeckillGoodsDetailActivity.openActivityForResult((BaseActivity) context, position, 100, dataList.get(position).getActivityId());
                            break;
                        case 1:
                            //特卖
                            LogUtil.e("CollectionAdapter","dataList.get(position).getSpecId() = "+dataList.get(position).getSpecId());
                            GoodsDetailActivity.openSalesGoodsForResult((BaseActivity) context, position, 100, dataList.get(position).getActivityId(), dataList.get(position).getSpecId());
                            break;
                        default:
                            GoodsDetailActivity.openActivityForResult((BaseActivity) context, position, 100, dataList.get(position).getGoodsId());
                            break;
                    }

                }
            }
        });
    }

    public void setUnSelectAllListener(AdpterListener adpterListener) {
        this.adpterListener = adpterListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position.
        return position;
    }


    /**
     * onDeleteItem receives the position whose cancel area was tapped, and onClickSelectAll
     * follows each selection toggle in edit mode.
     */
    public interface AdpterListener {
        void onDeleteItem(int position);

        void onClickSelectAll();
    }

    class ViewHolder {
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.rl_cancelCollection)
        RelativeLayout rlCancelCollection;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.ll_collectionItem)
        LinearLayout llCollectionItem;
        @BindView(R.id.tv_goods_name)
        TextView tvGoogsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        /**
         * The row layout must contain all seven ids bound here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
