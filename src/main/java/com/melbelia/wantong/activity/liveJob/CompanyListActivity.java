/*
 * Shows a paged list of job-seeker applications with pull-to-refresh and load-more, and opens a
 * seeker's video when an item is clicked. pageNumber is shared state: load-more raises it, refresh
 * resets it to 1, and getInviteList requests whatever page it holds. Each reply first checks that
 * pageNumber has not moved since its request, so a stale reply leaves the list alone. Item clicks
 * come back through myClick, which fetches the seeker's video and then starts the player screen.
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
import com.melbelia.wantong.activity.liveJob.adapter.CompanyListAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.dto.CompanyListBean;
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

public class CompanyListActivity extends BaseActivity implements MyClicker {
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private CompanyListAdapter adapter;
    /**
     * One-based page to request next, changed by both listeners and by failed loads.
     */
    public int pageNumber = 1;
    private int pageSize = 10;
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener =
            new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Raised before the request so getInviteList asks for the next page; a failure
                    // lowers it again.
                    pageNumber++;
                    getInviteList();
                }
            };
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Back to the first page; the reply for page 1 clears the list before adding rows.
            pageNumber = 1;
            getInviteList();
        }
    };
    private List<CompanyListBean> list;
    private int position1;

    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_company_list;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        setTitle("求职者申请列表");
        // Loading state stays until the first reply hides the tip layout or shows its content.
        tipLayout.showLoading();
        getInviteList();
        list = new ArrayList<>();
        adapter = new CompanyListAdapter(this, this, list);

        // Marks more data as possible so scrolling to the footer can trigger load-more.
        rvList.loadMoreFinish(false, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, 10, true));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    public void getInviteList() {
        // Captured so the callbacks can tell whether pageNumber moved on while this request was in
        // flight.
        final int requestPage = pageNumber;
        Http.http.createApi(UserApi.class)
                .companySendList(pageSize, pageNumber)
                .compose(this.<List<CompanyListBean>>applySchedulers())
                .subscribe(new RequestCallBack<List<CompanyListBean>>() {
                    @Override
                    public void success(List<CompanyListBean> response) {
                        // Example: page 2 is requested, then a refresh resets pageNumber to 1; the
                        // page-2 reply sees 2 != 1 and is dropped instead of appending stale rows.
                        if (requestPage != pageNumber) {
                            return;
                        }
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        if (response == null) {
                            response = new ArrayList<>();
                        }
                        if (requestPage == 1) {
                            list.clear();
                        }

                        // Example: 10 rows on page 2 keep load-more on, while 0 rows on page 3
                        // tell the view no more pages follow.
                        if (response.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(response);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        // Example: page 3 fails while still current, so pageNumber drops back to 2
                        // and the next load-more asks for page 3 again; a failed page 1 or a stale
                        // failure leaves pageNumber alone.
                        if (requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        showToast(msg);
                    }
                });
    }


    public void getVideo(long seekerId) {
        Http.http.createApi(UserApi.class)
                .getSeekerVideo(seekerId)
                .compose(this.<VideoListBean>applySchedulers())
                .subscribe(new RequestCallBack<VideoListBean>() {
                    @Override
                    public void success(VideoListBean response) {
                        //跳转播放页面
                        Intent intent = new Intent(context, SeekersPlayActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the whole reply under "videoListBean" for the player screen to
                        // read.
                        bundle.putSerializable("videoListBean", response);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void myClick(View v, int flag) {
        // The tag must hold an Integer index into list, or this cast fails.
        position1 = (int) v.getTag();
       getVideo(list.get(position1).getSeekerId());

    }
}
