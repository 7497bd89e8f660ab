/*
 * Shows a two-column, paged list of goods fetched from HomeApi, with sort buttons and a side
 * drawer of brand, category and price filters. The list can be opened for a keyword, a category, a
 * shop or the default store. The static open methods put the open type and its keys in a Bundle,
 * onGetBundle reads them and sets the title bar, and init builds the adapters and a shared params
 * map before the first search. Every sort, filter confirm, refresh and load-more edits params and
 * pageNumber, then calls search. Its callback replaces the list on page 1, appends on later pages,
 * and fills the filter grids once.
 */
package com.melbelia.wantong.activity.home;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.GoodsListDto;
import com.melbelia.wantong.dto.SearchDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.melbelia.wantong.widgets.SpaceItemDecoration;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.AppManager;
import com.library.utils.Dp2PxUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.KeyboardChangeListener;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.NGridView;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页面
 */
public class SearchResultGoodsActivity extends BaseActivity {
    /**
     * Open types passed under the "type" key, which onGetBundle and init switch on; type 3 and any
     * unknown value take the final else branches.
     */
    public static final int OPEN_TYPE_CATEGORY         = 1;
    public static final int OPEN_TYPE_SEARCH_KEY       = 2;
    public static final int OPEN_TYPE_SELF_EMPLOYED    = 3;
    public static final int OPEN_TYPE_SHOP_CATEGORY    = 4;
    public static final int OPEN_TYPE_SHOP_SEARCH_KEY  = 5;
    public static final int OPEN_TYPE_SHOP_COUPON      = 6;

    @BindView(R.id.rl_title)
    RelativeLayout       rlTitle;
    @BindView(R.id.iv_back)
    ImageView            ivBack;
    @BindView(R.id.tv_title)
    TextView             tvTitle;
    @BindView(R.id.btn_search)
    ImageButton          btnSearch;
    @BindView(R.id.rl_search)
    RelativeLayout       rlSearch;
    @BindView(R.id.tipLayout)
    TipLayout            tipLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout         drawerLayout;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView     rvList;
    @BindView(R.id.ll_main)
    LinearLayout         llMain;
    @BindView(R.id.radio_group)
    RadioGroup           radioGroup;
    @BindView(R.id.rb_sale)
    RadioButton          rbSale;
    @BindView(R.id.rb_multiple)
    RadioButton          rbMultiple;
    @BindView(R.id.rb_pri)
    RadioButton          rbPri;
    @BindView(R.id.cb_filter)
    CheckBox             cbFilter;
    @BindView(R.id.view_divider)
    View                 viewDivider;
    @BindView(R.id.ll_filter)
    LinearLayout         llFilter;
    @BindView(R.id.gv_brand)
    NGridView            gvBrand;
    @BindView(R.id.iv_all_brand)
    ImageView            ivAllBrand;
    @BindView(R.id.gv_category)
    NGridView            gvCategory;
    @BindView(R.id.iv_all_category)
    ImageView            ivAllCategory;
    @BindView(R.id.et_price_lowest)
    EditText             etPriceLowest;
    @BindView(R.id.et_price_highest)
    EditText             etPriceHighest;
    @BindView(R.id.btn_reset)
    Button               btnReset;
    @BindView(R.id.btn_confirm)
    Button               btnConfirm;
    @BindView(R.id.tv_search)
    TextView             tvSearch;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout   swRefresh;

