/*
 * Shows a two-column grid of videos fetched page by page from the videos endpoint, filtered by the
 * public type, city, video type, industry and job fields. init builds the shared list, starts the
 * first fetch and wires pull-to-refresh (back to page 1) and scroll-to-end (next page) to
 * getVideoList. Both fetch methods clear the list on page 1, append the results, refresh the
 * adapter and rebuild the static playVideoIds. Tapping a grid item opens MediaPlayActivity with
 * the whole list and the tapped index. The start button opens CaptureActivity after a login check,
 * and a file picked under request code 100 is passed on to InputInfoActivity.
 */
package com.melbelia.wantong.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.adpter.GridSpacingItemDecoration;
import com.melbelia.wantong.activity.live.adpter.TwoOneAdapter;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.bokecc.play.MediaPlayActivity;
import com.melbelia.wantong.bokecc.upload.InputInfoActivity;
import com.melbelia.wantong.bokecc.upload.PictureUtils;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.widget.TipLayout;
import com.library.activity.BaseFragment;
import com.library.utils.AppManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TwoOneFragment extends BaseFragment implements MyClicker {

    /**
     * Static, so every instance shares it. Each successful fetch replaces it with the video ids of
     * list in display order, e.g. 10 items on page 1 then 4 on page 2 give an array of length 14.
     */
    public static String[] playVideoIds = {};

    /**
     * Both are requested together in init, but only when write access has not been granted yet.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.view_type_1)
    View viewType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.view_type_2)
    View viewType2;
    @BindView(R.id.tv_type_3)
    TextView tvType3;
    @BindView(R.id.view_type_3)
    View viewType3;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * Page of the current or next request, starting at 1. Page 1 means the list is replaced rather
     * than appended to. Load-more increments it before fetching and refresh resets it to 1.
     */
    public int pageNumber = 1;
    private int pageSize = 10;
    private TwoOneAdapter adapter;
    private PopupWindow typeWindow;
    private List<VideoListBean> list;
    /**
     * Filter values copied into every request map; a change takes effect from the next fetch
     * onward.
     */
    public String typeId = "";
    public String city = "";
    public int videoType = 1;
    public String industryNo="";
    public String jobPositionId="";

    @Override
    protected int getViewId() {
        return R.layout.fragment_two_one;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Creates list before the first fetch, because the callbacks clear and fill it. The adapter
     * gets this same list object, so the callbacks only need notifyDataSetChanged to show new
     * rows.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
        }

        list = new ArrayList<>();

        tipLayout.showLoading();
        getTypeVideoList();

        adapter = new TwoOneAdapter(getActivity(), this, list);

        // The second argument marks that more pages may follow, so the load-more footer is armed
        // before any data arrives.
        rvList.loadMoreFinish(false, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        DefineLoadMoreView footerView = new DefineLoadMoreView(getActivity());
        rvList.addFooterView(footerView);
        rvList.setLoadMoreView(footerView);
        rvList.setLoadMoreListener(mLoadMoreListener);

        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));

        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
    }

    /**
     * The page counter moves forward before the request. If that request fails, the counter steps
     * back.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageNumber++;
            getVideoList();
        }
    };

    /**
     * Refresh restarts at page 1. A load-more response still in flight then carries a stale page
     * and is dropped by getVideoList.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            getVideoList();
        }
    };

    /**
     * Used for the initial load. It shows the loading tip and fetches pageNumber with the current
     * filters. Unlike getVideoList, it keeps no snapshot of the page, so any response is applied,
     * and a failure leaves pageNumber as it is.
     */
    public void getTypeVideoList() {
        emptyLayout.setVisibility(View.GONE);
        if (tipLayout != null)
            tipLayout.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("category", typeId);
        map.put("city", city);
        // videoType goes in as an Integer, while the paging values are sent as strings.
        map.put("videoType", videoType);
        map.put("jobPositionId", jobPositionId);
        map.put("industryNo", industryNo);

        Http.http.createApi(UserApi.class)
                .videos(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<VideoListBean>>() {
                    @Override
                    public void success(List<VideoListBean> videoBeans) {
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        if (videoBeans == null)
                            videoBeans = new ArrayList<>();

                        // Page 1 replaces the whole list; later pages append to it.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // The empty view appears only when the first page has no results. An empty
                        // later page just ends paging.
                        if (videoBeans.size() == 0 && pageNumber == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }

                        // A non-empty page keeps load-more enabled; an empty one tells the list
                        // that no more pages follow.
                        if (videoBeans.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(videoBeans);
                        adapter.notifyDataSetChanged();
                        // Rebuilt from the full list rather than only the new page, so its indices
                        // match the grid positions passed to the player.
                        playVideoIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            playVideoIds[i] = list.get(i).getVideoId();
                        }
                        LogUtils.e("playVideoIds=>" + playVideoIds.length);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(error);
                    }
                });
    }

    /**
     * Shared by refresh and load-more. requestPage snapshots pageNumber so that a response can be
     * matched against the page that is still current.
     */
    public void getVideoList() {
        emptyLayout.setVisibility(View.GONE);
        final int requestPage = pageNumber;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("category", typeId);
        map.put("city", city);
        map.put("videoType", videoType);
        map.put("jobPositionId", jobPositionId);
        map.put("industryNo", industryNo);

        Http.http.createApi(UserApi.class)
                .videos(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<VideoListBean>>() {
                    @Override
                    public void success(List<VideoListBean> videoBeans) {
                        // Drops a stale response. If a refresh reset pageNumber to 1 while page 2
                        // was loading, requestPage 2 no longer equals 1, and the page 2 results
                        // are ignored.
                        if (requestPage != pageNumber)
                            return;
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        if (videoBeans == null)
                            videoBeans = new ArrayList<>();

                        if (pageNumber == 1) {
                            list.clear();
                        }
                        if (videoBeans.size() == 0 && pageNumber == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }

                        if (videoBeans.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(videoBeans);
                        adapter.notifyDataSetChanged();
                        playVideoIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            playVideoIds[i] = list.get(i).getVideoId();
                        }
                        LogUtils.e("playVideoIds=>" + playVideoIds.length);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        // Undoes the load-more increment only when this request is still current
                        // and beyond page 1. For example, a failed page 3 returns pageNumber to 2,
                        // so the next scroll retries page 3, and load-more is re-enabled.
                        if (requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(error);
                    }
                });
    }

    /**
     * Only iv_start has an effect; the three type rows reach the switch but do nothing. A user who
     * is not logged in is sent to LoginActivity, and the capture screen does not open.
     */
    @OnClick({R.id.rl_type_1, R.id.rl_type_2, R.id.rl_type_3, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type_1:
                break;
            case R.id.rl_type_2:
                break;
            case R.id.rl_type_3:
                break;
            case R.id.iv_start:
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                showTypeWindow();
                break;
        }
    }

    /**
     * Only a successful result with request code 100 is handled. The returned content URI is
     * resolved to a file path, and InputInfoActivity is started with that path under the key
     * filePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent responseIntent) {
        super.onActivityResult(requestCode, resultCode, responseIntent);
        String filePath = null;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            Intent intent = new Intent(context, InputInfoActivity.class);
            // Build.VERSION.SDK is a string, so it is parsed first. Level 19 and above use the
            // helper for newer content URIs, and older levels use the other helper.
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= 19) {
                filePath = PictureUtils.getPath_above19(getActivity(), responseIntent.getData());
            } else {
                filePath = PictureUtils.getFilePath_below19(getActivity(),
                        responseIntent.getData());
            }

            LogUtils.e("filePath=>" + filePath);
            // When the path cannot be resolved, a toast asks the user to pick again and nothing is
            // launched.
            if (filePath == null) {
                Toast.makeText(context, "文件有误，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        }
    }

    /**
     * Reads the item index from the clicked view's tag, which must be an Integer; the position
     * argument is not used. The whole list goes to MediaPlayActivity as a Serializable, so the
     * list and its items must be serializable.
     */
    @Override
    public void myClick(View v, int position) {
        int currentItem = (int) v.getTag();
        Intent intent = new Intent(context, MediaPlayActivity.class);
        Bundle bun = new Bundle();
        bun.putSerializable("list", (Serializable) list);
        bun.putInt("position", currentItem);
        intent.putExtras(bun);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens no popup: it jumps to CaptureActivity with initArScene set to true.
     */
    private void showTypeWindow() {
        Bundle bundle = new Bundle();

        bundle.putBoolean("initArScene", true);

        AppManager.getInstance().jumpActivity(getActivity(), CaptureActivity.class, bundle);
    }
}
