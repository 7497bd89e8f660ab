/*
 * Shows the signed-in user's cart as an expandable list of store groups holding goods items. It
 * keeps a running selection, item count and total price as the user ticks goods, stores or
 * select-all. Cart data comes from CartApi.list in getCartList, which init, resume after a cart
 * event, pull-down, reload and a successful delete all go through, and which on success resets all
 * selection state. Item and store clicks arrive through CartAdapter callbacks and funnel into
 * shopChooseChange or goodsChooseChange, which keep selectGoods in step with the DTO select flags
 * and recompute the payment label and total. Groups whose store id is "-1" are kept out of every
 * selection path and are removed only through remove(true).
 */
package com.melbelia.wantong.activity.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.adapter.CartAdapter;
import com.melbelia.wantong.activity.home.OnlineShopDetailActivity;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.QuantityDialog;
import com.melbelia.wantong.dto.CartGoodsDto;
import com.melbelia.wantong.dto.CartListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：购物车
 */

public class CartFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.listView)
    ExpandableListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * Owns the group list that every handler reads by position; positions passed to the callbacks
     * index into cartAdapter.getData() and each group's child list.
     */
    private CartAdapter cartAdapter;
    /**
     * Created once in init and reused for every quantity edit; initData loads the positions and
     * stock values before each show.
     */
    private QuantityDialog quantityDialog;
    private boolean isEditing = false; //是否是编辑状态
    /**
     * Holds the same CartGoodsDto objects the adapter shows, so quantities set on those items are
     * seen here too; the contains checks before each add keep an item in it at most once, and
     * every total is recomputed from this list.
     */
    private List<CartGoodsDto> selectGoods = new ArrayList<>();//已选中商品
    /**
     * Set by a CART_UPDATA event only while logged in, and consumed by onResume, so a cart change
     * made elsewhere causes one reload when this fragment is shown again.
     */
    private boolean isUpData = false;//购物车需要刷新标识

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("购物车");
        ivBack.setVisibility(View.GONE);
        tvRight.setText("编辑");
        cartAdapter = new CartAdapter(context, listView);
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        listView.addFooterView(LayoutInflater.from(context).inflate(R.layout.footer_group_goods_list, null));
        listView.setAdapter(cartAdapter);
        quantityDialog = new QuantityDialog(context);
        // Without a login no request is made and the list stays empty; pull-down refresh makes the
        // same login check.
        if (AppApplication.isLogin()) {
            tipLayout.showLoading();
            getCartList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading so a later resume does not reload again unless another event
        // arrives.
        if (isUpData) {
            isUpData = false;
            tipLayout.showLoading();
            getCartList();
        }
    }

    @Override
    protected void initListener() {
        cartAdapter.setCallBack(new CartAdapter.CallBack() {
            // Opens the quantity dialog for the tapped item; the dialog reports the entered count
            // back through etCount below, carrying the same group and child positions.
            @Override
            public void onClickQuantity(int groupPosition, int childPosition, int quantity, int isInventoryNumber, int inventoryNumber) {
                //点击数量按钮
                quantityDialog.initData(groupPosition, childPosition, quantity, isInventoryNumber, inventoryNumber);
                quantityDialog.show();
            }

            // Asks for confirmation, then removes every item in store-id "-1" groups through
            // remove(true).
            @Override
            public void onClickClearInvalidGoods(int groupPosition) {
                //点击清空失效商品
                BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
                tipDialog.setCancelClickListener(R.id.btn_cancel);
                tipDialog.setText(R.id.tv_content, "确定清空失效商品?");
                tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        remove(true);
                    }
                });
                tipDialog.show();
            }

            // A plus or minus tap goes to the server first through upDataCartNum; the local
            // quantity and total change only after that request succeeds.
            @Override
            public void onClickQuantityAddOrSub(int groupPosition, int childPosition, int quantity) {
                //加减所执行的事件
                List<CartGoodsDto> childData = cartAdapter.getData().get(groupPosition).getCartItems();
                CartGoodsDto child = childData.get(childPosition);
                String cartId = child.getCartId();
                upDataCartNum(cartId, quantity, groupPosition, childPosition);
            }

            @Override
            public void onClickGroupItem(int groupPosition) {
                //点击商铺
                CartListDto group = cartAdapter.getData().get(groupPosition);
                // Taps on a group with store id "-1" change no selection; remove(true) treats
                // these as the invalid goods.
                if (!"-1".equals(group.getStoreId())) {
                    //非失效商品
                    group.setSelect(!group.isSelect());
                    shopChooseChange(groupPosition);
                    // Runs after the group flag is set, because it reads the flags of all groups
                    // to decide the select-all box.
                    judgeWhetherToChooseAll();
                    cartAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClickChildItem(int groupPosition, int childPosition) {
                //点击商品
                CartListDto group = cartAdapter.getData().get(groupPosition);
                if (!"-1".equals(group.getStoreId())) {
                    //非失效商品
                    List<CartGoodsDto> childData = cartAdapter.getChildData(groupPosition);
                    CartGoodsDto child = childData.get(childPosition);
                    // Flipped first so goodsChooseChange sees the new state; that method then
                    // recomputes the group flag from all the group's items.
                    child.setSelect(!child.isSelect());
                    goodsChooseChange(groupPosition, childPosition);
                    judgeWhetherToChooseAll();
                    cartAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClickShopName(int groupPosition) {
                //点击商户名称进入店铺
                CartListDto cartListDto = cartAdapter.getData().get(groupPosition);
                String storeId = cartListDto.getStoreId();
                // Store id "0" opens the self-operated goods list; any other id opens that store's
                // page.
                if (storeId.equals("0")) {
                    //自营-进入自营商品列表页面
                    SearchResultGoodsActivity.openSelfEmployed(context);
                } else {
                    //进入商铺
                    OnlineShopDetailActivity.openActivity(context, storeId);
                }
            }

        });
        // Only pull-down is enabled, so onPullUpToRefresh only stops the spinner if it is ever
        // called.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // When logged out the spinner is stopped here, since getCartList's callbacks are
                // what normally end it.
                if (!AppApplication.isLogin()) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                getCartList();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });
        // Retry from the network-error view that getCartList's fail path can show.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getCartList();
            }
        });
        quantityDialog.setCallBack(new QuantityDialog.CallBack() {
            @Override
            public void etCount(int groupPosition, int childPosition, int count) {
                // Writes the dialog's count into the item with no server request, and refreshes
                // the total only when the item is selected, because unselected items are not in
                // selectGoods and cannot change the total.
                List<CartGoodsDto> childData = cartAdapter.getData().get(groupPosition).getCartItems();
                CartGoodsDto cartGoodsDto = childData.get(childPosition);
                cartGoodsDto.setQuantity(count);
                if (cartGoodsDto.isSelect()) {
                    // The total is the sum of price times quantity over selectGoods, e.g. 12.5 x 2
                    // plus 3.0 x 1 gives 28.0, shown as ¥ followed by StringUtil.to2Decimal of
                    // that sum.
                    double total_price = 0;
                    for (CartGoodsDto cartGoodsDto1 : selectGoods) {
                        total_price = total_price + cartGoodsDto1.getGoodsStorePrice() * cartGoodsDto1.getQuantity();
                    }
                    tvTotalPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(total_price)));
                }
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.cb_select_all, R.id.btn_payment, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Edit mode swaps the payment button for the delete button and tells the adapter;
            // leaving it rewrites the payment label with the current selection count.
            case R.id.tv_right:
                //编辑状态改变
                if (!isEditing) {
                    tvRight.setText("完成");
                    btnDelete.setVisibility(View.VISIBLE);
                    btnPayment.setVisibility(View.GONE);
                    isEditing = !isEditing;
                    cartAdapter.setEditing(isEditing);
                } else {
                    tvRight.setText("编辑");
                    btnPayment.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    isEditing = !isEditing;
                    cartAdapter.setEditing(isEditing);
                    btnPayment.setText("结算(" + selectGoods.size() + ")");
                }
                break;
            case R.id.cb_select_all:
                //全选事件
                if (cbSelectAll.isChecked()) {
                    //全部选中
                    List<CartListDto> group = cartAdapter.getData();
                    // Each group other than "-1" is set and pushed to its items through
                    // shopChooseChange, which recounts the label and total on every pass, so the
                    // last pass leaves the final values.
                    for (int i = 0; i < group.size(); i++) {
                        CartListDto parent = cartAdapter.getData().get(i);
                        if (!"-1".equals(parent.getStoreId())) {
                            parent.setSelect(true);
                            shopChooseChange(i);
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                } else {
                    // 全部取消
                    List<CartListDto> group = cartAdapter.getData();
                    for (int i = 0; i < group.size(); i++) {
                        CartListDto parent = cartAdapter.getData().get(i);
                        if (!"-1".equals(parent.getStoreId())) {
                            // shopChooseChange also unchecks cbSelectAll on each pass here,
                            // matching the state the user chose.
                            parent.setSelect(false);
                            shopChooseChange(i);
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_payment:
                //结算
                if (selectGoods.size() == 0) {
                    showToast("请选中商品");
                    return;
                }
                // Cart ids are joined with commas in selectGoods order, e.g. items with ids 12, 15
                // and 20 give "12,15,20", which SettlementActivity receives as one string.
                String cartIds = "";
                for (CartGoodsDto cartGoodsDto : selectGoods) {
                    if (StringUtil.isEmpty(cartIds)) {
                        cartIds = cartGoodsDto.getCartId();
                    } else {
                        cartIds = cartIds + "," + cartGoodsDto.getCartId();
                    }
                }
                SettlementActivity.openActivity(context, cartIds);
                break;
            // Deletes the selected items; remove shows its own toast when nothing is selected.
            case R.id.btn_delete:
                //删除商品
                remove(false);

                break;
        }
    }

    private void getCartList() {
        // On success every selection, the count label, the total and the select-all box are reset
        // before the new groups are added, so any selection made before a reload is dropped.
        Http.http.createApi(CartApi.class).list().compose(applySchedulers()).subscribe(new RequestCallBack<List<CartListDto>>() {
            @Override
            public void success(List<CartListDto> cartListDtos) {
                if (cartListDtos.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    selectGoods.clear();
                    // The adapter is cleared before addAll so old and new groups are never held
                    // together.
                    cartAdapter.clear();
                    btnPayment.setText("结算(" + selectGoods.size() + ")");
                    tvTotalPrice.setText("¥0.00");
                    cbSelectAll.setChecked(false);
                    cartAdapter.addAll(cartListDtos);
                    tipLayout.showContent();
                    refreshLayout.setRefreshing(false);
                } else {
                    //购物车空的,
                    selectGoods.clear();
                    cartAdapter.clear();
                    // With nothing to add, the list is redrawn here directly after the clear.
                    cartAdapter.notifyDataSetChanged();
                    btnPayment.setText("结算(" + selectGoods.size() + ")");
                    tvTotalPrice.setText("¥0.00");
                    cbSelectAll.setChecked(false);
                    emptyLayout.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.INVISIBLE);
                    tipLayout.showContent();
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void fail(int status, String message) {
                // The network-error page is shown only when tipLayout reports it is refreshing;
                // otherwise the current list stays and only the toast appears.
                if (tipLayout.isRefreshing()) {
                    tipLayout.showNetError();
                }
                showToast(message);
                refreshLayout.onLoad(-1);
            }
        });
    }

    /**
     * With isDeleteLose true it gathers every item in store-id "-1" groups; with false it uses
     * selectGoods and stops with a toast when that is empty. In both cases the ids are
     * comma-joined and sent in one CartApi.remove call.
     */
    private void remove(boolean isDeleteLose) {
        String cartIds = "";
        if (isDeleteLose) {
            //删除失效的商品
            List<CartListDto> cartLose = cartAdapter.getData();
            for (CartListDto cartListDto : cartLose) {
                if (cartListDto.getStoreId().equals("-1")){
                    List<CartGoodsDto> cartItems = cartListDto.getCartItems();
                    for (CartGoodsDto cartItem : cartItems) {
                        if (StringUtil.isEmpty(cartIds)) {
                            cartIds = cartItem.getCartId();
                        } else {
                            cartIds = cartIds + "," + cartItem.getCartId();
                        }
                    }
                }
            }



        } else {
            // 判断是否有要删除的购物车Id
            if (selectGoods.size() == 0) {
                showToast("请选中商品");
                return;
            }
            // 以","分割,形成购物车Id字符串
            for (CartGoodsDto cartGoodsDto : selectGoods) {
                if (StringUtil.isEmpty(cartIds)) {
                    cartIds = cartGoodsDto.getCartId();
                } else {
                    cartIds = cartIds + "," + cartGoodsDto.getCartId();
                }
            }
        }

        // On success this layer is replaced when getCartList's callbacks run; on failure it is
        // taken down in fail below.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class).remove(cartIds).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                // Reloading, rather than editing the adapter in place, resets the selection and
                // totals from the server's copy of the cart.
                getCartList();
            }

            @Override
            public void fail(int status, String message) {
                tipLayout.showContent();
                showToast(message);
            }
        });
    }

    /**
     * Sends the new quantity first and writes it into the item only after success, so the local
     * item never holds a count the server rejected.
     */
    private void upDataCartNum(String cartId, int quantity, int groupPosition, int childPosition) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class).update(cartId, quantity).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                tipLayout.showContent();
                List<CartGoodsDto> childData = cartAdapter.getData().get(groupPosition).getCartItems();
                CartGoodsDto cartGoodsDto = childData.get(childPosition);
                cartGoodsDto.setQuantity(quantity);
                // Only a selected item counts toward the total, so an unselected one needs no
                // recompute.
                if (cartGoodsDto.isSelect()) {
                    double total_price = 0;
                    for (CartGoodsDto cartGoodsDto1 : selectGoods) {
                        total_price = total_price + cartGoodsDto1.getGoodsStorePrice() * cartGoodsDto1.getQuantity();
                    }
                    tvTotalPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(total_price)));
                }
            }

            @Override
            public void fail(int status, String message) {
                tipLayout.showContent();
                showToast(message);
                // Redraws the list from the unchanged items, so the tapped item shows its previous
                // quantity again.
                cartAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Copies the group's select flag onto each of its items, adds or removes those items in
     * selectGoods, then rewrites the payment count and total from selectGoods. The caller sets the
     * group flag before calling.
     */
    private void shopChooseChange(int groupPosition) {
        CartListDto group = cartAdapter.getData().get(groupPosition);
        List<CartGoodsDto> childData = cartAdapter.getChildData(groupPosition);
        if (group.isSelect()) {
            //子项全选中
            for (int i = 0; i < childData.size(); i++) {
                CartGoodsDto child = childData.get(i);
                child.setSelect(true);
                // The contains check stops an item that was already picked on its own from being
                // added twice.
                if (!selectGoods.contains(child)) {
                    selectGoods.add(child);
                }
            }
        } else {
            // 子项全部取消
            for (int i = 0; i < childData.size(); i++) {
                CartGoodsDto child = childData.get(i);
                child.setSelect(false);
                if (selectGoods.contains(child)) {
                    selectGoods.remove(child);
                }

            }
            // Deselecting any store means the cart is no longer fully selected.
            cbSelectAll.setChecked(false);
        }
        btnPayment.setText("结算(" + selectGoods.size() + ")");
        double total_price = 0;
        for (CartGoodsDto cartGoodsDto : selectGoods) {
            total_price = total_price + cartGoodsDto.getGoodsStorePrice() * cartGoodsDto.getQuantity();
        }
        tvTotalPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(total_price)));

    }

    /**
     * Brings the item's store flag and selectGoods in line after the caller has flipped the item's
     * own flag, then rewrites the count and total.
     */
    private void goodsChooseChange(int groupPosition, int childPosition) {
        List<CartGoodsDto> childData = cartAdapter.getChildData(groupPosition);
        CartListDto group = cartAdapter.getData().get(groupPosition);
        CartGoodsDto child = childData.get(childPosition);
        if (!child.isSelect()) {
            //子项未选中群组就不选中
            group.setSelect(false);
            cbSelectAll.setChecked(false);
            if (selectGoods.contains(child)) {
                selectGoods.remove(child);
            }
        } else {
            //子项全选群组全选
            int count = 0;
            // The store is selected only when all its items are, e.g. with 3 items of which 2 are
            // ticked, count is 2, not 3, so the store stays unselected.
            for (int i = 0; i < childData.size(); i++) {
                if (childData.get(i).isSelect()) {
                    count++;
                }
            }
            if (count == childData.size()) {
                group.setSelect(true);
            } else {
                group.setSelect(false);
            }
            if (!selectGoods.contains(child)) {
                selectGoods.add(child);
            }

        }
        btnPayment.setText("结算(" + selectGoods.size() + ")");
        double total_price = 0;
        for (CartGoodsDto cartGoodsDto : selectGoods) {
            total_price = total_price + cartGoodsDto.getGoodsStorePrice() * cartGoodsDto.getQuantity();
        }
        tvTotalPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(total_price)));
    }

    /**
     * 判断群组是否全选
     */
    private void judgeWhetherToChooseAll() {
        //遍历所有群组，如果有群组未被选中则不全选
        boolean flag = true;
        List<CartListDto> group = cartAdapter.getData();
        // Groups with store id "-1" are skipped; if there are no other groups, flag stays true and
        // the box ends up checked.
        for (CartListDto parent : group) {
            if (!"-1".equals(parent.getStoreId())) {
                if (!parent.isSelect()) {
                    flag = false;
                }
            }
        }
        cbSelectAll.setChecked(flag);
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only CART_UPDATA is handled, and it defers the reload to onResume instead of loading at
        // once.
        if (event.getEventCode() == EventBusConst.CART_UPDATA) {
            isUpData = AppApplication.isLogin();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_cart;
    }
}
