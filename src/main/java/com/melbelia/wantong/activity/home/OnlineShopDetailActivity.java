/*
 * Shows one store's page: a header with name, logo and ad banner above a two-column grid of its
 * goods, with sort tabs and a customer service entry. Every load goes through storeGoodsList,
 * which sends the shared params map (store id, page, page size and any sort keys). On success it
 * either rebuilds from page 1 or appends a later page to goodsList. Pull-down refresh and the sort
 * tabs reset refreshLayout.pageNumber to 1, while pull-up advances it. After each load the grid
 * helper's item count is set from goodsList, and the adapter's count reads that helper, so the two
 * stay in step.
 */
package com.melbelia.wantong.activity.home;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.GoodsListDto;
import com.melbelia.wantong.dto.StoreGoodsListDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineShopDetailActivity extends BaseActivity {
    /**
     * Values sent as the sortField parameter; the price, sales and default tabs each use one of
     * them.
     */
    private static final String SORT_FIELD_PRI = "orderPrice";
    private static final String SORT_FIELD_SALE = "salenum";
    private static final String SORT_FIELD_ZONHE = "";
    /**
     * Sent as the orderBy string, and only while sorting by price.
     */
    private static final int ORDER_BY_HIGHT = 1;
    private static final int ORDER_BY_LOW = 0;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rb_multiple)
    RadioButton rbMultiple;
    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.rb_pri)
    RadioButton rbPri;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_get_coupon)
    Button btnGetCoupon;
    @BindView(R.id.btn_category)
    Button btnCategory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_point_layout)
    LinearLayout llPointLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    // 第一次点击价格
    private boolean isFirstOnClickPri = true;
    /**
     * Starts from the bundle and is replaced by the id the server returns on each page-1 load; the
     * search, category and coupon screens receive its current value.
     */
    private String storeId;
    /**
     * Query parameters shared by every request. Sort keys put here by a tab stay until another tab
     * replaces or removes them.
     */
    private Map<String, String> params;
    private VirtualLayoutManager layoutManager;
    private VirtualLayoutAdapter recAdapter;
    private GridLayoutHelper gridLayoutHelper;

    /**
     * Holds just the grid helper; the adapter's getItemCount reads index 0.
     */
    private List<LayoutHelper> helpers = new ArrayList<>();
    private Drawable priNomalDrawable;
    private Drawable priLowDrawable;
    private Drawable priHightDrawable;
    /**
     * Goods shown in the grid, in server order; cleared on page 1 and appended to on later pages.
     */
    private List<GoodsListDto> goodsList = new ArrayList<>();
    private String sortField = SORT_FIELD_ZONHE;
    private int orderBy = ORDER_BY_HIGHT;
    /**
     * Chat account taken from the store on a page-1 load; until then it stays empty and the
     * customer service click does nothing.
     */
    private String serviceAccount = "";

    /**
     * Puts storeId under the same key that onGetBundle reads back.
     */
    public static void openActivity(BaseActivity activity, String storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        activity.startActivity(bundle, OnlineShopDetailActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_online_shop_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing id becomes an empty string. params is created here because init puts into it,
        // so this must run before init.
        storeId = bundle.getString("storeId", "");
        params = new HashMap<>();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        priNomalDrawable = getResources().getDrawable(R.mipmap.icon_arrows_price_def);
        priLowDrawable = getResources().getDrawable(R.mipmap.icon_arrows_price_up);
        priHightDrawable = getResources().getDrawable(R.mipmap.icon_arrows_price_down);
        // setCompoundDrawables draws with a drawable's current bounds, so each arrow is given its
        // size here; without bounds it would not show.
        priNomalDrawable.setBounds(0, 0, priNomalDrawable.getMinimumWidth(), priHightDrawable.getMinimumHeight());
        priLowDrawable.setBounds(0, 0, priLowDrawable.getMinimumWidth(), priLowDrawable.getMinimumHeight());
        priHightDrawable.setBounds(0, 0, priHightDrawable.getMinimumWidth(), priHightDrawable.getMinimumHeight());
        // The adapter, layout manager and grid helper must exist before the first load, since
        // success writes to all three.
        initAdapter();
        params.put("storeId", storeId);
        // The full loading state covers the screen until the first response calls showContent or
        // showNetError.
        tipLayout.showLoading();
        storeGoodsList();
    }

    @Override
    protected void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means the app bar is fully expanded; at or beyond the total scroll
                // range it is fully collapsed. In between, the bottom bar keeps its last
                // visibility.
                if (verticalOffset == 0) {
                    llBottom.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    llBottom.setVisibility(View.GONE);
                }
                // Pull-to-refresh is enabled only while the bar is fully expanded.
                refreshLayout.setEnabled(verticalOffset == 0);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                storeGoodsList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Loads the next page; success appends it because pageNumber is no longer 1.
                refreshLayout.pageNumber++;
                storeGoodsList();
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_right, R.id.rb_sale, R.id.rb_pri, R.id.rb_multiple, R.id.iv_back, R.id.btn_get_coupon, R.id.btn_category, R.id.ll_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                InShopSearchActivity.openActivity(context,storeId);
                break;
            case R.id.tv_right:
            case R.id.btn_category:
                ShopCategoryActivity.openActivity(context,storeId);
                break;
            case R.id.rb_sale:
                // Leaving the price tab resets its arrow. isFirstOnClickPri is not reset, so the
                // next price click continues the alternation where it stopped.
                rbPri.setCompoundDrawables(null, null, priNomalDrawable, null);
                sortField = SORT_FIELD_SALE;
                refreshLayout.pageNumber = 1;
                params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                params.put("sortField", sortField);
                // orderBy is removed so a direction left from an earlier price sort is not sent
                // with the sales sort.
                if (params.containsKey("orderBy")) {
                    params.remove("orderBy");
                }
                tipLayout.showLoadingTransparent();
                storeGoodsList();
                break;
            case R.id.rb_pri:
                // Clicks alternate. With isFirstOnClickPri true (the start), the up arrow and
                // orderBy 1 are used and the flag flips. The next click uses the down arrow and
                // orderBy 0, then flips it back.
                if (!isFirstOnClickPri) {
                    rbPri.setCompoundDrawables(null, null, priHightDrawable, null);
                    isFirstOnClickPri = !isFirstOnClickPri;
                    orderBy = ORDER_BY_LOW;
                } else {
                    rbPri.setCompoundDrawables(null, null, priLowDrawable, null);
                    isFirstOnClickPri = !isFirstOnClickPri;
                    orderBy = ORDER_BY_HIGHT;
                }
                sortField = SORT_FIELD_PRI;
                refreshLayout.pageNumber = 1;
                params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                params.put("sortField", sortField);
                // Only the price tab sends orderBy, as "1" or "0".
                params.put("orderBy", String.valueOf(orderBy));
                tipLayout.showLoadingTransparent();
                storeGoodsList();
                break;
            case R.id.rb_multiple:
                rbPri.setCompoundDrawables(null, null, priNomalDrawable, null);
                // Returns to the default sort constant and drops orderBy, the same way the sales
                // tab does.
                sortField = SORT_FIELD_ZONHE;
                refreshLayout.pageNumber = 1;
                params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                params.put("sortField", sortField);
                if (params.containsKey("orderBy")) {
                    params.remove("orderBy");
                }
                tipLayout.showLoadingTransparent();
                storeGoodsList();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_coupon:
                //领取优惠券
                if (!AppApplication.isLogin()){
                    startActivity(null, LoginActivity.class);
                    return;
                }
                CouponListActivity.openShopCoupon(context,storeId);
                break;
            case R.id.ll_customer_service:
                //客服
                if (!AppApplication.isLogin()){
                    startActivity(null, LoginActivity.class);
                    return;
                }
                // serviceAccount comes from a page-1 load; while it is empty the click has no
                // effect.
                if (!StringUtil.isEmpty(serviceAccount)){
                    BizChatActivity.navToChatC2CCustomerService(context,serviceAccount);
                }
        }
    }

    private void initAdapter() {
        layoutManager = new VirtualLayoutManager(context);
        // Every view type inflates the same goods item layout, and binding reads goodsList by
        // adapter position.
        recAdapter = new VirtualLayoutAdapter(layoutManager) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new OnlineShopDetailActivity.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GoodsListDto dto = goodsList.get(position);
                OnlineShopDetailActivity.ViewHolder viewHolder = (OnlineShopDetailActivity.ViewHolder) holder;
                GlideUtil.loadPicture(dto.getImage(), viewHolder.ivPicture);
                viewHolder.tvGoodsName.setText(dto.getTitle());
                viewHolder.tvPrice.setText(StringUtil.to2Decimal(dto.getPrice()));
                viewHolder.tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(dto.getGoodsMarketPrice())));
                // setFlags replaces the paint's flags, leaving strike-through and anti-aliasing as
                // the only ones set; recycled holders receive the same set again.
                viewHolder.tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                viewHolder.tvSales.setText(String.format("已售%1$s", dto.getSalenum()));
                // A new listener is set on each bind, so a recycled row opens the goods now bound
                // to it rather than the earlier one.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity type maps to a status constant. Constants 50, 60 and 1 open
                        // screens keyed by activity id, with 1 also passing the spec id; any other
                        // value opens the plain goods detail by item id.
                        ActivityStatusEnum statusEnum = ActivityStatusEnum.getEnumByActivityType(dto.getActivityType());
                        switch (statusEnum.getStatusConst()) {
                            case 50://拼团
                                GroupGoodsDetailActivity.openCreateGroup(context, dto.getActivityId());
                                break;
                            case 60://秒杀
                                SeckillGoodsDetailActivity.openActivity(context, dto.getActivityId());
                                break;
                            case 1://促销
                                GoodsDetailActivity.openSalesGoods(context, dto.getActivityId(), dto.getGoodsSpecId());
                                break;
                            default:
                                GoodsDetailActivity.openActivity(context, dto.getItemId());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count comes from the grid helper, which each successful load sets to
                // goodsList.size(), so positions stay within the list.
                return helpers.get(0).getItemCount();
            }
        };

        recyclerView.setAdapter(recAdapter);


        // Two columns on a grey background, with px10dp gaps between cells and px10dp padding
        // above and below the grid.
        gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setBgColor(Color.parseColor("#f0f0f0"));
        gridLayoutHelper.setHGap(getResources().getDimensionPixelSize(R.dimen.px10dp));
        gridLayoutHelper.setVGap(getResources().getDimensionPixelSize(R.dimen.px10dp));
        gridLayoutHelper.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px10dp)
                , 0, getResources().getDimensionPixelSize(R.dimen.px10dp));
        gridLayoutHelper.setAutoExpand(false);
        helpers.add(gridLayoutHelper);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setLayoutHelpers(helpers);

    }


    /**
     * Non-static inner class, so each holder belongs to the activity. ButterKnife fills its five
     * views from the item layout through OnlineShopDetailActivity$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_old)
        TextView tvPriceOld;
        @BindView(R.id.tv_sales)
        TextView tvSales;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * pageNumber is read from refreshLayout on every call, so callers only need to set
     * refreshLayout.pageNumber. pageSize is fixed at 2000.
     */
    private void storeGoodsList() {
        params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
        params.put("pageSize", "2000");
        Http.http.createApi(HomeApi.class)
                .storeGoodsList(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<StoreGoodsListDto>() {
                    @Override
                    public void success(StoreGoodsListDto storeGoodsListDto) {
                        // Page 1 rebuilds the header as well as the list: the store name, logo,
                        // id, ad banner and chat account all come from this response.
                        if (refreshLayout.pageNumber == 1) {
                            goodsList.clear();
                            StoreGoodsListDto.StoreBean store = storeGoodsListDto.getStore();
                            tvShopName.setText(store.getStoreName());
                            storeId = store.getId();
                            GlideUtil.loadPicture(store.getStoreLogo(), ivPicture);
                            final List<StoreGoodsListDto.StoreBean.ShopStoreAdvsBean> shopStoreAdvsBeans = store.getShopStoreAdvs();
                            // Banner image paths keep the ad list order, so a clicked banner
                            // position indexes the same ad's URL.
                            String[] imageUrls = new String[shopStoreAdvsBeans.size()];
                            for (int i = 0; i < shopStoreAdvsBeans.size(); i++) {
                                imageUrls[i] = shopStoreAdvsBeans.get(i).getImgPath();
                            }

                            // Starts the banner with the ad image paths, a 3000 value, and the
                            // selected and default point icons drawn into llPointLayout.
                            bannerView.start(context, imageUrls, null, 3000, llPointLayout
                                    , R.mipmap.home_banner_point_sel, R.mipmap.home_banner_point_def);
                            bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    WebViewActivity.openActivity(context, "活动", shopStoreAdvsBeans.get(position).getUrl());
                                }
                            });
                            serviceAccount = store.getChatAccount();
                        }
                        // Later pages append here. For example, page 1 with 20 goods and then page
                        // 2 with 5 leaves 25 items and a grid count of 25.
                        goodsList.addAll(storeGoodsListDto.getGoodsList());
                        gridLayoutHelper.setItemCount(goodsList.size());
                        // After the count changes, the helpers are handed to the layout manager
                        // again and the adapter is notified, so the grid is redrawn at the new
                        // size.
                        layoutManager.setLayoutHelpers(helpers);
                        recAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // Passes this page's goods count to onLoad; fail passes -1 instead.
                        refreshLayout.onLoad(storeGoodsListDto.getGoodsList().size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Only a failed first page replaces the content with the network error
                        // view; a failed later page keeps the goods already shown.
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }
                        refreshLayout.onLoad(-1);
                    }
                });
    }
}
