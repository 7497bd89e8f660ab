/*
 * Shows a paged, single-column list of seeker entries with pull-to-refresh and a load-more footer.
 * pageNumber is the shared state: refresh sets it to 1, load-more increments it, and getInviteList
 * then requests that page. Page 1 replaces the list the adapter reads, and later pages append to
 * it. A response whose page no longer matches pageNumber is dropped. Tapping a row fetches the job
 * video for that row's company id and opens CompanyPlayActivity with the result.
 */
package com.melbelia.wantong.activity.liveJob.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.GridSpacingItemDecoration;
import com.melbelia.wantong.activity.liveJob.CompanyPlayActivity;
import com.melbelia.wantong.activity.liveJob.adapter.SeekersListAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.dto.SeekerListBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

//人才列表
public class CompanyListFragment extends BaseFragment implements MyClicker {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * One-based page index; the listeners change it, and a failed load-more rolls it back.
     */
    public int pageNumber = 1;
    private int pageSize = 10;

    private SeekersListAdapter adapter;
    /**
     * The same instance is handed to the adapter and is only changed in place, so
     * notifyDataSetChanged shows its contents.
     */
    private List<SeekerListBean> list;

    @Override
    protected int getViewId() {
        return R.layout.fragment_seeker_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tipLayout.showLoading();
        getInviteList();

        list = new ArrayList<>();
        adapter = new SeekersListAdapter(getActivity(), this, list);
        // The second argument true tells the footer that more pages may exist, so scrolling to the
        // end can fire mLoadMoreListener.
        rvList.loadMoreFinish(false, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, 10, true));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
    }

    @Override
    protected void initListener() {

    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page advances before the request; fail() undoes this if the request is still the
            // current one.
            pageNumber++;
            getInviteList();
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            getInviteList();
        }
    };

    public void getInviteList() {
        // Snapshot of the page this request asks for. For example, load-more asks for page 3, then
        // a refresh sets pageNumber to 1. When the page 3 response arrives, 3 != 1, so it is
        // ignored and is not appended after the refreshed rows.
        final int requestedPage = pageNumber;
        Http.http.createApi(UserApi.class)
                .seekerSendList(pageSize, requestedPage)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<SeekerListBean>>() {
                    @Override
                    public void success(List<SeekerListBean> lists) {
                        // A stale response returns before touching the spinner or the list; the
                        // newer request's callback handles both.
                        if (requestedPage != pageNumber) {
                            return;
                        }
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);

                        // A null body is treated as an empty page.
                        if (lists == null) {
                            lists = new ArrayList<>();
                        }
                        // Page 1 replaces the old rows; any later page appends.
                        if (requestedPage == 1) {
                            list.clear();
                        }
                        // Only an empty page turns load-more off; a non-empty page keeps it on,
                        // even if it holds fewer than pageSize items.
                        if (lists.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(lists);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int status, String msg) {
                        // Rolls back only the current load-more request. For example, if page 3
                        // fails, pageNumber returns to 2 and the footer is re-enabled, so the next
                        // load-more asks for page 3 again. A failed page 1 leaves pageNumber at 1.
                        if (requestedPage == pageNumber && pageNumber > 1) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    @Override
    public void myClick(View v, int pos) {
        // Expects the clicked view to carry an Integer row index as its tag; the cast throws if
        // the tag is missing or another type.
        int position = (int) v.getTag();
        getVideo(list.get(position).getCompanyId());
    }

    /**
     * Makes one request per tap; on success it opens the player with the returned video data, and
     * on failure it only shows a toast.
     */
    public void getVideo(long id) {
        Http.http.createApi(UserApi.class)
                .getJobVideo(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<VideoListBean>() {
                    @Override
                    public void success(VideoListBean result) {
                        Intent intent = new Intent(context, CompanyPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoListBean", result);
                        // This flow sends a single VideoListBean with type 1, whereas
                        // CompanyVideoFragment sends a whole list and a position under other keys.
                        bundle.putInt("type", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(int status, String message) {
                        showToast(message);
                    }
                });
    }
}
