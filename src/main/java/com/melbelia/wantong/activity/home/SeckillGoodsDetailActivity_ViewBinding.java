/*
 * Wires the seckill goods detail screen's views into the activity's fields and sends eleven of
 * them to the activity's single onClick handler, using ButterKnife's Utils lookups against the
 * given root view. The constructor runs once, on the UI thread, after the layout holding every
 * listed id exists. A missing id or a wrong widget type makes the lookup throw, so the activity
 * fails at bind time rather than later with a null field. Each clickable view is also kept in a
 * private field of this binding, and unbind relies on those fields to detach the listeners after
 * it has nulled the activity's fields. unbind may run only once: it clears target last, and a
 * second call finds it null and throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;
import com.like.LikeButton;
import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.RCProgressBar;
import com.melbelia.wantong.widgets.ScrollLayout;
import com.melbelia.wantong.widgets.TimeWrapDayView;

public class SeckillGoodsDetailActivity_ViewBinding<T extends SeckillGoodsDetailActivity> implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind finishes, and its null
   * value is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Views that got a click listener are kept here, apart from the activity's typed fields, so
   * unbind can still reach them to remove the listener after those fields are set to null. Each of
   * these private fields is assigned once, in the constructor.
   */
  private View btnShareView;

  private View ivBackView;

  private View btnBuyNowView;

  private View ivSurplusMoreView;

  private View btnGoToShopView;

  private View tvBottomShopView;

  private View rlCartNumView;

  private View btnAddCartView;

  private View tvBottomServiceView;

  private View btnAllCommentView;

  private View tvStartTimeView;

  /**
   * Must run on the UI thread. Each lookup searches only under source, not the whole window, so
   * ids reused by other layouts do not clash. The quoted description strings only go into the
   * exception message when a lookup fails. target is final so the anonymous listeners below can
   * capture it, which means each listener holds the activity until unbind removes it.
   */
  @UiThread
  public SeckillGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a typed field and a listener. It is
    // reassigned before each use, so it never carries one view into the next binding.
    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView fetches the plain View, which is needed for
    // setOnClickListener and for the private field. castView then checks that View against the
    // field's declared type and throws if the layout uses another widget class.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted to the
    // main thread after the previous click has run, so a fast double tap reaches onClick once.
    // That guard is shared by all such listeners, so taps on two different bound views within the
    // same frame also deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, and the only argument it gets is the
        // tapped View. A clickable view added here must therefore be one the activity's handler
        // can recognise from that View alone.
        target.onClick(p0);
      }
    });
    target.llSeckillHead = Utils.findRequiredViewAsType(source, R.id.ll_seckill_head, "field 'llSeckillHead'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.timeWrapEnd = Utils.findRequiredViewAsType(source, R.id.time_wrap_end, "field 'timeWrapEnd'", TimeWrapDayView.class);
    target.llSurplus = Utils.findRequiredViewAsType(source, R.id.ll_surplus, "field 'llSurplus'", LinearLayout.class);
    target.tvPriceNotStarted = Utils.findRequiredViewAsType(source, R.id.tv_price_not_started, "field 'tvPriceNotStarted'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progressBar, "field 'rlProgressBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_surplus_more, "field 'ivSurplusMore' and method 'onClick'");
    target.ivSurplusMore = Utils.castView(view, R.id.iv_surplus_more, "field 'ivSurplusMore'", ImageView.class);
    ivSurplusMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSurplusNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'tvSurplusNum'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RCProgressBar.class);
    target.tvPbNum = Utils.findRequiredViewAsType(source, R.id.tv_pb_num, "field 'tvPbNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNotComment = Utils.findRequiredViewAsType(source, R.id.tv_not_comment, "field 'tvNotComment'", TextView.class);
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
    target.svFirst = Utils.findRequiredViewAsType(source, R.id.sv_first, "field 'svFirst'", NestedScrollView.class);
    // Bound as a plain View, so any widget class in the layout passes the type check.
    target.viewTabStatus = Utils.findRequiredViewAsType(source, R.id.view_tab_status, "field 'viewTabStatus'", View.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // No listener is attached here, unlike the buttons around it, so any tap handling for this
    // view is not part of this binding.
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", LikeButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewLineBottom = Utils.findRequiredViewAsType(source, R.id.view_line_bottom, "field 'viewLineBottom'", View.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", ScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_service, "field 'tvBottomService' and method 'onClick'");
    target.tvBottomService = Utils.castView(view, R.id.tv_bottom_service, "field 'tvBottomService'", TextView.class);
    tvBottomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop, "field 'tvBottomShop' and method 'onClick'");
    target.tvBottomShop = Utils.castView(view, R.id.tv_bottom_shop, "field 'tvBottomShop'", TextView.class);
    tvBottomShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tvDefaultCentreText = Utils.findRequiredViewAsType(source, R.id.tv_default_centre_text, "field 'tvDefaultCentreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so the null check and the nulling below work on one snapshot.
    // A second unbind finds target already null and throws instead of touching views again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are nulled the activity holds no view references from this binding, and
    // any activity code that reads them afterwards gets null.
    target.bannerView = null;
    target.llPointLayout = null;
    target.tvStartTime = null;
    target.llSeckillHead = null;
    target.llEndTime = null;
    target.timeWrapEnd = null;
    target.llSurplus = null;
    target.tvPriceNotStarted = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvGoodsName = null;
    target.rlProgressBar = null;
    target.ivSurplusMore = null;
    target.tvSurplusNum = null;
    target.progressbar = null;
    target.tvPbNum = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.tvNotComment = null;
    target.btnAllComment = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.btnGoToShop = null;
    target.svFirst = null;
    target.viewTabStatus = null;
    target.btnShare = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnCollection = null;
    target.rlTitle = null;
    target.viewLineBottom = null;
    target.tipLayout = null;
    target.slRoot = null;
    target.tvBottomService = null;
    target.tvBottomShop = null;
    target.tvCartNum = null;
    target.rlCartNum = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvDefaultCentreText = null;

    // Removing each listener breaks the view-to-activity link created by the anonymous listener
    // that captured target. This stage must use the binding's own copies, because the activity
    // fields were nulled just above.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    ivSurplusMoreView.setOnClickListener(null);
    ivSurplusMoreView = null;
    btnGoToShopView.setOnClickListener(null);
    btnGoToShopView = null;
    tvBottomShopView.setOnClickListener(null);
    tvBottomShopView = null;
    rlCartNumView.setOnClickListener(null);
    rlCartNumView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    tvBottomServiceView.setOnClickListener(null);
    tvBottomServiceView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
