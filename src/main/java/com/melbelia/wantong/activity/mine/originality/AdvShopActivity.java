/*
 * Shows a two-column grid of goods fetched from UserApi.maybeLikeGoodsList, plus an apply button
 * that opens ApplyOriginalityActivity. The activity is both the owner of list and the MyClicker,
 * so a tapped cell's position indexes straight into list to open GoodsDetailActivity with that
 * item's id. The request starts in init; on success the list is replaced and the adapter
 * refreshed, and on failure the server message is toasted.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.mine.adapter.NewOriginalityShopAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 创客专区：还不是创客的用户在这里申请成为创客（ApplyOriginalityActivity），下面是推广员推荐商品。
 */
public class AdvShopActivity extends BaseActivity implements MyClicker {
    /**
     * Shared by reference with the adapter, so it is changed in place rather than reassigned; a
     * new list object would not reach the adapter.
     */
    private List<HotGoodsDto> list = new ArrayList<>();
    private NewOriginalityShopAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_adv_shop;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("创客专区");
        adapter = new NewOriginalityShopAdapter(this, this, list);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        // A span count of 2 puts two goods in each row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);
        Http.http.createApi(UserApi.class)
                .maybeLikeGoodsList()
                .compose(this.<List<HotGoodsDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<HotGoodsDto>>() {
                    @Override
                    public void success(List<HotGoodsDto> data) {
                        // Clearing before adding replaces the contents, so the grid shows only the
                        // latest response.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, ApplyOriginalityActivity.class);
            }
        });
    }

    @Override
    public void myClick(View v, int position) {
        // position comes from the cell's tag, set at bind time against this same list.
        GoodsDetailActivity.openActivity(context, list.get(position).getItemId());
    }
}
