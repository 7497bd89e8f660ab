/*
 * Loads coupons of one state from the user API into a list, one page at a time: pulling down
 * reloads page 1, pulling up appends the next page, and the tip layout switches between loading,
 * empty, network-error and content. The host activity drives edit mode through setEditStatus,
 * selectAll and delMore. Each coupon DTO's check flag is the shared state behind row clicks,
 * select-all, checkedIds and delete. Row clicks toggle a flag only while editing and report back
 * through callBack whether every row is now checked. A successful delete leaves edit mode and
 * reloads page 1.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyCouponDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.utils.BigDecimalUtil;
import com.library.utils.DateUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * 我的优惠券的一页：state 0 未使用，1 已使用，2 已过期。
 * 过期页可进入编辑：点一行勾选，selectAll 全选，delMore 删除勾选的券；勾选变化时经 CallBack.selectAll
 * 让页面的全选框跟着变。
 */
public class MyCouponFragment extends BaseFragment {

    private ListView listView;
    private RefreshLayout refreshLayout;
    private TipLayout tipLayout;

    /**
     * Read from the "state" argument, sent with every list request, and used to colour prices (0
     * red, anything else grey).
     */
    private int state;
    /**
     * Shows the checkboxes in each row and decides whether a row click toggles anything.
     */
    private boolean isEdit;
    private QuickAdapter<MyCouponDto> adapter;
    /**
     * Set only when the host context implements CallBack and null otherwise, so every use checks
     * for null first.
     */
    private CallBack callBack;

