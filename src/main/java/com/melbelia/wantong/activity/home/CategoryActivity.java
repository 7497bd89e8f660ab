/*
 * Shows a two-level category browser, with top-level categories in a list on the left and the
 * children of the selected one in a grid on the right. init builds both adapters, attaches them
 * and calls categoriesTree. That method fetches the whole tree, fills the left list, and fills the
 * grid from the first entry. checkPosition is shared between the left adapter's rendering and its
 * click handler, so a tap stores the new index, redraws the list and swaps the grid content.
 * Tapping a grid cell opens a goods search for that subcategory, and the TipLayout reload action
 * repeats the fetch.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class CategoryActivity extends BaseActivity {
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.gv_right)
    GridView gvRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private QuickAdapter<CategoriesTreeDto> leftAdapter;
    private QuickAdapter<CategoriesTreeDto> rightAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_category;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Index of the highlighted top-level row. It starts at 0, so the first row is checked, which
     * matches the first entry's children that categoriesTree puts in the grid.
     */
    private int checkPosition;

    @Override
    protected void init(Bundle savedInstanceState) {
        leftAdapter = new QuickAdapter<CategoriesTreeDto>(context, R.layout.item_category_first) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final CategoriesTreeDto item) {
                CheckBox cb_first = helper.getView(R.id.cb_first);
                cb_first.setText(item.getCategoryName());

                // Both branches set the state because list rows are recycled, and a reused
                // checkbox would otherwise keep the checked state of the row it last showed.
                if (helper.getPosition()==checkPosition){
                    cb_first.setChecked(true);
                }else{
                    cb_first.setChecked(false);
                }
                cb_first.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading helper.getPosition() at click time gives the row's current
                        // index. After notifyDataSetChanged every row runs convert again, and only
                        // that index stays checked.
                        checkPosition=helper.getPosition();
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
                    public void onClick(View v) {
                        // Opens the goods search filtered by this subcategory's name and id,
                        // passing false as the last argument.
                        SearchResultGoodsActivity.openCategory(context, item.getCategoryName(), item.getCategoryId(), false);
                    }
                });
            }
        };
        lvLeft.setAdapter(leftAdapter);
        gvRight.setAdapter(rightAdapter);
        categoriesTree();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                categoriesTree();
            }
        });
    }

    @OnClick({R.id.rl_search,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                SearchActivity.openActivity(context);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void categoriesTree() {
        tipLayout.showLoading();
        Http.http.createApi(HomeApi.class)
                .categoriesTree()
                .compose(this.<List<CategoriesTreeDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CategoriesTreeDto>>() {
                    @Override
                    public void success(List<CategoriesTreeDto> data) {
                        tipLayout.showContent();
                        leftAdapter.addAll(data);
                        // The size check avoids calling get(0) on an empty tree. An empty result
                        // shows content with both views left empty.
                        if (data.size() != 0)
                            rightAdapter.addAll(data.get(0).getChildCategories());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failure switches to the error state, whose reload action calls this
                        // method again through the listener set in initListener.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }
}
