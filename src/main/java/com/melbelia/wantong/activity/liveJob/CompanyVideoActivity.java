/*
 * Shows a two-column, paged list of company videos fetched through UserApi.companyVideoList.
 * Pull-to-refresh resets to page one, and scrolling to the end loads the next page. pageNumber,
 * city and typeId are shared state read by getVideoList, and each reply is checked against the
 * page it was sent for so that late replies are dropped. Picking a city reloads from page one, and
 * tapping a video opens CompanyPlayActivity with the whole list and its index. The play button
 * first checks real-name status and opens the record/select popup only when that status is 1.
 */
package com.melbelia.wantong.activity.liveJob;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.melbelia.wantong.activity.liveJob.adapter.CompanyVideoAdapter;
import com.melbelia.wantong.activity.mine.RealNameVerifyActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyResultActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.city.PickCityActivity;
import com.melbelia.wantong.dto.CompanyVideoBean;
import com.melbelia.wantong.dto.RealNameDetailDto;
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
import java.util.Map;

public class CompanyVideoActivity extends BaseActivity implements MyClicker {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    private PopupWindow typeWindow;
    private CompanyVideoAdapter adapter;
    private List<CompanyVideoBean> list;
    /**
     * Page most recently requested, starting at 1. Load-more raises it before requesting, refresh
     * and a new city reset it to 1, and a failed load-more lowers it back.
     */
    public int pageNumber = 1;
    private int pageSize = 10;
    /**
     * typeId and city are sent as the category and city request parameters; when empty, they are
     * sent as empty strings.
     */
    public String typeId = "";
    public String city = "";

    private XXLocation bdLocation; //百度定位的地址
    public int videoType = 1;

