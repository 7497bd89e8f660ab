/*
 * Feeds a cart screen's ExpandableListView with two levels. Each group is a CartListDto for one
 * store, where storeId "0" and "-1" get special header layouts. Each child is one of that store's
 * CartGoodsDto items. getGroupView and getChildView reuse rows through holders kept as view tags
 * and fill every widget from data. They send clicks to the CallBack from setCallBack, or start
 * coupon and detail screens directly. The data list and the isEditing flag are shared state.
 * addAll and setEditing refresh the list, but add and clear do not, so callers must call
 * notifyDataSetChanged after them.
 */
package com.melbelia.wantong.activity.cart.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.CouponListActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.SeckillGoodsDetailActivity;
import com.melbelia.wantong.dto.CartGoodsDto;
import com.melbelia.wantong.dto.CartListDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.melbelia.wantong.widgets.QuantityView;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseExpandableListAdapter {
    private BaseActivity context;
    private CallBack callBack;
    /**
     * getData, getChildData and the binding code all reach this same list, so changes made through
     * them show up on the next refresh.
     */
    private List<CartListDto> data=new ArrayList<>();
    /**
     * Only read by the "-1" header, where it shows or hides the clear button.
     */
    private boolean isEditing;
    /**
     * Kept so notifyDataSetChanged can re-expand every group.
     */
    protected ExpandableListView expandableListView;

    public CartAdapter(BaseActivity context, ExpandableListView expandableListView) {
        this.context = context;
        this.expandableListView = expandableListView;
        expandableListView.setGroupIndicator(null);// 去掉默认带的箭头
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {// 监听器
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true marks the header click as handled, so the list never collapses or
                // expands a group on tap.
                return true;
            }
        });
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's item list directly, so that list must be present and groupPosition in
        // range.
        return data.get(groupPosition).getCartItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCartItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so rows are not tracked by identity
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // Observers are notified first, then groups 0 to size-1 are expanded. For example, with 3
        // stores, groups 0, 1 and 2 are open after every refresh, including the one triggered by
        // setEditing.
        super.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }



    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ShopHolder holder;
        // A recycled convertView still shows the last group it drew. So every visibility, image
        // and listener below is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_shop, null);
            holder = new ShopHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopHolder) convertView.getTag();
        }

        final CartListDto dto = data.get(groupPosition);
        // A null storeId falls into the ordinary-store branch, because the comparisons call equals
        // on the literals.
        final String storeId=dto.getStoreId();

        if("0".equals(storeId)){//自营
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.llSelfEmployed.setVisibility(View.VISIBLE);
            holder.tvShopName.setVisibility(View.GONE);
            holder.tvInvalid.setVisibility(View.GONE);
            holder.tvCleanGoods.setVisibility(View.GONE);
        }else if("-1".equals(storeId)){//失效
            holder.ivSelect.setVisibility(View.GONE);
            holder.llSelfEmployed.setVisibility(View.GONE);
            holder.tvShopName.setVisibility(View.GONE);
            holder.tvInvalid.setVisibility(View.VISIBLE);
            // The clear-invalid button appears only in editing mode, and only on the "-1" group.
            if(isEditing){
                holder.tvCleanGoods.setVisibility(View.VISIBLE);
            }else{
                holder.tvCleanGoods.setVisibility(View.GONE);
            }
        }else{//普通商铺
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.llSelfEmployed.setVisibility(View.GONE);
            holder.tvShopName.setVisibility(View.VISIBLE);
            holder.tvInvalid.setVisibility(View.GONE);
            holder.tvCleanGoods.setVisibility(View.GONE);
        }

        // The name is set in every branch, even where it is hidden.
        holder.tvShopName.setText(dto.getStoreName());

        // Only reads the group's select flag; this adapter never changes it.
        if (data.get(groupPosition).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.sel_selected);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.sel_def);
        }

        // Listeners are replaced on each bind so that the captured groupPosition matches the group
        // now shown in the row.
        holder.tvCleanGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.onClickClearInvalidGoods(groupPosition);
                }
            }
        });

        holder.btnGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "0" store opens the general coupon list. Any other storeId, including "-1",
                // opens that store's coupons. Neither path goes through callBack.
                if("0".equals(storeId)){
                    context.startActivity(null, CouponListActivity.class);
                }else{
                    CouponListActivity.openShopCoupon(context,storeId);
                }
            }
        });

        // One listener is shared by the self-operated block and the shop name, so both report
        // onClickShopName.
        View.OnClickListener onShopClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.onClickShopName(groupPosition);
                }
            }
        };

        holder.llSelfEmployed.setOnClickListener(onShopClickListener);
        holder.tvShopName.setOnClickListener(onShopClickListener);

        // A tap anywhere else on the header reports onClickGroupItem.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.onClickGroupItem(groupPosition);
                }
            }
        });

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GoodsHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_goods, null);
            holder = new GoodsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }

        CartListDto dto=data.get(groupPosition);
        final CartGoodsDto goodsDto = data.get(groupPosition).getCartItems().get(childPosition);

        if("-1".equals(dto.getStoreId())){//失效商品
            // INVISIBLE keeps the icon's space in the row, unlike GONE, so invalid items stay
            // aligned with normal ones.
            holder.ivSelect.setVisibility(View.INVISIBLE);

            // Binding writes to the data: every invalid item has its select flag cleared when its
            // row is drawn.
            data.get(groupPosition).getCartItems().get(childPosition).setSelect(false);

            holder.llPrice.setVisibility(View.GONE);
            holder.tvSku.setText("失效");
        }else{
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.tvSku.setText(goodsDto.getSpecInfo());
        }


        GlideUtil.loadPicture(goodsDto.getDefaultImage(),holder.ivPicture);
        holder.tvName.setText(goodsDto.getGoodsName());
        holder.tvPrice.setText(StringUtil.to2Decimal(goodsDto.getGoodsStorePrice()));
        holder.tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsDto.getGoodsMarketPrice())));
        // setFlags replaces all paint flags with strike-through plus anti-aliasing. It is applied
        // on every bind because recycled rows keep their paint.
        holder.tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Reset first because a recycled QuantityView may still carry the limit flag from another
        // item.
        holder.quantityView.setIsLimit(false);
        // A limitCount of 0 means no limit, and the maximum is the stock. Otherwise the smaller of
        // limit and stock wins, and the limit flag is set only when the limit does not exceed
        // stock. For example, limit 5 with stock 3 gives max 3 and no flag. Limit 2 with stock 3
        // gives max 2 with the flag.
        if(goodsDto.getLimitCount()!=0){//限购
            if(goodsDto.getLimitCount()>goodsDto.getStock()){
                holder.quantityView.setMaxNum(goodsDto.getStock());
            }else{
                holder.quantityView.setMaxNum(goodsDto.getLimitCount());
                holder.quantityView.setIsLimit(true);
            }
        }else{
            holder.quantityView.setMaxNum(goodsDto.getStock());
        }

        holder.quantityView.setNum(goodsDto.getQuantity());

        // Add and sub both forward the new count to the same method, so the receiver sees only the
        // resulting number, not the direction.
        holder.quantityView.setCallBack(new QuantityView.CallBack() {
            @Override
            public void add(int num) {
                if(callBack!=null){
                    callBack.onClickQuantityAddOrSub(groupPosition,childPosition,num);
                }
            }

            @Override
            public void sub(int num) {
                if(callBack!=null){
                    callBack.onClickQuantityAddOrSub(groupPosition,childPosition,num);
                }
            }
        });

        if (data.get(groupPosition).getCartItems().get(childPosition).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.sel_selected);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.sel_def);
        }

        final GoodsHolder goodsHolder=holder;
        // Sends the count shown in the view at tap time, plus stock and limit, so the receiver can
        // bound a typed quantity.
        holder.quantityView.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.onClickQuantity(groupPosition,childPosition,
                            goodsHolder.quantityView.getNum(),goodsDto.getStock(),goodsDto.getLimitCount());
                }
            }
        });

        holder.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The enum lookup result is used without a null check. Constant 1 opens the sales
                // detail by activityId and specId. 50 and 60 open the group and seckill screens by
                // activityId. Any other value opens the plain goods detail by goodsId.
                switch (ActivityStatusEnum.getEnumByActivityType(goodsDto.getActivityType()).getStatusConst()) {
                    case 1:
                        GoodsDetailActivity.openSalesGoods(context, goodsDto.getActivityId(), goodsDto.getSpecId());
                        break;
                    case 50://拼团
                        GroupGoodsDetailActivity.openCreateGroup(context, goodsDto.getActivityId());
                        break;
                    case 60://秒杀
                        SeckillGoodsDetailActivity.openActivity(context, goodsDto.getActivityId());
                        break;
                    default:
                        GoodsDetailActivity.openActivity(context,goodsDto.getGoodsId());
                        break;
                }
            }
        });

        // Taps on the item outside llGoods and the quantity controls report onClickChildItem.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.onClickChildItem(groupPosition,childPosition);
                }
            }
        });
        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is reported as selectable.
        return true;
    }

    /**
     * Refreshing makes the "-1" header's clear button appear or vanish at once, and also
     * re-expands all groups.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    /**
     * Returns the group's own item list, not a copy.
     */
    public List<CartGoodsDto> getChildData(int groupPosition){
        return data.get(groupPosition).getCartItems();
    }

    public List<CartListDto> getData() {
        return data;
    }

    /**
     * Does not notify the list, so call notifyDataSetChanged before the next draw. Otherwise the
     * counts the list holds no longer match data.
     */
    public void clear() {
        data.clear();
    }

    /**
     * Also does not notify, so batch several adds and refresh once.
     */
    public void add(@NonNull CartListDto data) {
        this.data.add(data);
    }

    public void addAll(@NonNull List<CartListDto> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Every method receives positions captured at bind time. Each is invoked only while a callBack
     * is set, so all are optional to the adapter.
     */
    public interface CallBack{
        /** 点击商品数量
         * @param groupPosition 组位置
         * @param childPosition 子项位置
         * @param num 数量
         * @param maxNum 库存最大数量
         * @param limitCount 限购数量
         * */
        void onClickQuantity(int groupPosition, int childPosition, int num, int maxNum, int limitCount);

        /** 当点击了增加或减少
         * @param groupPosition 组位置
         * @param childPosition 子项位置
         * @param num 数量
         * */
        void onClickQuantityAddOrSub(int groupPosition, int childPosition, int num);

        /**点击子项其他位置*/
        void onClickChildItem(int groupPosition, int childPosition);

        /**点击分组的其他位置*/
        void onClickGroupItem(int groupPosition);

        /**清空失效宝贝*/
        void onClickClearInvalidGoods(int groupPosition);

        /**点击店名*/
        void onClickShopName(int groupPosition);
    }

    /**
     * Listeners read this field at click time, so a callback set after rows were bound still
     * receives their clicks.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * ButterKnife.bind fills the annotated fields through CartAdapter$ShopHolder_ViewBinding.
     * itemView is kept so the whole header can take a click listener.
     */
    static class ShopHolder {
        @BindView(R.id.ll_self_employed)    LinearLayout llSelfEmployed;
        @BindView(R.id.tv_shop_name)        TextView tvShopName;
        @BindView(R.id.tv_invalid)          TextView tvInvalid;
        @BindView(R.id.tv_clean_goods)      TextView tvCleanGoods;
        @BindView(R.id.iv_select)           ImageView ivSelect;
        @BindView(R.id.btn_get_coupon)      Button btnGetCoupon;
        View itemView;

        ShopHolder(View view) {
            ButterKnife.bind(this,view);
            this.itemView = view;
        }

        public View getItemView() {
            return itemView;
        }
    }

    /**
     * Bound the same way through CartAdapter$GoodsHolder_ViewBinding. itemView is the full row
     * used for onClickChildItem.
     */
    static class GoodsHolder {
        @BindView(R.id.iv_select)           ImageView ivSelect;
        @BindView(R.id.iv_picture)          ImageView ivPicture;
        @BindView(R.id.tv_name)             TextView tvName;
        @BindView(R.id.tv_sku)              TextView tvSku;
        @BindView(R.id.tv_price)            TextView tvPrice;
        @BindView(R.id.tv_price_old)        TextView tvPriceOld;
        @BindView(R.id.quantityView)        QuantityView quantityView;
        @BindView(R.id.ll_price)            RelativeLayout llPrice;
        @BindView(R.id.ll_goods)            LinearLayout llGoods;
        View itemView;

        GoodsHolder(View view) {
            ButterKnife.bind(this,view);
            this.itemView = view;
        }

        public View getItemView() {
            return itemView;
        }
    }


}
