/*
 * Shows a paged list fetched from the companySendList endpoint, ten entries per page.
 * Pull-to-refresh resets the shared pageNumber to 1, and load-more increments it; both then call
 * getInviteList. Its callback replaces the list on page one or appends to it on later pages, then
 * tells the recycler whether more pages may follow. Tapping a row fetches that row's seeker videos
 * and opens the player screen with them.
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
import com.melbelia.wantong.activity.liveJob.SeekersPlayActivity;
import com.melbelia.wantong.activity.liveJob.adapter.CompanyListAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.dto.CompanyListBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SeekerListFragment extends BaseFragment implements MyClicker {
  @BindView(R.id.rv_list) SwipeMenuRecyclerView rvList;
  @BindView(R.id.sw_refresh) SwipeRefreshLayout swRefresh;
  @BindView(R.id.tipLayout) TipLayout tipLayout;

  /**
   * Page sent with the next request, starting at 1; refresh resets it, load-more increments it,
   * and a failed load-more steps it back.
   */
  public int pageNumber = 1;
  private int pageSize = 10;
  private CompanyListAdapter adapter;
  /**
   * Shared with the adapter by reference, so it is cleared and refilled in place and the adapter
   * notified, never reassigned after init.
   */
  private List<CompanyListBean> list;

  @Override protected int getViewId() {
    return R.layout.fragment_seeker_list;
  }

  @Override protected void init(Bundle savedInstanceState) {
    tipLayout.showLoading();
    getInviteList();
    list = new ArrayList<>();
    adapter = new CompanyListAdapter(getActivity(), this, list);
    // Starts with load-more enabled, so reaching the footer can request page 2.
    rvList.loadMoreFinish(false, true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
    rvList.addFooterView(loadMoreView); // 添加为Footer。
    rvList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新。
    rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
    swRefresh.setOnRefreshListener(mRefreshListener);
    rvList.setLayoutManager(layoutManager); // 布局管理器。
    rvList.setAdapter(adapter); // 设置Adapter。
    rvList.addItemDecoration(new GridSpacingItemDecoration(1, 10, true));//设置item间距
    rvList.setItemAnimator(new DefaultItemAnimator());
    rvList.setHasFixedSize(true);//如果Item够简单，高度是确定的，打开FixSize将提高性能。
  }

  @Override protected void initListener() {

  }

  //刷新
  private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new
      SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
          pageNumber = 1;
          getInviteList();
        }
      };

  //加载更多
  private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new
      SwipeMenuRecyclerView.LoadMoreListener() {
        @Override public void onLoadMore() {
          pageNumber++;
          getInviteList();
        }
      };

  //获取邀我求职的
  public void getInviteList() {
    // Keeps the page this request asked for, so the callbacks can tell whether pageNumber has
    // moved since. Example: load-more asks for page 3, then the user refreshes to page 1; when the
    // page 3 reply arrives, 3 != 1 and it is dropped.
    final int requestedPage = pageNumber;
    Http.http.createApi(UserApi.class)
        .companySendList(pageSize, requestedPage)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<List<CompanyListBean>>() {
          @Override public void success(List<CompanyListBean> response) {
            if (requestedPage != pageNumber)
              return;
            swRefresh.setRefreshing(false);
            tipLayout.setVisibility(View.GONE);
            // A null body is handled as an empty page.
            if (response == null)
              response = new ArrayList<>();
            // Page one replaces what is shown; later pages are appended below it.
            if (pageNumber == 1)
              list.clear();
            // An empty page sets the second argument to false, marking that no more pages follow;
            // any rows keep load-more enabled.
            if (response.size() > 0) {
              rvList.loadMoreFinish(false, true);
            } else {
              rvList.loadMoreFinish(false, false);
            }
            list.addAll(response);
            adapter.notifyDataSetChanged();
          }

          // On failure the rows already shown stay as they are. The spinner stops, the message is
          // shown, and a failed load-more goes back a page so it can be tried again.
          @Override public void fail(int code, String des) {
            tipLayout.showContent();
            swRefresh.setRefreshing(false);
            // Example: load-more for page 3 fails while pageNumber is still 3, so it returns to 2
            // and the next load-more asks for 3 again; a failed refresh leaves pageNumber at 1.
            if (requestedPage == pageNumber && pageNumber > 1) {
              pageNumber--;
              rvList.loadMoreFinish(false, true);
            }
            showToast(des);
          }
        });
  }

  @Override public void myClick(View v, int position) {
    // The row index is read from the view's tag rather than the position argument, so the adapter
    // must tag each view with its index in list.
    int position1 = (int) v.getTag();
    getVideo(list.get(position1).getSeekerId());
  }

  //获取当前求职者的视频列表
  public void getVideo(long seekerId) {
    // Only on success does it open SeekersPlayActivity, passing the whole response as a
    // Serializable under the key videoListBean; on failure only a toast is shown.
    Http.http.createApi(UserApi.class)
        .getSeekerVideo(seekerId)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<VideoListBean>() {
          @Override public void success(VideoListBean response) {
            Intent intent = new Intent(context, SeekersPlayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoListBean", response);
            intent.putExtras(bundle);
            startActivity(intent);
          }

          @Override public void fail(int code, String des) {
            showToast(des);
          }
        });
  }
}
