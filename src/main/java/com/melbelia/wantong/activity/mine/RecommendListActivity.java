/*
 * Shows the user's recommended goods as a paged, numbered list and lets each entry be deleted.
 * Every resume, pull-down or reload resets the page number to 1 and calls getData. A pull-up
 * increments the page number and appends the next page. Each fetched page is numbered by sortList,
 * starting after the count already shown, so numbering runs on across pages. A delete sends state
 * 2 to the add-or-delete endpoint, drops the row locally and renumbers the whole list from 1. The
 * search button opens SearchRecommendListActivity.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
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
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class RecommendListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Count of rows already in the adapter before a page is appended; used as the numbering offset
     * for that page.
     */
    private int num = 0;

    /**
     * Passes no bundle, so value never reaches the new screen.
     */
    public static void openActivity(BaseActivity activity, String value) {
        activity.startActivity(null, RecommendListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each row shows price, sequence number, title, the market price with a "¥" prefix and
        // strike-through, and a picture loaded through GlideUtil.
        adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_recommend_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final MyRecommendDto item) {
                ((TextView) helper.getView(R.id.tv_price)).setText(String.valueOf(item.getPrice()));
                ((TextView) helper.getView(R.id.tv_num)).setText(String.valueOf(item.getNum()));
                ((TextView) helper.getView(R.id.tv_goods_name)).setText(item.getTitle());
                TextView tvPriceOld = ((TextView) helper.getView(R.id.tv_price_old));
                ImageView ivPicture = ((ImageView) helper.getView(R.id.iv_picture));
                tvPriceOld.setText("¥" + String.valueOf(item.getGoodsMarketPrice()));
                GlideUtil.loadPicture(item.getImage(), ivPicture);
                // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing
                // is combined in explicitly alongside strike-through.
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 2 is the delete value here; the search screen sends 1 from its add
                        // button. The position is read when the click happens, so it matches the
                        // row's current binding.
                        addOrDelData(2, item.getItemId(), helper.getPosition());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after init. pageNumber is reset
        // here, so the list starts over at page 1.
        refreshLayout.pageNumber = 1;
        getData();
    }

    private void getData() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).myRecommendList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<MyRecommendDto>>applySchedulers()).subscribe(new RequestCallBack<List<MyRecommendDto>>() {
            @Override
            public void success(List<MyRecommendDto> response) {
                // A page-1 response replaces the list instead of appending, so a refresh does not
                // duplicate rows.
                if (refreshLayout.pageNumber == 1) {
                    adapter.clear();
                }
                // Example: page 1 returns 10 items, numbered 1 to 10. Page 2 then sees num = 10
                // and numbers its items 11 to 20.
                num = adapter.getData().size();
                sortList(num, response);
                adapter.addAll(response);
                LogUtil.e("pageNumber size is " + refreshLayout.pageNumber);
                // onLoad receives the number of returned items; the failure path passes -1
                // instead.
                refreshLayout.onLoad(response.size());
                tipLayout.showContent();

            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                refreshLayout.onLoad(-1);
                showToast(msg);
            }
        });
    }

    // Numbers the items consecutively, starting right after the given offset.
    private void sortList(int from, List<MyRecommendDto> getData) {
        // Changes the items in place. Example: from = 5 with three items sets 6, 7 and 8. An empty
        // list changes nothing.
        for (int i = 1; i <= getData.size(); i++) {
            from++;
            getData.get(i - 1).setNum(from);
        }
    }

    /**
     * The list is only touched after the server accepts the request, so a failed delete leaves the
     * rows and numbering as they were.
     */
    private void addOrDelData(final int state, String itemId, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).addOrDelRecommendGoods(state, itemId)
                .compose(this.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) {
                tipLayout.showContent();
                // Removes the row straight from the adapter's list. Renumbering from 0 makes the
                // rest 1..n again, and notifyDataSetChanged then redraws the rows.
                adapter.getData().remove(position);
                sortList(0, adapter.getData());
                adapter.notifyDataSetChanged();
                showToast(response);
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showToast(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        // Pull-down starts over at page 1 and replaces the list. Pull-up asks for the next page
        // and appends it.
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
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
    }

    /**
     * Created in init; getData and addOrDelData use it, so they depend on init having run first.
     */
    private QuickAdapter<MyRecommendDto> adapter;

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            SearchRecommendListActivity.openActivity(context, "");
        }


    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recommend_list;
    }
}
