/*
 * Shows one product's detail page, loading an ordinary product by goodsId or a flash-sale product
 * by activityId and specId; both paths end in fillData with a GoodsDto. The static open methods
 * write the type and ids into a Bundle, onGetBundle reads them back with defaults, init shows the
 * loading state and calls loadData, and fillData fills the views and builds the share and SKU
 * dialogs. goodsDto stays null until a load succeeds, and the click handlers return early until
 * then. Actions that change server state send a logged-out user to login first, and sale products
 * carry activityId through favouriting, cart and checkout.
 */
package com.melbelia.wantong.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CrowdFunding.bean.BuyCrowdGoodsBean;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.api.CrowdFundingApi;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.bannervideo.BannerToVideo;
import com.melbelia.wantong.bannervideo.GoodsPlaySeekBar;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.CrowdGoodsDialog;
import com.melbelia.wantong.dialog.SKUDialog;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.EvaluateDto;
import com.melbelia.wantong.dto.GoodsDto;
import com.melbelia.wantong.dto.SalesGoodsDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.melbelia.wantong.widgets.BaseToast;
import com.melbelia.wantong.widgets.RatingBar;
import com.melbelia.wantong.widgets.ScrollLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.activity.ImageActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情：普通商品按 goodsId 加载，特卖商品按 activityId 和规格 id 加载。
 */
public class GoodsDetailActivity extends BaseActivity {
    BannerToVideo bannerVideo;
    LinearLayout llPointLayout;
    TextView tvGoodsName;
    TextView tvPrice;
    TextView tvPriceOld;
    TextView tvSales;
    LinearLayout llSku;
    TextView tvCommentNum;
    LinearLayout llComment;
    Button btnAllComment;
    ImageView ivShop;
    TextView tvShopName;
    Button btnGoToShop;
    TextView tvDefaultCentreText;
    NestedScrollView svFirst;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    ScrollLayout slRoot;
    ImageView ivBack;
    TextView tvTitle;
    ImageButton btnShare;
    LikeButton btnCollection;
    RelativeLayout rlTitle;
    TextView tvBottomShop;
    TextView tvBottomService;
    TextView tvBottomRecommend;
    TipLayout tipLayout;
    TextView tvCartNum;
    RelativeLayout rlCartNum;
    View viewTabStatus;
    View viewLineBottom;
    TextView tvNotComment;
    TextView tvSkuDefault;
    RelativeLayout rlIsOwner;
    TextView tvIncome;
    Button btnAdd;
    Button btnAlready;
    LinearLayout rlIsJuhui;
    TextView tv_use_text;
    TextView tv_canuse_text;
    TextView tv_use_points;
    TextView tv_canuse_points;
    ImageView iv_query;
    ImageView iv_tips;
    TextView tv_points;
    TextView tv_no_points_text;
    LinearLayout ll_points;
    LinearLayout ll_vip_use;
    TextView tv_money;
    TextureView textureView;
    ImageView iv_playImage;
    TextView tv_picture;
    TextView tv_video;
    TextView tv_unmber;
    ImageView tv_sound;
    RelativeLayout video_rl;
    GoodsPlaySeekBar play_seekBar;
    LinearLayout seekbar_layout;
    TextView tv_start_time;
    TextView tv_end_time;
    RelativeLayout picture_ll_bottom_layout;
    TextView btn_add_cart;
    TextView tv_crowd_status;
    TextView tv_buy_crowd_now;
    TextView btn_buy_now;
    TextView tv_market_text;
    TextView tv_discount;

    private static final int TYPE_GOODS = 1;//普通商品
    private static final int TYPE_SALES = 2;//特卖商品

    /**
     * Set by the opener; it picks which API loadData calls and whether sale ids are sent with
     * favourite, cart and checkout requests.
     */
    private int type;
    /**
     * Read with empty-string defaults, so the ids the opener did not set are empty rather than
     * null.
     */
    private String goodsId, activityId, specId;
    /**
     * requestCode is 0 and position -1 unless the page was opened for a result; only requestCode
     * 100 makes favGoods set a result.
     */
    private int requestCode, position;
    /**
     * Null until the first successful load; click paths and crowdNow check it before use.
     */
    private GoodsDto goodsDto;
    /**
     * The last state the server confirmed; the like button is reset to it when a toggle is refused
     * or fails.
     */
    private boolean isCollection;
    /**
     * Set from the server in count() and then raised by one after each successful add, without
     * refetching.
     */
    private int cartCount;
    private BaseToast toastSuccess;
    /**
     * Created in fillData, so the share button does nothing until the product has loaded.
     */
    private ThirdShareDialog shareDialog;
    /**
     * Recreated on each fillData, so a reload replaces the dialog with one built from the new
     * data.
     */
    private SKUDialog skuDialog;
    /**
     * Created on the first crowdNow call and reused afterwards, so its pay callback is registered
     * only once.
     */
    private CrowdGoodsDialog crowdGoodsDialog;

