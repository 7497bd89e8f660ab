/*
 * Searches goods by keyword and lets results be added to the user's recommendations. Enter in the
 * field or a tap on the right-hand button calls searchGoods. It rejects empty text, stores the
 * keyword, resets to page 1 and calls getData. Pull-up then pages through results for that stored
 * keyword. Adding a result sends state 1 and, on success, removes that row from the results. The
 * keyboard opens on each resume and closes on destroy.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.KeyBoardUtil;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.KeyBoardUtils;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class SearchRecommendListActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_right)
    TextView tvSearch;
    private boolean SEARCH = true;
    private boolean CANCEL = false;
    /**
     * Holds the last submitted search text. Paging and reload reuse it, so text typed but not yet
     * submitted does not affect them.
     */
    private String keyword = "";

    public static void openActivity(BaseActivity activity, String value) {
        activity.startActivity(null, SearchRecommendListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvSearch.setTag(SEARCH);
        // Result rows show a picture, price, struck-through market price with a "¥" prefix and
        // title, plus an add button.
        adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_recommend_search_result) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final MyRecommendDto item) {
                TextView tvAdd = helper.getView(R.id.tv_add);
                ImageView ivPicture = helper.getView(R.id.iv_picture);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
                TextView tvPriceOld = helper.getView(R.id.tv_price_old);
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 1 adds the item; the list screen sends 2 to delete.
                        addOrDelData(1, item.getItemId(), helper.getPosition());
                    }
                });
                GlideUtil.loadPicture(item.getImage(), ivPicture);
                tvPrice.setText(String.valueOf(item.getPrice()));
                tvPriceOld.setText("¥" + String.valueOf(item.getGoodsMarketPrice()));
                tvGoodsName.setText(item.getTitle());
            }
        };
        listView.setAdapter(adapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        KeyBoardUtils.openKeybord(context, editText);
    }

    private void addOrDelData(final int state, String itemId, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).addOrDelRecommendGoods(state, itemId)
                .compose(this.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
                // The added item leaves the results, so it can't be added twice from the same
                // list.
                adapter.remove(position);
                showToast(response);
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showToast(msg);
            }
        });
    }

    private void getData() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .searchRecommendList(refreshLayout.pageNumber, refreshLayout.pageSize, keyword)
                .compose(this.<List<MyRecommendDto>>applySchedulers()).subscribe(new RequestCallBack<List<MyRecommendDto>>() {
            @Override
            public void success(List<MyRecommendDto> response) {
                // A page-1 response replaces the results; later pages append.
                tipLayout.showContent();
                if (refreshLayout.pageNumber == 1) {
                    adapter.clear();
                }
                adapter.addAll(response);
                adapter.notifyDataSetChanged();
                refreshLayout.onLoad(response.size());
            }

            @Override
            public void fail(int code, String msg) {
                // Failure replaces the content with the network-error view; its reload starts
                // again from page 1.
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        // Reload and pull-down both restart at page 1 with the stored keyword.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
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
                refreshLayout.pageNumber++;
                getData();
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs one search per Enter press rather than a
                // second one on key-up. Returning false leaves the event to the field's default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchGoods();
                    // Runs even when searchGoods rejected empty text, so the keyboard closes on
                    // Enter either way.
                    KeyBoardUtil.closeKeyboard(context, editText);

                }
                return false;
            }
        });
    }

    private void searchGoods() {
        // Only a fully empty field is refused; spaces count as a keyword.
        if (editText.getText().toString().isEmpty()) {
            showToast("搜索内容不能为空");
            return;
        }
        KeyBoardUtils.hideSoftKeyboard(context);
        keyword = editText.getText().toString();
        // A new search always starts from page 1.
        refreshLayout.pageNumber = 1;
        getData();
    }

    private QuickAdapter<MyRecommendDto> adapter;

    @OnClick({R.id.tv_right, R.id.edit_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the search field needs no action here.
            case R.id.edit_search:
                break;
            case R.id.tv_right:
                searchGoods();
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the base class tears the activity down.
        KeyBoardUtil.closeKeyboard(context, editText);
        super.onDestroy();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_recommend_list;
    }
}
