/*
 * Shows one shop's product categories in two panes: a left list of top-level categories and a
 * right grid of the selected category's children. storeClassList fetches the tree for shopId and
 * fills the left adapter. When the result is non-empty, it also shows the first category's
 * children on the right. Tapping a left row stores its position in checkPosition, redraws the list
 * so only that row is checked, and replaces the grid contents. Tapping a grid cell opens the goods
 * search for that child category in this shop.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.CategoriesTreeDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;

import java.util.List;

/**
 * 店铺分类
 */

public class ShopCategoryActivity extends BaseActivity {

    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.gv_right)
    GridView gvRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private QuickAdapter<CategoriesTreeDto> leftAdapter;
    private QuickAdapter<CategoriesTreeDto> rightAdapter;

    /**
     * Index of the selected left row. It starts at 0, matching the first category whose children
     * storeClassList puts in the grid.
     */
    private int checkPosition;

    /**
     * Read from the extras; an absent key becomes an empty string, which is still sent to the
     * server and to the goods screen.
     */
    private String shopId;

    /**
     * Stores shopId under the same "shopId" key that onGetBundle reads back.
     */
    public static void openActivity(BaseActivity activity, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        activity.startActivity(bundle, ShopCategoryActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        shopId = bundle.getString("shopId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("商品分类");
        tvRight.setText("全部商品");
        leftAdapter = new QuickAdapter<CategoriesTreeDto>(context, R.layout.item_category_first) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CategoriesTreeDto item) {
                CheckBox view = helper.getView(R.id.cb_first);
                view.setText(item.getCategoryName());
                // Both branches set the state, so a row shows checked only when its position
                // equals checkPosition.
                if (helper.getPosition() == checkPosition) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping row 2 sets checkPosition to 2. notifyDataSetChanged
                        // redraws every row, so row 2 shows checked and the earlier row unchecked.
                        // The grid is then emptied and refilled with row 2's children.
                        checkPosition = helper.getPosition();
                        leftAdapter.notifyDataSetChanged();
                        rightAdapter.clear();
                        rightAdapter.addAll(item.getChildCategories());
                    }
                });
            }
        };

        rightAdapter = new QuickAdapter<CategoriesTreeDto>(context, R.layout.item_category_second) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CategoriesTreeDto item) {
                helper.setText(R.id.tv_name, item.getCategoryName());
                helper.setImage(R.id.iv_picture, item.getCateLogo());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this shop's id with the child category's name and id, so the
                        // results are limited to that category within this shop.
                        SearchResultGoodsActivity.oepnShopCategoryGoods(context, shopId, item.getCategoryName(), item.getCategoryId());
                    }
                });
            }
        };

        lvLeft.setAdapter(leftAdapter);
        gvRight.setAdapter(rightAdapter);
        // The first load happens here, after both adapters exist, because the success callback
        // writes into both of them.
        storeClassList();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Repeats the same request after a failure has brought up tipLayout's error view.
                storeClassList();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_category;
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        finish();
    }

    private void storeClassList() {
        tipLayout.showLoading();
        Http.http.createApi(HomeApi.class).storeClassList(shopId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CategoriesTreeDto>>() {
                    @Override
                    public void success(List<CategoriesTreeDto> categoriesTreeDtos) {
                        tipLayout.showContent();
                        // Adds to the left list; the grid is filled from entry 0 because
                        // checkPosition starts at 0.
                        leftAdapter.addAll(categoriesTreeDtos);
                        if (categoriesTreeDtos.size() != 0) {
                            rightAdapter.addAll(categoriesTreeDtos.get(0).getChildCategories());
                        }
                    }

                    @Override
                    public void fail(int code, String mes) {
                        // On failure, the error view with its reload action replaces the content
                        // and the server message is shown as a toast.
                        tipLayout.showNetError();
                        showToast(mes);
                    }
                });
    }
}
