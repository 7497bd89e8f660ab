/*
 * Binds the search-results page's views under the given root into the activity's fields. These
 * include the title bar, the sort radio buttons, the filter drawer with its brand and category
 * grids and price boxes, and the list with its refresh layout. It also wires eleven clickable
 * views to the activity's single onClick, which must tell them apart by view id. The constructor
 * fails fast through Butter Knife's Utils, which throws IllegalStateException when a required id
 * is missing or has the wrong type. unbind clears all twenty-six activity fields, detaches the
 * eleven listeners and may run only once.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.melbelia.wantong.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchResultGoodsActivity_ViewBinding<T extends SearchResultGoodsActivity> implements Unbinder {
  /**
   * The activity being filled. It is set to null last in unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * This field and the ten below hold each view that got a click listener, so unbind can detach it
   * after the activity's own fields are nulled.
   */
  private View ivBackView;

  private View btnSearchView;

  private View rlSearchView;

  private View rbMultipleView;

  private View rbSaleView;

  private View rbPriView;

  private View cbFilterView;

  private View ivAllCategoryView;

  private View ivAllBrandView;

  private View btnResetView;

  private View btnConfirmView;

  @UiThread
  public SearchResultGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlTitle is bound as a plain reference with no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a fast double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle is a plain reference; only the two views around it take clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five containers are bound without listeners. The radio group gets no check listener,
    // so sort changes reach the activity only through the click listeners on the individual
    // buttons below.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onClick'");
    target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    rbSaleView = view;
    // A RadioButton checks itself before its click listener runs, so onClick already sees the
    // tapped button checked. A tap on a button that is already checked still reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbMultiple is bound after rbSale even though its field is declared first; each uses its own
    // field, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.rb_multiple, "field 'rbMultiple' and method 'onClick'");
    target.rbMultiple = Utils.castView(view, R.id.rb_multiple, "field 'rbMultiple'", RadioButton.class);
    rbMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pri, "field 'rbPri' and method 'onClick'");
    target.rbPri = Utils.castView(view, R.id.rb_pri, "field 'rbPri'", RadioButton.class);
    rbPriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_filter, "field 'cbFilter' and method 'onClick'");
    target.cbFilter = Utils.castView(view, R.id.cb_filter, "field 'cbFilter'", CheckBox.class);
    cbFilterView = view;
    // A CheckBox toggles before its click listener runs, so onClick reads the new checked state.
    // For example, a tap on an unchecked filter box arrives with isChecked true.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider, the filter container and the brand grid are plain references; no item-click
    // handling for the grid is set up here.
    target.viewDivider = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'viewDivider'", View.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_brand, "field 'ivAllBrand' and method 'onClick'");
    target.ivAllBrand = Utils.castView(view, R.id.iv_all_brand, "field 'ivAllBrand'", ImageView.class);
    ivAllBrandView = view;
    // ivAllBrand and ivAllCategory each have a listener but share onClick with every other
    // clickable view, so only the view id tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The category grid is bound like the brand grid, without any item listener.
    target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_category, "field 'ivAllCategory' and method 'onClick'");
    target.ivAllCategory = Utils.castView(view, R.id.iv_all_category, "field 'ivAllCategory'", ImageView.class);
    ivAllCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two price boxes have no listeners; their text is available only by reading these fields.
    target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
    target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    // Reset and confirm both go to the same onClick as the sort buttons and the title bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSearch and swRefresh are bound as plain references, and tvSearch gets no click listener
    // here.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field filled in the constructor is nulled here, twenty-six in all, so the activity
    // holds no views after unbind.
    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnSearch = null;
    target.rlSearch = null;
    target.tipLayout = null;
    target.drawerLayout = null;
    target.rvList = null;
    target.llMain = null;
    target.radioGroup = null;
    target.rbSale = null;
    target.rbMultiple = null;
    target.rbPri = null;
    target.cbFilter = null;
    target.viewDivider = null;
    target.llFilter = null;
    target.gvBrand = null;
    target.ivAllBrand = null;
    target.gvCategory = null;
    target.ivAllCategory = null;
    target.etPriceLowest = null;
    target.etPriceHighest = null;
    target.btnReset = null;
    target.btnConfirm = null;
    target.tvSearch = null;
    target.swRefresh = null;

    // The eleven listeners capture target, so detaching them drops the views' hold on the
    // activity. Each pair is independent, so the order does not matter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rbMultipleView.setOnClickListener(null);
    rbMultipleView = null;
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    rbPriView.setOnClickListener(null);
    rbPriView = null;
    cbFilterView.setOnClickListener(null);
    cbFilterView = null;
    ivAllCategoryView.setOnClickListener(null);
    ivAllCategoryView = null;
    ivAllBrandView.setOnClickListener(null);
    ivAllBrandView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Cleared last, so the guard above catches any later unbind.
    this.target = null;
  }
}
