/*
 * Shows the user's recommended goods in a full-width dialog anchored to the bottom of the screen,
 * loads them page by page from the server and lets each one be deleted. onCreate binds the views,
 * sizes the window, builds the adapter, loads page 1 and then wires the listeners, in that order,
 * because the load and the listeners use the adapter and the bound views. The refresh layout's
 * pageNumber is shared state: pull-down, reload and closing the search dialog reset it to 1,
 * pull-up increments it, and getData reads it both for the request and to decide whether to clear
 * the list. Searching opens a GoodsRecommendSearchDialog, and closing that dialog reloads this
 * list.
 */
package com.melbelia.wantong.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品推荐列表
 */

public class GoodsRecommendDialog extends Dialog {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.ll_noRecommend)
    LinearLayout llNoRecommend;

    /**
     * Holds the rows shown; its data list supplies the positions passed to deletion and is
     * renumbered after a delete.
     */
    private QuickAdapter<MyRecommendDto> adapter;
    /**
     * Number of rows already shown when a page arrives; getData uses it as the starting point for
     * numbering the new page.
     */
    private int num = 0;
    /**
     * Created once in onCreate and reused for every search; its dismiss listener, set in
     * initListener, refreshes this list.
     */
    private GoodsRecommendSearchDialog searchDialog;
    /**
     * Kept for the adapter, the toast and the search dialog, which all need a Context after
     * construction.
     */
    private Context context;
    /**
     * Only stores the context; the view fields stay null until onCreate binds them.
     */
    public GoodsRecommendDialog(@NonNull Context context) {
        super(context, R.style.live_goods_recommend_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_list);
        // Must follow setContentView, since it looks the @BindView fields up in the inflated
        // layout; anything that uses those fields has to come after it.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        //设置dialog显示的大小
        DisplayMetrics dm = new DisplayMetrics();
        // Width becomes the full display width in pixels, while the height is read back from the
        // current window attributes so that only the width changes.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = getWindow().getAttributes().height;
        getWindow().setLayout(width, height);

        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Built with the same style as this dialog; its views are not bound until it is first
        // shown.
        searchDialog = new GoodsRecommendSearchDialog(context, R.style.live_goods_recommend_dialog);

        // initAdapter has to run before getData, because the success callback clears and fills the
        // adapter.
        initAdapter();
        getData();
        initListener();
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        // Each row shows price, sequence number, title, picture and a struck-through market price,
        // and has a delete button.
        adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_recommend_list) {

            @Override
            protected void convert(final BaseAdapterHelper helper, final MyRecommendDto dto) {
                ((TextView) helper.getView(R.id.tv_price)).setText(String.valueOf(dto.getPrice()));
                ((TextView) helper.getView(R.id.tv_num)).setText(String.valueOf(dto.getNum()));
                ((TextView) helper.getView(R.id.tv_goods_name)).setText(dto.getTitle());
                TextView tvPriceOld = helper.getView(R.id.tv_price_old);
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                // default_image is the placeholder drawable handed to the picture loader for this
                // row.
                GlideUtil.loadPicture(dto.getImage(), iv_picture, R.drawable.default_image);
                // The market price is shown with a yuan sign in front, for example 99.0 becomes
                // ¥99.0.
                tvPriceOld.setText("¥"+String.valueOf(dto.getGoodsMarketPrice()));
                // setFlags replaces all paint flags, so the old price is drawn crossed out and
                // anti-aliased, with no other flags kept.
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 2 asks the server to delete this item; the row position is read
                        // from the helper when the click happens.
                        addOrDelData(2, dto.getItemId(), helper.getPosition());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Covers the list with a loading state until the request succeeds or fails.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).myRecommendList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<MyRecommendDto>>() {
                    @Override
                    public void success(List<MyRecommendDto> result) {
                        // Page 1 means a fresh load, so old rows are dropped and numbering
                        // restarts from zero.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                            num = 0;
                        }
                        // Numbering continues after the rows already shown: with 10 rows shown, a
                        // new page of 5 gets numbers 11 to 15.
                        if (adapter.getData().size() != 0)
                            num = adapter.getData().size();
                        // Numbers are written into the DTOs before addAll, so the rows bind with
                        // their numbers already set.
                        sortList(num, result);
                        adapter.addAll(result);
                        // The empty-state view appears only when no rows are left after the merge,
                        // not merely when this page is empty.
                        if (adapter.getData().size() == 0){
                            llNoRecommend.setVisibility(View.VISIBLE);
                        }else {
                            llNoRecommend.setVisibility(View.GONE);
                        }
                        // Hands the number of items on this page to the refresh layout so it can
                        // finish its loading state.
                        refreshLayout.onLoad(result.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // On failure the content is restored first and then the network error view
                        // is shown; the reload click, set in initListener, restarts from page 1.
                        tipLayout.showContent();
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * 从count之后依次设置序号
     */
    private void sortList(int count, List<MyRecommendDto> list) {
        // Writes count+1, count+2 and so on into the list in place: count 3 with two items gives 4
        // and 5, and an empty list changes nothing.
        for (int i = 1; i <= list.size(); i++) {
            count += 1;
            list.get(i - 1).setNum(count);
        }
    }

    /**
     * 添加或删除推荐商品
     */
    private void addOrDelData(int type, String goodsId, final int position) {
        // Type 1 adds an item and type 2 deletes one; this dialog only deletes, and the search
        // dialog adds.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).addOrDelRecommendGoods(type, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        tipLayout.showContent();
                        // After a successful delete the row is taken out of the adapter's data and
                        // every remaining row is renumbered from 1, so deleting row 2 of 4 leaves
                        // 1, 2, 3; notifyDataSetChanged then redraws the list.
                        adapter.getData().remove(position);
                        sortList(0, adapter.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // A failed delete is only logged, and the row stays in place.
                        tipLayout.showContent();
                        LogUtil.e(message);
                    }
                });
    }

    /**
     * 监听事件
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down starts over from page 1, which makes getData clear the list.
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the next page, and its rows are appended after the current
                // ones.
                refreshLayout.pageNumber++;
                getData();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload after a network error starts again from page 1.
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast; otherwise the trimmed text becomes the search
                // keyword, and the search dialog's show() runs the search.
                if (StringUtil.isEmpty(editText.getText().toString())) {
                    Toast.makeText(context, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                } else {
                    searchDialog.setKeyWord(editText.getText().toString().trim());
                    searchDialog.show();
                }
            }
        });
        searchDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Reloads from page 1 whenever the search dialog closes, so the
                // list is fetched again after goods are added there.
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor go on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input is ignored, and the search dialog is not
                    // opened.
                    if (StringUtil.isEmpty(editText.getText().toString().trim()))
                        return false;
                    searchDialog.setKeyWord(editText.getText().toString());
                    searchDialog.show();
                }
                return false;
            }
        });

    }
}
