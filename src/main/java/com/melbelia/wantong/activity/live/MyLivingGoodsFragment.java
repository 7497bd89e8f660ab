/*
 * Shows the user's recommended living goods as a paged, checkable list and deletes the checked
 * items. getData loads the page given by refreshLayout.pageNumber. Page 1 replaces the list and
 * clears the selection, and later pages append to it. sortList gives every item a running number.
 * The row check boxes keep selecteds and currentSelect in step. The confirm button opens a dialog,
 * which sends the ids of the selected items through addOrDelData and then reloads page 1.
 * onDestroyView cancels both requests before it unbinds the views.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RoundCheckBox;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.BaseDialog;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLivingGoodsFragment extends BaseFragment {
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_noRecommend)
    LinearLayout llNoRecommend;
    private QuickAdapter<MyRecommendDto> adapter;
    /**
     * Holds the item objects themselves, so contains and remove rely on MyRecommendDto equality.
     */
    private List<MyRecommendDto> selecteds; //选中的直播商品
    /**
     * This is the number of rows already listed, and it is the starting point for numbering the
     * next page.
     */
    private int num = 0;
    /**
     * Counts the checked items and is shown as "n/100"; it changes together with selecteds in the
     * check listener.
     */
    private int currentSelect = 0;
    Unbinder unbinder;
    /**
     * The dialog is built on the first tap of the confirm button and reused after that.
     */
    BaseDialog deleteDialog;
    /**
     * Both subscriptions are kept so that onDestroyView can cancel any request still in flight.
     */
    private Subscription dataSubscription;
    private Subscription deleteSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is stored because onDestroyView has to release these bindings.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a late callback from using view fields that unbind is about to
        // set to null.
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        if (deleteSubscription != null) {
            deleteSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void init(Bundle bundle) {
        tvConfirm.setText("删除");
        // selecteds has to exist before initAdapter and getData run, because convert and success
        // both use it.
        selecteds = new ArrayList<>();
        initAdapter();
        getData();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Going back to page 1 makes getData replace the list and reset the selection.
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // On a later page, getData appends results instead of replacing them.
                refreshLayout.pageNumber++;
                getData();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // A reload after a network error starts again from page 1 in the same way.
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm handler reads selecteds when it is clicked, not when the dialog is
                // built, so it always sees the current selection.
                if (deleteDialog == null) {
                    deleteDialog = new BaseDialog(context, R.layout.dialog_base_tip);
                    deleteDialog.setCancelClickListener(R.id.btn_cancel);
                    deleteDialog.setText(R.id.tv_content, "确认删除选中的商品？");
                    deleteDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (selecteds.size() > 0) {
                                // Ids are collected in selection order; for example, three checked
                                // rows give a three-item array.
                                String[] ss = new String[selecteds.size()];
                                for (int i = 0; i < ss.length; i++) {
                                    ss[i] = selecteds.get(i).getItemId();
                                }
                                // The operation code is 0, and success is reported to the user as
                                // a deletion.
                                addOrDelData(0, ss);
                            } else {
                                showToast("暂无选中商品");
                            }
                            // The dialog closes whether or not a request was sent.
                            deleteDialog.dismiss();
                        }
                    });
                }
                deleteDialog.show();
            }
        });
    }

    /**
     * Sends the ids with operation code i. On success it reloads from page 1, which also clears
     * the selection; on failure the error is logged and shown.
     */
    private void addOrDelData(int i, String[] ss) {
        tipLayout.showLoadingTransparent();
        // The request runs on the io scheduler, and the callbacks are delivered on the main thread
        // so they can update views.
        deleteSubscription = Http.http.createApi(UserApi.class).addOrDelMyGoods("", ss, i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        tipLayout.showContent();
                        showToast("删除成功");
                        // Reloading from page 1 also clears adapter rows, selecteds and the
                        // counter inside getData's success.
                        refreshLayout.pageNumber = 1;
                        getData();
                    }

                    @Override
                    public void fail(int code, String errmsg) {
                        // On failure the selection stays as it was, so the same items can be sent
                        // again.
                        tipLayout.showContent();
                        LogUtil.e(errmsg);
                        showToast(errmsg);
                    }
                });
    }

    private void initAdapter() {
        adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_my_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MyRecommendDto item) {
                TextView tvGoodPrice = (TextView) helper.getView(R.id.tv_good_price);
                // The price is shown with a ¥ prefix in front of the raw value returned by
                // getPrice.
                tvGoodPrice.setText("¥" + item.getPrice());
                TextView tvGoodName = (TextView) helper.getView(R.id.tv_good_name);
                tvGoodName.setText(item.getTitle());
                ImageView imageView = (ImageView) helper.getView(R.id.image_good);
                RoundCheckBox radioSelectGoods = (RoundCheckBox) helper.getView(R.id.radio_select_goods);
                GlideUtil.loadPicture(item.getImage(), imageView, R.drawable.default_image);
                // Rows are recycled, so the check state is restored from selecteds every time a
                // row is bound, without the listener left from the row's previous item.
                radioSelectGoods.setOnCheckedChangeListener(null);
                if (selecteds.contains(item)) {
                    radioSelectGoods.setChecked(true);
                } else {
                    radioSelectGoods.setChecked(false);
                }
                radioSelectGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Unchecking removes the item and lowers the count, and checking adds it
                        // and raises the count. For example, checking two rows and then unchecking
                        // one shows "1/100".
                        if (!b) {
                            currentSelect--;
                            selecteds.remove(item);
                        } else {
                            currentSelect++;
                            selecteds.add(item);
                        }
                        tvSelectedNum.setText(currentSelect + "/100");
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    public void getData() {
        // A transparent loading layer covers the list until success or fail calls showContent.
        tipLayout.showLoadingTransparent();
        dataSubscription = Http.http.createApi(UserApi.class)
                .myRecommendList("", refreshLayout.pageNumber, refreshLayout.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<MyRecommendDto>>() {
                    @Override
                    public void success(List<MyRecommendDto> result) {
                        // Only a first-page load clears the rows, the selection, num and the
                        // label.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                            selecteds.clear();
                            num = 0;
                            currentSelect = 0;
                            tvSelectedNum.setText(currentSelect + "/100");
                        }
                        // Numbering continues from the rows already shown. With 20 rows listed,
                        // the next page is numbered from 21. After a page-1 clear the size is 0,
                        // so num stays 0 and numbering starts at 1.
                        if (adapter.getData().size() != 0) {
                            num = adapter.getData().size();
                        }
                        // The numbers are written into the new items before they are added, so the
                        // adapter never shows unnumbered rows.
                        sortList(num, result);
                        adapter.addAll(result);
                        // The empty view depends on the total number of rows, not on the size of
                        // this page.
                        if (adapter.getData().size() == 0) {
                            llNoRecommend.setVisibility(View.VISIBLE);
                        } else {
                            llNoRecommend.setVisibility(View.GONE);
                        }
                        // The refresh layout is given this page's item count.
                        refreshLayout.onLoad(result.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String errmsg) {
                        // The loading layer is removed before the error view is shown; the error
                        // view's reload starts from page 1.
                        tipLayout.showContent();
                        tipLayout.showNetError();
                    }
                });

    }

    /**
     * Sets one-based running numbers in place: the item at index i-1 gets num+i. For example, num
     * 20 and three items give 21, 22 and 23, while an empty list changes nothing.
     */
    private void sortList(int num, List<MyRecommendDto> list) {
        for (int i = 1; i <= list.size(); i++) {
            list.get(i - 1).setNum(num + i);
        }
    }
}