    /**
     * State goes into the arguments bundle under "state", the same key onGetBundle reads back.
     */
    public static MyCouponFragment getInstance(int state) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallBack) {
            callBack = (CallBack) context;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        state = bundle.getInt("state");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listView = (ListView) getView().findViewById(R.id.listView);
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        tipLayout = (TipLayout) getView().findViewById(R.id.tipLayout);
        // Each row's checkbox is set from item.isCheck on every bind, so a recycled row view never
        // keeps the tick of a previous coupon.
        adapter = new QuickAdapter<MyCouponDto>(context, R.layout.item_my_coupon) {
            @Override
            protected void convert(BaseAdapterHelper helper, MyCouponDto item) {
                CheckBox cbCheck = helper.getView(R.id.cb_check);
                cbCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                cbCheck.setChecked(item.isCheck());
                // Rule type 120 prints as a discount, for example minus 85 divided by 10 to one
                // place gives 8.5; any other rule type prints the yuan sign before the raw minus
                // value.
                TextView tvPrice = helper.getView(R.id.tv_price);
                // 折扣券的 minus 是十倍的折扣，85 即 8.5 折
                tvPrice.setText(item.getRuleType() == 120
                        ? BigDecimalUtil.div(Double.valueOf(item.getMinus()), 10, 1) + "折"
                        : "¥" + item.getMinus());
                tvPrice.setTextColor(state == 0 ? Color.parseColor("#F5222D") : getResources().getColor(R.color.text_color_9b));
                // Type 1 and type 2 get their own labels, and any other type value falls back to
                // the general-coupon label.
                helper.setText(R.id.tv_title, String.format("【%1$s】 %2$s",
                        item.getType() == 1 ? "代金券" : item.getType() == 2 ? "专场券" : "通用券", item.getName()));
                helper.setText(R.id.tv_price_full, String.format("满%1$s元可用", item.getFull()));
                helper.setText(R.id.tv_date, DateUtil.parseToString(item.getBeginDate(), "yyyy-MM-dd")
                        + "-" + DateUtil.parseToString(item.getEndDate(), "yyyy-MM-dd"));
            }
        };
        listView.setAdapter(adapter);
        // The loading view shows until the first request reports success or failure.
        tipLayout.showLoading();
        myCoupon();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down starts over at page 1, and success then clears the list before adding
                // rows.
                refreshLayout.pageNumber = 1;
                myCoupon();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the next page, and success appends its rows to those already
                // shown.
                refreshLayout.pageNumber++;
                myCoupon();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                // Reload also restarts at page 1, because the error view it replaces is only shown
                // for a failed first page.
                refreshLayout.pageNumber = 1;
                myCoupon();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside edit mode, row clicks do nothing.
                if (!isEdit) {
                    return;
                }
                MyCouponDto item = adapter.getItem(position);
                item.setCheck(!item.isCheck());
                adapter.notifyDataSetChanged();
                // all starts true and is ANDed with each row's flag. For example, three rows with
                // two checked give false, so the host's select-all box clears.
                boolean all = true;
                for (MyCouponDto dto : adapter.getData()) {
                    all &= dto.isCheck();
                }
                if (callBack != null) {
                    callBack.selectAll(all);
                }
            }
        });
    }

    private void myCoupon() {
        Http.http.createApi(UserApi.class)
                .myCoupon(refreshLayout.pageNumber, refreshLayout.pageSize, state)
                .compose(this.<List<MyCouponDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyCouponDto>>() {
                    @Override
                    public void success(List<MyCouponDto> data) {
                        // Page 1 replaces the list; later pages keep what is already shown.
                        if (refreshLayout.pageNumber == 1) adapter.clear();
                        adapter.addAll(data);
                        // The empty view depends on the whole list, not just this page, so an
                        // empty later page still shows content.
                        if (adapter.getCount() == 0) tipLayout.showEmpty();
                        else tipLayout.showContent();
                        // Passes the number of rows this page returned to the refresh layout.
                        refreshLayout.onLoad(data.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // A failed first page swaps in the network-error view; a failed later page
                        // keeps the list and reports -1 to the refresh layout.
                        if (refreshLayout.pageNumber == 1) tipLayout.showNetError();
                        else refreshLayout.onLoad(-1);
                    }
                });
    }

    /**
     * 进入或退出编辑；没有券时进不了编辑，返回 false
     */
    public boolean setEditStatus(boolean edit) {
        // Edit mode starts only when the list has rows. For example, edit=true with 0 coupons
        // gives false, which the caller gets back.
        isEdit = edit && adapter.getCount() > 0;
        if (!isEdit) {
            // Leaving edit clears every check, so old ticks cannot reach a later delete.
            selectAll(false);
        }
        adapter.notifyDataSetChanged();
        return isEdit;
    }

    /**
     * Sets the same flag on every loaded row. It is called by the host's select-all box and by
     * setEditStatus(false).
     */
    public void selectAll(boolean check) {
        for (MyCouponDto dto : adapter.getData()) {
            dto.setCheck(check);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 勾选的券 id，以逗号分隔
     */
    private String checkedIds() {
        // A comma goes only before ids after the first. For example, checked ids 5 and 9 give
        // "5,9", and no checked rows give "".
        StringBuilder ids = new StringBuilder();
        for (MyCouponDto dto : adapter.getData()) {
            if (dto.isCheck()) {
                ids.append(ids.length() == 0 ? "" : ",").append(dto.getId());
            }
        }
        return ids.toString();
    }

    /**
     * 删除勾选的过期券，成功后退出编辑并重新加载本页和各页的数量
     */
    public void delMore() {
        String ids = checkedIds();
        // With nothing checked, no request is sent; the user gets a toast and edit mode ends.
        if (ids.isEmpty()) {
            showToast("请选择要删除的优惠券");
            setEditStatus(false);
            return;
        }
        // The loading dialog is dismissed in both the success and the failure callback.
        showLoadingDialog();
        Http.http.createApi(UserApi.class)
                .removeExpire(ids)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showToast("删除成功");
                        // Leaves edit mode and tells the host that not every row is checked, so
                        // its select-all box clears too.
                        setEditStatus(false);
                        if (callBack != null) {
                            callBack.selectAll(false);
                        }
                        // Reloads from page 1 so the removed coupons drop out of the list.
                        refreshLayout.pageNumber = 1;
                        myCoupon();
                        // The coupon counts are refreshed only when the host is MyCouponActivity.
                        if (context instanceof MyCouponActivity) {
                            ((MyCouponActivity) context).couponCount();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        // A failed delete also leaves edit mode, which clears every check.
                        setEditStatus(false);
                    }
                });
    }

    /**
     * Implemented by the host activity to mirror whether every row is checked.
     */
    public interface CallBack {
        void selectAll(boolean b);
    }
}
