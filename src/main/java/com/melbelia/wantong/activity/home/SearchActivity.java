/*
 * Shows a search box and a grid of hot search words fetched from HomeApi.recommendSearch. A typed
 * word, a search key press or a tapped hot word each go through search. search rejects empty
 * input, then opens SearchResultGoodsActivity either store-wide or for a single shop, depending on
 * whether a shopId came in the extras, and closes this page. Extras are read in onGetBundle and
 * views are set up in init, and initListener uses the etSearch and hotAdapter that init creates.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * 搜索商品页面：输入关键字或点热门搜索词，打开搜索结果。带 shopId 打开时只搜该店铺的商品。
 */
public class SearchActivity extends BaseActivity {
    private EditText etSearch;
    private QuickAdapter<String> hotAdapter;
    /**
     * Both start empty, so with no extras the box is blank and searches are not tied to any shop.
     */
    private String searchKey = "", shopId = "";

    public static void openActivity(BaseActivity activity) {
        openActivity(activity, "");
    }

    public static void openActivity(BaseActivity activity, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        activity.startActivity(bundle, SearchActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A null bundle keeps both defaults.
        if (bundle == null) return;
        searchKey = bundle.getString("searchKey", "");
        shopId = bundle.getString("shopId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setText(searchKey);
        // Moves the cursor after any pre-filled key so that typing continues it.
        etSearch.setSelection(etSearch.getText().length());
        hotAdapter = new QuickAdapter<String>(context, R.layout.item_search_hot) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        ((GridView) findViewById(R.id.gv_hot)).setAdapter(hotAdapter);
        //热门搜索
        Http.http.createApi(HomeApi.class).recommendSearch()
                .compose(this.<List<String>>applySchedulers())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void success(List<String> data) {
                        // Clearing before addAll makes a repeated load replace the list instead of
                        // appending to it; null data leaves the grid empty.
                        hotAdapter.clear();
                        if (data != null) hotAdapter.addAll(data);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failed load only shows the message, and typed searches still work
                        // without hot words.
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the default handling still runs
                // after the search.
                return false;
            }
        });
        ((GridView) findViewById(R.id.gv_hot)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped hot word skips the text box and is searched exactly as received, with
                // no trim.
                search(hotAdapter.getItem(position));
            }
        });
    }

    private void search(String key) {
        // Typed text is trimmed by the callers, so a box that holds only spaces reaches here empty
        // and gets the prompt.
        if (StringUtil.isEmpty(key)) {
            showToast("请输入搜索内容");
            return;
        }
        // An empty shopId sends a store-wide search; otherwise the key is searched within that
        // shop.
        if (StringUtil.isEmpty(shopId)) {
            SearchResultGoodsActivity.openActivity(context, key);
        } else {
            SearchResultGoodsActivity.openShopSearchKeyGoods(context, shopId, key);
        }
        // Closing the search page means going back from the results skips it.
        finish();
    }
}
