/*
 * Builds the home tab. One zipped request fetches three things: the home payload, the categories
 * and the first page of hot goods. getData then rebuilds an ordered list of section adapters, and
 * a vlayout DelegateAdapter draws them in a single RecyclerView. Pull-to-refresh and the retry
 * button reset pageNumber to 1 and rerun that request. Scrolling to the end increments pageNumber
 * and fetches only hot goods into the last section. On start it also compares the server version
 * with the installed one and can offer an update download. For logged-in users it caches
 * personal-center data in Hawk and may show a lucky-draw popup.
 */
package com.melbelia.wantong.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.adapter.HomeAdapter;
import com.melbelia.wantong.activity.live.lottery.LotteryActivity;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.AppUpdateProgressDialog;
import com.melbelia.wantong.baen.DownloadService;
import com.melbelia.wantong.baen.VersionUpdateBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.HomeActivityDto;
import com.melbelia.wantong.dto.HomeCategoriesDto;
import com.melbelia.wantong.dto.HomeDto;
import com.melbelia.wantong.dto.HomeGroupDto;
import com.melbelia.wantong.dto.HomeSeckillDto;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.HttpMultiInterfaceAccess;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.GetEditionCode;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Func3;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.btn_message)
    ImageButton btnMessage;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.view_title)
    View viewTitle;

    //布局管理器
    private VirtualLayoutManager layoutManager;
    //Adpater管理器
    private DelegateAdapter delegateAdapter;
    /**
     * Sections in display order; getData rebuilds this list, and the DelegateAdapter renders it
     * top to bottom.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    //轮播Banner
    private HomeAdapter<List<HomeDto.BannerAdvBean>> bannerAdapter;
    //热门分类
    private HomeAdapter<HomeCategoriesDto> tagAdapter;
    //活动通道
    private HomeAdapter<HomeDto.CenterAdvBean> couponAdapter;
    //拼团标题
    private HomeAdapter<String> subHeadGroupAdapter;
    //秒杀标题
    private HomeAdapter<HomeDto.SeckillRemindInfoBean> subHeadSeckillAdapter;
    //活动标题
    private HomeAdapter<HomeActivityDto> advAdapter;
    //秒杀商品
    private HomeAdapter<List<HomeSeckillDto>> goodsSeckillAdatper;
    //拼团商品
    private HomeAdapter<List<HomeGroupDto>> goodsGroupAdatper;
    //活动商品
    private HomeAdapter<List<HomeActivityDto.Goods>> goodsAdatper;
    //热门商品标题
    private HomeAdapter<String> subHeadHotAdapter;
    //热门商品
    private HomeAdapter<HotGoodsDto> goodsHot;

    /**
     * Shared by the zipped home request, hot-goods paging and the update check.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);
    /**
     * Built once in initApi and subscribed again on every full refresh, so initApi must run before
     * getData.
     */
    private Observable observable;
    /**
     * Number of results the zip produced, set to 3 inside the zip function; getData treats a
     * shorter list as a failure.
     */
    private int accessCount = 0;

    /**
     * Current hot-goods page: starts at 1, is reset to 1 by refresh and reload, and goes up on
     * load-more and down again when a page fails.
     */
    public int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Pixel heights derived in initAdapter from 225dp, 225dp and 65dp; they drive the title-bar
     * fade.
     */
    private int mRecyclerHeaderBannerHeight;
    private int mRecyclerHeaderHeight;
    private int mTextViewHeight;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Adapters and the RecyclerView must exist before initApi starts the first request, whose
        // result fills them.
        initAdapter();
        initApi();
    }

    private void initApi() {
        // The three calls are combined into one list in a fixed order: home, categories, hot
        // goods. getData reads the results back by index 0, 1 and 2. The topicList arguments are
        // read once, here, when pageNumber is 1 and pageSize is 10.
        observable = Observable.zip(homeApi.getData(), //首页
                homeApi.categories(1), //热门分类
                homeApi.topicList(pageNumber, pageSize), //热门推荐商品
                new Func3<JsonResult<HomeDto>, JsonResult<List<HomeCategoriesDto>>, JsonResult<List<HotGoodsDto>>,
                        List<JsonResult>>() {

                    @Override
                    public List<JsonResult> call(JsonResult<HomeDto> homeResult,
                                                 JsonResult<List<HomeCategoriesDto>> categoriesResult,
                                                 JsonResult<List<HotGoodsDto>> hotGoodsResult) {
                        List<JsonResult> list = new ArrayList<>();
                        list.add(homeResult);
                        list.add(categoriesResult);
                        list.add(hotGoodsResult);

                        accessCount = list.size();
                        return list;
                    }
                }).compose(HomeFragment.this.applySchedulers());

        // The loading state stays up until getData reports content or a network error.
        tipLayout.showLoading();
        getData();
        homeUpdate();
        showLuckDraw();
    }

    //是否显示幸运抽奖界面
    private void showLuckDraw() {
        if (!AppApplication.isLogin()) {
            return;
        }

        // Requires the fragment to be hosted by MainActivity; the popup check is skipped when its
        // openType is 2.
        boolean isTask = ((MainActivity) getActivity()).openType != 2;
        if (!isTask) {
            return;
        }

        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto data) {
                        // The same cache key is written by personCenter on every resume.
                        Hawk.put("personCenterDto", data);
                        //是否开启幸运大转盘功能：false该功能未开启，true该功能已开启
                        if (data.getPrizeEnable()) {
                            showLuckDrawWindow();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showToast(msg);
                        // On error code 40001, the stored session id is removed and the login
                        // screen is opened, as in personCenter.
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    private void showLuckDrawWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.window_luck_draw, null);
        // The final true makes the popup focusable; together with outside-touchable, a tap outside
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置背景半透明
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half alpha while the popup shows; the dismiss listener
        // below sets it back to 1. Because of that, both buttons close through dismiss().
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        //居中显示
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        //关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        TextView tvLook = (TextView) contentView.findViewById(R.id.tv_look);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);

        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, LotteryActivity.class);
                popupWindow.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // A retry always rebuilds from page 1, the same as pull-to-refresh.
                pageNumber = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.btn_message, R.id.rl_search, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_message:
                // Messages need a login, so a logged-out user is sent to the login screen instead.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, NewsActivity.class);
                break;
            case R.id.rl_search:    //去搜索界面
                SearchActivity.openActivity(context);
                break;
        }
    }

    private void initAdapter() {
        layoutManager = new VirtualLayoutManager(getActivity());
        // The true flag lets the sub-adapters share view-type ids across the whole
        // DelegateAdapter.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // Starts the list in a has-more state so the footer can trigger load-more.
        rvList.loadMoreFinish(false, true);
        DefineLoadMoreView footerView = new DefineLoadMoreView(getActivity());
        rvList.addFooterView(footerView);
        rvList.setLoadMoreView(footerView);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(delegateAdapter);
        rvList.setItemAnimator(new DefaultItemAnimator());// 设置Item的动画。这里使用默认。
        rvList.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        // Each HomeAdapter gets an integer code: 0 to 4, 6, 7, 10 and 11 here, and 9 and 8 for the
        // per-activity adapters made in getData.
        bannerAdapter = new HomeAdapter<>(context, 0);
        tagAdapter = new HomeAdapter<>(context, 1);
        couponAdapter = new HomeAdapter<>(context, 2);
        subHeadGroupAdapter = new HomeAdapter<>(context, 3);
        // The group-buy and hot-goods headings each hold a single empty-string item. getData never
        // clears them, so they keep that one item across refreshes.
        subHeadGroupAdapter.add("");
        goodsGroupAdatper = new HomeAdapter<>(context, 6);
        subHeadSeckillAdapter = new HomeAdapter<>(context, 4);
        goodsSeckillAdatper = new HomeAdapter<>(context, 7);
        subHeadHotAdapter = new HomeAdapter<>(context, 10);
        subHeadHotAdapter.add("");
        goodsHot = new HomeAdapter<>(context, 11);

        // Dp2Px rounds to pixels. At density 2.0, 225dp becomes 450px and 65dp becomes 130px, so
        // the fade distance j is 320px.
        mRecyclerHeaderBannerHeight = Dp2Px(getActivity(), 225);
        mRecyclerHeaderHeight = Dp2Px(getActivity(), 225);
        mTextViewHeight = Dp2Px(getActivity(), 65);
        viewTitle.setVisibility(View.VISIBLE);
        // The title is laid out but fully transparent until the list scrolls.
        viewTitle.setAlpha(0);

        //滚动变化title透明度
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float showAlpha;
                //设置滚动变化
                int i = getScollYHeight(true, mRecyclerHeaderHeight);
                int j = mRecyclerHeaderBannerHeight - mTextViewHeight;
                if (i < j) {
                    showAlpha = i / (j * 1.0f);
                } else {
                    showAlpha = 1;
                }

                viewTitle.setAlpha(showAlpha);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void getData() {
        observable.subscribe(new HttpMultiInterfaceAccess() {
            @Override
            public void success(List<JsonResult> results) {
                swRefresh.setRefreshing(false);
                // An empty list, or fewer results than the zip produced, is shown as a network
                // error.
                if (results.isEmpty() || results.size() < accessCount) {
                    tipLayout.showNetError();
                    return;
                }

                HomeDto homeDto = (HomeDto) results.get(0).object;

                List<HomeCategoriesDto> categoriesDtos = (List<HomeCategoriesDto>) results.get(1).object;
                List<HotGoodsDto> hotGoodsDtos = (List<HotGoodsDto>) results.get(2).object;

                // A first-page load clears the section list and the data adapters, and resets
                // their has-flags, so nothing is appended twice. The two headings are not cleared
                // here, and neither are the per-activity adapters, which are made fresh below.
                if (pageNumber == 1) {
                    adapters.clear();
                    bannerAdapter.clear();
                    tagAdapter.clear();
                    couponAdapter.clear();
                    goodsGroupAdatper.clear();
                    goodsSeckillAdatper.clear();
                    subHeadSeckillAdapter.clear();
                    goodsHot.clear();

                    bannerAdapter.hasBanner = false;
                    goodsGroupAdatper.hasGoodsGroup = false;
                    goodsSeckillAdatper.hasGoodsSeckill = false;
                    subHeadSeckillAdapter.hasSubHeadSeckill = false;
                }
                //查询轮播
                List<HomeDto.BannerAdvBean> bannerAdvBeans = homeDto.getBannerAdv();
                bannerAdapter.add(bannerAdvBeans);
                adapters.add(bannerAdapter);

                //热门分类
                if (categoriesDtos.size() > 9) {
                    tagAdapter.addAll(categoriesDtos.subList(0, 9));
                } else {
                    tagAdapter.addAll(categoriesDtos);
                }
                adapters.add(tagAdapter);

                //广告页面
                HomeDto.CenterAdvBean centerAdvBean = homeDto.getCenterAdv();
                couponAdapter.add(centerAdvBean);
                adapters.add(couponAdapter);

                //拼团商品
                if (homeDto.getGroupBuyItemInfo().size() != 0) {
                    adapters.add(subHeadGroupAdapter);
                    goodsGroupAdatper.add(homeDto.getGroupBuyItemInfo());
                    adapters.add(goodsGroupAdatper);
                }
                //秒杀商品
                if (homeDto.getSeckillGoodsItemInfo().size() != 0) {
                    subHeadSeckillAdapter.add(homeDto.getSeckillRemindInfo());
                    adapters.add(subHeadSeckillAdapter);
                    goodsSeckillAdatper.add(homeDto.getSeckillGoodsItemInfo());
                    adapters.add(goodsSeckillAdatper);
                }
                //查询活动
                List<HomeActivityDto> homeActivityDtos = homeDto.getActivityGroupInfo();

                // Each activity gets a fresh title adapter and goods adapter, added as a pair. The
                // activity id is stored on the goods adapter before its items are added.
                for (HomeActivityDto dto : homeActivityDtos) {
                    HomeAdapter<HomeActivityDto> activityAdatper = new HomeAdapter<>(context, 9);
                    HomeAdapter<List<HomeActivityDto.Goods>> goodsAdatper = new HomeAdapter<>(context, 8);

                    activityAdatper.add(dto);
                    //保存活动id
                    goodsAdatper.promotionGoodsActivityId = dto.getActivityId();
                    goodsAdatper.add(dto.getActivityGoodsResults());
                    adapters.add(activityAdatper);
                    adapters.add(goodsAdatper);
                }
                // The hot-goods heading and list always come last. Because of that, load-more can
                // append to goodsHot without rebuilding the sections above.
                adapters.add(subHeadHotAdapter);
                goodsHot.addAll(hotGoodsDtos);
                adapters.add(goodsHot);

                // The whole list is reassigned on each rebuild, then a full refresh is triggered.
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();

                tipLayout.showContent();
            }

            @Override
            public void fail(int errorCode, String msg) {
                // The refresh spinner is stopped on both success and failure.
                swRefresh.setRefreshing(false);
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    //获取热门推荐商品数据
    private void getHotGoodsData() {
        homeApi.topicList(pageNumber, pageSize)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<List<HotGoodsDto>>() {
                    @Override
                    public void success(List<HotGoodsDto> data) {
                        // A null page is treated as empty, which marks load-more as having no more
                        // data.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // A first page replaces the hot goods; any other page is appended to them.
                        if (pageNumber == 1) {
                            goodsHot.clear();
                        }
                        // The second loadMoreFinish argument is true only when this page returned
                        // items, so an empty page stops further load-more.
                        if (data.size() > 0) {
                            rvList.loadMoreFinish(false, true);
                        } else {
                            rvList.loadMoreFinish(false, false);
                        }
                        goodsHot.addAll(data);
                        delegateAdapter.setAdapters(adapters);
                        delegateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Rolls back the increment from onLoadMore, so the next load-more asks for
                        // the same page again. For example, if page 3 fails, pageNumber returns to
                        // 2 and the next scroll requests page 3.
                        pageNumber--;
                        rvList.loadMoreFinish(false, true);
                        showToast(msg);
                    }
                });
    }

    //加载更多
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            pageNumber++;
            getHotGoodsData();
        }
    };

    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Re-enables load-more, which an empty hot-goods page may have turned off.
            pageNumber = 1;
            rvList.loadMoreFinish(false, true);
            getData();
        }
    };

    public void setCityText(String cityText) {
        tvLocation.setText(cityText);
    }

    /**
     * Converts dp to pixels, rounding half up. For example, at density 1.5, 65dp gives 97.5 + 0.5
     * = 98px.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    private int getScollYHeight(boolean varible, int height) {
        //获取recyclerview 的布局管理器
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        // Beyond the first item it returns the fixed 675. At position 0, the result works out to
        // -getTop(), which is how far the first item has scrolled up; a top of -80 gives 80.
        if (position != 0) return 675;
        if (varible) {
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    private void homeUpdate() {
        LogUtils.e("homeUpdate==>");
        homeApi.forUpdate().compose(applySchedulers()).subscribe(new RequestCallBack<VersionUpdateBean>() {
            @Override
            public void success(VersionUpdateBean data) {
                String getversionName = GetEditionCode.getVersionNameCode(context);
                LogUtils.e("本地版本号versionNameCode==>" + getversionName);
                LogUtils.e("服务端版本号versionNameCode==>" + data.getVers());
                //doubleVal1.compareTo( doubleVal2)，其中doubleVal1、doubleVal2都是BigDecimal类型的
                BigDecimal strvers = new BigDecimal(Double.parseDouble(getversionName));
                BigDecimal bgvers = new BigDecimal(Double.valueOf(data.getVers()));
                int result = strvers.compareTo(bgvers);
                LogUtils.e("comparisonResult==>" + result);
                if (result == -1) {
                    // The dialog is non-forced for 1 and forced for 2; any other value shows no
                    // dialog.
                    switch (data.getVersion()) {
                        case 1: // "1,不强制升级"
                            updAppDialog(context, data.getComment(), false, data.getUrl(), String.valueOf(data.getVers()));
                            break;
                        case 2: // "2,强制升级"
                            updAppDialog(context, data.getComment(), true, data.getUrl(), String.valueOf(data.getVers()));
                            break;
                    }
                }

            }

            @Override
            public void fail(int errorCode, String msg) {
                showToast(msg);
            }

        });
    }

    /**
     * Static, so the dialog is shared by showDialog and myHandler, and the latest updAppDialog
     * call replaces it.
     */
    public static AppUpdateProgressDialog dialog;
    private Intent download;
    /**
     * The progress value at which the polling thread in showDialog stops.
     */
    private int mMaxProgress = 100;

    public void updAppDialog(final Context context, String content, final boolean isShow, final String url, String version) {
        dialog = new AppUpdateProgressDialog(context, content, version, isShow) {

            @Override
            public void udp() {
                super.udp();
                // Without storage permission, the download does not start; the user must tap again
                // after granting it.
                if (!isGrantExternalRW(getActivity())) {
                    showToast("当前无权限，请开启存储权限后重新下载。");
                    return;
                }
                LogUtils.e("url=======>" + url);

                // isShow is copied to DownloadService, and either branch starts the service with
                // the URL extra.
                DownloadService.isShow = isShow;
                if (isShow) {
                    download = new Intent(context,
                            DownloadService.class);
                    download.putExtra("URL", url);
                    context.startService(download);
                } else {
                    download = new Intent(context,
                            DownloadService.class);
                    download.putExtra("URL", url);
                    context.startService(download);
                }

                showDialog();
            }

            @Override
            public void close() {
                super.close();
            }
        };

        dialog.show();
    }


    /**
     * Request code sent with the storage permission request; both read and write permissions are
     * asked for together.
     */
    private static int REQUEST_WRITE = 0x2A;

    public static boolean isGrantExternalRW(Activity activity) {
        // Below API 23 this always returns true. On 23 and above, if write permission is missing,
        // it starts the permission request and returns false right away, without waiting for the
        // user's answer.
        if (android.os.Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE);
            return false;
        }
        return true;
    }


    private void showDialog() {
        // While downloading, a first back press is swallowed with a toast. Any other key event,
        // including repeats, is passed on.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听返回键
                if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    showToast("正在下载,请稍后...");
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Posts what=100 messages until DownloadService.progress reaches mMaxProgress
                // (100). myHandler then copies the progress into the dialog on its own thread.
                while (DownloadService.progress < mMaxProgress) {
                    Message message = myHandler.obtainMessage();
                    message.what = 100;
                    myHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                dialog.setProgress(DownloadService.progress);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cached personal-center data each time the fragment resumes.
        personCenter();
    }

    private void personCenter() {
        // Skipped when logged out; otherwise the cached personal-center data is refreshed, with
        // the same 40001 handling as showLuckDraw.
        if (!AppApplication.isLogin()) {
            return;
        }

        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto data) {
                        Hawk.put("personCenterDto", data);
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showToast(msg);
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

}
