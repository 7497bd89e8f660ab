/*
 * Supplies one section of a vlayout-based home screen: each instance is tied to one layout type at
 * construction, and that type alone picks the LayoutHelper, the view holder and the binding branch
 * for every row. Callers fill datas through add or addAll. Depending on the type, an entry is a
 * whole list (banner, goods strips), a single bean (coupon, seckill header, activity advert, hot
 * goods) or, for TAB, one of many entries packed into a single grid row. Several sections bind
 * only once and then set a public has-flag, so the caller must reset that flag to show fresh data.
 * Clicks either open screens through the BaseActivity or go to a MyClicker with an integer code.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GoodsListActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.GroupGoodsListActivity;
import com.melbelia.wantong.activity.home.QualificationActivity;
import com.melbelia.wantong.activity.home.SearchActivity;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.activity.home.SeckillGoodsDetailActivity;
import com.melbelia.wantong.activity.home.SeckillListActivity;
import com.melbelia.wantong.activity.live.CCLiveListActivity;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.activity.mine.originality.AdvShopActivity;
import com.melbelia.wantong.activity.mine.originality.CashBackActivity;
import com.melbelia.wantong.activity.mine.originality.VIPGiftActivity;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.HomeActivityDto;
import com.melbelia.wantong.dto.HomeDto;
import com.melbelia.wantong.dto.HomeGroupDto;
import com.melbelia.wantong.dto.HomeSeckillDto;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.TimeWrapView;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.Dp2PxUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * T is only the element type of datas; each bind branch casts entries to the bean its section
 * expects, so adding the wrong kind of entry fails with a ClassCastException at bind time, not at
 * add time.
 */
public class MainAdapter<T> extends DelegateAdapter.Adapter {