    public String industryNo = "";//职业编号
    public String jobPositionId = "";//职位ID

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        return R.layout.activity_company_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Asks for both storage permissions with request code 1 when write access is not granted.
        // init does not wait for the answer, so the list load starts either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        }
        // Reads the location saved in Hawk under "BDLocation"; when none is stored, the location
        // label keeps its layout text.
        bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            String addrStr2 = bdLocation.getCity();
            tvLocation.setText(addrStr2);
        }
        list = new ArrayList<>();
        tipLayout.showLoading();
        getVideoList();

        adapter = new CompanyVideoAdapter(this, this, list);
        // Puts the list in the not-empty, more-to-come state, so the footer starts ready to
        // trigger load-more.
        rvList.loadMoreFinish(false, true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        final DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        rvList.addFooterView(loadMoreView); // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新监听`
        rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);// 使RecyclerView保持固定的大小,这样会提高RecyclerView的性能

    }

    /**
     * Public and static, and rebuilt from the whole list after each successful page so it matches
     * the list order. For example, after pages 1 and 2 with 10 items each, it holds 20 video ids.
     */
    public static String[] playVideoIds = new String[]{};

    public void getVideoList() {
        emptyLayout.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        // Records which page this request is for. The callbacks compare it with pageNumber, which
        // a refresh or another load-more may change while the request is in flight.
        final int requestPage = pageNumber;
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        map.put("category", typeId);
        map.put("city", city);
        Http.http.createApi(UserApi.class)
                .companyVideoList(map)
                .compose(this.<List<CompanyVideoBean>>applySchedulers())
                .subscribe(new RequestCallBack<List<CompanyVideoBean>>() {
                    @Override
                    public void success(List<CompanyVideoBean> result) {
                        // Example: a load-more for page 3 is pending when the user pulls to
                        // refresh, which sets pageNumber to 1. The page-3 reply then fails this
                        // check and is discarded, so it is never appended to the fresh first page.
                        if (requestPage != pageNumber) {
                            return;
                        }
                        swRefresh.setRefreshing(false);
                        tipLayout.setVisibility(View.GONE);
                        // A null body is treated as an empty page.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        // Page 1 replaces the list contents; later pages are appended.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        // The empty view appears only when the first page is empty; an empty later
                        // page just ends paging.
                        if (result.size() == 0 && pageNumber == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // A non-empty page keeps load-more enabled and an empty one reports that
                        // nothing follows. A short page, such as 4 of pageSize 10, still leaves
                        // load-more on, so the end is found by the next, empty reply.
                        if (result.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                        playVideoIds = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            playVideoIds[i] = list.get(i).getVideoId();
                        }
                        LogUtils.e("playVideoIds=>" + playVideoIds.length);

                    }

                    @Override
                    public void fail(int error, String errorMessage) {
                        // Rolls back a failed load-more so the next scroll retries the same page:
                        // page 3 fails, pageNumber returns to 2, and the next onLoadMore asks for
                        // 3 again. A failed page 1, or a reply for a page no longer current,
                        // leaves pageNumber as it is.
                        if (requestPage > 1 && requestPage == pageNumber) {
                            pageNumber--;
                            rvList.loadMoreFinish(false, true);
                        }
                        // Leaves the loading state even when nothing arrived, so a failed first
                        // load shows the content area and the error as a toast.
                        tipLayout.showContent();
                        swRefresh.setRefreshing(false);
                        showToast(errorMessage);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the request so that getVideoList sends the next page number.
            pageNumber++;
            getVideoList();
        }
    };
    /**
     * 下拉刷新。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Back to page 1 so the reply clears the list before filling it.
            pageNumber = 1;
            getVideoList();
        }
    };

    @OnClick({R.id.tv_address, R.id.tv_screen, R.id.tv_interview, R.id.tv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                startActivityForResult(new Intent(this, PickCityActivity.class), 1);
                break;
            case R.id.tv_screen:
                startActivityForResult(new Intent(this, SeekersJobTypeActivity.class), 2);
                break;
            case R.id.tv_interview:
                startActivity(null, SeekersListActivity.class);
                break;
            case R.id.tv_play:
                getRealNameDetail();
                break;
        }
    }

    /**
     * Fetches the real-name status before the user can add a video. Status 1 opens the popup,
     * statuses 0 and 2 open RealNameVerifyResultActivity with 31 or 32, and any other status does
     * nothing.
     */
    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(this.<RealNameDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto response) {
                        //0未认证 ,1通过,2拒绝
                        if (response.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (response.getStatus() == 1) {
                            showTypeWindow();
                        } else if (response.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }
                    }

                    @Override
                    public void fail(int error, String errorMessage) {
                        // Error 40006 leads to the dialog that offers real-name verification;
                        // every other failure is shown as a toast.
                        if (error == 40006)
                            showDialog();
                        else showToast(errorMessage);
                    }
                });
    }

    private void showDialog() {

        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_base_tip);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_content, "确认去实名认证吗？");
        dialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RealNameVerifyActivity.openActivity(context, false);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves both labels unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                // Request code 1 is the city picker: the chosen city becomes the filter and the
                // list reloads from page 1.
                if (requestCode == 1) {
                    String result = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                    if (result != null) {
                        Log.i("city", result);
                        tvAddress.setText(result);
                        city = result;
                        pageNumber = 1;
                        getVideoList();
                    }

                } else if (requestCode == 2) {
                    // Request code 2 only updates the screen label; this branch starts no reload.
                    String result = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                    if (result != null) {
                        Log.i("city", result);
                        tvScreen.setText(result);
                    }
                }

                break;
        }
    }

    @Override
    public void myClick(View v, int position) {
        // The index comes from the clicked view's tag, which must hold an Integer. list is an
        // ArrayList, so the Serializable cast holds, and the player receives every loaded item
        // together with the start index.
        int index = (int) v.getTag();
        Intent intent = new Intent(context, CompanyPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("position", index);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Being static, the array is initialised when the class loads, so it is ready before init uses
     * it even though it is declared further down.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void showTypeWindow() {
        // A popup still open is dismissed before the new one replaces it, so typeWindow tracks
        // only one.
        if (typeWindow != null)
            typeWindow.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.window_two_one, null);
        // Focusable, with a transparent background and outside touches enabled, so a touch outside
        // the popup closes it.
        typeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typeWindow.setTouchable(true);
        typeWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        typeWindow.setOutsideTouchable(true);
        typeWindow.setAnimationStyle(R.style.pop_add_ainm);
        //设置背景色
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dims the activity window to 0.7 while the popup is shown. The dismiss listener restores
        // 1, and every option dismisses the popup first, so the window is back to full opacity
        // before the next screen opens.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        typeWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        LinearLayout llInput = view.findViewById(R.id.tv_input);
        LinearLayout llShort = view.findViewById(R.id.tv_short);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        llInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("visitMethod", 1001);
                bundle.putInt("limitMediaCount", -1);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(CompanyVideoActivity.this, SelectMediaActivity.class, bundle);
            }
        });

        llShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("initArScene", true);
                bundle.putInt("livetype", 1);
                AppManager.getInstance().jumpActivity(CompanyVideoActivity.this, CaptureActivity.class, bundle);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeWindow.dismiss();
            }
        });

    }
}
