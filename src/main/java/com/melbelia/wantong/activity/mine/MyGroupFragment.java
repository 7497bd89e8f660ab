/*
 * Shows a paged list of the user's group orders for one category value, and lets the user select
 * rows in an edit mode and cancel them with one request. Rows are drawn by an adapter whose
 * binding code reads the shared selection list checkPos and the isEditStatus flag, so every change
 * to either is followed by notifyDataSetChanged. myGroupOrder loads the list page by page using
 * refreshLayout.pageNumber. A first-page result resets the selection, because stored positions
 * would no longer match the rows. cancelGroup sends the selected order ids and then drops those
 * rows locally.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyGroupDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RCProgressBar;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MyGroupFragment extends BaseFragment {
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private QuickAdapter<MyGroupDto.Info> adapter;
    /**
     * Holds the adapter positions of the selected rows, in the order they were picked. The
     * positions stay valid only while no rows are removed or reordered, so every reset of the data
     * clears this list.
     */
    private List<Integer> checkPos = new ArrayList<>();
    /**
     * Changed only through setEditStatus. When it is true, a row click toggles selection instead
     * of opening the detail screen.
     */
    private boolean isEditStatus;
    /**
     * Records whether the last select-all click selected rows. Any single-row toggle sets it back
     * to false, so the next select-all click selects again.
     */
    private boolean isSelectAll = false;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Sent as the last argument of every list request. It comes from the arguments bundle and
     * defaults to TYPE_LEFT.
     */
    private int type;

    /**
     * Stores type under the "type" key, which onGetBundle reads back.
     */
    public static MyGroupFragment getInstance(int type) {
        MyGroupFragment fragment = new MyGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        type = bundle.getInt("type", TYPE_LEFT);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_group;
    }

    @Override
    protected void init(Bundle bundle) {
        adapter = new QuickAdapter<MyGroupDto.Info>(context, R.layout.item_my_group) {
            @Override
            protected void convert(BaseAdapterHelper helper, MyGroupDto.Info item) {
                CheckBox cb_select = helper.getView(R.id.cb_select);
                TextView tvStatus = helper.getView(R.id.tv_status);
                TextView tvSurplus = helper.getView(R.id.tv_surplus);
                TextView tvNum = helper.getView(R.id.tv_num);
                RCProgressBar progressbar = helper.getView(R.id.progressbar);
                helper.setImage(R.id.iv_picture, item.getGoodsImage());
                helper.setText(R.id.tv_goods_name, item.getGoodsName());
                helper.setText(R.id.tv_price, StringUtil.to2Decimal(item.getActivityPrice()));
                helper.setText(R.id.tv_price_old, String.format("¥%1$s", StringUtil.to2Decimal(item.getGoodsPrice())));
                // For example, 3 orders against a limit of 5 shows "3/5" and fills the bar to
                // three fifths.
                tvNum.setText(item.getOrderNumber() + "/" + item.getRestrictionNum());
                progressbar.setMax(item.getRestrictionNum());
                progressbar.setProgress(item.getOrderNumber());
                tvSurplus.setText(String.format("仅剩%1$s件", item.getSurplusNum()));

                // Rows are recycled, so the checkbox state is set from checkPos on every bind
                // rather than kept from the previous item.
                if (checkPos.contains(helper.getPosition())) {
                    cb_select.setChecked(true);
                } else {
                    cb_select.setChecked(false);
                }

                // Rows with order type 1 can never be selected. Their checkbox stays hidden even
                // in edit mode, and both the click handler and select-all skip them.
                if (isEditStatus) {
                    if (item.getOrderType() == 1) {
                        cb_select.setVisibility(View.GONE);
                    } else {
                        cb_select.setVisibility(View.VISIBLE);
                    }
                } else {
                    cb_select.setVisibility(View.GONE);
                }

                // Types 0 and 3 share one label and the view_color_99 bar. Types 1 and 2 both use
                // view_color_43 and differ only in their text.
                switch (item.getOrderType()) {
                    case 0:
                    case 3:
                        tvStatus.setText("拼团失败");
                        progressbar.setProgressColor(R.color.view_color_99);
                        break;
                    case 1:
                        tvStatus.setText("进行中");
                        progressbar.setProgressColor(R.color.view_color_43);
                        break;
                    case 2:
                        tvStatus.setText("拼团成功");
                        progressbar.setProgressColor(R.color.view_color_43);
                        break;
                }

                // A new listener is set on each bind, so the captured item and helper always match
                // the row currently shown. The position is read at click time.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEditStatus) {
                            if (item.getOrderType() != 1) {
                                if (checkPos.contains(helper.getPosition())) {
                                    // The cast to Integer selects List.remove(Object), which
                                    // removes the value. Without it, remove(int) would delete by
                                    // index.
                                    checkPos.remove((Integer) helper.getPosition());
                                } else {
                                    checkPos.add(helper.getPosition());
                                }
                                adapter.notifyDataSetChanged();
                                // A manual toggle ends any select-all state, so the header box is
                                // unchecked and isSelectAll is cleared.
                                cbCheck.setChecked(false);
                                isSelectAll = false;
                            }
                        } else {
                            MyGroupDetailActivity.openActivity(context, item.getOrderId(), item.getActivityId());
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The loading view stays until the first response calls showContent or showNetError.
        tipLayout.showLoading();
        myGroupOrder();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                myGroupOrder();
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes the success handler clear the old rows and the
                // selection before adding new ones.
                refreshLayout.pageNumber = 1;
                myGroupOrder();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is advanced before the request, so the handler appends the next
                // page to the rows already shown.
                refreshLayout.pageNumber++;
                myGroupOrder();
            }
        });
    }

    @OnClick({R.id.cb_check, R.id.tv_dele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_check:
                // checkPos is rebuilt from scratch. When isSelectAll was false, every selectable
                // index is added; otherwise the list stays empty, so clicks alternate between all
                // and none. For example, types [1,2,0] give checkPos [1,2].
                checkPos.clear();
                if (!isSelectAll) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getOrderType() != 1) {
                            checkPos.add(i);
                        }
                    }
                }
                isSelectAll = !isSelectAll;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_dele:
                // With nothing selected, no cancel request is sent.
                if (checkPos.size() == 0) {
                    return;
                }
                cancelGroup();
                break;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InterfaceType {
    }

    private void myGroupOrder() {
        Http.http.createApi(UserApi.class)
                .myGroupOrder(refreshLayout.pageNumber, refreshLayout.pageSize,type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyGroupDto>() {
                    @Override
                    public void success(MyGroupDto dto) {
                        // Only a first-page result replaces the rows. Later pages append, so
                        // earlier positions, and with them the selection, stay valid.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                            checkPos.clear();
                            isSelectAll = false;
                            cbCheck.setChecked(false);
                        }
                        adapter.addAll(dto.getMyOrderInfo());
                        // Passes the number of rows received to the refresh layout; the fail
                        // handler passes -1 instead.
                        refreshLayout.onLoad(dto.getMyOrderInfo().size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String s) {
                        // On a later page, a failure keeps the rows already shown and only shows
                        // the toast. The error view replaces the list only on the first page.
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }
                        refreshLayout.onLoad(-1);
                        showToast(s);
                    }
                });
    }


    private void cancelGroup() {
        tipLayout.showLoadingTransparent();
        // Joins the selected order ids with commas, in selection order. If positions 3 and then 1
        // hold ids 7 and 9, ids becomes "7,9".
        String ids = "";
        for (int pos : checkPos) {
            if (StringUtil.isEmpty(ids)) {
                ids = adapter.getData().get(pos).getOrderId();
            } else {
                ids += "," + adapter.getData().get(pos).getOrderId();
            }
        }
        Http.http.createApi(UserApi.class)
                .cancelGroup(ids)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // The items are collected first and then removed by object, because
                        // removing by position one at a time would shift the positions that come
                        // later.
                        List<MyGroupDto.Info> list = new ArrayList<>();
                        for (int i = 0; i < checkPos.size(); i++) {
                            list.add(adapter.getData().get(checkPos.get(i)));
                        }
                        checkPos.clear();
                        adapter.getData().removeAll(list);
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String s) {
                        tipLayout.showContent();
                        showToast(s);
                    }
                });
    }

    /**
     * Switches edit mode from outside. It needs init and view binding to have run first, because
     * it uses adapter and llBottom. Rebinding shows or hides the row checkboxes, and earlier
     * selections stay in checkPos.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
        adapter.notifyDataSetChanged();
        if (isEditStatus) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

}
