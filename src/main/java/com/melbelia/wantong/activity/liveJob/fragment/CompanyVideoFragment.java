/*
 * Shows a two-column, paged grid of company videos with pull-to-refresh and a load-more footer.
 * Requests are filtered by category, city and, depending on the call, job position and industry,
 * using public fields the caller sets before fetching. pageNumber is the shared state: refresh
 * sets it to 1, load-more increments it, and getVideoList then requests that page. Page 1 replaces
 * the list the adapter reads, and later pages append to it; an empty first page shows the empty
 * layout. Each successful load rebuilds the static playVideoIds array from every loaded item.
 * Tapping an item opens CompanyPlayActivity with the whole list and the tapped position.
 */
package com.melbelia.wantong.activity.liveJob.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.GridSpacingItemDecoration;
import com.melbelia.wantong.activity.liveJob.CompanyPlayActivity;
import com.melbelia.wantong.activity.liveJob.adapter.CompanyVideoAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.CompanyVideoBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.widget.TipLayout;
import com.library.activity.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//公司视频
public class CompanyVideoFragment extends BaseFragment implements MyClicker {

    /**
     * Static, so every instance and any other class share it. It starts empty and is replaced
     * after each successful load, so its length equals the number of loaded items.
     */
    public static String[] playVideoIds = new String[]{};

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    private CompanyVideoAdapter adapter;
    private List<CompanyVideoBean> list;

    public int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Sent as the "category" value in both request methods.
     */
    public String typeId = "";
    public String city = "";
    /**
     * Stays 0 unless set; it is sent only when videoType is non-zero or refreshVideoList is used.
     */
    public long jobPositionId;
    /**
     * 0 leaves jobPositionId and industryNo out of getVideoList's request; any other value
     * includes them.
     */
    public int videoType = 0;
    public String industryNo = "";

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getViewId() {
        return R.layout.fragment_seeker_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested, with
        // request code 1. The request does not block, so loading continues whatever the user
        // answers.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    getActivity(),
                    PERMISSIONS_STORAGE,
                    1
            );
        }

        list = new ArrayList<>();
        tipLayout.showLoading();
        getVideoList();
        adapter = new CompanyVideoAdapter(getActivity(), this, list);
        rvList.loadMoreFinish(false, true);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
    }

    @Override
    protected void initListener() {

    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageNumber++;
            getVideoList();
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            getVideoList();
        }
    };

    //获取公司视频列表，videoType 不为 0 时附带职位和行业筛选
    public void getVideoList() {
        // Hidden while the request runs; success shows it again only for an empty first page.
        emptyLayout.setVisibility(View.GONE);

        // Page values go in as strings, while jobPositionId goes in as a boxed long.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("category", typeId);
        map.put("city", city);
        // With videoType 0 the map has four keys; with any other value it has six.
        if (videoType != 0) {
            map.put("jobPositionId", jobPositionId);
            map.put("industryNo", industryNo);
        }

        Http.http.createApi(UserApi.class)
                .companyVideoLists(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CompanyVideoBean>>() {
                    @Override
                    public void success(List<CompanyVideoBean> lists) {
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);

                        if (lists == null) {
                            lists = new ArrayList<>();
                        }
                        // Uses pageNumber as it is when the response arrives, not when the request
                        // was sent.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // An empty later page keeps the existing rows and only turns load-more
                        // off; the empty layout is for an empty first page.
                        if (lists.size() == 0 && pageNumber == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        if (lists.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(lists);
                        adapter.notifyDataSetChanged();
                        // Rebuilt from the whole list in display order. For example, 10 items from
                        // page 1 plus 6 from page 2 give 16 ids.
                        playVideoIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            playVideoIds[i] = list.get(i).getVideoId();
                        }
                        LogUtils.e("playVideoIds=>" + playVideoIds.length);
                    }

                    @Override
                    public void fail(int status, String msg) {
                        // Undoes the load-more increment. For example, if page 2 fails, pageNumber
                        // returns to 1 and the footer is re-enabled, so the next load-more asks
                        // for page 2 again.
                        if (pageNumber > 1) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    //获取公司视频列表，始终附带职位和行业筛选
    public void refreshVideoList() {
        // Differs from getVideoList in its filters and in its failure handling below; success
        // handling is the same.
        emptyLayout.setVisibility(View.GONE);

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("category", typeId);
        map.put("city", city);
        map.put("jobPositionId", jobPositionId);
        map.put("industryNo", industryNo);

        Http.http.createApi(UserApi.class)
                .companyVideoLists(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CompanyVideoBean>>() {
                    @Override
                    public void success(List<CompanyVideoBean> lists) {
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);

                        if (lists == null) {
                            lists = new ArrayList<>();
                        }
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        if (lists.size() == 0 && pageNumber == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        if (lists.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(lists);
                        adapter.notifyDataSetChanged();
                        playVideoIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            playVideoIds[i] = list.get(i).getVideoId();
                        }
                        LogUtils.e("playVideoIds=>" + playVideoIds.length);
                    }

                    @Override
                    public void fail(int status, String msg) {
                        // On failure, pageNumber and the footer state are left unchanged.
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }


    @Override
    public void myClick(View v, int pos) {
        // Expects an Integer row index as the clicked view's tag; the cast throws otherwise.
        int position = (int) v.getTag();
        Intent intent = new Intent(context, CompanyPlayActivity.class);
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the whole loaded list is passed, and "position" indexes
        // into it.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
