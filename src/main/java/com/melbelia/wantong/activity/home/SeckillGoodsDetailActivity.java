/*
 * Shows the detail page for one flash-sale item, identified by the activityId passed in the launch
 * bundle. seckillGoods fetches the record; on success it asks for the cart count through count and
 * then calls fillData. fillData fills the banner, prices, countdown, stock bar, up to two
 * comments, the store row and the two-tab pager, and builds the share and SKU dialogs.
 * activityInfoBean, goodsDetailInfoBean, chatAccount, shareDialog, skuDialog and toastSuccess are
 * assigned only in fillData, so the click, favourite and SKU paths rely on a successful load.
 * Favouriting and add-to-cart send their own requests, which update isCollection, cartCount and,
 * when the page was opened with request code 100, the result handed back to the caller.
 */
package com.melbelia.wantong.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.SKUDialog;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.EvaluateDto;
import com.melbelia.wantong.dto.SeckillGoodsDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.melbelia.wantong.widgets.BaseToast;
import com.melbelia.wantong.widgets.RCProgressBar;
import com.melbelia.wantong.widgets.RatingBar;
import com.melbelia.wantong.widgets.ScrollLayout;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.activity.ImageActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.orhanobut.hawk.Hawk;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SeckillGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.ll_point_layout)
    LinearLayout llPointLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_seckill_head)
    LinearLayout llSeckillHead;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.time_wrap_end)
    TimeWrapDayView timeWrapEnd;
    @BindView(R.id.ll_surplus)
    LinearLayout llSurplus;
    @BindView(R.id.tv_price_not_started)
    TextView tvPriceNotStarted;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.rl_progressBar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.iv_surplus_more)
    ImageView ivSurplusMore;
    @BindView(R.id.tv_surplus_num)
    TextView tvSurplusNum;
    @BindView(R.id.progressbar)
    RCProgressBar progressbar;
    @BindView(R.id.tv_pb_num)
    TextView tvPbNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_not_comment)
    TextView tvNotComment;
    @BindView(R.id.btn_all_comment)
    Button btnAllComment;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.btn_go_to_shop)
    Button btnGoToShop;
    @BindView(R.id.sv_first)
    NestedScrollView svFirst;
    @BindView(R.id.view_tab_status)
    View viewTabStatus;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_collection)
    LikeButton btnCollection;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.sl_root)
    ScrollLayout slRoot;
    @BindView(R.id.tv_bottom_service)
    TextView tvBottomService;
    @BindView(R.id.tv_bottom_shop)
    TextView tvBottomShop;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.rl_cart_num)
    RelativeLayout rlCartNum;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.tv_default_centre_text)
    TextView tvDefaultCentreText;

    /**
     * Read from the launch bundle and sent with the detail, favourite, add-to-cart and settlement
     * calls; an empty string is used when the bundle has none.
     */
    private String activityId;
    /**
     * Last successful detail response; fillData takes the activity part and the goods part from
     * it.
     */
    private SeckillGoodsDto seckillGoodsDto;
    private SeckillGoodsDto.ActivityInfoBean activityInfoBean;
    private SeckillGoodsDto.GoodsDetailInfoBean goodsDetailInfoBean;
    private LayoutInflater inflater;
    private BaseToast toastSuccess;
    private ThirdShareDialog shareDialog;
    /**
     * Created anew in each fillData, so a reload (countdown end, reload tap, resume after login)
     * replaces the dialog and its callback.
     */
    private SKUDialog skuDialog;
    /**
     * Caller's request code, 0 when the page was started without a result; only the value 100
     * makes favGoods set a result.
     */
    private int requestCode;
    /**
     * Favourite state. fillData seeds it from the server, and it is flipped only after a favourite
     * request succeeds, so it follows the server and not the raw button tap.
     */
    private boolean isCollection;
    /**
     * Row index in the caller's list, -1 by default; it is returned untouched in the result intent
     * so the caller knows which row changed.
     */
    private int position;
    private String chatAccount;
    /**
     * Set in getViewId when the translucent status bar flag is added; addTitleBarHeight reads it
     * during init, so getViewId must run first.
     */
    private boolean hasFillInStatusBar;

    //活动未开始
    private final int ACTIVITY_NOT_STARTED = 10;
    //活动开始
    private final int ACTIVITY_START = 20;
    //活动结束
    private final int ACTIVITY_END = 30;

    /**
     * Launches the page without expecting a result. The bundle then has no requestCode, so
     * favourite changes are never reported back.
     */
    public static void openActivity(BaseActivity activity, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        activity.startActivity(bundle,SeckillGoodsDetailActivity.class);
    }

    /**
     * Launches for a result. With requestCode 100, each successful favourite toggle sets result
     * 200 (favourited) or 201 (not favourited), with the given position as an extra.
     */
    public static void openActivityForResult(BaseActivity activity, int position, int requestCode, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("position",position);
        activity.startForResult(bundle,requestCode,SeckillGoodsDetailActivity.class);
    }

    /**
     * Missing extras fall back to "", 0 and -1, which keeps later string and int uses non-null.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId", "");
        requestCode = bundle.getInt("requestCode", 0);
        position = bundle.getInt("position", -1);
    }

    @Override
    protected int getViewId() {
        //android 4.4以上支持沉浸式状态栏
        if (Build.VERSION.SDK_INT>=19) {
            // A translucent status bar lets content draw under it, so addTitleBarHeight later pads
            // the title bar and banner by the stored status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            hasFillInStatusBar = true;
        }
        return R.layout.activity_seckill_goods_detail;
    }

    /**
     * Runs after the view is bound. It sizes the title area, shows the full loading state and
     * starts the first fetch.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        addTitleBarHeight();
        inflater = LayoutInflater.from(context);
        timeWrapEnd.hideDay();
        // Remembers whether the user was logged in when the page opened; onResume compares it with
        // the current login state.
        isUpData = AppApplication.isLogin();
        tipLayout.showLoading();
        seckillGoods();
    }

    /**
     * Refetches when a user who was logged out at open time is now logged in, for example on
     * returning from the login screen. The refresh check stops a second request while one is
     * already loading.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!tipLayout.isRefreshing() && !isUpData && AppApplication.isLogin()) {
            tipLayout.showLoadingTransparent();
            seckillGoods();
        }
    }

    @Override
    protected void initListener() {
        // Title text, title background and divider start fully transparent and fade in as the
        // upper scroll view moves. mutate() keeps the alpha change from reaching other views that
        // share the same drawable.
        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
        rlTitle.getBackground().mutate().setAlpha(0);
        viewLineBottom.getBackground().mutate().setAlpha(0);

        svFirst.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity grows at half the scroll distance: scrollY 200 gives alpha 100, and from
                // scrollY 510 on (510 / 2 = 255) the bar is fully opaque.
                int alpha = scrollY / 2;
                if (alpha < 255) {
                    tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(alpha));
                    rlTitle.getBackground().mutate().setAlpha(alpha);
                    viewLineBottom.getBackground().mutate().setAlpha(alpha);
                } else {
                    tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(255));
                    rlTitle.getBackground().mutate().setAlpha(255);
                    viewLineBottom.getBackground().mutate().setAlpha(255);
                }
            }
        });

        // Switches the hint between "pull up for details" while the upper panel is shown and "pull
        // down back to goods info" once the lower panel is open.
        slRoot.setOnClosedStatusListener(new ScrollLayout.OnClosedStatusListener() {
            @Override
            public void onClosedStatus(boolean isClosed) {
                if (isClosed) {
                    tvDefaultCentreText.setText("上拉查看图文详情");
                } else {
                    tvDefaultCentreText.setText("下拉回到商品信息");
                }
            }
        });
        // The reload tap reruns the same detail fetch without showing a loading state first.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                seckillGoods();
            }
        });

        // Both like and unlike call favGoods, which flips isCollection on the server's say-so.
        // When logged out it opens login and sends no request.
        btnCollection.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                favGoods();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                favGoods();
            }
        });
    }

    /**
     * One handler for every bound click. Buy-now and add-to-cart both open the same SKU dialog;
     * the dialog's own buttons then choose between payNow and addCart.
     */
    @OnClick({R.id.btn_share, R.id.iv_back, R.id.btn_buy_now, R.id.iv_surplus_more, R.id.btn_go_to_shop,
            R.id.tv_bottom_shop, R.id.rl_cart_num, R.id.btn_add_cart, R.id.tv_bottom_service, R.id.btn_all_comment, R.id.tv_start_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_buy_now:
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Stops a purchase once the activity status is 30 (ended). Not-started and running
                // states still open the dialog.
                if (activityInfoBean.getActivityStatus() == ACTIVITY_END) {
                    showToast("秒杀已结束");
                    return;
                }
                skuDialog.show(SKUDialog.SHOW_GOODS_SKU);
                break;
            case R.id.iv_surplus_more:
                // Closes any open flash-sale list before opening a new one, so the back stack
                // holds at most one list page.
                AppManager.getInstance().finishActivity(SeckillListActivity.class);
                startActivity(null, SeckillListActivity.class);
                break;
            case R.id.tv_start_time:
                AppManager.getInstance().finishActivity(SeckillListActivity.class);
                startActivity(null, SeckillListActivity.class);
                break;
            case R.id.btn_add_cart:
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                if (activityInfoBean.getActivityStatus() == ACTIVITY_END) {
                    showToast("秒杀已结束");
                    return;
                }
                skuDialog.show(SKUDialog.SHOW_GOODS_SKU);
                break;
            case R.id.btn_go_to_shop:
            case R.id.tv_bottom_shop:
                // A store id of "-1" opens the self-operated goods search; any other id opens that
                // store's page.
                if (goodsDetailInfoBean.getStoreId().equals("-1")) {
                    SearchResultGoodsActivity.openSelfEmployed(context);
                } else {
                    OnlineShopDetailActivity.openActivity(context,goodsDetailInfoBean.getStoreId());
                }
                break;
            case R.id.rl_cart_num:
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                MainActivity.openCartFragment(context);
                break;
            case R.id.tv_bottom_service:
                if (!AppApplication.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                if (!StringUtil.isEmpty(chatAccount)) {
                    BizChatActivity.navToChatC2C(context, chatAccount);
                }
                break;
            case R.id.btn_all_comment:
                //跳到全部评论
                slRoot.close();
                // Page 1 of the lower pager is the comment tab added second in addBottomTab.
                viewPager.setCurrentItem(1);
                break;
                default:
                    break;
        }
    }

    /**
     * 收藏/取消收藏商品
     */
    private void favGoods() {
        // Sends the goods id, activity id, spec id and the fixed type 60 (the same type add
        // sends). The server flips the favourite, so the request carries no target state.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(HomeApi.class)
                .favGoods(goodsDetailInfoBean.getGoodsIs(),
                        activityId, goodsDetailInfoBean.getSpecId(), 60)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        tipLayout.setVisibility(View.GONE);
                        // Flips local state only after success, which keeps the button in line
                        // with the server; on failure the button keeps whatever state the tap gave
                        // it.
                        isCollection = !isCollection;
                        btnCollection.setLiked(isCollection);
                        toastSuccess.setText(R.id.tv_content, isCollection ? "收藏成功" : "取消收藏");

                        // Only callers that opened the page with request code 100 receive the
                        // result. Each toggle overwrites it, so the last state before finishing
                        // wins.
                        if (requestCode == 100) {//回传收藏状态和列表位置
                            Intent intent = new Intent();
                            intent.putExtra("position",position);
                            setResult(isCollection ? 200 : 201, intent);
                        }
                        toastSuccess.showCenter();
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * Reused on every add; each call overwrites all five keys, so no value from an earlier add
     * carries over.
     */
    private Map<String, String> addCartParams = new HashMap<>();
    /**
     * 加入购物车
     */
    private void add(String id, String cartSpecId, int num, String activityId) {
        addCartParams.put("goodsId", id);
        addCartParams.put("specId", cartSpecId);
        addCartParams.put("count", String.valueOf(num));
        addCartParams.put("activityId", activityId);
        // Fixed activity type, the same 60 that favGoods sends.
        addCartParams.put("activityType", "60");
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class)
                .add(addCartParams)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        // Hides the tip layout completely; the next request shows it again.
                        tipLayout.setVisibility(View.GONE);
                        toastSuccess.setText(R.id.tv_content, "已加入购物车");
                        toastSuccess.showCenter();
                        //加入购物车成功后，通知更新购物车数量
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                        //外层购物车数量加1
                        cartCount++;
                        // Counts one add as one, whatever quantity was chosen: adding 3 items
                        // moves the badge from 2 to 3. The EventBus post lets other screens reload
                        // the real count.
                        tvCartNum.setVisibility(View.VISIBLE);
                        tvCartNum.setText(String.valueOf(cartCount));
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * Main load path. count runs in parallel with fillData, and fillData ends by showing the
     * content. A failure shows the network error view, whose reload tap calls this method again.
     */
    private void seckillGoods() {
        Http.http.createApi(HomeApi.class)
                .seckillGoods(activityId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SeckillGoodsDto>() {
                    @Override
                    public void success(SeckillGoodsDto s) {

                        seckillGoodsDto = s;
                        // Started before fillData, so the badge may update before or after the
                        // rest of the page.
                        count();

                        fillData();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * Local badge value, set from the server in count and raised by one on each successful add.
     */
    private int cartCount = 0;
    /**
     * Set once in init; onResume reads it.
     */
    private boolean isUpData = false;

    /**
     * 请求购物车数量
     */
    private void count() {
        // Logged-out users see no badge and no request is sent.
        if (!AppApplication.isLogin()) {
            tvCartNum.setVisibility(View.GONE);
            return;
        }
        Http.http.createApi(CartApi.class)
                .count()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<Integer>() {
                    @Override
                    public void success(Integer result) {
                        //进入商品详情时，会查询购物车数量
                        cartCount = result;
                        // A count of 0 hides the badge, but its text is still set, so an add that
                        // shows it later starts from the right number.
                        if (cartCount == 0) {
                            tvCartNum.setVisibility(View.GONE);
                        } else {
                            tvCartNum.setVisibility(View.VISIBLE);
                        }
                        tvCartNum.setText(String.valueOf(cartCount));
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                        tvCartNum.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Rebuilds the whole visible page from seckillGoodsDto, so it can run again on each reload.
     * The comment list is cleared before refilling; banner, pager and dialogs are re-created or
     * restarted.
     */
    private void fillData() {
        activityInfoBean = seckillGoodsDto.getActivityInfo();
        goodsDetailInfoBean = seckillGoodsDto.getGoodsDetailInfo();
        chatAccount = goodsDetailInfoBean.getChatAccount();

        // The image field is a comma-separated list; the same pieces drive the banner, the
        // full-screen viewer and the SKU dialog thumbnail.
        String[] imageUrls1 = goodsDetailInfoBean.getListImage().split(",");
        //加载商品轮播图
        bannerView.start(context, imageUrls1, null, 3000, llPointLayout,
                R.mipmap.home_banner_point_sel,
                R.mipmap.home_banner_point_def);

        // Copies the array into an ArrayList for the image viewer, which opens at the tapped
        // banner index.
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (String imageUrl : imageUrls1) {
            imageUrls.add(imageUrl);
        }
        bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ImageActivity.open(context, position, imageUrls);
            }
        });

        //1收藏0未收藏
        isCollection = goodsDetailInfoBean.getFavGoods() == 1;
        btnCollection.setLiked(isCollection);
        // Running (20) and ended (30) both take this branch: countdown, stock bar, activity price
        // as the main price and the regular price crossed out.
        if (activityInfoBean.getActivityStatus() != ACTIVITY_NOT_STARTED) {
            llSeckillHead.setVisibility(View.GONE);
            llEndTime.setVisibility(View.VISIBLE);
            llSurplus.setVisibility(View.VISIBLE);
            // Stops any running countdown before starting a new one, so a reload does not leave
            // two timers running.
            timeWrapEnd.stop();
            timeWrapEnd.start(activityInfoBean.getTimes());

            // When the countdown reaches zero the page refetches, which shows the status and
            // prices the server now returns.
            timeWrapEnd.setOnCountdownEndListener(new TimeWrapDayView.OnCountdownEndListener() {
                @Override
                public void onEnd(TimeWrapDayView timeWrapDayView) { //倒计时结束
                    //重新请求数据
                    tipLayout.showLoading();
                    seckillGoods();
                }
            });

            //活动价格
            tvPrice.setText(StringUtil.to2Decimal(goodsDetailInfoBean.getActivityPrice()));
            //市场价格：普通价格
            tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsDetailInfoBean.getPrice())));
        } else {
            // Not-started layout: shows the start slot instead of the countdown. The activity
            // price goes in its own field, the regular price in the main price field and the
            // market price is crossed out.
            llSeckillHead.setVisibility(View.VISIBLE);
            llEndTime.setVisibility(View.GONE);
            llSurplus.setVisibility(View.GONE);
            tvStartTime.setText(String.format("今日%1$s开抢", activityInfoBean.getScreeningsName()));

            tvPriceNotStarted.setText(StringUtil.to2Decimal(goodsDetailInfoBean.getActivityPrice()));
            tvPrice.setText(StringUtil.to2Decimal(goodsDetailInfoBean.getPrice()));//市场价格：普通价格
            tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsDetailInfoBean.getGoodsMarketPrice())));
        }

        tvGoodsName.setText(goodsDetailInfoBean.getGoodsName());
        // The bit is ORed in, so repeated reloads leave it set once.
        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The bar's maximum is stock plus sold and its progress is the sold count: stock 30, sold
        // 70 gives 70 of 100.
        int stockSurplus = goodsDetailInfoBean.getStockNumber();
        tvSurplusNum.setText(String.format("仅剩%1$s件", stockSurplus));
        progressbar.setMax(stockSurplus + goodsDetailInfoBean.getSaleNum());
        progressbar.setProgress(goodsDetailInfoBean.getSaleNum());

        //避免除以0
        if ((goodsDetailInfoBean.getStockNumber() + goodsDetailInfoBean.getSaleNum()) == 0) {
            tvPbNum.setText("0%");
        } else {
            // The label shows the share left, not the share sold: stock 30, sold 70 gives 30 / 100
            // = 0.3, formatted as a percentage in the device locale (for example "30%").
            tvPbNum.setText(
                    NumberFormat.getPercentInstance().format(Double.valueOf(goodsDetailInfoBean.getStockNumber()) /
                            Double.valueOf((goodsDetailInfoBean.getStockNumber() + goodsDetailInfoBean.getSaleNum())))
            );
        }

        tvCommentNum.setText("(" + goodsDetailInfoBean.getEvaluateCount() + ")");

        // With no comments, the "all comments" button is hidden and the empty text shown;
        // otherwise the empty text becomes INVISIBLE, which still keeps its space in the layout.
        if (goodsDetailInfoBean.getEvaluateList().size() == 0) {
            tvNotComment.setVisibility(View.VISIBLE);
            btnAllComment.setVisibility(View.GONE);
        } else {
            // Removing old rows first keeps a reload from adding duplicate comment rows.
            tvNotComment.setVisibility(View.INVISIBLE);
            btnAllComment.setVisibility(View.VISIBLE);
            llComment.removeAllViews();

            List<EvaluateDto> evaluateDtoList;
            // At most the first two comments are shown inline; subList is a view of the list, not
            // a copy.
            if (goodsDetailInfoBean.getEvaluateList().size() > 2) {
                evaluateDtoList = goodsDetailInfoBean.getEvaluateList().subList(0, 2);
            } else {
                evaluateDtoList = goodsDetailInfoBean.getEvaluateList();
            }

            for (EvaluateDto evaluateDto : evaluateDtoList) {
                addCommentItem(evaluateDto);
            }
        }

        GlideUtil.loadPicture(goodsDetailInfoBean.getStoreImg(), ivShop);
        tvShopName.setText(goodsDetailInfoBean.getStoreName());
        addBottomTab();
        // Toast and share dialog are rebuilt from the current data, so share title and link follow
        // the latest load.
        toastSuccess = new BaseToast(context, R.layout.widget_toast_success);
        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = goodsDetailInfoBean.getShareUrl();
        shareDialog.title = goodsDetailInfoBean.getGoodsName();
        //初始化 Sku 对话框
        skuDialog = new SKUDialog(context);
        //规格对话框上显示的商品图片
        String productImg;
        // The thumbnail is the first entry of the comma list, or the whole string when there is no
        // comma.
        if (goodsDetailInfoBean.getListImage().contains(",")) {
            String[] ss = goodsDetailInfoBean.getListImage().split(",");
            productImg = ss[0];
        } else {
            productImg = goodsDetailInfoBean.getListImage();
        }

        // The two prices passed match the branch above: activity and regular prices while running
        // or ended, regular and market prices before the start.
        if (activityInfoBean.getActivityStatus() != ACTIVITY_NOT_STARTED) {
            skuDialog.setData(productImg,
                    goodsDetailInfoBean.getActivityPrice(),
                    goodsDetailInfoBean.getPrice(),
                    goodsDetailInfoBean.getSpecItemList(),
                    goodsDetailInfoBean.getProducts());
        } else {
            skuDialog.setData(productImg,
                    goodsDetailInfoBean.getPrice(),
                    goodsDetailInfoBean.getGoodsMarketPrice(),
                    goodsDetailInfoBean.getSpecItemList(),
                    goodsDetailInfoBean.getProducts());
        }

        // Only addCart and payNow act. addCart goes through add with the shared activity id;
        // payNow opens settlement in flash-sale mode with goods id, quantity, spec id and activity
        // id.
        skuDialog.setCallBack(new SKUDialog.CallBack() {

            @Override
            public void selectSkuData(String cartSpecId) {
                //规格选择改变时的回调
            }

            @Override
            public void addCart(String cartSpecId, double cartSelectSpecProductPrice, int num) {
                add(goodsDetailInfoBean.getGoodsIs(), cartSpecId, num, activityId);
            }

            @Override
            public void payNow(String cartSpecId, int num) {
                GoodsSettlementActivity.openActivity(context,
                        goodsDetailInfoBean.getGoodsIs(), //商品ID
                        num,  //商品数量
                        cartSpecId,   //规格ID
                        activityId,//活动ID
                        GoodsSettlementActivity.OPEN_TYPE_SECKILL_GOODS);
            }

            @Override
            public void comfirm(String cartSpecId, int num, boolean isAddCart) {

            }
        });
        // Last step, so the loading layer stays up until every view and dialog is built.
        tipLayout.showContent();
    }

    /**
     * 动态添加评论
     */
    private void addCommentItem(EvaluateDto evaluateDto) {
        // Each row is inflated without a parent and added to the comment container, which fillData
        // empties first.
        View view = inflater.inflate(R.layout.item_goods_comment, null);
        CircleImageView headerView = view.findViewById(R.id.iv_avatar);
        TextView tvName = view.findViewById(R.id.tv_name);
        RatingBar ratingBar = view.findViewById(R.id.ratingbar);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvDate = view.findViewById(R.id.tv_date);

        GlideUtil.loadAvatarPicture(evaluateDto.getGevalFrommemberAvatar(), headerView);
        tvName.setText(evaluateDto.getGevalFrommembername());

        //评分超出 0~5 范围时显示为 5，否则显示实际评分
        if (evaluateDto.getGevalScore() > 5 || evaluateDto.getGevalScore() < 0) {
            // An out-of-range score shows as five stars: a score of 7 or of -1 shows 5.0, while 3
            // shows 3.
            ratingBar.setStar(5.0f);
        } else {
            ratingBar.setStar(evaluateDto.getGevalScore());
        }

        tvContent.setText(evaluateDto.getComment());
        // The evaluate time is passed straight to Date, so it is a millisecond epoch value.
        tvDate.setText(DateUtil.parseToString(new Date(evaluateDto.getEvaluateTime()),"yyyy-MM-dd HH:mm:ss"));
        llComment.addView(view);
    }

    /**
     * 添加详情和评论两个页签
     */
    private void addBottomTab() {
        //商品详情、评论标题
        String[] titles = {"详情", "评价"};
        // Tab order matters: index 0 is the details web page built from the mobile body, index 1
        // the comment list that the "all comments" button opens.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GoodsDetailWebViewFragment.getInstance(goodsDetailInfoBean.getMobileBody()));//详情
        //查询评论列表
        fragments.add(GoodsDetailCommentFragment.getInstance(goodsDetailInfoBean.getGoodsIs()));
        //设置 viewPager 适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps both pages alive, so switching tabs does not reload the web page or the comments.
        viewPager.setOffscreenPageLimit(fragments.size());
        //标签联动
        tabLayout.setViewPager(viewPager, titles);
    }

    /**
     * 增加 TitleBar 的高度，和状态栏高度增加的高度保持一致
     */
    private void addTitleBarHeight() {
        // Without a translucent status bar, the spacer view is hidden and the layout stays as
        // declared.
        if (!hasFillInStatusBar) {
            viewTabStatus.setVisibility(View.GONE);
            return;
        }
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            // Title height is the base title bar height plus the status bar height saved under
            // "status_bar_height", which defaults to 0: a 48 px bar with a 24 px status bar
            // becomes 72 px.
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.title_bar_height) + Hawk.get("status_bar_height", 0);
            layoutParams.weight = -1;
            rlTitle.setLayoutParams(layoutParams);

            // The banner is measured with no limit to find its natural height before the status
            // bar height is added.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            bannerView.measure(w, h);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
            // The banner grows by the same status bar height, so its visible part still starts
            // below the translucent bar.
            layoutParams1.height = bannerView.getMeasuredHeight() + Hawk.get("status_bar_height", 0);
            layoutParams1.weight = -1;
            bannerView.setLayoutParams(layoutParams1);

        } catch (Exception e) {
            // A layout params type other than the one cast to, or any other error, is logged, and
            // the views keep their declared sizes.
            LogUtil.e("GoodsDetailActivity","增加titleBar高度错误 e.getMessage() = "+e.getMessage());
        }
    }

    //设置状态栏字体深色
    @Override
    protected boolean setStatusBarDarkMode() {
        // Returning true asks the base activity for dark status bar text, which stays readable
        // over the light, initially transparent title bar.
        return true;
    }
}
