/*
 * Shows a two-column, pull-to-refresh and load-more grid of job-seeker videos, loaded page by page
 * from the server with optional category and city filters. The activity owns the list that the
 * adapter displays, and getVideoList fills it, with the refresh and load-more listeners and the
 * city picker driving it through the shared pageNumber. Each successful load also rebuilds the
 * static playVideoIds array from the whole list. The play button first asks the server for the
 * real-name verification status, and only status 1 opens the popup that leads to media selection
 * or capture.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.GridSpacingItemDecoration;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.activity.liveJob.adapter.SeekersVideoAdapter;
import com.melbelia.wantong.activity.mine.RealNameVerifyActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyResultActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.city.PickCityActivity;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.dto.SeekerVideoBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.utils.meishe.selectmedia.SelectMediaActivity;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.widget.TipLayout;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeekersVideoActivity extends BaseActivity implements MyClicker {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Same instance handed to the adapter in init, so success() mutates it in place and then calls
     * notifyDataSetChanged instead of swapping lists.
     */
    private List<SeekerVideoBean> list;
    private SeekersVideoAdapter adapter;
    /**
     * 1-based page sent to the server; refresh and city changes reset it to 1, load-more
     * increments it, and a failed load-more decrements it again.
     */
    public int pageNumber = 1;
    private int pageSize = 10;

    private XXLocation bdLocation;
    /**
     * Sent as the "category" and "city" request parameters; both start empty, and only city is
     * updated, from the city picker result.
     */
    public String typeId = "";
    public String city = "";

    /**
     * Static, so it outlives this activity; after each successful load it holds the video ids of
     * every loaded item in list order.
     */
    public static String[] playVideoIds = {};
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_company_video;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    /**
     * The list is created before the first request and the adapter, so the adapter and the success
     * callback share one instance.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Both storage permissions are requested when write access is missing, with request code
        // 1; the grant result is not handled here.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        }
        // The location cached in Hawk under "BDLocation" supplies the city label; if none is
        // stored, both labels keep their layout text.
        bdLocation = (XXLocation) Hawk.get("BDLocation");
        if (bdLocation != null) {
            String city = bdLocation.getCity();
            tvLocation.setText(city);
            tvAddress.setText(city);
        }

        list = new ArrayList<>();
        tipLayout.showLoading();
        getVideoList();
        adapter = new SeekersVideoAdapter(this, this, list);

        // Marks the list as non-empty with more to load, so the load-more footer can fire before
        // any reply arrives.
        rvList.loadMoreFinish(false, true);
        //设置RecyclerView的布局样式
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // Two columns with 10 spacing, edges included, matching the two-span GridLayoutManager
        // above.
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
            // The page counter moves before the request, and fail() moves it back, so the next
            // load-more asks for the same page again.
            pageNumber++;
            getVideoList();
        }
    };
    /**
     * Resetting to page 1 makes the success handler clear the list before adding the fresh first
     * page.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            getVideoList();
        }
    };

    /**
     * Builds the page, size, category and city parameters from the fields and updates list, empty
     * view, load-more state and playVideoIds in the callback.
     */
    public void getVideoList() {
        emptyLayout.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        // Captures the page this request is for, so a reply that arrives after pageNumber has
        // moved is dropped, e.g. a page-3 load-more reply arriving after a refresh reset
        // pageNumber to 1 sees 3 != 1 and returns.
        final int requestPage = pageNumber;
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("category", typeId);
        map.put("city", city);
        Http.http.createApi(UserApi.class)
                .seekerVideoList(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<SeekerVideoBean>>() {
                    @Override
                    public void success(List<SeekerVideoBean> messageBeans) {
                        if (requestPage != pageNumber) {
                            return;
                        }
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        // A null body is treated as an empty page so the size checks below need no
                        // null test.
                        if (messageBeans == null) {
                            messageBeans = new ArrayList<>();
                        }
                        // Page 1 replaces the contents; later pages append.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // The empty view only appears when the first page is empty; an empty later
                        // page just ends load-more.
                        if (messageBeans.size() == 0 && pageNumber == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // More pages are assumed whenever this page had items, so a short last
                        // page of, say, 4 still allows one more request, whose empty reply then
                        // turns load-more off.
                        if (messageBeans.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(messageBeans);
                        adapter.notifyDataSetChanged();
                        //获取视频ID集合
                        playVideoIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            playVideoIds[i] = list.get(i).getVideoId();
                        }
                        LogUtils.e("playVideoIds=>" + playVideoIds.length);
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Only the current load-more request rolls back its page; page-1 failures
                        // and stale replies leave pageNumber as is.
                        if (requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * Request codes 1 and 2 here are the ones onActivityResult matches for the city picker and the
     * type screen.
     */
    @OnClick({R.id.tv_address, R.id.tv_screen, R.id.tv_interview, R.id.tv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                Intent intent = new Intent(this, PickCityActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_screen:
                Intent intent1 = new Intent(this, SeekersJobTypeActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.tv_interview:
                startActivity(null, CompanyListActivity.class);
                break;
            case R.id.tv_play:
                getRealNameDetail();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results and results without data change nothing.
        if (resultCode != RESULT_OK) {//是返回码
            return;
        }
        if (data == null) {
            return;
        }
        // The picked city is shown in tvAddress and filters the list, reloaded from page 1.
        if (requestCode == 1) {
            Bundle b = data.getExtras();
            String result = b.getString("result");
            if (result != null) {
                Log.i("city", result);
                tvAddress.setText(result);
                city = result;
                pageNumber = 1;
                getVideoList();
            }
        }
        // The type screen result only updates the tvScreen label; no reload is started.
        if (requestCode == 2) {
            Bundle b = data.getExtras();
            String result = b.getString("result");
            if (result != null) {
                Log.i("city", result);
                tvScreen.setText(result);
            }
        }
    }

    /**
     * The item index comes from the clicked view's tag, not from the position argument; the whole
     * list plus that index goes to the detail screen so it can page through items.
     */
    @Override
    public void myClick(View v, int position) {
        int pos = (Integer) v.getTag();
        Intent intent = new Intent(context, SeekersVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        // The cast holds because list is the ArrayList created in init.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("position", pos);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only one popup is kept; showing a new one dismisses the previous.
     */
    private PopupWindow typeWindow;

    private void showTypeWindow() {
        if (typeWindow != null) {
            typeWindow.dismiss();
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.window_two_one, null);
        typeWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typeWindow.setTouchable(true);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        typeWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        typeWindow.setOutsideTouchable(true);
        typeWindow.setAnimationStyle(R.style.pop_add_ainm);

        // Dims the activity window to 0.7 while the popup is shown; the dismiss listener below
        // restores it to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        typeWindow.showAtLocation(context.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        LinearLayout input = (LinearLayout) layout.findViewById(R.id.tv_input);
        LinearLayout tv_short = (LinearLayout) layout.findViewById(R.id.tv_short);
        TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        // The first option opens the media picker with its bundle options; the second opens the
        // camera capture screen; both dismiss the popup first.
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("visitMethod", 1001);
                bundle.putInt("limitMediaCount", -1);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(SeekersVideoActivity.this, SelectMediaActivity.class, bundle);
            }
        });
        tv_short.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("initArScene", true);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(SeekersVideoActivity.this, CaptureActivity.class, bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
            }
        });
    }

    /**
     * The verification status decides the action: 1 opens the upload popup, 0 and 2 open the
     * result screen with codes 31 and 32, and any other status does nothing.
     */
    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto data) {
                        if (data.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (data.getStatus() == 1) {
                            showTypeWindow();
                        } else if (data.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Error 40006 prompts the user to start verification; any other error is
                        // only shown as a toast.
                        if (errorCode == 40006) {
                            showDialog();
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * The cancel button just closes the dialog; confirm opens the real-name verification screen.
     */
    private void showDialog() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_base_tip);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_content, "确认去实名认证吗？");
        dialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameVerifyActivity.openActivity(context, false);
            }
        });
        dialog.show();
    }
}
