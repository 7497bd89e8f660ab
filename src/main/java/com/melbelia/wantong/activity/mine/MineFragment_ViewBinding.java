/*
 * Looks up MineFragment's views in a root view, assigns them to the fragment's fields and attaches
 * click listeners, then undoes all of it in unbind. The constructor makes one lookup per id. Views
 * the fragment keeps are cast to their declared widget type, and clickable views also get a
 * DebouncingOnClickListener that forwards to a fragment method. That method is mostly the shared
 * onClick(View), otherwise toCrowd, myIncome, myOrder or toVipDetail. Each clickable view is also
 * kept in a private field so unbind can detach its listener, and unbind may run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.melbelia.wantong.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound, set to null by unbind, which uses that to reject a second call.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener. For ids
   * such as ll_personalInfo, ll_01 or rl_me_suppler the fragment keeps no field of its own, so
   * this is the only reference.
   */
  private View llPersonalInfoView;

  private View llOrederPayView;

  private View llIncomeView;

  private View llOrderShipView;

  private View llOrderReceiveView;

  private View llOrderCommentView;

  private View ll01View;

  private View tvCouponView;

  private View textCouponView;

  private View ivHeaderView;

  private View llMyFollowView;

  private View llIntegralConsumptionView;

  private View llAftermarketView;

  private View rlMyGroupView;

  private View rlOpenStoreView;

  private View rlApplyAnchorView;

  private View tvMyVideoView;

  private View tvSettingView;

  private View rl_adView;

  private View rlInviteFriendView;

  private View rlMyAppraiseView;

  private View rlMyCollectionView;

  private View rlMeSupplerView;

  private View rlMeDriverView;

  private View ivRightView;

  private View rl_promoteView;

  private View llCouponView;

  private View ll_04View;

  private View rlMeActiveView;

  private View llIsLoginView;

  private View rlMyCommityView;

  private View ll02View;

  private View llIntegralLiveView;

  private View llMyFansView;

  private View llBalanceView;

  private View rlLuckDrawView;

  /**
   * Holds the view whose id is ll_vip_gift, which the fragment keeps in its field rl_vip.
   */
  private View rl_vipView;

  private View llPersonalCenterView;

  private View ll_apply_vipView;

  private View ll03View;

  /**
   * Holds tv_my_live, whose click calls myIncome rather than onClick.
   */
  private View tvMyLiveView;

  /**
   * Holds tv_my_order, whose click calls myOrder.
   */
  private View tvMyOrderView;

  /**
   * Holds ll_vip_detail, whose click calls toVipDetail.
   */
  private View llVipDetailView;

  /**
   * Holds ll_crowd, whose click calls toCrowd.
   */
  private View ll_crowdView;

  /**
   * target is final because every anonymous listener below captures it. The listeners call the
   * fragment directly, not through this binding, so they stay active until unbind detaches them.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is looked up once, cast into the
    // fragment field when there is one, stored for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws when rl_title is missing or is not a RelativeLayout, with the
    // quoted description in the message, so a layout change shows up here rather than as a null
    // later.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description string only feeds the error message. It names both the field and the method,
    // so a missing iv_header is reported against both uses.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    // castView checks that the view found is a CircleImageView before assigning it to the field.
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    // The debouncing wrapper ignores a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap reaches the fragment once. doClick passes the header view
    // to onClick, which must tell it apart from the other views sharing that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name is display-only: it gets a field and no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_setting, and iv_right after it, follow the header's pattern: a fragment field, a stored
    // view and an onClick listener.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This run of text and image views is display-only, so unbind only has to clear their fields.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // ll_balance takes the click while tv_balance above does not, so the tap target is the
    // enclosing layout.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_coupon is bound here, and text_coupon and ll_coupon further down. All three call onClick,
    // so the fragment can only distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four order-status layouts ll_oreder_pay, ll_order_ship, ll_order_receive and
    // ll_order_comment are bound in sequence. Each is cast to LinearLayout and routed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_oreder_pay, "field 'llOrederPay' and method 'onClick'");
    target.llOrederPay = Utils.castView(view, R.id.ll_oreder_pay, "field 'llOrederPay'", LinearLayout.class);
    llOrederPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_ship, "field 'llOrderShip' and method 'onClick'");
    target.llOrderShip = Utils.castView(view, R.id.ll_order_ship, "field 'llOrderShip'", LinearLayout.class);
    llOrderShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_receive, "field 'llOrderReceive' and method 'onClick'");
    target.llOrderReceive = Utils.castView(view, R.id.ll_order_receive, "field 'llOrderReceive'", LinearLayout.class);
    llOrderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_comment, "field 'llOrderComment' and method 'onClick'");
    target.llOrderComment = Utils.castView(view, R.id.ll_order_comment, "field 'llOrderComment'", LinearLayout.class);
    llOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_coupon is a second coupon view sharing onClick, so the fragment has to branch on the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.text_coupon, "field 'textCoupon' and method 'onClick'");
    target.textCoupon = Utils.castView(view, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    textCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_personalCenter is clickable, while ll_unLogin, bound next, gets only a field.
    view = Utils.findRequiredView(source, R.id.ll_personalCenter, "field 'llPersonalCenter' and method 'onClick'");
    target.llPersonalCenter = Utils.castView(view, R.id.ll_personalCenter, "field 'llPersonalCenter'", LinearLayout.class);
    llPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_unLogin, "field 'llUnLogin'", LinearLayout.class);
    // rl_myGroup and rl_openStore are cast to RelativeLayout, so the layout must declare them with
    // that type or binding fails.
    view = Utils.findRequiredView(source, R.id.rl_myGroup, "field 'rlMyGroup' and method 'onClick'");
    target.rlMyGroup = Utils.castView(view, R.id.rl_myGroup, "field 'rlMyGroup'", RelativeLayout.class);
    rlMyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_openStore, "field 'rlOpenStore' and method 'onClick'");
    target.rlOpenStore = Utils.castView(view, R.id.rl_openStore, "field 'rlOpenStore'", RelativeLayout.class);
    rlOpenStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order-status count views and their container layouts are display-only. The fragment
    // keeps both the text views and the layouts holding them.
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    target.receiveLayout = Utils.findRequiredViewAsType(source, R.id.receive_layout, "field 'receiveLayout'", LinearLayout.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'evaluateLayout'", LinearLayout.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // ll_isLogin is both a fragment field and an onClick source.
    view = Utils.findRequiredView(source, R.id.ll_isLogin, "field 'llIsLogin' and method 'onClick'");
    target.llIsLogin = Utils.castView(view, R.id.ll_isLogin, "field 'llIsLogin'", LinearLayout.class);
    llIsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_myAppraise is cast to LinearLayout, as are rl_myCollection and rl_inviteFriend below,
    // whatever their prefix says. castView fails if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.rl_myAppraise, "field 'rlMyAppraise' and method 'onClick'");
    target.rlMyAppraise = Utils.castView(view, R.id.rl_myAppraise, "field 'rlMyAppraise'", LinearLayout.class);
    rlMyAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myCollection, "field 'rlMyCollection' and method 'onClick'");
    target.rlMyCollection = Utils.castView(view, R.id.rl_myCollection, "field 'rlMyCollection'", LinearLayout.class);
    rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_aftermarket forwards to onClick like the order layouts.
    view = Utils.findRequiredView(source, R.id.ll_aftermarket, "field 'llAftermarket' and method 'onClick'");
    target.llAftermarket = Utils.castView(view, R.id.ll_aftermarket, "field 'llAftermarket'", LinearLayout.class);
    llAftermarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMaker = Utils.findRequiredViewAsType(source, R.id.tv_maker, "field 'tvMaker'", TextView.class);
    // Here the field name rl_ad matches the id exactly, and the same name appears in both
    // description strings used in error messages.
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'rl_ad' and method 'onClick'");
    target.rl_ad = Utils.castView(view, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    rl_adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_vip, and img_anchor and img_shopkeeper further down, are display-only image views.
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_inviteFriend, "field 'rlInviteFriend' and method 'onClick'");
    target.rlInviteFriend = Utils.castView(view, R.id.rl_inviteFriend, "field 'rlInviteFriend'", LinearLayout.class);
    rlInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_anchor = Utils.findRequiredViewAsType(source, R.id.img_anchor, "field 'img_anchor'", ImageView.class);
    target.img_shopkeeper = Utils.findRequiredViewAsType(source, R.id.img_shopkeeper, "field 'img_shopkeeper'", ImageView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_likeNumber, "field 'tvLikeNumber'", TextView.class);
    target.tvCollets = Utils.findRequiredViewAsType(source, R.id.tv_collets, "field 'tvCollets'", TextView.class);
    // tv_my_video takes clicks, while tv_likeNumber and tv_collets just above it are display-only.
    view = Utils.findRequiredView(source, R.id.tv_my_video, "field 'tvMyVideo' and method 'onClick'");
    target.tvMyVideo = Utils.castView(view, R.id.tv_my_video, "field 'tvMyVideo'", TextView.class);
    tvMyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_luck_draw is cast to RelativeLayout and routed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_luck_draw, "field 'rlLuckDraw' and method 'onClick'");
    target.rlLuckDraw = Utils.castView(view, R.id.rl_luck_draw, "field 'rlLuckDraw'", RelativeLayout.class);
    rlLuckDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order and income summary blocks and their text views are display-only.
    target.ll_mine_order_info = Utils.findRequiredViewAsType(source, R.id.ll_mine_order_info, "field 'll_mine_order_info'", LinearLayout.class);
    target.ll_income_info = Utils.findRequiredViewAsType(source, R.id.ll_income_info, "field 'll_income_info'", LinearLayout.class);
    target.tv_today_income_text = Utils.findRequiredViewAsType(source, R.id.tv_today_income_text, "field 'tv_today_income_text'", TextView.class);
    target.tv_today_income_money_text = Utils.findRequiredViewAsType(source, R.id.tv_today_income_money_text, "field 'tv_today_income_money_text'", TextView.class);
    target.tv_all_income_text = Utils.findRequiredViewAsType(source, R.id.tv_all_income_text, "field 'tv_all_income_text'", TextView.class);
    target.tv_all_points_text = Utils.findRequiredViewAsType(source, R.id.tv_all_points_text, "field 'tv_all_points_text'", TextView.class);
    // The field tv_income holds the view whose id is tv_today_income_num. The names differ, so
    // match by id when editing the layout.
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_today_income_num, "field 'tv_income'", TextView.class);
    target.tv_today_income_money = Utils.findRequiredViewAsType(source, R.id.tv_today_income_money, "field 'tv_today_income_money'", TextView.class);
    target.tv_all_income = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tv_all_income'", TextView.class);
    target.tv_all_points_account = Utils.findRequiredViewAsType(source, R.id.tv_all_points_account, "field 'tv_all_points_account'", TextView.class);
    target.tv_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tv_vip_num'", TextView.class);
    // rl_promote is cast to RelativeLayout and routed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_promote, "field 'rl_promote' and method 'onClick'");
    target.rl_promote = Utils.castView(view, R.id.rl_promote, "field 'rl_promote'", RelativeLayout.class);
    rl_promoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each integral total is a display-only text view, while the layout around it takes the click.
    target.tvIntegralConsumption = Utils.findRequiredViewAsType(source, R.id.tv_integral_consumption, "field 'tvIntegralConsumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral_consumption, "field 'llIntegralConsumption' and method 'onClick'");
    target.llIntegralConsumption = Utils.castView(view, R.id.ll_integral_consumption, "field 'llIntegralConsumption'", LinearLayout.class);
    llIntegralConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLiveConsumption = Utils.findRequiredViewAsType(source, R.id.tv_live_consumption, "field 'tvLiveConsumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral_live, "field 'llIntegralLive' and method 'onClick'");
    target.llIntegralLive = Utils.castView(view, R.id.ll_integral_live, "field 'llIntegralLive'", LinearLayout.class);
    llIntegralLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_coupon is the third coupon-related view routed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_income forwards to onClick, while tv_my_live, bound near the end, calls myIncome instead.
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onClick'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_crowd is the first view routed to a method other than onClick. Its listener calls toCrowd
    // with no argument, so that method cannot see which view was clicked.
    view = Utils.findRequiredView(source, R.id.ll_crowd, "field 'll_crowd' and method 'toCrowd'");
    target.ll_crowd = Utils.castView(view, R.id.ll_crowd, "field 'll_crowd'", LinearLayout.class);
    ll_crowdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCrowd();
      }
    });
    // The view with id ll_vip_gift is cast to LinearLayout and stored in the fragment field
    // rl_vip.
    view = Utils.findRequiredView(source, R.id.ll_vip_gift, "field 'rl_vip' and method 'onClick'");
    target.rl_vip = Utils.castView(view, R.id.ll_vip_gift, "field 'rl_vip'", LinearLayout.class);
    rl_vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_vip_accout gets only a field.
    target.ll_vip_accout = Utils.findRequiredViewAsType(source, R.id.ll_vip_accout, "field 'll_vip_accout'", LinearLayout.class);
    // ll_apply_vip is kept as a field and routed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_apply_vip, "field 'll_apply_vip' and method 'onClick'");
    target.ll_apply_vip = Utils.castView(view, R.id.ll_apply_vip, "field 'll_apply_vip'", LinearLayout.class);
    ll_apply_vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_person_info and ll_yb are display-only.
    target.ll_person_info = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
    target.ll_yb = Utils.findRequiredViewAsType(source, R.id.ll_yb, "field 'll_yb'", LinearLayout.class);
    // ll_04 is kept as a field and routed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_04, "field 'll_04' and method 'onClick'");
    target.ll_04 = Utils.castView(view, R.id.ll_04, "field 'll_04'", LinearLayout.class);
    ll_04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_null gets only a field and no listener.
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // From here on the clickable views have no fragment field. The description names only the
    // method, there is no castView, and the private field set next is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_personalInfo, "method 'onClick'");
    llPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_01 is wired the same way: a listener only, with the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_01, "method 'onClick'");
    ll01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myFollow, "method 'onClick'");
    llMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_apply_anchor, rl_me_suppler, rl_me_driver and rl_me_active all share onClick, and the
    // fragment tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_apply_anchor, "method 'onClick'");
    rlApplyAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_suppler, "method 'onClick'");
    rlMeSupplerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_driver, "method 'onClick'");
    rlMeDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_active, "method 'onClick'");
    rlMeActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_myCommity, ll_02, ll_myFans and ll_03 are further onClick sources with no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_myCommity, "method 'onClick'");
    rlMyCommityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "method 'onClick'");
    ll02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myFans, "method 'onClick'");
    llMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_03, "method 'onClick'");
    ll03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_my_live calls myIncome instead of onClick, and no view is passed to it.
    view = Utils.findRequiredView(source, R.id.tv_my_live, "method 'myIncome'");
    tvMyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myIncome();
      }
    });
    // tv_my_order calls myOrder, again with no view argument.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'myOrder'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    // ll_vip_detail calls toVipDetail, and it is the last binding the constructor makes.
    view = Utils.findRequiredView(source, R.id.ll_vip_detail, "method 'toVipDetail'");
    llVipDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first, because this.target is cleared at the end of the method.
    T target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each fragment field stops the fragment from holding views of a layout that is going
    // away.
    target.rlTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvSetting = null;
    target.ivRight = null;
    target.tvId = null;
    target.ivSex = null;
    target.tvStarNum = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvBalance = null;
    target.llBalance = null;
    target.tvCoupon = null;
    target.llOrederPay = null;
    target.llOrderShip = null;
    target.llOrderReceive = null;
    target.llOrderComment = null;
    target.textCoupon = null;
    target.llPersonalCenter = null;
    target.llUnLogin = null;
    target.rlMyGroup = null;
    target.rlOpenStore = null;
    target.tvEvaluate = null;
    target.tvRefund = null;
    target.deliveryLayout = null;
    target.receiveLayout = null;
    target.paymentLayout = null;
    target.refundLayout = null;
    target.evaluateLayout = null;
    target.tvPayment = null;
    target.tvDelivery = null;
    target.tvReceive = null;
    target.tvMessageNum = null;
    target.llIsLogin = null;
    target.rlMyAppraise = null;
    target.rlMyCollection = null;
    target.llAftermarket = null;
    target.tvMaker = null;
    target.rl_ad = null;
    target.img_vip = null;
    target.rlInviteFriend = null;
    target.img_anchor = null;
    target.img_shopkeeper = null;
    target.tvLikeNumber = null;
    target.tvCollets = null;
    target.tvMyVideo = null;
    target.rlLuckDraw = null;
    target.ll_mine_order_info = null;
    target.ll_income_info = null;
    target.tv_today_income_text = null;
    target.tv_today_income_money_text = null;
    target.tv_all_income_text = null;
    target.tv_all_points_text = null;
    target.tv_income = null;
    target.tv_today_income_money = null;
    target.tv_all_income = null;
    target.tv_all_points_account = null;
    target.tv_vip_num = null;
    target.rl_promote = null;
    target.tvIntegralConsumption = null;
    target.llIntegralConsumption = null;
    target.tvLiveConsumption = null;
    target.llIntegralLive = null;
    target.llCoupon = null;
    target.llIncome = null;
    target.ll_crowd = null;
    target.rl_vip = null;
    target.ll_vip_accout = null;
    target.ll_apply_vip = null;
    target.ll_person_info = null;
    target.ll_yb = null;
    target.ll_04 = null;
    target.ll_null = null;

    // Removing each listener drops the view's reference to the anonymous class and, through it, to
    // the fragment, and the stored view field is then cleared too. Every view given a listener in
    // the constructor appears here, so a new clickable view needs both a private field and a
    // removal here.
    llPersonalInfoView.setOnClickListener(null);
    llPersonalInfoView = null;
    llOrederPayView.setOnClickListener(null);
    llOrederPayView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llOrderShipView.setOnClickListener(null);
    llOrderShipView = null;
    llOrderReceiveView.setOnClickListener(null);
    llOrderReceiveView = null;
    llOrderCommentView.setOnClickListener(null);
    llOrderCommentView = null;
    ll01View.setOnClickListener(null);
    ll01View = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    textCouponView.setOnClickListener(null);
    textCouponView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llMyFollowView.setOnClickListener(null);
    llMyFollowView = null;
    llIntegralConsumptionView.setOnClickListener(null);
    llIntegralConsumptionView = null;
    llAftermarketView.setOnClickListener(null);
    llAftermarketView = null;
    rlMyGroupView.setOnClickListener(null);
    rlMyGroupView = null;
    rlOpenStoreView.setOnClickListener(null);
    rlOpenStoreView = null;
    rlApplyAnchorView.setOnClickListener(null);
    rlApplyAnchorView = null;
    tvMyVideoView.setOnClickListener(null);
    tvMyVideoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    rl_adView.setOnClickListener(null);
    rl_adView = null;
    rlInviteFriendView.setOnClickListener(null);
    rlInviteFriendView = null;
    rlMyAppraiseView.setOnClickListener(null);
    rlMyAppraiseView = null;
    rlMyCollectionView.setOnClickListener(null);
    rlMyCollectionView = null;
    rlMeSupplerView.setOnClickListener(null);
    rlMeSupplerView = null;
    rlMeDriverView.setOnClickListener(null);
    rlMeDriverView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rl_promoteView.setOnClickListener(null);
    rl_promoteView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    ll_04View.setOnClickListener(null);
    ll_04View = null;
    rlMeActiveView.setOnClickListener(null);
    rlMeActiveView = null;
    llIsLoginView.setOnClickListener(null);
    llIsLoginView = null;
    rlMyCommityView.setOnClickListener(null);
    rlMyCommityView = null;
    ll02View.setOnClickListener(null);
    ll02View = null;
    llIntegralLiveView.setOnClickListener(null);
    llIntegralLiveView = null;
    llMyFansView.setOnClickListener(null);
    llMyFansView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    rlLuckDrawView.setOnClickListener(null);
    rlLuckDrawView = null;
    rl_vipView.setOnClickListener(null);
    rl_vipView = null;
    llPersonalCenterView.setOnClickListener(null);
    llPersonalCenterView = null;
    ll_apply_vipView.setOnClickListener(null);
    ll_apply_vipView = null;
    ll03View.setOnClickListener(null);
    ll03View = null;
    tvMyLiveView.setOnClickListener(null);
    tvMyLiveView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    llVipDetailView.setOnClickListener(null);
    llVipDetailView = null;
    // ll_crowd, whose listener calls toCrowd, is detached the same way as the onClick views.
    ll_crowdView.setOnClickListener(null);
    ll_crowdView = null;

    // Nulling target marks this binding as spent, which the check at the top of unbind relies on.
    this.target = null;
  }
}