    /**
     * Kept current by the keyboard listener in initListener; the touch listener reads it to
     * consume the first touch while the keyboard is up.
     */
    private boolean isKeyboardShow = false;
    /**
     * Set by the drawer listener; the filter checkbox reads it to choose open or close, and
     * onBackPressed reads it to close the drawer instead of leaving.
     */
    private boolean isDrawerOpen;
    /**
     * Reapplied to cbFilter whenever the drawer closes, so the checkbox shows whether a confirmed
     * filter is active rather than whether the drawer was opened.
     */
    private boolean hasSelectFilter = false;//是否选择了筛选选项
    private int openType;//打开页面的类型
    /**
     * All are read in onGetBundle with empty-string defaults, so they are non-null even when the
     * opener did not set them.
     */
    private String searchKey, categoryName, categoryId, shopId, shopName;
    private static final String SORT_FIELD_PRI = "orderPrice";//根据商品价格排序
    private static final String SORT_FIELD_SALE = "salenum";//根据商品销售数量排序
    private static final String SORT_FIELD_ZONHE = "";//综合排序
    private static final int ORDER_BY_LOW = 0;//升序
    private static final int ORDER_BY_HIGHT = 1;//降序
    private String sortField = "";//排序字段
    private int orderBy = ORDER_BY_HIGHT;//排序方式，1降序 0升序
    private String categoryIds;
    /**
     * Request parameters sent by every search; built in init and rebuilt by reset, then edited in
     * place by sorting, filtering and paging, so a key stays set until something removes it.
     */
    private Map<String, String> params;

    private List<Integer> brandSelectPos = new ArrayList<>();//品牌选择的集合
    private List<Integer> classSelectPos = new ArrayList<>();//品类选择的集合
    /**
     * Flipped on every price click and left alone by the other sort buttons.
     */
    private boolean isFirstOnClickPri = true;//第一次点击价格选项
    private Drawable priLowDrawable, priHightDrawable, priNomalDrawable;//价格选项指示图标
    /**
     * Full lists from the first response that carried them; the grids may show only the first six,
     * but confirm resolves selected positions against these lists.
     */
    private List<SearchDto.BrandsListBean> brandsListBeen = new ArrayList<>();
    private List<SearchDto.ClassListBean> classListBeen = new ArrayList<>();
    /**
     * Stays false until a response carries both brand and class lists; while false the filter
     * checkbox shows a toast instead of opening the drawer.
     */
    private boolean hasData;
    /**
     * Chooses both the endpoint in search and whether the category is sent as categoryId or
     * categoryIds.
     */
    private boolean isFirstCategory;

    /**
     * Every opener except the shop-category one first finishes any running instance of this screen
     * through AppManager, so only the new one remains.
     */
    public static void openActivity(BaseActivity activity, String searchKey){
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putInt("type", OPEN_TYPE_SEARCH_KEY);
        AppManager.getInstance().finishActivity(SearchResultGoodsActivity.class);
        activity.startActivity(bundle, SearchResultGoodsActivity.class);
    }

    /**
     * isFirstCategory decides the endpoint and the parameter name for categoryId; see init and
     * search.
     */
    public static void openCategory(BaseActivity activity, String categoryName, String categoryId, boolean isFirstCategory){
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", categoryName);
        bundle.putString("categoryId", categoryId);
        bundle.putInt("type", OPEN_TYPE_CATEGORY);
        bundle.putBoolean("isFirstCategory", isFirstCategory);
        AppManager.getInstance().finishActivity(SearchResultGoodsActivity.class);
        activity.startActivity(bundle, SearchResultGoodsActivity.class);
    }

    public static void openSelfEmployed(BaseActivity activity){
        Bundle bundle = new Bundle();
        bundle.putInt("type", OPEN_TYPE_SELF_EMPLOYED);
        AppManager.getInstance().finishActivity(SearchResultGoodsActivity.class);
        activity.startActivity(bundle, SearchResultGoodsActivity.class);
    }

    /**
     * Unlike the other openers, this one leaves an existing instance running, so a second copy of
     * the screen can stack on top of it.
     */
    public static void oepnShopCategoryGoods(BaseActivity activity, String shopId, String categoryName, String categoryId){
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("categoryName", categoryName);
        bundle.putString("categoryId", categoryId);
        bundle.putInt("type", OPEN_TYPE_SHOP_CATEGORY);
        activity.startActivity(bundle, SearchResultGoodsActivity.class);
    }


