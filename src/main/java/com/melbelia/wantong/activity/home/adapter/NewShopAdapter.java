/*
 * Feeds one section of a multi-section shop home screen built on vlayout's DelegateAdapter. Each
 * instance is fixed at construction to one layout type. That type alone picks the layout helper,
 * the row layout inflated, the view type reported for every position, and how onBindViewHolder
 * reads each entry of datas. Banner rows show bundled images, column rows turn up to four category
 * names into buttons, and any other type shows shop rows with logo, contact details and, when a
 * stored location exists, a distance. Clicks come back to onClick, which forwards them to the
 * MyClicker with a numeric code.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.ShopListDto;
import com.melbelia.wantong.dto.ShopTypeDto;
import com.melbelia.wantong.utils.MyClicker;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.orhanobut.hawk.Hawk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NewShopAdapter<T> extends DelegateAdapter.Adapter implements View.OnClickListener {
    /**
     * Each entry is one row, and its runtime type must match layoutType: a List of String for
     * BANNER, a List of ShopTypeDto for COLUMNS, and a ShopListDto for anything else. A mismatch
     * fails with a ClassCastException in onBindViewHolder.
     */
    public List<T> datas = new ArrayList<>();
    /**
     * Fixed for the adapter's whole life, this is both the section kind and the view type of every
     * row.
     */
    private int layoutType;
    private MyClicker myClicker;
    public static final int BANNER = 0;
    public static final int COLUMNS = 1;
    /**
     * Any layout type other than BANNER or COLUMNS, this one included, falls to the default
     * branches and shows shop rows.
     */
    public static final int GOODS = 11;
    private BaseActivity context;
    /**
     * Read once from Hawk storage in the constructor, so a location saved later is not seen by
     * this adapter. When none was stored, distances stay hidden.
     */
    private XXLocation location;

    public NewShopAdapter(BaseActivity context,
                          @LayoutType int layoutType,
                          MyClicker myClicker) {
        this.context = context;
        this.layoutType = layoutType;
        this.myClicker = myClicker;

        //获取定位信息
        location = (XXLocation) Hawk.get("BDLocation");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    /**
     * Banner and column sections are single-item blocks. The shop list gets a linear helper with a
     * fixed background colour and bottom padding of the px20dp dimension, so that colour shows
     * below the last shop row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        switch (layoutType) {
            case BANNER:
                return new SingleLayoutHelper();
            case COLUMNS:
                return new SingleLayoutHelper();
            default:
                LinearLayoutHelper helper = new LinearLayoutHelper();
                helper.setBgColor(Color.parseColor("#F5F5F5"));
                helper.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.px20dp));
                return helper;
        }
    }

    /**
     * viewType always equals layoutType, because getItemViewType returns it for every position.
     * The holder class created here therefore always matches the branch onBindViewHolder takes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case BANNER:
                holder = new BannerHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_banner, parent, false));
                break;
            case COLUMNS:
                holder = new ColumnsHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_columns, parent, false));
                break;
            default:
                holder = new HotGoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_new_shop, parent, false));
                break;
        }
        return holder;

    }

    /**
     * Returns the same type for every position, so all rows of one instance share one holder
     * class.
     */
    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    /**
     * Branches on layoutType rather than on the holder. The column and shop branches skip binding
     * if a holder of another class arrives, while the banner branch casts directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (layoutType) {
            case BANNER:
                List<String> bannerUrls = (List<String>) datas.get(position);
                BannerHolder bannerHolder = (BannerHolder) holder;
                // The banner is started with these two bundled images, and its indicator dots go
                // into llPointLayout using the two point images.
                int[] imageIds = {R.mipmap.shop_home_banner_1, R.mipmap.shop_home_banner_2};
                bannerHolder.bannerView
                        .start(context,
                                null,
                                imageIds,
                                3000,
                                bannerHolder.llPointLayout,
                                R.mipmap.home_banner_point_sel,
                                R.mipmap.home_banner_point_def);

                bannerHolder.bannerView
                        .setOnItemClickListener(new BannerView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        });
                break;
            case COLUMNS:
                if (holder instanceof ColumnsHolder) {
                    List<ShopTypeDto> data = (List<ShopTypeDto>) datas.get(position);
                    ColumnsHolder columnsHolder = (ColumnsHolder) holder;
                    // Only the first four categories are shown, one per button, and a fifth or
                    // later entry is skipped. With fewer than four, the remaining buttons keep
                    // whatever visibility they already had. For example, two entries fill llBt1
                    // and llBt2 and leave llBt3 and llBt4 untouched.
                    for (int i = 0; i < data.size(); i++) {
                        switch (i) {
                            case 0:
                                columnsHolder.tvTop1.setText(data.get(i).getName());
                                columnsHolder.llBt1.setVisibility(View.VISIBLE);
                                columnsHolder.llBt1.setOnClickListener(this);
                                break;
                            case 1:
                                columnsHolder.tvTop2.setText(data.get(i).getName());
                                columnsHolder.llBt2.setVisibility(View.VISIBLE);
                                columnsHolder.llBt2.setOnClickListener(this);
                                break;
                            case 2:
                                columnsHolder.tvTop3.setText(data.get(i).getName());
                                columnsHolder.llBt3.setVisibility(View.VISIBLE);
                                columnsHolder.llBt3.setOnClickListener(this);
                                break;
                            case 3:
                                columnsHolder.tvTop4.setText(data.get(i).getName());
                                columnsHolder.llBt4.setVisibility(View.VISIBLE);
                                columnsHolder.llBt4.setOnClickListener(this);
                                break;
                        }
                    }
                }
                break;
            default:
                if (holder instanceof HotGoodsHolder) {

                    // Shop text comes straight from the DTO, and the logo is loaded through
                    // GlideUtil into ivPicture.
                    ShopListDto shopBean = (ShopListDto) datas.get(position);
                    HotGoodsHolder goodsHolder = (HotGoodsHolder) holder;

                    //加载图片
                    GlideUtil.loadPicture(shopBean.getLogo(), goodsHolder.ivPicture);
                    goodsHolder.tvTitle.setText(shopBean.getName());
                    goodsHolder.tvAddress.setText(shopBean.getAddress());
                    goodsHolder.tvPhone.setText(shopBean.getMobile());

                    //计算距离
                    if (location != null) {
                        goodsHolder.tvDistance.setVisibility(View.VISIBLE);

                        double distance =
                                StringUtil.getDistance(StringUtil.toDouble(shopBean.getLongitude()),
                                        StringUtil.toDouble(shopBean.getLatitude()),
                                        location.getLongitude(),
                                        location.getLatitude());
                        // The raw double is concatenated, so the label shows Java's default double
                        // formatting followed by km.
                        goodsHolder.tvDistance.setText(distance + "km");
                    } else {
                        goodsHolder.tvDistance.setVisibility(View.GONE);
                    }

                    // Both clickable views carry the adapter position as a tag, so the MyClicker
                    // receiving the view can find the entry in datas. The tag is set again on
                    // every bind because holders are recycled.
                    goodsHolder.ivLive.setTag(position);
                    goodsHolder.ivLive.setVisibility(View.GONE);
                    goodsHolder.ivLive.setOnClickListener(this);

                    goodsHolder.llContainer.setTag(position);
                    goodsHolder.llContainer.setOnClickListener(this);
                }
                break;
        }
    }

    /**
     * Turns the clicked view's id into a code for MyClicker: 11 to 14 for category buttons one to
     * four, 3 for a shop row and 2 for the live icon. Any other id is ignored. Only the shop-row
     * and live-icon views carry a position tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bt_1:
                myClicker.myClick(v, 11);
                break;

            case R.id.ll_bt_2:
                myClicker.myClick(v, 12);
                break;

            case R.id.ll_bt_3:
                myClicker.myClick(v, 13);
                break;

            case R.id.ll_bt_4:
                myClicker.myClick(v, 14);
                break;

            case R.id.ll_container:
                //点击item容器
                myClicker.myClick(v, 3);
                break;
            case R.id.iv_live:
                //点击正在热播
                myClicker.myClick(v, 2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts entries, not inner items, so a COLUMNS entry holding four categories is one row.
        return datas.size();
    }

    /**
     * clear, add and addAll change datas without notifying the RecyclerView, so the caller must
     * trigger a refresh afterwards.
     */
    public void clear() {
        this.datas.clear();
    }

    public void add(@NonNull T t) {
        this.datas.add(t);
    }

    public void addAll(@NonNull List<T> datas) {
        this.datas.addAll(datas);
    }

    /**
     * Holds the views of one shop row. The constructor fills the annotated fields through
     * ButterKnife, which uses NewShopAdapter$HotGoodsHolder_ViewBinding.
     */
    static class HotGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_live)
        ImageView ivLive;


        HotGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the banner widget and the container that receives its indicator dots.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerView)
        BannerView bannerView;
        @BindView(R.id.ll_point_layout)
        LinearLayout llPointLayout;

        BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the four button containers and titles that onBindViewHolder fills. The type views and
     * layouts are bound as well, but this adapter never sets them.
     */
    static class ColumnsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bt_1)
        LinearLayout llBt1;
        @BindView(R.id.ll_bt_2)
        LinearLayout llBt2;
        @BindView(R.id.ll_bt_3)
        LinearLayout llBt3;
        @BindView(R.id.ll_bt_4)
        LinearLayout llBt4;
        @BindView(R.id.tv_top_1)
        TextView tvTop1;
        @BindView(R.id.tv_top_2)
        TextView tvTop2;
        @BindView(R.id.tv_top_3)
        TextView tvTop3;
        @BindView(R.id.tv_top_4)
        TextView tvTop4;
        @BindView(R.id.tv_type_1)
        TextView tvType1;
        @BindView(R.id.view_type_1)
        View viewType1;
        @BindView(R.id.rl_type_1)
        RelativeLayout rlType1;
        @BindView(R.id.tv_type_2)
        TextView tvType2;
        @BindView(R.id.view_type_2)
        View viewType2;
        @BindView(R.id.rl_type_2)
        RelativeLayout rlType2;

        ColumnsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