    /**
     * Opens an ordinary product; no categoryName is set, so the title falls back to the default
     * product-detail text.
     */
    public static void openActivity(BaseActivity activity, String goodsId) {
        activity.startActivity(goodsBundle(goodsId), GoodsDetailActivity.class);
    }

    /**
     * 从分类商品列表打开，分类名显示在标题上
     */
    public static void openActivity(BaseActivity activity, String goodsId, String categoryName) {
        Bundle bundle = goodsBundle(goodsId);
        bundle.putString("categoryName", categoryName);
        activity.startActivity(bundle, GoodsDetailActivity.class);
    }

    /**
     * requestCode 100：收藏状态改变后回传 200（已收藏）或 201（未收藏）和列表位置
     */
    public static void openActivityForResult(BaseActivity activity, int position, int requestCode, String goodsId) {
        Bundle bundle = goodsBundle(goodsId);
        // The request code also goes into the bundle so favGoods can compare it with 100.
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("position", position);
        activity.startForResult(bundle, requestCode, GoodsDetailActivity.class);
    }

    public static void openSalesGoods(BaseActivity activity, String activityId, String specId) {
        activity.startActivity(salesBundle(activityId, specId), GoodsDetailActivity.class);
    }

    /**
     * Sale-product counterpart of openActivityForResult, using the same requestCode and position
     * keys.
     */
    public static void openSalesGoodsForResult(BaseActivity activity, int position, int requestCode, String activityId, String specId) {
        Bundle bundle = salesBundle(activityId, specId);
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("position", position);
        activity.startForResult(bundle, requestCode, GoodsDetailActivity.class);
    }

