/*
 * Shows one shop type's shops as a paged list with a fixed header row. Each request sends the page
 * number and size from RefreshLayout plus the type id, province and city. Pulling down reloads
 * from page 1, and pulling up appends the next page. The saved location supplies the initial
 * province and city and the per-row distance. ShopFragment calls setProvincesAndCity and later
 * refresh(), which reloads only if that setter ran since the last reload.
 */
package com.melbelia.wantong.activity.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.ShopListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ShopListFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private QuickAdapter<ShopListDto> adapter;
    private String typeId;

    /**
     * The type id travels in the arguments; onGetBundle reads it back and falls back to "" if it
     * is absent.
     */
    public static ShopListFragment getInstance(String typeId) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        typeId = bundle.getString("typeId", "");

    }

    /**
     * A saved location replaces the default province and city before the first request.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (Hawk.contains("BDLocation")) {
            location = Hawk.get("BDLocation");
            province = location.getProvince();
            city = location.getCity();
        }
        adapter = new QuickAdapter<ShopListDto>(context, R.layout.item_shop_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, ShopListDto item) {
                helper.setImage(R.id.iv_picture, item.getLogo());
                helper.setText(R.id.tv_shop_name, item.getName());
                helper.setText(R.id.tv_location, item.getAddress());
                helper.setText(R.id.tv_phone_number, item.getMobile());

                TextView tvDistance = helper.getView(R.id.tv_distance);
                // A null location means none was saved, so the distance is hidden; otherwise it is
                // shown with an "m" suffix.
                if (location != null) {//获取到了位置信息
                    tvDistance.setVisibility(View.VISIBLE);
                    tvDistance.setText(StringUtil.getDistance(StringUtil.toDouble(item.getLongitude()),
                            StringUtil.toDouble(item.getLatitude()),
                            location.getLongitude(),
                            location.getLatitude()) + "m");
                } else {//获取位置信息失败了就不显示"距离"了
                    tvDistance.setVisibility(View.GONE);
                }
            }
        };
        // The guard keeps the header from being added again when init runs on a list that already
        // has it; the header takes position 0.
        if (listView.getHeaderViewsCount() == 0) {
            View headView = LayoutInflater.from(context).inflate(R.layout.head_goods_comment, null);
            listView.addHeaderView(headView);
        }
        listView.setAdapter(adapter);

        list();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header, so data index is i - 1; tapping position 3 opens the
                // shop at index 2.
                if (i == 0) return;
                ShopDetailActivity.openActivity(context, adapter.getData().get(i - 1).getId());
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Page 1 makes the success handler clear the old rows instead of appending.
                refreshLayout.pageNumber = 1;
                list();
            }

            @Override
            public void onPullUpToRefresh() {
                // The next page is appended to the rows already shown.
                refreshLayout.pageNumber++;
                list();
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                list();
            }
        });
    }

    private XXLocation location;
    /**
     * Defaults used only when no saved location exists.
     */
    private String province = "广东省";
    private String city = "广州市";
    /**
     * Set by setProvincesAndCity and cleared by refresh once the reload has been sent.
     */
    private boolean isChangeProvinceAndCity = false;

    public void setProvincesAndCity(String province, String city) {
        this.province = province;
        this.city = city;
        isChangeProvinceAndCity = true;
    }

    /**
     * Sends the current paging state, type id and region. On page 1 success replaces the rows, on
     * any other page it appends them, and the received count goes to refreshLayout.onLoad. Failure
     * shows the error view, whose reload retries the same page.
     */
    private void list() {
        Http.http.createApi(ShopApi.class)
                .list(refreshLayout.pageNumber, refreshLayout.pageSize, typeId,province,city)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<ShopListDto>>() {
                    @Override
                    public void success(List<ShopListDto> shopListDtos) {
                        if (refreshLayout.pageNumber == 1)
                            adapter.clear();
                        adapter.addAll(shopListDtos);

                        tipLayout.showContent();
                        refreshLayout.onLoad(shopListDtos.size());
                    }

                    @Override
                    public void fail(int i, String s) {
                        showToast(s);
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * Does nothing unless the region changed; otherwise it returns to page 1 with a loading view.
     */
    public void refresh() {
        if (isChangeProvinceAndCity){
            tipLayout.showLoading();
            refreshLayout.pageNumber = 1;
            list();
            // Cleared after the request is sent, so later page selections skip the reload until
            // the picker changes the region again.
            isChangeProvinceAndCity = false;
        }
    }
}
