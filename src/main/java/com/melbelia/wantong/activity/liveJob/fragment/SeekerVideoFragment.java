/*
 * Shows a two-column grid of seeker videos fetched ten per page from seekersVideoList. Refresh
 * resets pageNumber to 1 and load-more increments it before a request, and an empty view appears
 * when page one comes back with no items. Every query carries category and city. getVideoList adds
 * jobPositionId and industryNo only when videoType is non-zero, while refreshVideoList always
 * sends them. After each successful load, the ids of all loaded videos are copied into the static
 * playVideoIds array in list order. Tapping a tile passes the whole loaded list and the tapped
 * index to the detail screen.
 */
package com.melbelia.wantong.activity.liveJob.fragment;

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
import com.melbelia.wantong.activity.liveJob.SeekersVideoDetailActivity;
import com.melbelia.wantong.activity.liveJob.adapter.SeekersVideoAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.SeekerVideoBean;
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

public class SeekerVideoFragment extends BaseFragment implements MyClicker {
  @BindView(R.id.rv_list) SwipeMenuRecyclerView rvList;
  @BindView(R.id.sw_refresh) SwipeRefreshLayout swRefresh;
  @BindView(R.id.tipLayout) TipLayout tipLayout;
  @BindView(R.id.empty_layout) RelativeLayout emptyLayout;

  /**
   * Current page, sent as a string; reset by refresh, incremented by load-more, and stepped back
   * when a later page fails in getVideoList.
   */
  public int pageNumber = 1;
  private int pageSize = 10;
  private SeekersVideoAdapter adapter;
  private List<SeekerVideoBean> list;
  /**
   * The filter fields below are read each time a query map is built, so a change takes effect on
   * the next request.
   */
  public long jobPositionId;//岗位id
  public String typeId = "";//职位分类id
  public String city = "";//城市名字
  public String industryNo = "";//行业
  public int videoType = 0;//0  -->美场上面的，1-->岗位列表进来的
  /**
   * Static, so it is shared by every instance of this fragment and outlives any one of them; each
   * successful load rebuilds it from the whole list, so index i matches list.get(i).
   */
  public static String[] playVideoIds = new String[0];//视频id

  @Override protected int getViewId() {
    return R.layout.fragment_seeker_video;
  }

  /**
   * Both storage permissions are requested together when write access is missing.
   */
  private static String[] PERMISSIONS_STORAGE = {
      "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
  };

