/*
 * Shows a refreshable list of goods loaded from UserApi, lets the user tick rows with round check
 * boxes, and after a confirm dialog sends the ticked item ids to addOrDelMyGoods with state 1. A
 * load goes getData, then sortList numbers the new rows after those already shown, then the
 * adapter appends them; a page-one load replaces the rows instead. The selection lives in two
 * pieces of shared state, the selecteds list and the currentSelect counter, and both are reset on
 * a page-one load and after a successful add. A successful add also reloads myLivingGoodsFragment
 * in the hosting MyLivingGoodsActivity from page 1, so this fragment only works inside that
 * activity.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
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

/**
 * 全部产品界面
 */
public class AllGoodsFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private QuickAdapter<MyRecommendDto> adapter;
    /**
     * Items the user has ticked; contains and remove match entries through MyRecommendDto
     * equality.
     */
    private List<MyRecommendDto> selecteds;
    /**
     * Count of rows already in the adapter before an append, used as the numbering offset for new
     * rows.
     */
    private int num = 0;
    /**
     * Shown as "n/100"; it moves with each check change and is not recomputed from selecteds.
     */
    private int currentSelect = 0;
    /**
     * Built on the first confirm tap and reused on later taps.
     */
    BaseDialog deleteDialog;
    /**
     * Holds the latest load request; each getData call overwrites it, and onDestroyView cancels
     * it.
     */
    private Subscription dataSubscription;

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must exist before initAdapter and getData, because convert and the success callback both
        // read it.
        selecteds = new ArrayList<>();
        tvConfirm.setText("添加");
        initAdapter();
        getData();
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Page 1 makes the success callback clear the old rows and the selection before
                // adding the new ones.
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is not sent in the request, but success reads it to choose
                // between appending and replacing.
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

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inner listener reads selecteds when the button is pressed, so a dialog
                // reused later still sends the current selection.
                if (deleteDialog == null) {
                    deleteDialog = new BaseDialog(context, R.layout.dialog_base_tip);
                    deleteDialog.setCancelClickListener(R.id.btn_cancel);
                    deleteDialog.setText(R.id.tv_content, "确认添加选中的商品？");
                    deleteDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selecteds.size() > 0) {
                                // Ids are copied in the order the items were ticked.
                                String[] itemIds = new String[selecteds.size()];
                                for (int i = 0; i < itemIds.length; i++) {
                                    itemIds[i] = selecteds.get(i).getItemId();
                                }
                                addOrDelData(1, itemIds);
                            } else {
                                showToast("暂无选中商品");
                            }
                            // Dismissed on both paths, including when nothing is selected.
                            deleteDialog.dismiss();
                        }
                    });
                }
                deleteDialog.show();
            }
        });
    }


    private void initAdapter() {
        adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_my_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, MyRecommendDto item) {
                TextView tvPrice = helper.getView(R.id.tv_good_price);
                tvPrice.setText("¥" + item.getPrice());
                TextView tvName = helper.getView(R.id.tv_good_name);
                tvName.setText(item.getTitle());
                ImageView imageGood = helper.getView(R.id.image_good);
                RoundCheckBox roundCheckBox = helper.getView(R.id.radio_select_goods);
                GlideUtil.loadPicture(item.getImage(), imageGood, R.drawable.default_image);
                // A recycled row still carries the listener of its previous item; detaching it
                // first stops the setChecked below from changing the counter and list for the
                // wrong item.
                roundCheckBox.setOnCheckedChangeListener(null);
                if (selecteds.contains(item)) {
                    roundCheckBox.setChecked(true);
                } else {
                    roundCheckBox.setChecked(false);
                }
                // This new listener captures the item just bound, so later taps update the
                // selection for the right row.
                roundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            currentSelect++;
                            selecteds.add(item);
                        } else {

                            currentSelect--;
                            selecteds.remove(item);

                        }
                        tvSelectedNum.setText(currentSelect + "/100");
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the view; onDestroyView needs the returned
        // Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a pending load so its callback does not touch views that are about to be
        // unbound.
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    private void getData() {
        // The transparent loading overlay stays until success or fail replaces it.
        tipLayout.showLoadingTransparent();
        dataSubscription = Http.http.createApi(UserApi.class).searchRecommendGoodsList("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<MyRecommendDto>>() {

                    @Override
                    public void success(List<MyRecommendDto> list) {
                        // Page 1 means a replace: rows, selection and counter text are all reset.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                            selecteds.clear();
                            currentSelect = 0;
                            tvSelectedNum.setText(currentSelect + "/100");
                        }
                        // Example: with 20 rows shown, num is 20, so the new rows are numbered 21,
                        // 22 and so on.
                        num = adapter.getData().size();
                        sortList(num, list);

                        adapter.addAll(list);
                        // Passes the size of the fetched list to refreshLayout.onLoad.
                        refreshLayout.onLoad(list.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Shows the content view, then switches to the network error view, which
                        // offers reload.
                        tipLayout.showContent();
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * Writes running numbers into the fetched items in place, before they reach the adapter.
     * Example: i = 20 with three items sets 21, 22 and 23. An empty list changes nothing.
     */
    private void sortList(int i, List<MyRecommendDto> list) {
        for (int j = 1; j <= list.size(); j++) {

            int m = i + 1;
            list.get(j - 1).setNum(m);
            i = m;
        }
    }

    /**
     * The state argument picks the server action; this class only calls it with 1, from the add
     * dialog.
     */
    private void addOrDelData(int state, String[] array) {
        Http.http.createApi(UserApi.class).addOrDelMyGoods("", array, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void success(String msg) {
                        selecteds.clear();
                        currentSelect = 0;
                        tvSelectedNum.setText(currentSelect + "/100");
                        showToast("操作成功");
                        // The rebind runs convert again, which unticks every row now that
                        // selecteds is empty. The next lines cast the host to
                        // MyLivingGoodsActivity and reload its goods list from page 1, so any
                        // other host throws ClassCastException.
                        adapter.notifyDataSetChanged();
                        ((MyLivingGoodsActivity) getActivity()).myLivingGoodsFragment.refreshLayout.pageNumber = 1;
                        ((MyLivingGoodsActivity) getActivity()).myLivingGoodsFragment.getData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The selection is kept on failure, so the user can confirm again.
                        showToast(msg);
                        LogUtil.e(msg);
                    }
                });
    }
}
