/*
 * Shows goods as a two-column grid section of a vlayout DelegateAdapter list, holding either the
 * promotion goods of one activity or ordinary goods list entries. Callers fill the shared list
 * through add() or addAll(). Once a promotion item is added, the whole adapter switches into
 * promotion mode, and onBindViewHolder casts every entry to that type. Binding fills a row's
 * image, name, prices and sales count, and sets a click handler that opens the matching goods
 * detail screen.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.SeckillGoodsDetailActivity;
import com.melbelia.wantong.dto.GoodsListDto;
import com.melbelia.wantong.dto.SalesPromotionListDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * T is left open, but every entry must be SalesPromotionListDto.ActivityGoodslistBean when
 * isActivityGoods is set and GoodsListDto otherwise, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
public class SearchGoodsAdapter<T> extends DelegateAdapter.Adapter {

    private BaseActivity context;
    private String activityId;
    /**
     * Only ever set to true, by add() or addAll(); clear() leaves it set.
     */
    private boolean isActivityGoods = false;

    private List<T> datas;

    public SearchGoodsAdapter(BaseActivity context) {
        this.datas = new ArrayList<>();
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns. Both gaps use the px10dp dimension, and the background behind the cells is
        // a light gray.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setAutoExpand(false);
        layoutHelper.setBgColor(Color.parseColor("#f0f0f0"));
        layoutHelper.setHGap(context.getResources().getDimensionPixelSize(R.dimen.px10dp));
        layoutHelper.setVGap(context.getResources().getDimensionPixelSize(R.dimen.px10dp));
        return layoutHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        if (isActivityGoods) {
            // Promotion goods show the activity price as the main price and the goods price as the
            // struck-through old price.
            final SalesPromotionListDto.ActivityGoodslistBean goods = (SalesPromotionListDto.ActivityGoodslistBean) datas.get(position);
            GlideUtil.loadPicture(goods.getGoodsImage(), mHolder.ivPicture);
            mHolder.tvGoodsName.setText(goods.getGoodsName());
            mHolder.tvPrice.setText(StringUtil.to2Decimal(goods.getActivityPrice()));
            mHolder.tvPriceOld.setText("¥" + StringUtil.to2Decimal(goods.getGoodsPrice()));
            mHolder.tvSales.setText("已售" + goods.getSaleNum());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the adapter's activityId, which is read at click time, so
                    // setActivityId() must be called before these rows are tapped.
                    GoodsDetailActivity.openSalesGoods(context, activityId, goods.getGoodsSpecId());
                }
            });
        } else {
            final GoodsListDto goods = (GoodsListDto) datas.get(position);
            GlideUtil.loadPicture(goods.getImage(), mHolder.ivPicture);
            mHolder.tvGoodsName.setText(goods.getTitle());
            mHolder.tvPrice.setText(StringUtil.to2Decimal(goods.getPrice()));
            mHolder.tvPriceOld.setText("¥" + StringUtil.to2Decimal(goods.getGoodsMarketPrice()));
            mHolder.tvSales.setText("已售" + goods.getSalenum());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target screen depends on the item's activity type: 1 opens the sales
                    // detail with the item's own activity id, 50 opens group buying, 60 opens the
                    // seckill detail, and any other value opens the plain goods detail by item id.
                    switch (ActivityStatusEnum.getEnumByActivityType(goods.getActivityType()).getStatusConst()) {
                        case 1://限时折扣
                            GoodsDetailActivity.openSalesGoods(context, goods.getActivityId(), goods.getGoodsSpecId());
                            break;
                        case 50://拼团
                            GroupGoodsDetailActivity.openCreateGroup(context, goods.getActivityId());
                            break;
                        case 60://秒杀
                            SeckillGoodsDetailActivity.openActivity(context,goods.getActivityId());
                            break;
                        default:
                            GoodsDetailActivity.openActivity(context, goods.getItemId());
                            break;
                    }
                }
            });
        }

        // Set on every bind for both item types, so recycled holders keep the strike-through.
        // The strike-through flag is added to the paint's existing flags.
        mHolder.tvPriceOld.getPaint().setFlags(mHolder.tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Read only by the promotion-mode click handler.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public int getItemCount() {
        if (datas.isEmpty() || datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * ButterKnife injects these views from item_goods through the generated ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_old)
        TextView tvPriceOld;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sales)
        TextView tvSales;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes entries only, and the promotion mode flag is not reset; the caller must notify the
     * adapter.
     */
    public void clear() {
        datas.clear();
    }

    public void add(@NonNull T data) {
        // A single promotion item flips the flag for the whole list.
        if (data instanceof SalesPromotionListDto.ActivityGoodslistBean) {
            isActivityGoods = true;
        }
        datas.add(data);
    }

    public void addAll(@NonNull List<T> data) {
        // Only the first element is checked, and an empty list leaves the mode unchanged.
        if (data.size() != 0) {
            if (data.get(0) instanceof SalesPromotionListDto.ActivityGoodslistBean) {
                isActivityGoods = true;
            }
        }
        datas.addAll(data);
    }

}
