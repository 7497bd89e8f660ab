/*
 * Finds the group-buy goods detail screen's views under source and assigns them to fields of a
 * GroupGoodsDetailActivity, checking each one against its expected class, including third-party
 * widgets such as BannerView, SlidingTabLayout and LikeButton. Twelve of the views also get
 * debounced click listeners, and every one forwards to the activity's single onClick. The
 * constructor must run once after the layout exists, since a missing or wrongly typed view throws
 * there. unbind reverses this: it nulls every field, removes the twelve listeners in the order
 * they were added and clears target, so a second call throws.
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

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.ScrollLayout;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;
import com.like.LikeButton;

/**
 * Generic over T so subclasses of GroupGoodsDetailActivity reuse the same lookups and the same
 * onClick routing.
 */
public class GroupGoodsDetailActivity_ViewBinding<T extends GroupGoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null check in unbind relies on it.
   */
  protected T target;

  /**
   * Each of the twelve view fields that follow holds one clickable view. They exist only so unbind
   * can detach the listener it set.
   */
  private View view2131297221;

  private View view2131298543;

  private View view2131296420;

  private View view2131296443;

  private View view2131297954;

  private View view2131297176;

  private View view2131296483;

  private View view2131298405;

  private View view2131298404;

  private View view2131296448;

  private View view2131297400;

  private View view2131297467;

  /**
   * Must run on the main thread. A missing id or wrong view class throws IllegalStateException,
   * which names the field through the quoted description, so a layout edit that drops or retypes a
   * view fails at binding time.
   */
  @UiThread
  public GroupGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so that a single lookup supplies the cast field, the kept
    // reference and the listener.
    View view;
    // findRequiredViewAsType also casts to the given class, so the layout must hold a BannerView,
    // or a subclass of it, under this id.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.timeWrap = Utils.findRequiredViewAsType(source, R.id.time_wrap, "field 'timeWrap'", TimeWrapDayView.class);
    // Views that also need a handler are found untyped first and then cast by castView, which
    // applies the same class check.
    view = Utils.findRequiredView(source, R.id.iv_group_rule, "field 'ivGroupRule' and method 'onClick'");
    target.ivGroupRule = Utils.castView(view, R.id.iv_group_rule, "field 'ivGroupRule'", ImageView.class);
    view2131297221 = view;
    // The anonymous listener captures target, so the view holds the activity for as long as the
    // listener stays attached. unbind clears it for that reason. Debouncing drops a click that
    // comes in while an earlier debounced click is still pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners share this one method, so onClick must branch on the clicked view,
        // for example on its id, to tell the group rule, share or join-now views apart.
        target.onClick(v);
      }
    });
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_more, "field 'tvGroupMore' and method 'onClick'");
    target.tvGroupMore = Utils.castView(view, R.id.tv_group_more, "field 'tvGroupMore'", TextView.class);
    view2131298543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOtherGroupList = Utils.findRequiredViewAsType(source, R.id.ll_other_group_list, "field 'llOtherGroupList'", LinearLayout.class);
    target.llOtherGroup = Utils.findRequiredViewAsType(source, R.id.ll_other_group, "field 'llOtherGroup'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onClick'");
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", Button.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_shop, "field 'btnGoToShop' and method 'onClick'");
    target.btnGoToShop = Utils.castView(view, R.id.btn_go_to_shop, "field 'btnGoToShop'", Button.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefaultCentreText = Utils.findRequiredViewAsType(source, R.id.tv_default_centre_text, "field 'tvDefaultCentreText'", TextView.class);
    // The scroll view, tab layout, pager and ScrollLayout are only found and typed here; this
    // binding attaches nothing to them.
    target.svFirst = Utils.findRequiredViewAsType(source, R.id.sv_first, "field 'svFirst'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", ScrollLayout.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart_num, "field 'rlCartNum' and method 'onClick'");
    target.rlCartNum = Utils.castView(view, R.id.rl_cart_num, "field 'rlCartNum'", RelativeLayout.class);
    view2131297954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the plain lookups around it, the back view is clickable here and routes through
    // onClick like the others.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnCollection is bound without a listener in this class, so its clicks do not reach onClick
    // through this binding.
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", LikeButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop, "field 'tvBottomShop' and method 'onClick'");
    target.tvBottomShop = Utils.castView(view, R.id.tv_bottom_shop, "field 'tvBottomShop'", TextView.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_service, "field 'tvBottomService' and method 'onClick'");
    target.tvBottomService = Utils.castView(view, R.id.tv_bottom_service, "field 'tvBottomService'", TextView.class);
    view2131298404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Join-now, single-buy and open-group follow the same pattern: keep the view for unbind, then
    // forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.btn_join_now, "field 'btnJoinNow' and method 'onClick'");
    target.btnJoinNow = Utils.castView(view, R.id.btn_join_now, "field 'btnJoinNow'", Button.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPriceSingleBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_single_bottom, "field 'tvPriceSingleBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_single, "field 'llBuySingle' and method 'onClick'");
    target.llBuySingle = Utils.castView(view, R.id.ll_buy_single, "field 'llBuySingle'", LinearLayout.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPirceBottom = Utils.findRequiredViewAsType(source, R.id.tv_pirce_bottom, "field 'tvPirceBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_group, "field 'llOpenGroup' and method 'onClick'");
    target.llOpenGroup = Utils.castView(view, R.id.ll_open_group, "field 'llOpenGroup'", LinearLayout.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the last of the twelve listeners; its view is also the last to be detached in
        // unbind.
        target.onClick(v);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Bound with findRequiredView and no class, so only the presence of the id is checked and the
    // field gets a plain View.
    target.viewTabStatus = Utils.findRequiredView(source, R.id.view_tab_status, "field 'viewTabStatus'");
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvNotComment = Utils.findRequiredViewAsType(source, R.id.tv_not_comment, "field 'tvNotComment'", TextView.class);
  }

  /**
   * Must be called at most once; overrides must call super so the fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the check and the field writes use one reference, while this.target is
    // cleared only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even if the activity outlives its layout, and
    // activity code that reads them after unbind sees null.
    target.bannerView = null;
    target.llPointLayout = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvPriceSingle = null;
    target.tvSales = null;
    target.timeWrap = null;
    target.ivGroupRule = null;
    target.tvGroupNum = null;
    target.tvGroupMore = null;
    target.llOtherGroupList = null;
    target.llOtherGroup = null;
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
    target.tvCartNum = null;
    target.rlCartNum = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnShare = null;
    target.btnCollection = null;
    target.rlTitle = null;
    target.tvBottomShop = null;
    target.tvBottomService = null;
    target.btnJoinNow = null;
    target.tvPriceSingleBottom = null;
    target.llBuySingle = null;
    target.tvPirceBottom = null;
    target.llOpenGroup = null;
    target.tipLayout = null;
    target.viewTabStatus = null;
    target.viewLineBottom = null;
    target.tvNotComment = null;

    // Each listener is removed before its kept reference is dropped; otherwise the view would keep
    // pointing at target through the captured closure.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298543.setOnClickListener(null);
    view2131298543 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297954.setOnClickListener(null);
    view2131297954 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;

    // Cleared last, so a repeated unbind stops at the check above instead of running the clearing
    // again.
    this.target = null;
  }
}
