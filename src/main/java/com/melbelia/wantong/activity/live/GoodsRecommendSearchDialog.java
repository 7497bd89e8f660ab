/*
 * Searches for goods that can be added to the recommendation list and shows the results in a
 * full-width dialog at the bottom of the screen. The keyword is set from outside through
 * setKeyWord, and show() copies it into the search box and loads page 1; searching again from the
 * box replaces the keyword and reloads. Paging uses the refresh layout's pageNumber in the same
 * way as the recommendation list, and a successfully added result is removed from these results.
 */
package com.melbelia.wantong.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐商品搜索的dialog
 */

public class GoodsRecommendSearchDialog extends Dialog {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edit_search)
    EditText editText;

    private QuickAdapter<MyRecommendDto> adapter;
    /**
     * Starts empty; setKeyWord and searchGoods replace it, and getData sends it with each page
     * request.
     */
    private String keyword = "";

    public GoodsRecommendSearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Used for the adapter and for closing the keyboard.
     */
    private Context context;

    /**
     * Only stores the keyword; it takes effect on the next show() or getData call.
     */
    public void setKeyWord(String keyWord) {
        this.keyword = keyWord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_search_list);
        // Fills the view fields; show() relies on this having run before it touches editText.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        //设置dialog显示的大小
        DisplayMetrics dm = new DisplayMetrics();
        // Same sizing as the recommendation list: full display width, with the current window
        // height kept.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = getWindow().getAttributes().height;
        getWindow().setLayout(width, height);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // No data is loaded here; loading starts in show(), which runs every time the dialog
        // opens.
        initAdapter();
        initListener();

    }

    /**
     * 适配器
     */
    private void initAdapter() {
        adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_recommend_search_result) {

            @Override
            protected void convert(final BaseAdapterHelper helper, final MyRecommendDto dto) {

                TextView tvAdd = helper.getView(R.id.tv_add);
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
                TextView tvPriceOld = helper.getView(R.id.tv_price_old);
                // The market price is drawn crossed out, with only the strike-through and
                // anti-alias flags set.
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 asks the server to add this item to the recommendation list.
                        addOrDelData(1, dto.getItemId(), helper.getPosition());
                    }
                });
                // Unlike the recommendation list, no placeholder drawable is passed here.
                GlideUtil.loadPicture(dto.getImage(), iv_picture);
                tv_price.setText(String.valueOf(dto.getPrice()));
                tvPriceOld.setText("¥"+String.valueOf(dto.getGoodsMarketPrice()));
                tv_goods_name.setText(dto.getTitle());
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * 添加或删除推荐商品
     */
    private void addOrDelData(int type, String goodsId, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).addOrDelRecommendGoods(type, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        tipLayout.showContent();
                        // The added item is removed from the search results at the position
                        // captured when its button was clicked.
                        adapter.remove(position);
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        // A failed add is only logged, and the item stays in the results.
                        LogUtil.e(message);
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData() {
        LogUtil.e("seaRecommendGoods", "keyword = " + keyword);
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).searchRecommendList
                (refreshLayout.pageNumber, refreshLayout.pageSize, keyword).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<MyRecommendDto>>() {
                    @Override
                    public void success(List<MyRecommendDto> result) {
                        tipLayout.showContent();
                        // Page 1 replaces the results; later pages are appended.
                        if (refreshLayout.pageNumber == 1)
                            adapter.clear();
                        adapter.addAll(result);
                        adapter.notifyDataSetChanged();
                        // Passes this page's item count to the refresh layout so it can finish
                        // loading.
                        refreshLayout.onLoad(result.size());
                    }

                    @Override
                    public void fail(int code, String message) {
                        // The reload click set in initListener restarts from page 1 with the same
                        // keyword.
                        tipLayout.showNetError();
                        LogUtil.e(message);
                    }
                });
    }

    private void initListener() {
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
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                }
                return false;
            }
        });


    }

    /**
     * 搜索商品
     */
    private void searchGoods() {
        // A blank search is only logged, and the keyword and results stay unchanged.
        if (StringUtil.isEmpty(editText.getText().toString().trim())) {
            LogUtil.e("搜索内容不能为空");
            return;
        }
        // Closes the soft keyboard before the new results load.
        KeyBoardUtils.closeKeybord(context,editText);
        // The trimmed text becomes the keyword, and the search starts again from page 1.
        keyword = editText.getText().toString().trim();
        refreshLayout.pageNumber = 1;
        getData();
    }

    @Override
    public void show() {
        // super.show() runs first because the first show calls onCreate, which binds editText;
        // touching the field before that would find it null.
        super.show();
        editText.setText(keyword);
        // Puts the cursor at the end of the pre-filled keyword.
        editText.setSelection(keyword.length());
        // Every show restarts from page 1, so reopening the dialog always reloads the results.
        refreshLayout.pageNumber = 1;
        getData();
    }
}
