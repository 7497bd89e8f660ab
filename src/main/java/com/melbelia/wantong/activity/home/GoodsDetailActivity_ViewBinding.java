/*
 * Wires the goods detail screen's views into a GoodsDetailActivity instance and later tears that
 * wiring down again. The constructor looks up each view by resource id under a root view and
 * stores it in a field of the target. For eighteen clickable views it also installs a debouncing
 * listener. Seventeen of those listeners call the target's onClick with the clicked view, and the
 * one on tv_buy_crowd_now calls crowdNow. The clickable views are also kept in private fields
 * here, so unbind can detach their listeners after it has nulled the target's fields. The expected
 * order is one construction, then at most one unbind, because a second unbind throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.bannervideo.BannerToVideo;
import com.melbelia.wantong.bannervideo.GoodsPlaySeekBar;
import com.melbelia.wantong.widgets.ScrollLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.TipLayout;
import com.like.LikeButton;

/**
 * Generic in T so that a subclass of GoodsDetailActivity can be bound the same way. Every binding
 * writes straight into the target's fields, so those fields must stay reachable from this package
 * and keep the declared widget types.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses null here as its marker that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these eighteen fields holds a view that got a click listener in the constructor.
   * unbind nulls the target's own field for the same view first, so these copies are the only way
   * it can still reach the view to remove its listener.
   */
  private View llSkuView;

  private View btnAllCommentView;

  private View btnGoToShopView;

  private View ivBackView;

  private View btnShareView;

  private View tvBottomShopView;

  private View tvBottomServiceView;

  private View tvBottomRecommendView;

  private View rlCartNumView;

  private View btnAddView;

  private View ivQueryView;

  private View goodsPalyvideoView;

  private View goodsPictureView;

  private View goodsTvVideoView;

  private View goodsBannerSoundView;

  private View btnAddCartView;

  private View tvBuyCrowdNowView;

  private View btnBuyNowView;

  /**
   * Must run on the UI thread, and source must already hold every id looked up below. The first
   * missing id or wrong widget class throws from the library's lookup. That leaves the target's
   * earlier fields assigned, later ones unset, and no listeners on views past that point.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookups go by id only. The quoted text names the target field for the exception message,
    // which is why it can differ from the id: for example, R.id.goodsPlayerSurfaceView fills
    // textureView and R.id.tv_no_points fills tv_no_points_text.
    target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.bannerVideo, "field 'bannerVideo'", BannerToVideo.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // Scratch variable reused for every view that needs both a typed field and a listener. It is
    // overwritten before each use, so its value only matters within one block.
    View view;
    // Clickable views are first found untyped. The same reference can then be cast into the target
    // field, remembered in a private field and given a listener, with no second lookup.
    view = Utils.findRequiredView(source, R.id.ll_sku, "field 'llSku' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws, naming llSku, if the layout
    // has a different class at ll_sku.
    target.llSku = Utils.castView(view, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    llSkuView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click. That flag is shared by all such listeners, so
    // two quick taps on different bound views also produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every onClick listener passes the clicked view, so target.onClick has to branch on which
        // of the seventeen views it received.
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onClick'");
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", Button.class);
    btnAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_shop, "field 'btnGoToShop' and method 'onClick'");
    target.btnGoToShop = Utils.castView(view, R.id.btn_go_to_shop, "field 'btnGoToShop'", Button.class);
    btnGoToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDefaultCentreText = Utils.findRequiredViewAsType(source, R.id.tv_default_centre_text, "field 'tvDefaultCentreText'", TextView.class);
    target.svFirst = Utils.findRequiredViewAsType(source, R.id.sv_first, "field 'svFirst'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", ScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", LikeButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop, "field 'tvBottomShop' and method 'onClick'");
    target.tvBottomShop = Utils.castView(view, R.id.tv_bottom_shop, "field 'tvBottomShop'", TextView.class);
    tvBottomShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_service, "field 'tvBottomService' and method 'onClick'");
    target.tvBottomService = Utils.castView(view, R.id.tv_bottom_service, "field 'tvBottomService'", TextView.class);
    tvBottomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_recommend, "field 'tvBottomRecommend' and method 'onClick'");
    target.tvBottomRecommend = Utils.castView(view, R.id.tv_bottom_recommend, "field 'tvBottomRecommend'", TextView.class);
    tvBottomRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart_num, "field 'rlCartNum' and method 'onClick'");
    target.rlCartNum = Utils.castView(view, R.id.rl_cart_num, "field 'rlCartNum'", RelativeLayout.class);
    rlCartNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two lookups take no type argument and store a plain View, so any widget class placed
    // at these ids is accepted without a cast check.
    target.viewTabStatus = Utils.findRequiredView(source, R.id.view_tab_status, "field 'viewTabStatus'");
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvNotComment = Utils.findRequiredViewAsType(source, R.id.tv_not_comment, "field 'tvNotComment'", TextView.class);
    target.tvSkuDefault = Utils.findRequiredViewAsType(source, R.id.tv_sku_default, "field 'tvSkuDefault'", TextView.class);
    target.rlIsOwner = Utils.findRequiredViewAsType(source, R.id.rl_is_owner, "field 'rlIsOwner'", RelativeLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnAlready = Utils.findRequiredViewAsType(source, R.id.btn_already, "field 'btnAlready'", Button.class);
    target.rlIsJuhui = Utils.findRequiredViewAsType(source, R.id.rl_is_juhui, "field 'rlIsJuhui'", LinearLayout.class);
    target.tv_use_text = Utils.findRequiredViewAsType(source, R.id.tv_use_text, "field 'tv_use_text'", TextView.class);
    target.tv_canuse_text = Utils.findRequiredViewAsType(source, R.id.tv_canuse_text, "field 'tv_canuse_text'", TextView.class);
    target.tv_use_points = Utils.findRequiredViewAsType(source, R.id.tv_use_points, "field 'tv_use_points'", TextView.class);
    target.tv_canuse_points = Utils.findRequiredViewAsType(source, R.id.tv_canuse_points, "field 'tv_canuse_points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'iv_query' and method 'onClick'");
    target.iv_query = Utils.castView(view, R.id.iv_query, "field 'iv_query'", ImageView.class);
    ivQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_no_points_text = Utils.findRequiredViewAsType(source, R.id.tv_no_points, "field 'tv_no_points_text'", TextView.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    target.ll_vip_use = Utils.findRequiredViewAsType(source, R.id.ll_vip_use, "field 'll_vip_use'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Requires a TextureView, or a subclass of it, at goodsPlayerSurfaceView. Other surface-backed
    // views would fail the cast here.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.goodsPlayerSurfaceView, "field 'textureView'", TextureView.class);
    // Field name and id differ here. R.id.goods_palyvideo fills iv_playImage, and the listener
    // reference is kept in goodsPalyvideoView. If either side is renamed, the quoted field name
    // should be kept in step so error messages stay accurate.
    view = Utils.findRequiredView(source, R.id.goods_palyvideo, "field 'iv_playImage' and method 'onClick'");
    target.iv_playImage = Utils.castView(view, R.id.goods_palyvideo, "field 'iv_playImage'", ImageView.class);
    goodsPalyvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_picture, "field 'tv_picture' and method 'onClick'");
    target.tv_picture = Utils.castView(view, R.id.goods_picture, "field 'tv_picture'", TextView.class);
    goodsPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.goods_tv_video, "field 'tv_video'", TextView.class);
    goodsTvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain text lookup at goods_banner_unmber with no listener. The activity only writes to this
    // field, so it needs no entry among the private listener fields.
    target.tv_unmber = Utils.findRequiredViewAsType(source, R.id.goods_banner_unmber, "field 'tv_unmber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_banner_sound, "field 'tv_sound' and method 'onClick'");
    // Cast to ImageView whatever the field's name suggests, so the layout must place an ImageView,
    // or a subclass, at goods_banner_sound.
    target.tv_sound = Utils.castView(view, R.id.goods_banner_sound, "field 'tv_sound'", ImageView.class);
    goodsBannerSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl_bottom_layout, "field 'video_rl'", RelativeLayout.class);
    target.play_seekBar = Utils.findRequiredViewAsType(source, R.id.play_seekBar, "field 'play_seekBar'", GoodsPlaySeekBar.class);
    target.seekbar_layout = Utils.findRequiredViewAsType(source, R.id.goods_seekbar_layout, "field 'seekbar_layout'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tv_end_time'", TextView.class);
    target.picture_ll_bottom_layout = Utils.findRequiredViewAsType(source, R.id.picture_ll_bottom_layout, "field 'picture_ll_bottom_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btn_add_cart' and method 'onClick'");
    target.btn_add_cart = Utils.castView(view, R.id.btn_add_cart, "field 'btn_add_cart'", TextView.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_crowd_status = Utils.findRequiredViewAsType(source, R.id.tv_crowd_status, "field 'tv_crowd_status'", TextView.class);
    // The quoted text names crowdNow rather than onClick, which matches the listener installed
    // just below.
    view = Utils.findRequiredView(source, R.id.tv_buy_crowd_now, "field 'tv_buy_crowd_now' and method 'crowdNow'");
    target.tv_buy_crowd_now = Utils.castView(view, R.id.tv_buy_crowd_now, "field 'tv_buy_crowd_now'", TextView.class);
    tvBuyCrowdNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only listener that ignores the clicked view and calls a method with no
        // arguments. crowdNow therefore cannot tell how it was triggered.
        target.crowdNow();
      }
    });
    // Bound as TextView even though the name suggests a button. A Button at btn_buy_now also
    // passes, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
    target.btn_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'", TextView.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_market_text = Utils.findRequiredViewAsType(source, R.id.tv_market_text, "field 'tv_market_text'", TextView.class);
    // Last lookup. If construction reaches the end, every field listed in unbind is non-null on
    // the target and every listener-holding field here is set.
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
  }

  /**
   * Reverses the constructor in three steps: it clears every target field, detaches and forgets
   * each of the eighteen listeners, then drops target. CallSuper requires a subclass override to
   * call this; otherwise these references and listeners would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and every write below use one reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    // Callers that may unbind twice must guard the call themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these writes, any activity code that runs after unbind sees null for each of these
    // views. Handlers posted earlier must check for that before touching them.
    target.bannerVideo = null;
    target.llPointLayout = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvSales = null;
    target.llSku = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.btnAllComment = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.btnGoToShop = null;
    target.tvDefaultCentreText = null;
    target.svFirst = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.slRoot = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnShare = null;
    target.btnCollection = null;
    target.rlTitle = null;
    target.tvBottomShop = null;
    target.tvBottomService = null;
    target.tvBottomRecommend = null;
    target.tipLayout = null;
    target.tvCartNum = null;
    target.rlCartNum = null;
    target.viewTabStatus = null;
    target.viewLineBottom = null;
    target.tvNotComment = null;
    target.tvSkuDefault = null;
    target.rlIsOwner = null;
    target.tvIncome = null;
    target.btnAdd = null;
    target.btnAlready = null;
    target.rlIsJuhui = null;
    target.tv_use_text = null;
    target.tv_canuse_text = null;
    target.tv_use_points = null;
    target.tv_canuse_points = null;
    target.iv_query = null;
    target.iv_tips = null;
    target.tv_points = null;
    target.tv_no_points_text = null;
    target.ll_points = null;
    target.ll_vip_use = null;
    target.tv_money = null;
    target.textureView = null;
    target.iv_playImage = null;
    target.tv_picture = null;
    target.tv_video = null;
    target.tv_unmber = null;
    target.tv_sound = null;
    target.video_rl = null;
    target.play_seekBar = null;
    target.seekbar_layout = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.picture_ll_bottom_layout = null;
    target.btn_add_cart = null;
    target.tv_crowd_status = null;
    target.tv_buy_crowd_now = null;
    target.btn_buy_now = null;
    target.tv_market_text = null;
    target.tv_discount = null;

    // Listener removal has to use these private copies because the target's fields were nulled
    // above. Clearing each listener also drops the anonymous listener's hold on target, so the
    // views no longer keep the activity reachable.
    llSkuView.setOnClickListener(null);
    llSkuView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    btnGoToShopView.setOnClickListener(null);
    btnGoToShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    tvBottomShopView.setOnClickListener(null);
    tvBottomShopView = null;
    tvBottomServiceView.setOnClickListener(null);
    tvBottomServiceView = null;
    tvBottomRecommendView.setOnClickListener(null);
    tvBottomRecommendView = null;
    rlCartNumView.setOnClickListener(null);
    rlCartNumView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ivQueryView.setOnClickListener(null);
    ivQueryView = null;
    goodsPalyvideoView.setOnClickListener(null);
    goodsPalyvideoView = null;
    goodsPictureView.setOnClickListener(null);
    goodsPictureView = null;
    goodsTvVideoView.setOnClickListener(null);
    goodsTvVideoView = null;
    goodsBannerSoundView.setOnClickListener(null);
    goodsBannerSoundView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    tvBuyCrowdNowView.setOnClickListener(null);
    tvBuyCrowdNowView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;

    // Cleared last, so a later unbind hits the guard at the top and throws.
    this.target = null;
  }
}
