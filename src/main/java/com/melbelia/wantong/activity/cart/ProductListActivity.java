/*
 * Shows the checkout's goods grouped by store, with an editable buyer message per store and a
 * nested list of that store's goods. Each message edit is written straight into the matching store
 * bean while the user types. When the user leaves by the back arrow or system back, the adapter's
 * list is put into the dto, which goes back under "message" with RESULT_OK to the screen that
 * started this one. A missing dto shows an error toast and closes the screen.
 */
package com.melbelia.wantong.activity.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.CheckoutDto;
import com.melbelia.wantong.dto.CheckoutDto.StoreGoodsContainersBean;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * 结算-商品清单界面
 */

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private QuickAdapter<StoreGoodsContainersBean> adapter;

    /**
     * Checkout from the bundle; its store list feeds the adapter and is replaced with the
     * adapter's data before returning.
     */
    private CheckoutDto dto;

    public static void openActivity(BaseActivity context, CheckoutDto dto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("checkout", dto);
        // Request code 4 identifies this screen's result to the calling screen.
        context.startForResult(bundle, 4, ProductListActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dto = (CheckoutDto) bundle.getSerializable("checkout");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("商品清单");
        tipLayout.showLoading();

        adapter = new QuickAdapter<StoreGoodsContainersBean>(context, R.layout.item_product_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StoreGoodsContainersBean item) {
                final EditText editText = helper.getView(R.id.et_message);
                // Rows are recycled, so the watcher added for the previous item is kept in the
                // view's tag and removed before setText. Otherwise setText would fire it and copy
                // this item's message into the earlier item.
                TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_message);
                if (oldWatcher != null) {
                    editText.removeTextChangedListener(oldWatcher);
                }
                editText.setText(item.getMessage());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every change copies the full text into the item, so the bean always
                        // matches what the field shows.
                        String msg = editText.getText().toString();
                        item.setMessage(msg);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_message, watcher);
                // The string comparison means a null store id falls to the named-store branch.
                if ("0".equals(item.getStoreId())) {//自营
                    helper.setVisible(R.id.tv_shop_name, View.GONE);
                    helper.setVisible(R.id.ll_self_employed, View.VISIBLE);
                } else {//非自营
                    helper.setVisible(R.id.tv_shop_name, View.VISIBLE);
                    helper.setVisible(R.id.ll_self_employed, View.GONE);
                    helper.setText(R.id.tv_shop_name, item.getStoreName());
                }
                //订单下的商品列表
                NListView lvGoods = helper.getView(R.id.lv_goods);

                QuickAdapter adp = null;//订单下的商品
                // A recycled row keeps its nested adapter, so that adapter is cleared and refilled
                // instead of a new one being built on each bind.
                if (lvGoods.getAdapter() == null) {//商品列表
                    adp = new QuickAdapter<StoreGoodsContainersBean.GoodsListBean>(context, R.layout.item_product_list_goods) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, StoreGoodsContainersBean.GoodsListBean item) {
                            helper.setImage(R.id.iv_picture, item.getDefaultImage());
                            helper.setText(R.id.tv_name, item.getGoodsName());
                            helper.setText(R.id.tv_sku, item.getSpecInfo());
                            helper.setText(R.id.tv_goods_count, String.format("x%1$s", item.getQuantity()));
                            helper.setText(R.id.tv_price, StringUtil.to2Decimal(item.getGoodsStorePrice()));
                            // The old-price field shows the same store price, drawn struck
                            // through.
                            TextView tvOldPrice = helper.getView(R.id.tv_price_old);
                            tvOldPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(item.getGoodsStorePrice())));
                            // setFlags replaces the paint's flags with exactly strike-through and
                            // anti-aliasing.
                            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        }
                    };
                    lvGoods.setAdapter(adp);
                } else {
                    adp = (QuickAdapter) lvGoods.getAdapter();
                    adp.clear();
                }

                adp.addAll(item.getGoodsList());

            }
        };

        listView.setAdapter(adapter);

        // Without a dto the screen toasts and closes without setting any result.
        if (dto != null) {
            adapter.addAll(dto.getStoreGoodsContainers());
            tipLayout.showContent();
        } else {
            showToast("数据异常");
            finish();
        }

    }

    @Override
    protected void initListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    @Override
    public void onBackPressed() {

        // The adapter's current list, including typed messages, replaces the dto's store list
        // before it goes back as the result; with no dto, no result is set.
        if (dto != null) {

            Intent intent = new Intent();
            dto.setStoreGoodsContainers(adapter.getData());
            intent.putExtra("message", dto);
            setResult(Activity.RESULT_OK, intent);
        }

        // setResult must run before super.onBackPressed, which finishes the activity.
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Returns the same result as onBackPressed, for the toolbar back arrow, and ends with
        // finish.
        if (dto != null) {

            Intent intent = new Intent();
            dto.setStoreGoodsContainers(adapter.getData());
            intent.putExtra("message", dto);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
