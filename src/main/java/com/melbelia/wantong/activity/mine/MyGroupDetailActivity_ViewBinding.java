/*
 * Connects the @BindView fields and the @OnClick handler of MyGroupDetailActivity to the views in
 * a given source tree, and later releases them. The constructor looks up each id, checks its type
 * and assigns the view to the matching field of target. It also routes btn_blue clicks to
 * target.onClick. unbind nulls every one of those fields and detaches the click listener; a second
 * call throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.widget.TipLayout;

public class MyGroupDetailActivity_ViewBinding<T extends MyGroupDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.btnBlue so unbind can still detach the listener after target has been
   * released.
   */
  private View btnBlueView;

  @UiThread
  public MyGroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted description names the field in that error.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.llJoinSuccessPicture = Utils.findRequiredViewAsType(source, R.id.ll_join_success_picture, "field 'llJoinSuccessPicture'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.timeWrap = Utils.findRequiredViewAsType(source, R.id.time_wrap, "field 'timeWrap'", TimeWrapDayView.class);
    target.llDefaultTime = Utils.findRequiredViewAsType(source, R.id.ll_default_time, "field 'llDefaultTime'", LinearLayout.class);
    target.tvLackNum = Utils.findRequiredViewAsType(source, R.id.tv_lack_num, "field 'tvLackNum'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    View view;
    // btn_blue is looked up once without a type, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_blue, "field 'btnBlue' and method 'onClick'");
    target.btnBlue = Utils.castView(view, R.id.btn_blue, "field 'btnBlue'", Button.class);
    btnBlueView = view;
    // The debouncing listener filters rapid repeated taps before onClick, so the share dialog is
    // not opened twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three are bound after the button; no lookup reads another field, so the order has no
    // effect.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvLackStart = Utils.findRequiredViewAsType(source, R.id.tv_lack_start, "field 'tvLackStart'", TextView.class);
    target.tvLackEnd = Utils.findRequiredViewAsType(source, R.id.tv_lack_end, "field 'tvLackEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared before the views are released.
    T target = this.target;
    // Fails fast when unbind runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.tvOrderNumber = null;
    target.tvStatus = null;
    target.ivPicture = null;
    target.llJoinSuccessPicture = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPeopleNum = null;
    target.tvSales = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.timeWrap = null;
    target.llDefaultTime = null;
    target.tvLackNum = null;
    target.flexboxLayout = null;
    target.btnBlue = null;
    target.tipLayout = null;
    target.tvLackStart = null;
    target.tvLackEnd = null;

    // Removing the listener stops later clicks from reaching the released target.
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
  }
}