    public static void openShopSearchKeyGoods(BaseActivity activity, String shopId, String searchKey){
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putString("shopId", shopId);
        bundle.putInt("type", OPEN_TYPE_SHOP_SEARCH_KEY);
        AppManager.getInstance().finishActivity(SearchResultGoodsActivity.class);
        activity.startActivity(bundle, SearchResultGoodsActivity.class);
    }

    /**
     * 店铺优惠券商品列表打开
     */
    public static void openShopCouponGoods(BaseActivity activity, String shopId, String shopName){
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("shopName", shopName);
        bundle.putInt("type", OPEN_TYPE_SHOP_COUPON);
        AppManager.getInstance().finishActivity(SearchResultGoodsActivity.class);
        activity.startActivity(bundle, SearchResultGoodsActivity.class);
    }

    /**
     * Copies the open arguments into fields and sets the title bar. Keyword types show the search
     * box with the keyword. The other types show a title with the category name, the shop name or
     * a fixed label. It writes to bound views, so they must already be bound.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        searchKey = bundle.getString("searchKey", "");
        categoryName = bundle.getString("categoryName", "");
        categoryId = bundle.getString("categoryId", "");
        // Defaults to 0, which matches no open type and lands in the final else branch.
        openType = bundle.getInt("type", 0);
        shopId = bundle.getString("shopId", "");
        shopName = bundle.getString("shopName", "");
        isFirstCategory = bundle.getBoolean("isFirstCategory", false);
        if (openType == OPEN_TYPE_SEARCH_KEY){
            rlSearch.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
            tvSearch.setText(searchKey);
        } else if (openType == OPEN_TYPE_CATEGORY){
            rlSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
            tvTitle.setText(categoryName);
        } else if (openType == OPEN_TYPE_SHOP_CATEGORY){
            rlSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
            tvTitle.setText(categoryName);
        } else if (openType == OPEN_TYPE_SHOP_SEARCH_KEY){
            rlSearch.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
            tvSearch.setText(searchKey);
        } else if (openType == OPEN_TYPE_SHOP_COUPON){
            rlSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
            tvTitle.setText(shopName);
        } else {
            rlSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
            tvTitle.setText("自营商品");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_result_goods;
    }

    /**
     * Builds the goods list and both filter grids, seeds params for the open type, then shows the
     * loading layer and requests page 1.
     */
    @Override
    protected void init(Bundle bundle) {
        priNomalDrawable = resources.getDrawable(R.mipmap.icon_arrows_price_def);
        priLowDrawable = resources.getDrawable(R.mipmap.icon_arrows_price_up);
        priHightDrawable = resources.getDrawable(R.mipmap.icon_arrows_price_down);
        // Bounds are set here because setCompoundDrawables, used by the sort buttons, draws a
        // drawable only with the bounds it already has.
        priNomalDrawable.setBounds(0, 0, priNomalDrawable.getMinimumWidth(), priHightDrawable.getMinimumHeight());
        priLowDrawable.setBounds(0, 0, priLowDrawable.getMinimumWidth(), priLowDrawable.getMinimumHeight());
        priHightDrawable.setBounds(0, 0, priHightDrawable.getMinimumWidth(), priHightDrawable.getMinimumHeight());
        // datas is the adapter's backing list; search clears and appends to this same instance, so
        // it must not be reassigned later.
        datas = new ArrayList<>();
        // The adapter only supplies holders; all drawing of a cell happens in ViewHolder.build.
        goodsAdapter = new RecyclerAdapter<GoodsListDto>(datas, R.layout.item_goods) {
            @Override
            public BaseViewHolder holder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }
        };
        // Marks the list as non-empty with more to come, so the footer's load-more can fire before
        // the first response arrives.
        rvList.loadMoreFinish(false, true);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.loadMoreFinish(false, true);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        // Reaching the footer calls mLoadMoreListener, which asks for the next page; pulling down
        // calls mRefreshListener, which goes back to page 1.
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(goodsAdapter);
        rvList.addItemDecoration(new SpaceItemDecoration(15, 15, 15, 15, true));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);

        // Each cell is a checkbox whose state is redrawn from brandSelectPos; a click adds or
        // removes that position, then redraws the whole grid.
        brandAdapter = new QuickAdapter<SearchDto.BrandsListBean>(context, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, SearchDto.BrandsListBean item) {
                final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
                checkBox.setText(item.getBrandName());
                // Selection is stored as positions in the list currently shown, not as brand ids;
                // confirm turns the positions back into ids through the full brand list.
                if (brandSelectPos.contains(helper.getPosition())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brandSelectPos.contains(helper.getPosition())) {
                            // The cast to Integer makes remove drop the matching value; a plain
                            // int argument would remove by index instead.
                            brandSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            brandSelectPos.add(helper.getPosition());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gvBrand.setAdapter(brandAdapter);

        classAdapter = new QuickAdapter<SearchDto.ClassListBean>(context, R.layout.item_filter) {
            @Override
            protected void convert(BaseAdapterHelper helper, SearchDto.ClassListBean item) {
                final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
                checkBox.setText(item.getCategoryName());
                // Same position-based selection as the brand grid, kept in classSelectPos and
                // resolved against classListBeen on confirm.
                if (classSelectPos.contains(helper.getPosition())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classSelectPos.contains(helper.getPosition())) {
                            classSelectPos.remove((Integer) helper.getPosition());
                        } else {
                            classSelectPos.add(helper.getPosition());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gvCategory.setAdapter(classAdapter);
        // Values are stored as strings, and every page change must rewrite the pageNumber entry,
        // because search sends only params.
        params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));

        // Same branches as the reset button. With isFirstCategory the category goes out as a
        // single categoryId, otherwise as categoryIds, which a filter confirm later rewrites or
        // removes.
        if (openType == OPEN_TYPE_SEARCH_KEY){
            params.put("keyword", searchKey);
        } else if (openType == OPEN_TYPE_CATEGORY){
            if (isFirstCategory){
                params.put("categoryId", categoryId);
            }else {
                params.put("categoryIds", categoryId);
            }
        } else if (openType == OPEN_TYPE_SHOP_CATEGORY){
            params.put("categoryIds", categoryId);
            params.put("storeId", shopId);
        } else if (openType == OPEN_TYPE_SHOP_SEARCH_KEY){
            params.put("keyword", searchKey);
            params.put("storeId", shopId);
        } else if (openType == OPEN_TYPE_SHOP_COUPON){
            params.put("storeId", shopId);
        } else {
            // Self-employed and unknown types ask for store "0".
            params.put("storeId", "0");
        }
        // showLoading covers the screen until a success hides tipLayout or a failure shows the
        // content.
        tipLayout.showLoading();
        search();
    }

    @Override
    protected void initListener() {
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer consumes touches on its empty areas, so they do not reach the
                // list behind it.
                drawerView.setClickable(true);
                isDrawerOpen = true;
                KeyBoardUtils.closeKeybord(context, etPriceLowest);
                KeyBoardUtils.closeKeybord(context, etPriceHighest);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isDrawerOpen = false;
                KeyBoardUtils.closeKeybord(context, etPriceLowest);
                KeyBoardUtils.closeKeybord(context, etPriceHighest);
                // Resyncs the checkbox, since tapping it to open the drawer toggled its checked
                // state even when no filter was confirmed.
                cbFilter.setChecked(hasSelectFilter);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    isKeyboardShow = true;
                } else {
                    isKeyboardShow = false;
                }
            }
        });

        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press while the keyboard is up is consumed, so the first tap outside the
                // price fields just hides the keyboard; later taps pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN && isKeyboardShow) {
                    KeyBoardUtils.closeKeybord(context, etPriceLowest);
                    KeyBoardUtils.closeKeybord(context, etPriceHighest);
                    return true;
                }
                return false;
            }
        };
        llFilter.setOnTouchListener(touchListener);
        llMain.setOnTouchListener(touchListener);
    }

    /**
     * Each sort and confirm case sets pageNumber to 1 before searching, because search replaces
     * the list only on page 1.
     */
    @OnClick({R.id.iv_back, R.id.btn_search, R.id.rl_search, R.id.rb_multiple, R.id.rb_sale, R.id.rb_pri, R.id.cb_filter,
            R.id.iv_all_category, R.id.iv_all_brand, R.id.btn_reset, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reopens a search screen with the current keyword, the in-shop one for the shop
            // keyword type.
            case R.id.rl_search:
                if (openType == OPEN_TYPE_SHOP_SEARCH_KEY){
                    InShopSearchActivity.openActivity(context, shopId, searchKey);
                }else {
                    SearchActivity.openActivity(context, searchKey);
                }
                break;
            case R.id.btn_search:
                startActivity(null, SearchActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_multiple:
                // Composite sort sends an empty sortField and drops orderBy. isFirstOnClickPri is
                // left as is, so the next price click continues its alternation.
                rbPri.setCompoundDrawables(null, null, priNomalDrawable, null);
                sortField = "";
                pageNumber = 1;
                params.put("pageNumber", String.valueOf(pageNumber));
                params.put("sortField", sortField);
                if (params.containsKey("orderBy")) {
                    params.remove("orderBy");
                }
                tipLayout.showLoadingTransparent();
                search();
                break;
            case R.id.rb_sale:
                rbPri.setCompoundDrawables(null, null, priNomalDrawable, null);
                sortField = SORT_FIELD_SALE;
                pageNumber = 1;
                params.put("pageNumber", String.valueOf(pageNumber));
                params.put("sortField", sortField);
                // Sales sort always sends orderBy 0.
                orderBy = ORDER_BY_LOW;
                params.put("orderBy", String.valueOf(orderBy));
                tipLayout.showLoadingTransparent();
                search();
                break;
            case R.id.rb_pri:
                // Example: the first click, with the flag true, sends orderBy 1 and shows the up
                // arrow. The second sends 0 with the down arrow, and the third sends 1 again.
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
                pageNumber = 1;
                params.put("pageNumber", String.valueOf(pageNumber));
                params.put("sortField", sortField);
                params.put("orderBy", String.valueOf(orderBy));
                tipLayout.showLoadingTransparent();
                search();
                break;
            case R.id.cb_filter:
                // Until brand and class lists have arrived the drawer has nothing to show, so it
                // stays closed.
                if (!hasData){
                    showToast("没有可筛选的选项");
                    return;
                }
                if (!isDrawerOpen) {
                    drawerLayout.openDrawer(llFilter);
                } else {
                    drawerLayout.closeDrawers();
                }
                break;
            case R.id.btn_confirm:

                // Bounds are compared with StringUtil.toLong only when both are filled. For
                // example, low 50 and high 20 is rejected with a toast, while 20 alone becomes
                // minPrice with no maxPrice.
                String lowPri = etPriceLowest.getText().toString();
                String highPri = etPriceHighest.getText().toString();
                if (!StringUtil.isEmpty(lowPri) && !StringUtil.isEmpty(highPri)) {
                    if (StringUtil.toLong(highPri) < StringUtil.toLong(lowPri)) {
                        showToast("最高价不得低于最低价");
                        return;
                    }
                    params.put("minPrice", lowPri);
                    params.put("maxPrice", highPri);
                }
                // These checks set or clear each bound on its own, so an emptied field removes a
                // bound left by an earlier confirm.
                if (!StringUtil.isEmpty(lowPri)) {
                    params.put("minPrice", lowPri);
                } else {
                    params.remove("minPrice");
                }
                if (!StringUtil.isEmpty(highPri)) {
                    params.put("maxPrice", highPri);
                } else {
                    params.remove("maxPrice");
                }

                // Positions map back through brandsListBeen into a comma list in click order; for
                // example, positions [2, 0] give "id2,id0".
                if (brandSelectPos.size() != 0) {
                    String brandIds = "";
                    for (Integer i : brandSelectPos) {
                        if (StringUtil.isEmpty(brandIds)) {
                            brandIds = brandsListBeen.get(i).getBrandId();
                        } else {
                            brandIds = brandIds + "," + brandsListBeen.get(i).getBrandId();
                        }
                    }
                    params.put("brandIds", brandIds);
                } else {
                    if (params.containsKey("brandIds")) {
                        params.remove("brandIds");
                    }
                }

                // Class choices replace categoryIds; with none selected the key is removed, which
                // also drops a categoryIds that init set for the open type.
                if (classSelectPos.size() != 0) {
                    String clsIds = "";
                    for (Integer i : classSelectPos) {
                        if (StringUtil.isEmpty(clsIds)) {
                            clsIds = classListBeen.get(i).getCategoryId();
                        } else {
                            clsIds = clsIds + "," + classListBeen.get(i).getCategoryId();
                        }
                    }
                    params.put("categoryIds", clsIds);
                } else {
                    if (params.containsKey("categoryIds")) {
                        params.remove("categoryIds");
                    }
                }
                // The drawer-close listener reads hasSelectFilter, so cbFilter stays checked after
                // closeDrawers.
                hasSelectFilter = true;
                cbFilter.setChecked(true);
                drawerLayout.closeDrawers();
                pageNumber = 1;
                params.put("pageNumber", String.valueOf(pageNumber));
                tipLayout.showLoadingTransparent();
                search();
                break;
            // Clears the inputs and rebuilds params for the open type, which also drops any sort
            // keys. It does not search, so the shown results stay until the next sort, confirm,
            // refresh or load-more.
            case R.id.btn_reset:
                hasSelectFilter = false;
                etPriceHighest.setText("");
                etPriceLowest.setText("");
                brandSelectPos.clear();
                classSelectPos.clear();
                classAdapter.notifyDataSetChanged();
                brandAdapter.notifyDataSetChanged();
                // pageNumber keeps its current value here, so a reset after loading more pages
                // carries that page number into the new map.
                params = new HashMap<>();
                params.put("pageNumber", String.valueOf(pageNumber));
                params.put("pageSize", String.valueOf(pageSize));

                if (openType == OPEN_TYPE_SEARCH_KEY){
                    params.put("keyword", searchKey);
                } else if (openType == OPEN_TYPE_CATEGORY){
                    if (isFirstCategory){
                        params.put("categoryId", categoryId);
                    }else {
                        params.put("categoryIds", categoryId);
                    }
                } else if (openType == OPEN_TYPE_SHOP_CATEGORY){
                    params.put("categoryIds", categoryId);
                    params.put("storeId", shopId);
                } else if (openType == OPEN_TYPE_SHOP_SEARCH_KEY){
                    params.put("keyword", searchKey);
                    params.put("storeId", shopId);
                } else if (openType == OPEN_TYPE_SHOP_COUPON){
                    params.put("storeId", shopId);
                } else {
                    params.put("storeId", "0");
                }
                break;
            case R.id.iv_all_category:
                // rotateArrow flips the tag first, so the check below reads the new state: a true
                // tag shows the whole list, a false tag the first six classes.
                rotateArrow(ivAllCategory);
                if (ivAllCategory.getTag() != null && (boolean) ivAllCategory.getTag()) {
                    // Positions 0 to 5 are the same items in both views, so selections there
                    // survive the switch; a selection beyond 5 stays in classSelectPos while
                    // hidden.
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen);
                } else {
                    classAdapter.clear();
                    classAdapter.addAll(classListBeen.subList(0, 6));
                }
                break;
            case R.id.iv_all_brand:
                // Same order as for classes: the tag is flipped before it is read, then a true tag
                // shows all brands and a false tag the first six of them.
                rotateArrow(ivAllBrand);
                if (ivAllBrand.getTag() != null && (boolean) ivAllBrand.getTag()) {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen);
                } else {
                    brandAdapter.clear();
                    brandAdapter.addAll(brandsListBeen.subList(0, 6));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns the arrow half a turn about its centre and flips its Boolean tag, which callers read
     * right after as the new state. A null tag counts as false, so the first call rotates 0 to 180
     * and sets true; the next rotates 180 to 360 and sets false.
     */
    public void rotateArrow(ImageView imageView) {
        float pivotX = imageView.getWidth() / 2f;
        float pivotY = imageView.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        boolean isCheck = false;

        if (imageView.getTag() != null) {
            isCheck = (boolean) imageView.getTag();
        }

        if (isCheck) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        // setFillAfter keeps the end angle after the 100 ms animation, so the arrow stays flipped.
        animation.setFillAfter(true);
        imageView.startAnimation(animation);
        imageView.setTag(!isCheck);
    }

    /**
     * Draws one GoodsListDto into a grid cell; ButterKnife binds its views in the constructor, and
     * build runs for each position the adapter shows.
     */
    class ViewHolder extends BaseViewHolder<GoodsListDto>{

        @BindView(R.id.iv_picture)
        ImageView  ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView   tvGoodsName;
        @BindView(R.id.tv_price)
        TextView   tvPrice;
        @BindView(R.id.tv_price_old)
        TextView   tvPriceOld;
        @BindView(R.id.tv_sales)
        TextView   tvSales;

        @BindView(R.id.tv_points)
        TextView tv_points;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final GoodsListDto bean, int position) {
            GlideUtil.loadPicture(bean.getImage(), ivPicture);
            tvGoodsName.setText(bean.getTitle());
            // Price, list price and points all go through StringUtil.to2Decimal before display.
            tvPrice.setText(StringUtil.to2Decimal(bean.getPrice()));
            tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(bean.getGoodsMarketPrice())));
            tvSales.setText(String.format("已售%1$s", bean.getSalenum()));


            // One fixed item id gets a label with the VIP colours and padding instead of the
            // points text.
            if (bean.getItemId().equals("6632918418234281984")){
                tv_points.setText("VIP专享");
                tv_points.setBackgroundColor(context.getResources().getColor(R.color.vip_text_bg));
                tv_points.setTextColor(context.getResources().getColor(R.color.black));
                tv_points.setPadding(Dp2PxUtil.dip2px(context,6),3,Dp2PxUtil.dip2px(context,6),3);
            }else {
                tv_points.setText(String.format(getResources().getString(R.string.send_points),StringUtil.to2Decimal(bean.getPoints())));
                tv_points.setTextColor(context.getResources().getColor(R.color.text_main_red));
            }


            // The listener is set again on each build, so it captures this row's bean. The status
            // constant for the item's activity type picks the screen: 60 opens the seckill detail,
            // 50 the group detail, 1 the sales detail with the spec id, and any other value the
            // plain goods detail.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int statusConst = ActivityStatusEnum.getEnumByActivityType(bean.getActivityType()).getStatusConst();
                    switch (statusConst) {
                        case 60:
                            SeckillGoodsDetailActivity.openActivity(context, bean.getActivityId());
                            break;
                        case 50:
                            GroupGoodsDetailActivity.openCreateGroup(context, bean.getActivityId());
                            break;
                        case 1:
                            GoodsDetailActivity.openSalesGoods(context, bean.getActivityId(), bean.getGoodsSpecId());
                            break;
                        default:
                            GoodsDetailActivity.openActivity(context, bean.getItemId(), categoryName);
                            break;
                    }
                }
            });

            // ORs in the strike-through flag, so the paint's existing flags are kept.
            tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Page requested by the next search. Load-more increments it, while sorts, confirm and refresh
     * set it to 1, and search treats 1 as a fresh list.
     */
    public int pageNumber = 1;
    private int pageSize = 10;
    private List<GoodsListDto> datas;
    private RecyclerAdapter<GoodsListDto> goodsAdapter;
    private QuickAdapter<SearchDto.BrandsListBean> brandAdapter;
    private QuickAdapter<SearchDto.ClassListBean> classAdapter;
    /**
     * Asks for the next page without resetting, so search appends its goods to datas.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageNumber++;
            params.put("pageNumber", String.valueOf(pageNumber));
            search();
        }
    };
    /**
     * Reloads page 1 with the current params, so any sort and filters stay applied.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            params.put("pageNumber", String.valueOf(pageNumber));
            search();
        }
    };

    /**
     * Calls goodsListByClassId for a first-level category and search otherwise, sends the shared
     * params, and handles the reply on the schedulers from applySchedulers.
     */
    private void search() {
        (isFirstCategory
                ? Http.http.createApi(HomeApi.class).goodsListByClassId(params)
                : Http.http.createApi(HomeApi.class).search(params))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SearchDto>() {
                    @Override
                    public void success(SearchDto response) {
                        tipLayout.setVisibility(View.GONE);
                        // Page 1 is a fresh query, so the old rows are cleared and the refresh
                        // spinner stops; later pages only append.
                        if (pageNumber == 1){
                            swRefresh.setRefreshing(false);
                            datas.clear();
                            if  (response.getGoodsList().size() == 0){
                                showToast("暂无搜索结果");
                            }
                        }
                        // Grids are filled only while empty, so the first response with both lists
                        // fixes the choices for the screen's life. With six or fewer entries the
                        // expand arrow is hidden and all entries show; for example, 9 brands show
                        // 6 until the arrow is tapped.
                        if (response.getBrandsList() == null || response.getClassList() == null) {
                            hasData = false;
                        } else {
                            if (brandAdapter.getData().size() == 0){
                                brandsListBeen = response.getBrandsList();
                                if (brandsListBeen.size() > 6) {
                                    brandAdapter.addAll(brandsListBeen.subList(0, 6));
                                } else {
                                    ivAllBrand.setVisibility(View.GONE);
                                    brandAdapter.addAll(brandsListBeen);
                                }
                            }
                            if (classAdapter.getData().size() == 0){
                                classListBeen = response.getClassList();
                                if (classListBeen.size() > 6) {
                                    classAdapter.addAll(classListBeen.subList(0, 6));
                                } else {
                                    ivAllCategory.setVisibility(View.GONE);
                                    classAdapter.addAll(classListBeen);
                                }
                            }
                            hasData = true;
                        }
                        // An empty page tells the list that no more pages follow; a non-empty page
                        // allows another load-more.
                        if (response.getGoodsList().size() > 0){
                            rvList.loadMoreFinish(false, true);
                        }else {
                            rvList.loadMoreFinish(false, false);
                        }
                        datas.addAll(response.getGoodsList());
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        // On failure the rows already shown stay, the loading layer gives way to
                        // content, and only the page-1 spinner stops; pageNumber is not rolled
                        // back.
                        tipLayout.showContent();
                        if (pageNumber == 1){
                            swRefresh.setRefreshing(false);
                        }
                        showToast(error);
                    }
                });
    }

    /**
     * Back first closes an open filter drawer and leaves the screen only when the drawer is
     * closed.
     */
    @Override
    public void onBackPressed() {
        if (isDrawerOpen){
            drawerLayout.closeDrawers();
        }else {
            super.onBackPressed();
        }
    }
}