  @Override protected void init(Bundle savedInstanceState) {
    // Only write access is checked. The request goes through the host activity with request code
    // 1, so the activity's result callback gets the answer, and loading below goes on without
    // waiting for it.
    int permission = ContextCompat.checkSelfPermission(getActivity(),
        "android.permission.WRITE_EXTERNAL_STORAGE");
    if (permission != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
    }
    list = new ArrayList<>();
    tipLayout.showLoading();
    getVideoList();
    adapter = new SeekersVideoAdapter(getActivity(), this, list);
    rvList.loadMoreFinish(false, true);
    // Two columns; the spacing decoration is given the same span count of 2.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
    rvList.addFooterView(loadMoreView); // 添加为Footer。
    rvList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新。
    rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
    swRefresh.setOnRefreshListener(mRefreshListener);
    rvList.setLayoutManager(layoutManager); // 布局管理器。
    rvList.setAdapter(adapter); // 设置Adapter。
    rvList.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));//设置item间距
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
          getVideoList();
        }
      };

  //加载更多
  private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new
      SwipeMenuRecyclerView.LoadMoreListener() {
        @Override public void onLoadMore() {
          pageNumber++;
          getVideoList();
        }
      };

  //获取用户视频列表
  public void getVideoList() {
    // Hides the empty view before each request, so it shows again only if this reply is an empty
    // page one.
    emptyLayout.setVisibility(View.GONE);
    HashMap<String, Object> map = new HashMap<>();
    // Paging values are sent as strings, while jobPositionId goes in as a long, so the map holds
    // Object values.
    map.put("pageNumber", String.valueOf(pageNumber));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("category", typeId);//分类id
    map.put("city", city);//城市
    if (videoType != 0) {//不是美场上的视频，1-->从岗位列表上进来的
      map.put("jobPositionId", jobPositionId);
      map.put("industryNo", industryNo);
    }
    Http.http.createApi(UserApi.class)
        .seekersVideoList(map)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<List<SeekerVideoBean>>() {
          @Override public void success(List<SeekerVideoBean> response) {
            swRefresh.setRefreshing(false);
            tipLayout.setVisibility(View.GONE);
            if (response == null)
              response = new ArrayList<>();
            // Page one replaces the grid; later pages are appended.
            if (pageNumber == 1)
              list.clear();
            // An empty later page keeps the grid on screen and only turns load-more off.
            if (response.size() == 0 && pageNumber == 1) {
              emptyLayout.setVisibility(View.VISIBLE);
            } else {
              emptyLayout.setVisibility(View.GONE);
            }

            if (response.size() > 0) {
              rvList.loadMoreFinish(false, true);
            } else {
              rvList.loadMoreFinish(false, false);
            }
            list.addAll(response);
            adapter.notifyDataSetChanged();
            //播放短视频里面的id
            playVideoIds = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
              playVideoIds[i] = list.get(i).getVideoId();
            }
            LogUtils.e("playVideoIds=>" + playVideoIds.length);
          }

          @Override public void fail(int code, String des) {
            tipLayout.showContent();
            swRefresh.setRefreshing(false);
            showToast(des);
            // When a page after the first fails, pageNumber steps back one, for example 3 to 2,
            // and load-more is enabled again, so the next scroll asks for the same page.
            if (pageNumber > 1) {
              pageNumber--;
              rvList.loadMoreFinish(false, true);
            }
          }
        });
  }

  //筛选后更新数据
  public void refreshVideoList() {
    // Same request and success handling as getVideoList, except that jobPositionId and industryNo
    // are sent whatever videoType is, and a failure leaves pageNumber unchanged. It sends
    // pageNumber as it stands, so a caller wanting the first page sets it to 1 first.
    emptyLayout.setVisibility(View.GONE);
    HashMap<String, Object> map = new HashMap<>();
    map.put("pageNumber", String.valueOf(pageNumber));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("category", typeId);//分类id
    map.put("city", city);//城市
    map.put("jobPositionId", jobPositionId);
    map.put("industryNo", industryNo);
    Http.http.createApi(UserApi.class)
        .seekersVideoList(map)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<List<SeekerVideoBean>>() {
          @Override public void success(List<SeekerVideoBean> response) {
            swRefresh.setRefreshing(false);
            tipLayout.setVisibility(View.GONE);
            if (response == null)
              response = new ArrayList<>();
            if (pageNumber == 1)
              list.clear();
            if (response.size() == 0 && pageNumber == 1) {
              emptyLayout.setVisibility(View.VISIBLE);
            } else {
              emptyLayout.setVisibility(View.GONE);
            }

            if (response.size() > 0) {
              rvList.loadMoreFinish(false, true);
            } else {
              rvList.loadMoreFinish(false, false);
            }
            list.addAll(response);
            adapter.notifyDataSetChanged();
            //播放短视频里面的id
            playVideoIds = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
              playVideoIds[i] = list.get(i).getVideoId();
            }
            LogUtils.e("playVideoIds=>" + playVideoIds.length);
          }

          @Override public void fail(int code, String des) {
            tipLayout.showContent();
            swRefresh.setRefreshing(false);
            showToast(des);
          }
        });
  }

  //点击item
  @Override public void myClick(View v, int position) {
    // The index comes from the view's tag. The cast works because list is the ArrayList made in
    // init, and the detail screen gets every loaded item and starts at that index.
    int position1 = (int) v.getTag();
    Intent intent = new Intent(context, SeekersVideoDetailActivity.class);//跳视频详情界面
    Bundle bundle = new Bundle();
    bundle.putSerializable("list", (Serializable) list);
    bundle.putInt("position", position1);
    intent.putExtras(bundle);
    startActivity(intent);
  }
}
