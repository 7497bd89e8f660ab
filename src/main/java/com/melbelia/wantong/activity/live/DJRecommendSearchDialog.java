/*
 * Shows a bottom sheet that lists a host's recommended goods page by page and lets the viewer buy
 * an item at once or add it to the cart, with a running cart summary in the footer. onCreate binds
 * views, builds the adapter and listeners, then loads the first page, and both paging and reload
 * go through getData. Buy and cart taps on a row open one shared SKUDialog, which calls back into
 * addCart or payNow on this dialog. After each successful add, count re-reads the cart and getAll
 * recomputes the selected items, count and total, while tvToPay hands that cached selection to
 * settlement.
 */
package com.melbelia.wantong.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.SettlementActivity;
import com.melbelia.wantong.activity.home.GoodsSettlementActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.SKUDialog;
import com.melbelia.wantong.dto.CartGoodsDto;
import com.melbelia.wantong.dto.CartListDto;
import com.melbelia.wantong.dto.UserRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.BaseToast;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.TipLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements SKUDialog.CallBack so the shared SKU picker can report the chosen spec, price and
 * count back to this dialog.
 */
public class DJRecommendSearchDialog extends Dialog implements SKUDialog.CallBack {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private QuickAdapter<UserRecommendDto> adapter;
    private Context context;
    private SKUDialog skuDialog;
    private String userId;
    /**
     * Row number of the last item already in the list; each new page continues numbering from it.
     */
    private int num = 0;
    private BaseToast toastSuccess;
    /**
     * Reused for every add-to-cart request; each call overwrites the same four keys before
     * sending.
     */
    private Map<String, String> addCartParams = new HashMap<>();
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.rl_cart_num)
    RelativeLayout rlCartNum;
    @BindView(R.id.tv_toPay)
    TextView tvToPay;
    @BindView(R.id.tv_sum_cart)
    TextView tvSumCart;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private int cartCount = 0;
    /**
     * Cart snapshot from the last count() response; selectGoods holds the items of every store
     * except storeId "-1" and is what tvToPay sends to settlement.
     */
    private List<CartListDto> cartListDtos = new ArrayList<>();
    private List<CartGoodsDto> selectGoods = new ArrayList<>();
    double totalPrice = 0;
    /**
     * context is later cast to BaseActivity for navigation, so it must be one; userId picks the
     * host whose recommendations load and is sent as anchorId with each cart add.
     */
    public DJRecommendSearchDialog(@NonNull Context context, @NonNull String userId) {
        super(context, R.style.live_goods_recommend_dialog);
        this.context = context;
        this.userId = userId;
        this.toastSuccess = new BaseToast(context, R.layout.widget_toast_success);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_dj);
        // Views must be bound before initAdapter, initListener and getData touch them.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full screen width with the window's own height; together with bottom gravity this makes
        // the dialog sit as a bottom sheet.
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
        // A transparent window background so only the layout's own shape shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        initAdapter();
        initListener();
        refreshLayout.setSize(1);
        getData();
    }

    private void getData() {
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        tipLayout.showLoadingTransparent();
        // The request runs on the IO scheduler and its callbacks on the main thread, so the
        // adapter and views can be touched directly inside them.
        Http.http.createApi(LiveApi.class).getUserRecommendGoods(userId, refreshLayout.pageNumber, refreshLayout.pageSize)
                .subscribeOn(Schedulers
                .io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(new RequestCallBack<List<UserRecommendDto>>() {
            @Override
            public void success(List<UserRecommendDto> data) {
                // A first page replaces the list and restarts the row numbering from zero.
                if (refreshLayout.pageNumber == 1) {
                    adapter.clear();
                    num = 0;
                }
                // On later pages numbering resumes after the rows already shown, e.g. with 10 rows
                // shown the next page starts at 11.
                if (adapter.getData().size() != 0){
                    num = adapter.getData().size();
                }
                sortList(num,data);
                adapter.addAll(data);
                refreshLayout.onLoad(data.size());

                tipLayout.showContent();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                refreshLayout.onLoad(-1);
                tipLayout.showNetError();
            }
        });
    }

    /**
     * Assigns consecutive display numbers starting after distance, e.g. distance 10 and three
     * items give 11, 12, 13. It changes the items in place, so it must run before addAll.
     */
    private void sortList(int distance,List<UserRecommendDto> data) {
        for (int i = 1; i <= data.size(); i++) {
            distance++;
            data.get(i - 1).setNum(distance);
        }
    }

    private void initAdapter() {
        skuDialog = new SKUDialog(context);
        adapter = new QuickAdapter<UserRecommendDto>(context, R.layout.item_dj_recommend_list) {

            @Override
            protected void convert(BaseAdapterHelper helper, UserRecommendDto item) {
                TextView tvSendDJ = helper.getView(R.id.tv_sendDJ);
                TextView tvShopCart = helper.getView(R.id.tv_shop_cart);
                TextView tvBuy = helper.getView(R.id.tv_buy);
                ImageView imageView = helper.getView(R.id.iv_picture);
                TextView price = helper.getView(R.id.tv_price);
                TextView goodsName = helper.getView(R.id.tv_goods_name);
                TextView originalPrice = helper.getView(R.id.tv_price_old);
                TextView tvNum = helper.getView(R.id.tv_num);
                originalPrice.setText("¥" + item.getGoodsMarketPrice());
                GlideUtil.loadPicture(item.getImage(), imageView);
                goodsName.setText(item.getTitle());
                price.setText(StringUtil.to2Decimal(item.getPrice()));
                tvNum.setText(item.getNum() + "");
                //设置中划线
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvSendDJ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // One listener serves both the buy and the cart button; which of payNow or addCart
                // then runs is left to the SKU dialog.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skuDialog.setData(item.getImage(), item.getPrice(), item.getGoodsMarketPrice(), item.getSpecItemList(), item
                                .getProducts());
                        // The goods id is kept on the single shared SKU dialog and read back in
                        // addCart and payNow, so it must be set before show.
                        skuDialog.setGoodsId(item.getItemId());
                        skuDialog.setCallBack(DJRecommendSearchDialog.this);
                        skuDialog.show(SKUDialog.SHOW_GOODS_SKU);

                    }
                };
                tvBuy.setOnClickListener(listener);
                tvShopCart.setOnClickListener(listener);
            }
        };
        listView.setAdapter(adapter);
        // Fills the footer cart summary once when the dialog is built.
        count();
    }

    private void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload restarts from page 1 so the list is cleared and renumbered.
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advance the page before fetching, since getData reads pageNumber.
                refreshLayout.pageNumber++;
                getData();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //关闭
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the selection cached by the last count(); nothing is fetched here.
                if (selectGoods.size() == 0) {
                    Toast.makeText(context, "购物车暂无商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the selected cart ids with commas, e.g. ids 7 and 9 give "7,9".
                String cartIds = "";
                for (CartGoodsDto dto : selectGoods) {
                    if (StringUtil.isEmpty(cartIds)) {
                        cartIds = dto.getCartId();
                    } else {
                        cartIds += "," + dto.getCartId();
                    }
                }
                SettlementActivity.openActivity((BaseActivity) context, cartIds);
            }
        });
    }

    @Override
    public void addCart(String specId, double price, int count) {
        add(skuDialog.getGoodsId(), price, specId, count);
    }

    @Override
    public void payNow(String specId, int count) {
        // Goes straight to settlement for this goods, spec and count, passing userId along.
        GoodsSettlementActivity.openActivityFromLive((BaseActivity) context, skuDialog.getGoodsId(), count, specId, "", userId);
    }

    /**
     * 加入购物车
     */
    private void add(String goodsId, double price, String specId, int count) {
        addCartParams.put("goodsId", goodsId);
        addCartParams.put("specId", specId);
        addCartParams.put("count", String.valueOf(count));
        addCartParams.put("anchorId", userId);
        // The transparent loading overlay stays until the request returns; both outcomes restore
        // the content.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class)
                .add(addCartParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        toastSuccess.setText(R.id.tv_content, "已加入购物车");
                        toastSuccess.showCenter();
                        // Re-read the cart so the footer count and total include the new item,
                        // then notify other subscribers that the cart changed.
                        count();
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void comfirm(String specText, int count, boolean isJoinCart) {

    }

    @Override
    public void selectSkuData(String skuDto) {

    }

    @OnClick({R.id.rl_cart_num})
    public void onClick() {
        // Switches to the cart screen and closes this dialog; this method is reached through the
        // view binding's click listener on rl_cart_num.
        MainActivity.openCartFragment((BaseActivity) context);
        dismiss();
    }

    private void count() {
        Http.http.createApi(CartApi.class).list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallBack<List<CartListDto>>() {
            @Override
            public void success(List<CartListDto> data) {
                // A non-empty cart rebuilds totals from scratch; resetting before getAll keeps
                // repeated calls from adding up.
                if (data.size() != 0) {
                    cartListDtos.clear();
                    cartListDtos.addAll(data);
                    totalPrice = 0;
                    cartCount = 0;
                    selectGoods.clear();
                    getAll(cartListDtos);
                    tvToPay.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                } else {
                    // An empty cart greys out the pay button.
                    tvToPay.setText("结算");
                    tvToPay.setBackgroundColor(context.getResources().getColor(R.color.gray_text));
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
            }
        });

    }

    /**
     * Marks every item in each kept store as selected, adds it once to selectGoods (duplicates
     * judged by equals), then sums store price times quantity. Example: items 12.5 × 2 and 3 × 1
     * give 28, shown after a ¥ sign; the count shown is the number of distinct items, 2, not the
     * total quantity 3.
     */
    private void getAll(List<CartListDto> cartListDtos) {
        //跳过storeId为-1的店铺
        for (int i = 0; i < cartListDtos.size(); i++) {
            CartListDto cartListDto = cartListDtos.get(i);
            if (!"-1".equals(cartListDto.getStoreId())) {
                List<CartGoodsDto> cartItems = cartListDto.getCartItems();
                for (int j = 0; j < cartItems.size(); j++) {
                    CartGoodsDto dto = cartItems.get(j);
                    dto.setSelect(true);
                    if (!selectGoods.contains(dto)) {
                        selectGoods.add(dto);
                    }
                }
            }
        }
        for (CartGoodsDto dto : selectGoods) {
            totalPrice += dto.getGoodsStorePrice() * dto.getQuantity();
        }
        cartCount = selectGoods.size();
        tvCartNum.setText(String.valueOf(selectGoods.size()));
        tvSumCart.setText(String.format("¥%1$s", StringUtil.to2Decimal(totalPrice)));
    }
}