    /**
     * Source-retained annotation, so lint checks that the constructors receive one of the listed
     * constants.
     */
    @IntDef(value = {TITLE, BANNER, TAB, COUPON, LIVE_TAB, SUBHEAD_GROUP, SUBHEAD_SECKILL, GOODS_GROUP, GOODS_SECKILL, GOODS_ORDINARY, ONE_ADV, SUBHEAD_HOT, SECKILLTYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    /**
     * Each constant is both the section's layoutType and its RecyclerView view type, because
     * getItemViewType returns layoutType for every position.
     */
    public static final int TITLE = 0;
    public static final int BANNER = 1;
    public static final int TAB = 2;
    public static final int COUPON = 3;
    public static final int LIVE_TAB = 4;
    public static final int SUBHEAD_GROUP = 5;
    public static final int SUBHEAD_SECKILL = 6;
    public static final int GOODS_GROUP = 7;
    public static final int GOODS_SECKILL = 8;
    public static final int GOODS_ORDINARY = 9;
    public static final int ONE_ADV = 10;
    public static final int SUBHEAD_HOT = 11;
    public static final int SECKILLTYPE = 12;
    /**
     * GOODS_HOT has no case label of its own, so it reaches the default branches: a two-column
     * grid, HotGoodsHolder rows and the hot goods binding.
     */
    public static final int GOODS_HOT = 13 ;

    private BaseActivity context;
    /**
     * Fixed for the adapter's life; onCreateLayoutHelper, getItemViewType, onBindViewHolder and
     * getItemCount all read it.
     */
    private int layoutType;
    /**
     * Public and read by position in the bind code; for most types one entry is one row.
     */
    public List<T> datas = new ArrayList<>();
    /**
     * Only the third constructor sets this; LIVE_TAB and SECKILLTYPE call it, so those sections
     * need that constructor.
     */
    private MyClicker myClicker;

    private FragmentManager fragmentManager;
    /**
     * Public record of the chosen seckill tab, 0, 1 or 2 as set in the SECKILLTYPE listener; it
     * starts at 0, the value the limit button sets.
     */
    public int select_seckilltype=0 ;

    /**
     * Leaves myClicker and fragmentManager null, so it suits sections whose bind code calls
     * neither.
     */
    public MainAdapter(BaseActivity context, @LayoutType int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }

    /**
     * Same as the two-argument form, but also keeps a FragmentManager.
     */
    public MainAdapter(BaseActivity context, @LayoutType int layoutType, FragmentManager fragmentManager) {
        this.context = context;
        this.layoutType = layoutType;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Use this form for LIVE_TAB and SECKILLTYPE, whose clicks go through myClicker.
     */
    public MainAdapter(BaseActivity context, @LayoutType int layoutType, MyClicker myClicker) {
        this.context = context;
        this.layoutType = layoutType;
        this.myClicker = myClicker;
    }

    /**
     * A banner click passes this to QualificationActivity; setUrl must run before that click, or
     * null is passed.
     */
    private String urls;

    public void setUrl(String url) {
        this.urls = url;
    }

    /**
     * Bind-once guards: after a branch has bound its data, later binds of the same row return
     * early, so a refresh only shows new data if the caller sets the matching flag back to false;
     * clear does not reset them.
     */
    public boolean hasBanner = false;
    public boolean hasTab = false;
    public boolean hasGoodsGroup = false;
    public boolean hasGoodsSeckill = false;
    public boolean hasGoodsOrdinary = false;
    public boolean hasSubHeadSeckill = false;
    public boolean hasTitle = false;
    /**
     * Becomes the tag of the ordinary goods footer view, read when the GOODS_ORDINARY row is first
     * bound, so set it before then; later changes don't reach that footer.
     */
    public String promotionGoodsActivityId = "";

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // default sits in the middle of the switch, but Java still matches the case labels after
        // it, so only TITLE and GOODS_HOT, the types with no label, get the two-column grid, and
        // every other type gets a SingleLayoutHelper.
        switch (layoutType) {
            case GOODS_SECKILL:
            case TAB:
            case BANNER:
            case LIVE_TAB:
            case GOODS_GROUP:
            case GOODS_ORDINARY:
            case COUPON:
                return new SingleLayoutHelper();
            default:
                /** 网格排列 **/
                GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
                layoutHelper.setBgColor(Color.parseColor("#FFFFFF"));
                // The same px20dp size serves as padding and margin on three sides and as both
                // gaps; the bottom is 0 for padding and margin so the grid ends flush.
                int pt = context.getResources().getDimensionPixelSize(R.dimen.px20dp);
                layoutHelper.setPadding(pt, pt, pt, 0);
                layoutHelper.setMargin(pt, pt, pt, 0);
                layoutHelper.setHGap(context.getResources().getDimensionPixelSize(R.dimen.px20dp));
                layoutHelper.setVGap(context.getResources().getDimensionPixelSize(R.dimen.px20dp));
                // With auto-expand off, a short last row keeps the column width: five items give
                // rows of 2, 2 and 1, and that last item stays half width rather than spanning
                // both columns.
                layoutHelper.setAutoExpand(false);
                return layoutHelper;

            case SUBHEAD_SECKILL:
            case SUBHEAD_HOT:
            case SUBHEAD_GROUP:
                return new SingleLayoutHelper();
            case ONE_ADV:
                return new SingleLayoutHelper();
            case SECKILLTYPE:
                return new SingleLayoutHelper();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each branch inflates with attachToRoot false so RecyclerView attaches the view itself;
        // the three goods strips share one horizontal-list holder, SUBHEAD_GROUP and
        // SUBHEAD_SECKILL share SubHeadHolder, and any unlisted type, such as GOODS_HOT, gets
        // HotGoodsHolder.
        switch (viewType) {
            case TITLE:
                holder = new TitleHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_title, parent, false));
                break;
            case BANNER:
                holder = new BannerHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_banner, parent, false));
                break;
            case TAB:
                holder = new HomeTabHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_tab_horizontal, parent, false));
                break;
            case COUPON:
                holder = new CouponHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_coupon, parent, false));
                break;
            case LIVE_TAB:
                holder = new LiveHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_live, parent, false));
                break;
            case GOODS_GROUP:
            case GOODS_ORDINARY:
            case GOODS_SECKILL:
                holder = new HorizontalHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_horizontal, parent, false));
                break;
            case SUBHEAD_GROUP:
            case SUBHEAD_SECKILL:
                holder = new SubHeadHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_subhead, parent, false));
                break;
            case ONE_ADV:
                holder = new AdvHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_one_adv, parent, false));
                break;
            case SUBHEAD_HOT:
                holder = new SubHeadHotHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_subhead_hot, parent, false));
                break;
            case SECKILLTYPE:
                holder = new HomeSeckillTypEHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_seckill_type, parent, false));
                break;
            default:
                holder = new HotGoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this section reports the same type, so all its rows share one holder kind.
        return layoutType;
    }

    /**
     * 渲染布局
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Switches on layoutType, not on the holder, so each cast below relies on
        // onCreateViewHolder having built the matching holder for that type.
        switch (layoutType) {
            case TITLE:
                TitleHolder titleHolder = (TitleHolder) holder;
                // Title listeners are set again on every bind; a new listener replaces the old
                // one, so repeated binds don't stack clicks.
                titleHolder.rlSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchActivity.openActivity(context);
                    }
                });
                titleHolder.btnMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message button needs login: logged-out users get LoginActivity,
                        // logged-in users get NewsActivity.
                        if (!AppApplication.isLogin()) {
                            context.startActivity(null, LoginActivity.class);
                        } else {
                            context.startActivity(null, NewsActivity.class);
                        }
                    }
                });
                break;
            case BANNER:
                if (!hasBanner) {
                    // For BANNER, each datas entry is itself a whole list of banner beans for one
                    // carousel.
                    List<HomeDto.BannerAdvBean> bannerDadas = (List<HomeDto.BannerAdvBean>) this.datas.get(position);
                    BannerHolder bannerHolder = (BannerHolder) holder;
                    // This local urls array hides the field of the same name; only image URLs are
                    // collected, in list order, so carousel index i matches bannerDadas index i in
                    // the click handler.
                    String[] urls = new String[bannerDadas.size()];
                    for (int i = 0; i < bannerDadas.size(); i++) {
                        urls[i] = bannerDadas.get(i).getImageUrl();
                    }
                    // Starts the carousel with a 4 * 1000 = 4000 ms interval, using the two
                    // mipmaps as the selected and default page dots inside llPointLayout.
                    bannerHolder.bannerView.start(context, urls, null, 4 * 1000, bannerHolder.llPointLayout, R.mipmap.home_banner_point_sel, R.mipmap.home_banner_point_def);
                    // Set right after start, so a rebind of this row doesn't start the carousel
                    // again with a second data set.
                    hasBanner = true;
                    bannerHolder.bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The listener's position parameter hides the bind position and
                            // indexes bannerDadas; checks run in order: a non-empty advUrl wins,
                            // then title keywords, then a login check before the remaining exact
                            // titles.
                            String advTitle = bannerDadas.get(position).getAdvTitle();
                           if(!TextUtils.isEmpty(bannerDadas.get(position).getAdvUrl())){
                               WebViewActivity.openActivity(MainAdapter.this.context,bannerDadas.get(position).getAdvTitle(),bannerDadas.get(position).getAdvUrl());
                               return;
                           }


                           // This exact title opens AdvShopActivity without returning, so control
                           // goes on to the login check below; none of the later exact titles
                           // equals it.
                           if (advTitle.equals("创客专区")){
                               context.startActivity(null, AdvShopActivity.class);
                           }else if (advTitle.contains("jrbp")){
                               // The goods id is the text after the last underscore: a title of
                               // jrbp_1001 gives 1001; with no underscore lastIndexOf is -1, so
                               // the whole title is used.
                               String goodsId = advTitle.substring(advTitle.lastIndexOf("_")+1);
                               GoodsDetailActivity.openActivity(context,goodsId);
                               return;
                           }else if (advTitle.contains("预告")){

                               // Titles holding this keyword need login only when advUrl is empty,
                               // and then open CashBackActivity; otherwise the web page opens, and
                               // the branch returns either way.
                               if (StringUtil.isEmpty(bannerDadas.get(position).getAdvUrl())) {
                                   if (!AppApplication.isLogin()) {
                                       context.startActivity(null,LoginActivity.class);
                                       return;
                                   }
                                   context.startActivity(null, CashBackActivity.class);
                               } else {
                                   WebViewActivity.openActivity(context, bannerDadas.get(position).getAdvTitle(), bannerDadas.get(position).getAdvUrl());
                               }
                               return;
                           }
                            // Login gate for the remaining exact-title cases: a logged-out user is
                            // sent to LoginActivity and nothing else opens.
                            if (!AppApplication.isLogin()) {
                                context.startActivity(null,LoginActivity.class);
                                return;
                            }

                            if (advTitle.equals("满600返1200活动")) {
                                context.startActivity(null, CashBackActivity.class);

                            } else if(advTitle.equals("万元推广")){
                                // Passes the title together with the urls field given through
                                // setUrl.
                                QualificationActivity.openActivity(MainAdapter.this.context,advTitle,MainAdapter.this.urls);
                            }else if (advTitle.equals("礼品券")) {
                                // Uses a plain Intent here rather than the BaseActivity helper; a
                                // title matching none of these cases does nothing.
                                context.startActivity(new Intent(context, VIPGiftActivity.class));

                            }
                        }
                    });
                }
                break;
            case TAB:
                // For TAB, every datas entry goes into one nested grid adapter, which is why
                // getItemCount reports a single row.
                if (!hasTab) {
                    hasTab = true;
                    // The raw List cast hands the datas list object itself to the nested adapter.
                    HomeTabHorizontalAdapter adapter = new HomeTabHorizontalAdapter(context, (List) this.datas);
                    /** 5个列数 **/
                    GridLayoutManager manager = new GridLayoutManager(context, 5);
                    // A vertical grid of five columns: ten tab entries fill two rows of five.
                    manager.setOrientation(RecyclerView.VERTICAL);
                    HomeTabHolder tabHolder = (HomeTabHolder) holder;
                    tabHolder.recyclerView.setLayoutManager(manager);
                    tabHolder.recyclerView.setAdapter(adapter);
                }
                break;
            case COUPON:
                CouponHolder couponHolder = (CouponHolder) holder;
                // A null entry is allowed here and shows the bundled image instead of a downloaded
                // one.
                HomeDto.CenterAdvBean centerAdvBean = (HomeDto.CenterAdvBean) datas.get(position);
                if (centerAdvBean == null) {
                    GlideUtil.loadPicture(R.mipmap.home_img_lqrk, couponHolder.ivCoupon);
                } else {
                    // A non-null bean's image loads through Glide directly, while the null case
                    // goes through GlideUtil.
                    Glide.with(context).load(centerAdvBean.getImageUrl()).into(couponHolder.ivCoupon);
                }
                couponHolder.ivCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every coupon click opens the same category search with a fixed title,
                        // category id and true flag, whatever the bean holds.
                        SearchResultGoodsActivity.openCategory(MainAdapter.this.context,"钜惠专区","6525910890330460160",true);
                    }
                });
                break;
            case LIVE_TAB:
                LiveHolder liveHolder = (LiveHolder) holder;
                liveHolder.ivLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwarded to myClicker with code 0; the handler behind it decides what
                        // happens.
                        myClicker.myClick(v, 0);
                    }
                });
                liveHolder.ivLiving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second image opens the live list directly, without a login check.
                        Intent it = new Intent();
                        it.setClass(context, CCLiveListActivity.class);
                        context.startActivity(it);
                    }
                });
                break;
            case GOODS_SECKILL:
                // The three horizontal goods sections follow the same pattern. The entry at
                // position is a list of goods. The third argument to GoodsHorizontalAdapter (SECKILL,
                // GROUP or ORDINARY) is the only thing that differs between them, apart from the bean type.
                if (hasGoodsSeckill) break;
                List<HomeSeckillDto> seckillGoodsBeans = (List<HomeSeckillDto>) this.datas.get(position);
                GoodsHorizontalAdapter adapter = new GoodsHorizontalAdapter(context, seckillGoodsBeans, GoodsHorizontalAdapter.SECKILL);
                // A fresh horizontal LinearLayoutManager per bind lets the goods scroll sideways
                // inside the one vertical row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HorizontalHolder horizontalHolder = (HorizontalHolder) holder;
                horizontalHolder.recyclerView.setLayoutManager(manager);
                horizontalHolder.recyclerView.setAdapter(adapter);
                hasGoodsSeckill = true;
                break;
            case GOODS_GROUP:
                if (hasGoodsGroup) break;
                List<HomeGroupDto> groupBuyGoodsBeans = (List<HomeGroupDto>) this.datas.get(position);
                GoodsHorizontalAdapter groupAdapter = new GoodsHorizontalAdapter(context, groupBuyGoodsBeans, GoodsHorizontalAdapter.GROUP);
                LinearLayoutManager groupManager = new LinearLayoutManager(context);
                groupManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HorizontalHolder groupHolder = (HorizontalHolder) holder;
                groupHolder.recyclerView.setLayoutManager(groupManager);
                groupHolder.recyclerView.setAdapter(groupAdapter);
                hasGoodsGroup = true;
                break;
            case GOODS_ORDINARY:
                if (hasGoodsOrdinary) break;
                List<HomeActivityDto.Goods> promotionGoodsBeans = (List<HomeActivityDto.Goods>) this.datas.get(position);
                GoodsHorizontalAdapter ordinaryrAdapter = new GoodsHorizontalAdapter(context, promotionGoodsBeans, GoodsHorizontalAdapter.ORDINARY);
                LinearLayoutManager ordinaryManager = new LinearLayoutManager(context);
                ordinaryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HorizontalHolder ordinaryHolder = (HorizontalHolder) holder;
                ordinaryHolder.recyclerView.setLayoutManager(ordinaryManager);
                ordinaryHolder.recyclerView.setAdapter(ordinaryrAdapter);
                // Inflated against the nested RecyclerView with attachToRoot false so it gets that
                // parent's layout params, then handed to the adapter as its footer.
                View footerView = LayoutInflater.from(context).inflate(R.layout.footer_home_view_all, ordinaryHolder.recyclerView, false);
                // The footer's tag carries promotionGoodsActivityId as it stands at this first
                // bind.
                footerView.setTag(promotionGoodsActivityId);
                ordinaryrAdapter.setFooterView(footerView);
                hasGoodsOrdinary = true;
                break;
            case SUBHEAD_GROUP:
                SubHeadHolder subHeadHolder = (SubHeadHolder) holder;
                // SUBHEAD_GROUP has no bind-once flag and only wires the more link; the title and
                // timer views of the shared holder are left as inflated.
                subHeadHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(null, GroupGoodsListActivity.class);
                    }
                });
                break;
            case SUBHEAD_SECKILL:

                if (hasSubHeadSeckill) break;
                SubHeadHolder subSeckillHolder = (SubHeadHolder) holder;
                // Here the datas entry is a single reminder bean, not a list.
                HomeDto.SeckillRemindInfoBean seckillRemindInfoBean = (HomeDto.SeckillRemindInfoBean) datas.get(position);
                subSeckillHolder.tvStartTime.setText(seckillRemindInfoBean.getSeckillScreenings());
                // The countdown starts once, with the value at bind time; hasSubHeadSeckill blocks
                // later changes to the bean from showing.
                subSeckillHolder.timeWrap.start(seckillRemindInfoBean.getCountDownTimes());
                // A zero countdown hides the time block with INVISIBLE, which keeps its space so
                // the header doesn't shift; any other value shows it.
                subSeckillHolder.llDefaultTime.setVisibility(seckillRemindInfoBean.getCountDownTimes() == 0 ? View.INVISIBLE : View.VISIBLE);
                subSeckillHolder.tvTitle.setText("今日秒杀");
                subSeckillHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(null, SeckillListActivity.class);
                    }
                });
                hasSubHeadSeckill = true;
                break;
            default:
                // The instanceof check lets this default branch skip holders of other kinds;
                // GOODS_HOT and any value without a case arrive here.
                if(holder instanceof HotGoodsHolder){
                    HotGoodsHolder goodsHolder = (HotGoodsHolder) holder;
                    // Each entry is one HotGoodsDto, so one grid cell per entry.
                    final HotGoodsDto hotGoodsDto = (HotGoodsDto) this.datas.get(position);
                    goodsHolder.tvTitle.setText(hotGoodsDto.getTitle());

                    /**商品原价*/
                    goodsHolder.tvPriceOld.setText("¥" + StringUtil.to2Decimal(hotGoodsDto.getGoodsMarketPrice()));
                    // The strike-through is added to the existing paint flags.
                    goodsHolder.tvPriceOld.getPaint().setFlags(goodsHolder.tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    /**商品价格*/
                    goodsHolder.tvPrice.setText(StringUtil.to2Decimal(hotGoodsDto.getPrice()));
                    // The sales count is appended to the label as it is, with no formatting.
                    goodsHolder.tvSales.setText("已售" + hotGoodsDto.getSalenum());
                    // This fixed item id gets a VIP label with its own background, black text and
                    // padding; every other item shows the points text.
                    if (hotGoodsDto.getItemId().equals("6632918418234281984")) {
                        goodsHolder.tvPoints.setText("VIP专享");
                        goodsHolder.tvPoints.setBackgroundColor(context.getResources().getColor(R.color.vip_text_bg));
                        goodsHolder.tvPoints.setTextColor(context.getResources().getColor(R.color.black));
                        // Horizontal padding is 6dp converted to pixels, while vertical padding is
                        // 3 raw pixels.
                        goodsHolder.tvPoints.setPadding(Dp2PxUtil.dip2px(context, 6), 3, Dp2PxUtil.dip2px(context, 6), 3);
                    } else {
                        // send_points is a format pattern, filled with the points value at two
                        // decimals.
                        goodsHolder.tvPoints.setText(String.format(context.getResources().getString(R.string.send_points), StringUtil.to2Decimal(hotGoodsDto.getPoints())));
                        goodsHolder.tvPoints.setTextColor(context.getResources().getColor(R.color.text_main_red));
                        goodsHolder.tvPoints.setBackground(context.getResources().getDrawable(R.drawable.shape_red_stroke));
                        // Both branches set text, colour, background and padding because holders
                        // are recycled: a cell that last showed the VIP item would otherwise keep
                        // its look.
                        goodsHolder.tvPoints.setPadding(Dp2PxUtil.dip2px(context, 0), 0, Dp2PxUtil.dip2px(context, 0), 0);
                    }
                    GlideUtil.loadPicture(hotGoodsDto.getImage(), goodsHolder.ivPicture);
                    goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity type maps through ActivityStatusEnum to a status
                            // constant; 1, 50 and 60 pick the sales, group and seckill detail
                            // screens, and any other value opens the plain detail by item id.
                            int salesType = ActivityStatusEnum.getEnumByActivityType(hotGoodsDto.getActivityType()).getStatusConst();
                            switch (salesType) {
                                // 特卖商品跳转特卖商品详情
                                case 1:
                                    GoodsDetailActivity.openSalesGoods(context, hotGoodsDto.getActivityId(), hotGoodsDto.getGoodsSpecId());
                                    break;
                                case 50:
                                    // 团购商品跳转开团
                                    GroupGoodsDetailActivity.openCreateGroup(context, hotGoodsDto.getActivityId());
                                    break;
                                case 60:
                                    SeckillGoodsDetailActivity.openActivity(context, hotGoodsDto.getActivityId());
                                    break;
                                default:
                                    GoodsDetailActivity.openActivity(context, hotGoodsDto.getItemId());
                                    break;

                            }
                        }
                    });
                    
                }
                break;
            case SUBHEAD_HOT:
                // The hot subhead binds nothing and shows its inflated layout as it is.
                break;
            case SECKILLTYPE:
                ((HomeSeckillTypEHolder) holder).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.main_adapter_huge:
                                // Huge button: index 1, code 11.
                                select_seckilltype = 1 ;

                                // The view argument is null, so the handler must not rely on it.
                                myClicker.myClick(null,11);

                                break;
                            case R.id.main_adapter_vip:

                                // VIP button: index 2, code 12.
                                select_seckilltype = 2 ;
                                myClicker.myClick(null,12);

                                break;
                            case R.id.main_adapter_limit:

                                // Limit button: index 0, code 10; so each code is 10 plus the
                                // stored index.
                                select_seckilltype = 0 ;
                                myClicker.myClick(null,10);

                                break;
                        }

                    }
                });

                break ;

            case ONE_ADV:
                // Each ONE_ADV entry is a HomeActivityDto; both the image and the goods list it
                // opens come from it.
                final HomeActivityDto activityDto = (HomeActivityDto) this.datas.get(position);
                AdvHolder advHolder = (AdvHolder) holder;
                GlideUtil.loadPicture(activityDto.getActivityImage(), advHolder.ivAdv);
                advHolder.ivAdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // activityDto is final, so the listener keeps the bean from this bind even
                        // after the holder is reused.
                        GoodsListActivity.openActivity(context, activityDto.getActivityId());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // TAB reports a single row holding the grid of all entries, or none when datas is empty.
        if (layoutType == TAB) {
            return datas.isEmpty() ? 0 : 1;
        } else {
            // For every other type one datas entry is one row, so an empty list gives 0.
            return datas.isEmpty() || datas.size() == 0 ? 0 :datas.size();
        }
    }


    /**
     * 清空
     */
    public void clear() {
        // Only empties datas: the has-flags stay set and no notify call is made, so the caller
        // must reset the flags and notify the adapter.
        this.datas.clear();
    }

    /**
     * 添加一个数据
     */
    public void add(@NonNull T item) {
        // Appends without notifying the adapter; @NonNull is a lint hint, not a runtime check.
        this.datas.add(item);
    }

    /**
     * 批量添加数据
     */
    public void addAll(@NonNull List<T> list) {
        // Appends in list order, also without notifying.
        this.datas.addAll(list);
    }

    /**
     * Title bar holder; ButterKnife fills the annotated fields from the inflated view by id in the
     * constructor, as in every holder below.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.btn_message)
        ImageButton btnMessage;
        @BindView(R.id.rl_search)
        RelativeLayout rlSearch;

        TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the carousel and the row of page dots that BannerView.start fills.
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
     * A round image and a label for one tab.
     */
    static class TabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tab)
        CircleImageView ivTab;
        @BindView(R.id.tv_tab)
        TextView tvTab;

        TabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The single coupon image, used both for display and as the click target.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_coupon)
        ImageView ivCoupon;

        CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by SUBHEAD_GROUP and SUBHEAD_SECKILL; only the seckill branch uses the timer views.
     */
    static class SubHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.time_wrap)
        TimeWrapView timeWrap;
        @BindView(R.id.ll_default_time)
        LinearLayout llDefaultTime;
        @BindView(R.id.tv_more)
        TextView tvMore;

        SubHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested horizontal list used by all three goods strips.
     */
    static class HorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        HorizontalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The one advert image for ONE_ADV.
     */
    static class AdvHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_adv)
        ImageView ivAdv;

        AdvHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Two images for LIVE_TAB: ivLive goes through myClicker, ivLiving opens the live list.
     */
    static class LiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live)
        ImageView ivLive;
        @BindView(R.id.iv_living)
        ImageView ivLiving;

        LiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewPagerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_img)
        ImageView bannerImg;
        @BindView(R.id.banner_sroll)
        ImageView bannerSroll;

        ViewPagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * In onBindViewHolder only recyclerView is used, as the host of the five-column tab grid.
     */
    static class HomeTabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_sroll)
        ImageView bannerSroll;
        @BindView(R.id.banner_img)
        ImageView bannerImg;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        HomeTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the hot subhead; onBindViewHolder does not touch it.
     */
    static class SubHeadHotHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_default)
        ImageView ivDefault;

        SubHeadHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * The RadioGroup gets the listener; inside it, the three buttons are told apart by their ids.
     */
    static class HomeSeckillTypEHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_adapter_rg)
        RadioGroup radioGroup;
        @BindView(R.id.main_adapter_huge)
        RadioButton radio_Huge;

        @BindView(R.id.main_adapter_vip)
        RadioButton radio_Vip;
        @BindView(R.id.main_adapter_limit)
        RadioButton radio_Limit;

        HomeSeckillTypEHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * One grid cell for a hot goods entry: picture, title, struck-through old price, price, sales
     * and points label.
     */
    static class HotGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvTitle;
        @BindView(R.id.tv_price_old)
        TextView tvPriceOld;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        @BindView(R.id.tv_points)
        TextView tvPoints;
        HotGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
