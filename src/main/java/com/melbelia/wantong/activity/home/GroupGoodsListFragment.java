/*
 * Lists the group-buy goods of one group, whose id reaches the fragment through getInstance's
 * arguments and is read in onGetBundle. init builds the row adapter, adds a footer and loads the
 * first page through groupList. Pull-down resets the page to 1, pull-up moves to the next page,
 * and reload retries the current one. The page number and page size live on refreshLayout and are
 * shared by all three paths. A success on page 1 replaces the rows and later pages append; a
 * failure on a later page steps the counter back. Tapping a row or its open-group button opens the
 * create-group screen for that row's activity id.
 */
package com.melbelia.wantong.activity.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.GroupListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class GroupGoodsListFragment extends BaseFragment {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;


    private QuickAdapter<GroupListDto.ActivityGoodslistBean> adapter;
    /**
     * An empty string when the arguments have no groupId key, because of the default given to
     * getString.
     */
    private String groupId;


    /**
     * The id is stored in the arguments Bundle rather than a field, so Android can hand it back
     * when it re-creates the fragment.
     */
    public static GroupGoodsListFragment getInstance(String groupId) {
        GroupGoodsListFragment fragment = new GroupGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        groupId = bundle.getString("groupId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // convert runs each time a row is bound, and row views are reused, so every text, image
        // and listener is set again here for the current item.
        adapter = new QuickAdapter<GroupListDto.ActivityGoodslistBean>(context,
                R.layout.item_group_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupListDto.ActivityGoodslistBean item) {
                // 名称
                helper.setText(R.id.tv_name, String.format("【%1$s人团】%2$s",
                        item.getRestrictionNum(), item.getGoodsName()));

                //价格
                helper.setText(R.id.tv_price, StringUtil.to2Decimal(item.getActivityPrice()));

                // 原价
                TextView tvPriceOld = helper.getView(R.id.tv_price_old);
                // The original price is shown after a ¥ sign, in the two-decimal form that
                // StringUtil.to2Decimal gives.
                tvPriceOld.setText(String.format("¥%1$s",
                        StringUtil.to2Decimal(item.getGoodsPrcie())));
                // Strike-through is added to the paint's existing flags, keeping anti-aliasing.
                tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // 单买价
                helper.setText(R.id.tv_price_single, String.format("单买价 ¥%1$s",
                        StringUtil.to2Decimal(item.getGoodsSalePrice())));

                // 参团人数
                helper.setText(R.id.tv_join_num, String.format("已有%1$s人参加",
                        item.getPartPersonNum()));


                // 图片
                helper.setImage(R.id.iv_picture, item.getGoodsImage());

                // Both the whole row and the open-group button lead to the same create-group
                // screen for item's activity id.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 进行拼团
                        GroupGoodsDetailActivity.openCreateGroup(context,
                                item.getActivityId());
                    }
                });

                helper.setOnClickListener(R.id.btn_oepn_group, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 进行拼团
                        GroupGoodsDetailActivity.openCreateGroup(context,
                                item.getActivityId());
                    }
                });
            }
        };




        LayoutInflater inflater = LayoutInflater.from(context);
        // The footer is inflated with no parent, so it gets no layout params from the ListView.
        View view = inflater.inflate(R.layout.footer_group_goods_list, null);

        // The footer is added before setAdapter; older Android versions reject addFooterView once
        // an adapter is set.
        listView.addFooterView(view, null, true);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(adapter);


        // The loading state is shown only here; later refreshes and reloads call groupList without
        // it.
        tipLayout.showLoading();
        groupList();




    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Going back to page 1 makes the next success clear the adapter instead of
                // appending.
                refreshLayout.pageNumber = 1;
                groupList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The counter is raised before the request; if the request fails, groupList lowers
                // it again.
                refreshLayout.pageNumber++;
                groupList();
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                groupList();
            }
        });
    }

    private void groupList() {
        Http.http.createApi(HomeApi.class)
                .groupList(refreshLayout.pageNumber, refreshLayout.pageSize, groupId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GroupListDto>() {
                    @Override
                    public void success(GroupListDto response) {
                        List<GroupListDto.ActivityGoodslistBean> datas = response.getActivityGoodslist();
                        // Page 1 replaces all rows; any later page appends. For example, if page 2
                        // returns 7 goods, they are added after the rows already shown and onLoad
                        // receives 7.
                        if (refreshLayout.pageNumber == 1) adapter.clear();
                        adapter.addAll(response.getActivityGoodslist());
                        tipLayout.showContent();
                        // onLoad receives the number of rows this page returned.
                        refreshLayout.onLoad(datas.size());
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // setRefreshing(false) ends the pull gesture whether the request was a
                        // refresh or a load-more.
                        showToast(errorMsg);
                        refreshLayout.setRefreshing(false);
                        // If page 3 fails, the counter goes back to 2, so the next pull-up asks
                        // for page 3 again. A failure on page 1 instead shows the network-error
                        // state, whose reload button calls groupList.
                        if (refreshLayout.pageNumber != 1) {
                            refreshLayout.pageNumber--;
                        } else {
                            tipLayout.showNetError();
                        }
                    }
                });
    }

}