    private static Bundle goodsBundle(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_GOODS);
        bundle.putString("goodsId", goodsId);
        return bundle;
    }

    private static Bundle salesBundle(String activityId, String specId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_SALES);
        bundle.putString("activityId", activityId);
        bundle.putString("specId", specId);
        return bundle;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A null bundle is swapped for an empty one so every key falls back to its default:
        // TYPE_GOODS with empty ids.
        if (bundle == null) bundle = new Bundle();
        type = bundle.getInt("type", TYPE_GOODS);
        goodsId = bundle.getString("goodsId", "");
        activityId = bundle.getString("activityId", "");
        specId = bundle.getString("specId", "");
        requestCode = bundle.getInt("requestCode", 0);
        position = bundle.getInt("position", -1);
        tvTitle.setText(bundle.getString("categoryName", "商品详情"));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        viewTabStatus.setVisibility(View.GONE);
        // 商品视频由视频 SDK 播放，这里只展示图片轮播
        video_rl.setVisibility(View.GONE);
        picture_ll_bottom_layout.setVisibility(View.GONE);
        // setFlags replaces all paint flags, so anti-aliasing is OR-ed back in alongside the
        // strike-through on the market price.
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        toastSuccess = new BaseToast(context, R.layout.widget_toast_success);
        // The loading state is replaced by content in fillData or by the network-error view in
        // loadData's fail branch, whose reload button calls loadData again.
        tipLayout.showLoading();
        loadData();
    }

    @Override
    protected void initListener() {
        slRoot.setOnClosedStatusListener(new ScrollLayout.OnClosedStatusListener() {
            @Override
            public void onClosedStatus(boolean isClosed) {
                // The centre hint changes between asking the user to pull up for the graphic
                // details and to pull down back to the product info.
                tvDefaultCentreText.setText(isClosed ? "上拉查看图文详情" : "下拉回到商品信息");
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                loadData();
            }
        });
        // Both like and unlike go to favGoods, which toggles on the server; the button is then set
        // from isCollection, so only a confirmed toggle stays.
        btnCollection.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                favGoods();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                favGoods();
            }
        });
    }

    /**
     * Handles clicks in two passes: the first switch takes actions that need neither login nor
     * loaded data (the shop links check goodsDto themselves) and returns; everything after it
     * needs goodsDto and then a logged-in user, checked in that order.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.btn_share:
                if (shareDialog != null) shareDialog.show();
                return;
            case R.id.iv_query:
                // Each tap on the query icon toggles the tips image.
                iv_tips.setVisibility(iv_tips.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case R.id.btn_all_comment:
                slRoot.close();
                // Selects page 1, which addBottomTab fills with the comment fragment.
                viewPager.setCurrentItem(1);
                return;
            case R.id.btn_go_to_shop:
            case R.id.tv_bottom_shop:
                if (goodsDto == null) return;
                // 店铺 id 为 -1 的是自营商品
                if ("-1".equals(goodsDto.getStoreId())) {
                    SearchResultGoodsActivity.openSelfEmployed(context);
                } else {
                    OnlineShopDetailActivity.openActivity(context, goodsDto.getStoreId());
                }
                return;
        }
        if (goodsDto == null) return;
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_sku:
            case R.id.btn_add_cart:
            case R.id.btn_buy_now:
                // skuDialog is non-null here because fillData creates it in the same call that
                // sets goodsDto; the dialog's callbacks decide between adding to the cart and
                // buying.
                skuDialog.show(SKUDialog.SHOW_GOODS_SKU);
                break;
            case R.id.rl_cart_num:
                MainActivity.openCartFragment(context);
                break;
            case R.id.tv_bottom_service:
                // Chat opens only when the product has a chat account; otherwise the tap does
                // nothing.
                if (!StringUtil.isEmpty(goodsDto.getChatAccount())) {
                    BizChatActivity.navToChatC2C(context, goodsDto.getChatAccount());
                }
                break;
            case R.id.tv_bottom_recommend:
                recommend();
                break;
            case R.id.btn_add:
                addGoodsToStore();
                break;
        }
    }

    /**
     * 众筹商品：选择份数后下单
     */
    public void crowdNow() {
        if (goodsDto == null) return;
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        if (crowdGoodsDialog == null) {
            crowdGoodsDialog = new CrowdGoodsDialog(context);
            crowdGoodsDialog.setOnPayCallBack(new CrowdGoodsDialog.onPayCallBack() {
                @Override
                public void payNow(long itemId, int num, int tag) {
                    // Each payNow creates an order for the chosen number of shares, and on success
                    // the returned SumbmitDto goes straight to PaymentActivity.
                    Http.http.createApi(CrowdFundingApi.class).buyCrowdGoods(itemId, num, tag)
                            .compose(GoodsDetailActivity.this.<SumbmitDto>applySchedulers())
                            .subscribe(new RequestCallBack<SumbmitDto>() {
                                @Override
                                public void success(SumbmitDto data) {
                                    PaymentActivity.openActivity(context, data, PaymentActivity.OPEN_TYPE_GOODS, "");
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    showToast(msg);
                                }
                            });
                }
            });
        }
        // The dialog's maximum is total shares minus shares taken. totalNum divides target price
        // by unit price and truncates, and currentNum uses integer division of current count by
        // count per share; a zero divisor makes that term 0. For example, target 5000 at unit
        // price 50 gives 100, current 37 at 10 per share gives 3, so the maximum is 97.
        int totalNum = goodsDto.getCrowdUnitPrice() != 0 ? (int) (goodsDto.getCrowdTargetPrice() / goodsDto.getCrowdUnitPrice()) : 0;
        int currentNum = goodsDto.getCrowdUnitNumber() != 0 ? goodsDto.getCrowdCurrentNumber() / goodsDto.getCrowdUnitNumber() : 0;
        // The item id must be numeric, or Long.parseLong throws NumberFormatException.
        BuyCrowdGoodsBean bean = new BuyCrowdGoodsBean(firstImage(), goodsDto.getPrice(),
                Long.parseLong(goodsDto.getItemId()), goodsDto.getCrowdUnitNumber());
        bean.setMaxNum(totalNum - currentNum);
        crowdGoodsDialog.setData(bean);
        crowdGoodsDialog.show();
    }

    private void loadData() {
        // Both branches end in fillData on success, so the rest of the page treats sale and
        // ordinary products the same way; the sale response is unwrapped with getGoodsDetailInfo.
        if (type == TYPE_SALES) {
            Http.http.createApi(HomeApi.class).salesPromotionGoods(activityId, specId)
                    .compose(this.<SalesGoodsDto>applySchedulers())
                    .subscribe(new RequestCallBack<SalesGoodsDto>() {
                        @Override
                        public void success(SalesGoodsDto data) {
                            fillData(data.getGoodsDetailInfo());
                        }

                        @Override
                        public void fail(int code, String msg) {
                            showToast(msg);
                            tipLayout.showNetError();
                        }
                    });
        } else {
            Http.http.createApi(HomeApi.class).detail(goodsId)
                    .compose(this.<GoodsDto>applySchedulers())
                    .subscribe(new RequestCallBack<GoodsDto>() {
                        @Override
                        public void success(GoodsDto data) {
                            fillData(data);
                        }

                        @Override
                        public void fail(int code, String msg) {
                            showToast(msg);
                            tipLayout.showNetError();
                        }
                    });
        }
    }

    private String firstImage() {
        // Takes the first entry of the comma-separated image list; a list without commas yields
        // the whole string.
        return goodsDto.getListImage().split(",")[0];
    }

    /**
     * Can run again after a reload, so the comment rows are cleared before they are added and the
     * dialogs and tabs are rebuilt.
     */
    private void fillData(GoodsDto dto) {
        goodsDto = dto;
        // Starts a separate request for the cart badge; its result does not affect the rest of
        // this method.
        count();
        // The array is final so the banner click listener can hand the same images to
        // ImageActivity.
        final String[] images = dto.getListImage().split(",");
        bannerVideo.start(context, images, null, 3000, llPointLayout,
                R.mipmap.home_banner_point_sel, R.mipmap.home_banner_point_def);
        bannerVideo.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ImageActivity.open(context, position, new ArrayList<>(Arrays.asList(images)));
            }
        });
        tvGoodsName.setText(dto.getGoodsName());
        tvPrice.setText(StringUtil.to2Decimal(dto.getPrice()));
        tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(dto.getGoodsMarketPrice())));
        // 折扣 = 售价 / 市场价 × 10，例如 80 / 100 显示 8.0折
        if (dto.getGoodsMarketPrice() > 0) {
            // For example, price 45 and market price 60 give 45 × 10 / 60 = 7.5, shown as "7.5折";
            // when the market price is 0 or less, the text is left unchanged.
            tv_discount.setText(String.format("%.1f折", dto.getPrice() * 10 / dto.getGoodsMarketPrice()));
        }
        tvSales.setText("已售" + dto.getSalenum());
        // Only the value 1 counts as favourited; any other value is treated as not favourited.
        isCollection = dto.getFavGoods() == 1;
        btnCollection.setLiked(isCollection);

        //创客店主：可把商品加入自己的店铺，显示可赚金额
        String isMaker = Hawk.get("isMaker", "0");
        // isMaker comes from Hawk storage with "0" as the default; only a non-null value other
        // than "0" shows the shop-owner row.
        rlIsOwner.setVisibility(isMaker == null || "0".equals(isMaker) ? View.GONE : View.VISIBLE);
        tvIncome.setText(String.format("赚¥%1$s", dto.getReceiveAmount()));
        // Only "1" counts as already in the store, and exactly one of the add and already-added
        // buttons is shown.
        boolean inStore = "1".equals(dto.getIsAddToStore());
        btnAdd.setVisibility(inStore ? View.GONE : View.VISIBLE);
        btnAlready.setVisibility(inStore ? View.VISIBLE : View.GONE);
        //钜惠专区商品可用积分抵扣
        rlIsJuhui.setVisibility(dto.getIsDiscountClass() == 1 ? View.VISIBLE : View.GONE);
        tv_use_points.setText(StringUtil.to2Decimal(dto.getDeductionPoints()));
        // Shows the price minus the deductible points, e.g. price 99.00 with 20.00 points shows
        // 79.00.
        tv_canuse_points.setText(StringUtil.to2Decimal(dto.getPrice() - dto.getDeductionPoints()));
        //赠送积分
        tv_points.setVisibility(dto.getPoints() > 0 ? View.VISIBLE : View.GONE);
        tv_no_points_text.setVisibility(dto.getPoints() > 0 ? View.GONE : View.VISIBLE);
        tv_points.setText(String.format(getResources().getString(R.string.send_points), StringUtil.to2Decimal(dto.getPoints())));
        //赠送礼品券
        ll_vip_use.setVisibility(dto.getGiftCoupons() > 0 ? View.VISIBLE : View.GONE);
        tv_money.setText(String.format("¥%1$s", StringUtil.to2Decimal(dto.getGiftCoupons())));
        //众筹商品只能按份购买
        boolean isCrowd = dto.getIsCrowdGoods() == 1;
        tv_crowd_status.setVisibility(isCrowd ? View.VISIBLE : View.GONE);
        tv_buy_crowd_now.setVisibility(isCrowd ? View.VISIBLE : View.GONE);
        btn_add_cart.setVisibility(isCrowd ? View.GONE : View.VISIBLE);
        btn_buy_now.setVisibility(isCrowd ? View.GONE : View.VISIBLE);
        tv_crowd_status.setText(String.format("已筹 %1$s / %2$s", dto.getCrowdCurrentNumber(), dto.getCrowdTargetNumber()));

        tvCommentNum.setText("(" + dto.getEvaluateCount() + ")");
        llComment.removeAllViews();
        List<EvaluateDto> evaluateList = dto.getEvaluateList() == null ? new ArrayList<EvaluateDto>() : dto.getEvaluateList();
        // INVISIBLE rather than GONE keeps the empty-comment text's space in the layout.
        tvNotComment.setVisibility(evaluateList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        btnAllComment.setVisibility(evaluateList.isEmpty() ? View.GONE : View.VISIBLE);
        // Shows at most the first two comments; Math.min keeps subList in range for lists of 0 or
        // 1.
        for (EvaluateDto evaluateDto : evaluateList.subList(0, Math.min(2, evaluateList.size()))) {
            addCommentItem(evaluateDto);
        }
        GlideUtil.loadPicture(dto.getStoreImg(), ivShop);
        tvShopName.setText(dto.getStoreName());
        // Each call builds a new adapter, so a reload replaces both tab fragments.
        addBottomTab();

        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = dto.getShareUrl();
        shareDialog.title = dto.getGoodsName();
        skuDialog = new SKUDialog(context);
        // The dialog gets the first image, prices, spec items and products of this load; its
        // callbacks read goodsDto, which by then is this dto.
        skuDialog.setData(firstImage(), dto.getPrice(), dto.getGoodsMarketPrice(), dto.getSpecItemList(), dto.getProducts());
        skuDialog.setCallBack(new SKUDialog.CallBack() {
            @Override
            public void addCart(String selectSkuId, double price, int num) {
                add(selectSkuId, num);
            }

            @Override
            public void payNow(String selectSkuId, int num) {
                // Sale products send their activityId and the sale open type to checkout; for
                // ordinary products activityId is the empty default.
                GoodsSettlementActivity.openActivity(context, goodsDto.getItemId(), num, selectSkuId, activityId,
                        type == TYPE_SALES ? GoodsSettlementActivity.OPEN_TYPE_SALES_GOODS : GoodsSettlementActivity.OPEN_TYPE_GOODS);
            }

            @Override
            public void selectSkuData(String selectSkuText) {
                tvSkuDefault.setText(selectSkuText);
            }

            @Override
            public void comfirm(String selectSkuId, int num, boolean isOnlyPay) {
            }
        });
        // Content is shown only after every view and dialog has been set up.
        tipLayout.showContent();
    }

    private void addCommentItem(EvaluateDto evaluateDto) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_comment, null);
        GlideUtil.loadAvatarPicture(evaluateDto.getGevalFrommemberAvatar(), (CircleImageView) view.findViewById(R.id.iv_avatar));
        ((TextView) view.findViewById(R.id.tv_name)).setText(evaluateDto.getGevalFrommembername());
        RatingBar ratingBar = view.findViewById(R.id.ratingbar);
        //评分超出 0~5 范围时显示为 5
        if (evaluateDto.getGevalScore() > 5 || evaluateDto.getGevalScore() < 0) {
            ratingBar.setStar(5.0f);
        } else {
            ratingBar.setStar(evaluateDto.getGevalScore());
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(evaluateDto.getComment());
        ((TextView) view.findViewById(R.id.tv_date)).setText(DateUtil.parseToString(new Date(evaluateDto.getEvaluateTime()), "yyyy-MM-dd HH:mm:ss"));
        llComment.addView(view);
    }

    /**
     * Page 0 shows the product's mobile HTML body and page 1 its comments, matching the tab titles
     * in order; the offscreen limit equals the page count, so both fragments stay alive when
     * switching tabs.
     */
    private void addBottomTab() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GoodsDetailWebViewFragment.getInstance(goodsDto.getMobileBody()));
        fragments.add(GoodsDetailCommentFragment.getInstance(goodsDto.getItemId()));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, new String[]{"详情", "评价"});
    }

    /**
     * 购物车数量
     */
    private void count() {
        // Logged-out users get no request; the badge is just hidden.
        if (!AppApplication.isLogin()) {
            tvCartNum.setVisibility(View.GONE);
            return;
        }
        Http.http.createApi(CartApi.class).count()
                .compose(this.<Integer>applySchedulers())
                .subscribe(new RequestCallBack<Integer>() {
                    @Override
                    public void success(Integer result) {
                        cartCount = result;
                        // A count of zero hides the badge instead of showing 0.
                        tvCartNum.setVisibility(cartCount == 0 ? View.GONE : View.VISIBLE);
                        tvCartNum.setText(String.valueOf(cartCount));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tvCartNum.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 收藏/取消收藏
     */
    private void favGoods() {
        if (!AppApplication.isLogin()) {
            // The button is reset to isCollection so a tap while logged out leaves its state
            // unchanged before going to login.
            btnCollection.setLiked(isCollection);
            startActivity(null, LoginActivity.class);
            return;
        }
        // Sale products use the four-argument favGoods with the activity and spec ids. The request
        // toggles the server-side state, and isCollection is flipped only when it succeeds.
        tipLayout.showLoadingTransparent();
        (type == TYPE_SALES
                ? Http.http.createApi(HomeApi.class).favGoods(goodsDto.getItemId(), activityId, specId, 1)
                : Http.http.createApi(HomeApi.class).favGoods(goodsDto.getItemId()))
                .compose(this.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        tipLayout.showContent();
                        isCollection = !isCollection;
                        btnCollection.setLiked(isCollection);
                        if (requestCode == 100) {//回传收藏状态和列表位置
                            Intent intent = new Intent();
                            intent.putExtra("position", position);
                            setResult(isCollection ? 200 : 201, intent);
                        }
                        toastSuccess.setText(R.id.tv_content, isCollection ? "收藏成功" : "取消收藏");
                        toastSuccess.showCenter();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        // On failure the button returns to the last confirmed state.
                        btnCollection.setLiked(isCollection);
                        showToast(msg);
                    }
                });
    }

    /**
     * 加入购物车
     */
    private void add(String cartSpecId, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsDto.getItemId());
        // This specId is the SKU chosen in the dialog, not the sale specId field.
        params.put("specId", cartSpecId);
        params.put("count", String.valueOf(num));
        // Sale products also send activityId with activityType "1".
        if (type == TYPE_SALES) {
            params.put("activityId", activityId);
            params.put("activityType", "1");
        }
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class).add(params)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        tipLayout.showContent();
                        toastSuccess.setText(R.id.tv_content, "已加入购物车");
                        toastSuccess.showCenter();
                        // Posts CART_UPDATA so other screens listening on EventBus can refresh
                        // their cart.
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                        // The badge counts add calls, not units: adding 3 units while it shows 2
                        // makes it 3.
                        cartCount++;
                        tvCartNum.setVisibility(View.VISIBLE);
                        tvCartNum.setText(String.valueOf(cartCount));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * 推荐给粉丝（加入我的推荐商品）
     */
    private void recommend() {
        Http.http.createApi(UserApi.class).addOrDelRecommendGoods(1, goodsDto.getItemId())
                .compose(this.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // On success the server's result string itself is the toast text.
                        showToast(result);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * 店主把商品加入自己的店铺
     */
    private void addGoodsToStore() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsDto.getItemId());
        Http.http.createApi(CartApi.class).addGoodsToStore(params)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        // The buttons are swapped locally on success, without reloading the
                        // product.
                        btnAdd.setVisibility(View.GONE);
                        btnAlready.setVisibility(View.VISIBLE);
                        showToast("已加入店铺");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
