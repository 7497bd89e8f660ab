/*
 * Shows a paged list of job-seeker applications fetched from seekerSendList, ten per page.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more advances the page and
 * appends to it. The shared list is the adapter's data and pageNumber is the page last requested,
 * both changed by the callbacks. A tap reported through myClick fetches that company's video and
 * opens CompanyPlayActivity with it.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.GridSpacingItemDecoration;
import com.melbelia.wantong.activity.liveJob.adapter.SeekersListAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.dto.SeekerListBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseActivity;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 求职者投递列表
 */
public class SeekersListActivity extends BaseActivity implements MyClicker {
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private SeekersListAdapter adapter;
    private List<SeekerListBean> list;
    /**
     * One-based page last requested; load-more raises it before sending and a failed later page
     * lowers it again.
     */
    public int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_company_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("企业申请列表");
        tipLayout.showLoading();
        getInviteList();
        list = new ArrayList<>();
        adapter = new SeekersListAdapter(this, this, list);
        // Starts the footer with load-more enabled before any page has arrived.
        rvList.loadMoreFinish(false, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        DefineLoadMoreView view = new DefineLoadMoreView(this);
        rvList.addFooterView(view);
        rvList.setLoadMoreView(view);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, 10, true));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。

    }

    @Override
    protected void initListener() {

    }

    public void getInviteList() {
        // Captures the page this request is for, so responses for a page that is no longer current
        // can be told apart.
        final int requestPage = pageNumber;
        Http.http.createApi(UserApi.class)
                .seekerSendList(pageSize, pageNumber)
                .compose(this.<List<SeekerListBean>>applySchedulers())
                .subscribe(new RequestCallBack<List<SeekerListBean>>() {
                    @Override
                    public void success(List<SeekerListBean> bean) {
                        // Drops a response that a refresh has overtaken: load-more sets page 3,
                        // the user pulls to refresh and page becomes 1, and the late page-3 reply
                        // finds 3 != 1 and returns without touching the list.
                        if (requestPage != pageNumber) {
                            return;
                        }
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        List<SeekerListBean> privilegeBean;
                        // A null body is handled as an empty page.
                        if (bean == null) {
                            privilegeBean = new ArrayList<>();
                        } else {
                            privilegeBean = bean;
                        }
                        // Page 1 replaces the list, so a refresh never shows old rows followed by
                        // new ones; later pages append.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // In the library's loadMoreFinish(dataEmpty, hasMore), an empty page
                        // reports no more data, stopping further load-more; any non-empty page
                        // keeps it on.
                        if (privilegeBean.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(privilegeBean);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        // A later page that is still current steps the counter back, so the next
                        // scroll asks for the same page again: page 2 fails, pageNumber returns to
                        // 1, and load-more raises it to 2 again. A page-1 failure leaves it
                        // unchanged.
                        if (requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        showToast(msg);
                    }
                });
    }

    /**
     * 加载更多监听
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is raised before the request, and getInviteList's callbacks decide whether
            // it stands.
            pageNumber++;
            getInviteList();
        }
    };
    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Resetting to 1 makes the success callback clear the list before adding the fresh
            // page.
            pageNumber = 1;
            getInviteList();
        }
    };

    @Override
    public void myClick(View v, int pos) {
        // The row index is read from the tapped view's tag, not from pos, and is used as an index
        // into list.
        int i = (Integer) v.getTag();
        getVideo(list.get(i).getCompanyId());
    }

    /**
     * Requests the company's video by id and, on success, opens CompanyPlayActivity with the
     * result under "videoListBean" and type 1.
     */
    public void getVideo(long id) {
        Http.http.createApi(UserApi.class)
                .getJobVideo(id)
                .compose(this.<VideoListBean>applySchedulers())
                .subscribe(new RequestCallBack<VideoListBean>() {
                    @Override
                    public void success(VideoListBean bean) {
                        Intent i = new Intent(context, CompanyPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoListBean", bean);
                        bundle.putInt("type", 1);
                        i.putExtras(bundle);
                        startActivity(i);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
