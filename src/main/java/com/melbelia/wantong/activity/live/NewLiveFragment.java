/*
 * Shows a two-column grid of rooms under a scrolling header that holds an image carousel, four
 * category tabs and a live/video mode switch, and a start button that opens broadcasting or a
 * video picker. On setup, the banner request and the first page of the popular list are zipped
 * into one observable and handled together; after that, each tab loads through its own request.
 * All loads share one list, page counter, category (type) and mode (allType), and every success
 * handler adds rooms only if type and allType still match the tab that made the request. A
 * non-empty page schedules the next page six seconds later on the shared Handler, and selecting a
 * tab or mode cancels those pending posts. A picked video's Uri is resolved to a file path and
 * handed to the upload info screen.
 */
package com.melbelia.wantong.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.adpter.NewLiveAdapter;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.bokecc.upload.InputInfoActivity;
import com.melbelia.wantong.bokecc.upload.PictureUtils;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveBannerDto;
import com.melbelia.wantong.dto.LiveRoomInfoDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.HttpMultiInterfaceAccess;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.GsonUtil;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.ScrollViewListener;
import com.melbelia.wantong.widgets.mScrollView;
import com.library.activity.BaseFragment;
import com.library.activity.WebViewActivity;
import com.library.utils.LogUtil;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

public class NewLiveFragment extends BaseFragment implements MyClicker, View.OnClickListener {

    /**
     * One-based page to request next; at page 1 a success replaces the list instead of appending
     * to it. Tab changes reset it to 1 and the delayed polls increment it.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Checked again in every success handler, so a response for a tab the user has already left is
     * dropped.
     */
    private int type = 2;//（1：关注 2：人气 3：同城）
    /**
     * Used only for the zipped first request; the per-tab loaders create a fresh API object on
     * each call.
     */
    private LiveApi liveApi = Http.http.createApi(LiveApi.class);
    /**
     * The same instance is handed to the adapter, so it is only ever mutated in place and followed
     * by notifyDataSetChanged.
     */
    private List<CommonLiveItemDto> list;
    private GridLayoutManager gridLayoutManager;
    private NewLiveAdapter adapter;
    private RecyclerViewHeader mRecyclerViewHeader;
    /**
     * Pixel heights from 65dp and 200dp; their difference is the scroll distance over which the
     * title bar fades in.
     */
    private int mTextViewHeight;
    private int mRecyclerHeaderBannerHeight;
    /**
     * Set to the number of zipped results (2); the combined success handler treats fewer results
     * as a network error.
     */
    private int accessCount = 0;
    /**
     * Reused query map for the popular list, refilled before each request so it carries the
     * current page.
     */
    private Map<String, String> paramsMap;
    private XXLocation bdLocation;
    /**
     * Stays "0" for both coordinates when no cached location exists.
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * Built once in initApi and subscribed to by getData.
     */
    private Observable observable;
    /**
     * All delayed page loads are posted here, so removeCallbacksAndMessages(null) cancels every
     * pending poll at once.
     */
    private Handler handler = new Handler();

    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    @BindView(R.id.view_title)
    RelativeLayout viewTitle;
    @BindView(R.id.scrollView)
    mScrollView scrollView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    //====================================== 头View ====================================================
    private BannerView bannerView;
    /**
     * Header children, looked up in initHeadView; bannerView and llPointLayout must be bound
     * before the combined success handler runs.
     */
    private LinearLayout llPointLayout, ll_bt_1, ll_bt_2, ll_bt_3, ll_bt_4, ll_video, ll_live;
    private RelativeLayout rl_type_1, rl_type_2, rl_type_3, rl_type_4;
    private TextView tv_type_1, tv_type_2, tv_type_3, tv_type_4;
    private View view_type_1, view_type_2, view_type_3, view_type_4, view_video;
    private View view_live;
    //====================================== 头View ====================================================

    @Override
    protected int getViewId() {
        return R.layout.fragment_new_live;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read and write storage are requested together only when write is not granted, and
        // loading goes on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
        }
        list = new ArrayList<>();
        // The fragment is passed as the click target, so item taps arrive in myClick.
        adapter = new NewLiveAdapter(getActivity(), NewLiveFragment.this, list);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(adapter);

        // Dp2Px example at density 3: 65dp gives 195.5 and is truncated to 195px, and 200dp gives
        // 600px.
        mTextViewHeight = Dp2Px(getActivity(), 65);
        mRecyclerHeaderBannerHeight = Dp2Px(getActivity(), 200);
        // The header is inflated here but attached to the RecyclerView only in initListener.
        mRecyclerViewHeader = RecyclerViewHeader.fromXml(getActivity(), R.layout.rv_header);
        paramsMap = new HashMap<>();

        // The location is read from the Hawk cache under "BDLocation"; it is not refreshed while
        // the fragment lives.
        bdLocation = (XXLocation) Hawk.get("BDLocation");
        if (bdLocation != null) {
            longitude = String.valueOf(bdLocation.getLongitude());
            latitude = String.valueOf(bdLocation.getLatitude());
        }

        // Starts the banner and first-page request as soon as the list is set up.
        initApi();
    }

    @Override
    protected void initListener() {
        //设置 监听
        scrollView.setOnScrollListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // The alpha grows linearly over the fade range and is clamped at 1. At density 3
                // the range is 600-195=405px, so scrollY 200 gives about 0.49 and anything from
                // 405 up gives 1.
                float alpha = scrollY < (mRecyclerHeaderBannerHeight - mTextViewHeight) ? scrollY / (((mRecyclerHeaderBannerHeight - mTextViewHeight)) * 1.0f) : 1;
                viewTitle.setAlpha(alpha);
            }
        });
        mRecyclerViewHeader.attachTo(recycler);
        viewTitle.setVisibility(View.VISIBLE);
        // Starts fully transparent, which matches the alpha formula at scrollY 0.
        viewTitle.setAlpha(0);
        // Binds the header children, wires their clicks and highlights the popular tab.
        initHeadView();
    }

    @Override
    public void myClick(View v, int positon) {
        // The index comes from the view's tag, not from the positon argument, so the adapter must
        // tag each item view with its Integer position or the cast fails.
        int position = (int) v.getTag();
        LiveRoomInfoDto roomInfo = list.get(position).getRoomInfo();
        // Status "1" opens the room as a guest, passing whether its type is 1; any other status
        // opens the owner's personal page.
        if ("1".equals(roomInfo.getStatus())) {
            LivingActivity.openGuest(context, roomInfo.getId(), roomInfo.getImage(), roomInfo.getType() == 1);
        } else {
            PersonalCenterActivity.openActivity(context, roomInfo.getUserId());
        }
    }

    /**
     * 获取Api
     */
    private void initApi() {
        // Parameters for the first popular page, sent as strings together with the cached
        // coordinates.
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        LogUtils.e("paramsMap=>" + GsonUtil.GsonString(paramsMap));
        // zip emits once, after both requests have answered, with the banner result at index 0 and
        // the popular list at index 1; getData reads by those indexes, so the order must not
        // change. An error from either source ends the zipped stream.
        observable = Observable.zip(liveApi.getLiveBanner(), liveApi.getHotLiveList(paramsMap), new Func2<JsonResult<List<LiveBannerDto>>, JsonResult<List<CommonLiveItemDto>>, List<JsonResult>>() {
            @Override
            public List<JsonResult> call(JsonResult<List<LiveBannerDto>> listJsonResult, JsonResult<List<CommonLiveItemDto>> listJsonResult2) {
                List<JsonResult> list = new ArrayList<>();
                list.add(listJsonResult);
                list.add(listJsonResult2);
                accessCount = list.size();
                return list;
            }
        }).compose(applySchedulers());
        getData();
    }

    private void getData() {
        // The loading view stays up until the success or fail callback swaps it.
        tipLayout.showLoading();
        observable.subscribe(new HttpMultiInterfaceAccess() {
            @Override
            public void success(List<JsonResult> data) {
                // With fewer than two results nothing is rendered and the error view is shown.
                if (data.isEmpty() || data == null || data.size() < accessCount) {
                    tipLayout.showNetError();
                    return;
                }
                //=====================================Banner======================================
                final List<LiveBannerDto> liveBannerDtoList = (List<LiveBannerDto>) data.get(0).object;
                // Image URLs are kept in banner order so a click index maps back to the same DTO;
                // an empty banner list gives an empty array.
                String[] urlArr = new String[liveBannerDtoList.size()];
                for (int i = 0; i < liveBannerDtoList.size(); i++) {
                    urlArr[i] = liveBannerDtoList.get(i).getImage();
                }
                bannerView.start(getActivity(), urlArr, null, 4000, llPointLayout, R.mipmap.home_banner_point_sel, R.mipmap.home_banner_point_def);
                bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The tapped banner's title and content are opened in the web view screen.
                        WebViewActivity.openActivity(context, liveBannerDtoList.get(position).getTitle(), liveBannerDtoList.get(position).getContent());
                    }
                });
                //=====================================Banner======================================

                final List<CommonLiveItemDto> liveHotAdapter = (List<CommonLiveItemDto>) data.get(1).object;
                LogUtil.e("liveHotAdapter=>" + GsonUtil.GsonString(liveHotAdapter));
                // Rooms are used only while still in live mode on the popular tab; otherwise the
                // banner is still shown and the rooms are discarded.
                if (allType == 1 && type == 2) {
                    if (pageNumber == 1) list.clear();
                    if (liveHotAdapter != null) list.addAll(liveHotAdapter);
                    adapter.notifyDataSetChanged();
                    // Only a non-empty page chains the next load, six seconds later. For example,
                    // if pages 1 and 2 return rooms and page 3 returns none, polling stops with
                    // pageNumber at 3.
                    if (liveHotAdapter != null && liveHotAdapter.size() != 0) {
                        if (allType == 1 && type == 2) {
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // The counter is bumped only when the post runs, so a
                                    // cancelled post leaves it unchanged.
                                    pageNumber++;
                                    getHotLiveList();
                                }
                            }, 6000);
                        }
                    }
                }
                // Content is shown even when the room list was discarded, since the banner was
                // filled.
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    private void getFollowList() {
        // The follow list passes page and coordinates as separate arguments rather than through
        // paramsMap.
        Http.http.createApi(LiveApi.class).getLiveFollowList(pageNumber, pageSize, longitude, latitude).compose(applySchedulers()).subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
            @Override
            public void success(List<CommonLiveItemDto> object) {
                // Same guard as the popular list, but for the follow tab (type 1) in live mode.
                if (allType == 1 && type == 1) {
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(object);
                    adapter.notifyDataSetChanged();
                    // An empty page ends the chain of delayed loads for this tab.
                    if (object.size() != 0) {
                        if (allType == 1 && type == 1) {
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    pageNumber++;
                                    getFollowList();
                                }
                            }, 6000);
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String msg) {
                // A failure on any page, including a later poll, replaces the whole view with the
                // network error view.
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    //人气列表
    private void getHotLiveList() {
        // Clearing before refilling keeps the map's keys the same while pageNumber moves on.
        paramsMap.clear();
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        LogUtil.e("minkin", "lng:" + latitude);
        LogUtil.e("minkin", "lat:" + longitude);
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        // Requests the popular list alone; the banner is not reloaded after setup.
        Http.http.createApi(LiveApi.class).getHotLiveList(paramsMap).compose(applySchedulers()).subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
            @Override
            public void success(List<CommonLiveItemDto> object) {
                LogUtil.e("getHotLiveList", JsonUtil.toJson(object));
                // Dropped if the user switched tab or mode while the request was in flight.
                if (allType == 1 && type == 2) {
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(object);
                    adapter.notifyDataSetChanged();
                    // A non-empty page schedules the next popular page six seconds later, and an
                    // empty page stops the chain.
                    if (object.size() != 0) {
                        if (allType == 1 && type == 2) {
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    pageNumber++;
                                    getHotLiveList();
                                }
                            }, 6000);
                        }
                    }

                }

            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    private void getNearbyLive() {
        // The nearby list is ranked by the cached coordinates, which are "0" when no location was
        // stored.
        Http.http.createApi(LiveApi.class).getNearbyLiveRoomList(pageNumber, pageSize, longitude, latitude).compose(applySchedulers()).subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
            @Override
            public void success(List<CommonLiveItemDto> object) {
                LogUtil.e("getNearbyLive", JsonUtil.toJson(object));
                // Accepted only for the nearby tab (type 3) in live mode.
                if (allType == 1 && type == 3) {
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(object);
                    adapter.notifyDataSetChanged();
                    if (object.size() != 0) {
                        if (allType == 1 && type == 3) {
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    pageNumber++;
                                    getNearbyLive();
                                }
                            }, 6000);
                        }
                    }
                }

            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    private void initHeadView() {
        // All header lookups go through the header view, not the fragment's root layout.
        bannerView = (BannerView) mRecyclerViewHeader.findViewById(R.id.bannerView);
        llPointLayout = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_point_layout);
        ll_bt_1 = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_bt_1);
        ll_bt_2 = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_bt_2);
        ll_bt_3 = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_bt_3);
        ll_bt_4 = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_bt_4);
        rl_type_1 = (RelativeLayout) mRecyclerViewHeader.findViewById(R.id.rl_type_1);
        rl_type_2 = (RelativeLayout) mRecyclerViewHeader.findViewById(R.id.rl_type_2);
        rl_type_3 = (RelativeLayout) mRecyclerViewHeader.findViewById(R.id.rl_type_3);
        rl_type_4 = (RelativeLayout) mRecyclerViewHeader.findViewById(R.id.rl_type_4);

        tv_type_1 = (TextView) mRecyclerViewHeader.findViewById(R.id.tv_type_1);
        tv_type_2 = (TextView) mRecyclerViewHeader.findViewById(R.id.tv_type_2);
        tv_type_3 = (TextView) mRecyclerViewHeader.findViewById(R.id.tv_type_3);
        tv_type_4 = (TextView) mRecyclerViewHeader.findViewById(R.id.tv_type_4);
        view_type_1 = mRecyclerViewHeader.findViewById(R.id.view_type_1);
        view_type_2 = mRecyclerViewHeader.findViewById(R.id.view_type_2);
        view_type_3 = mRecyclerViewHeader.findViewById(R.id.view_type_3);
        view_type_4 = mRecyclerViewHeader.findViewById(R.id.view_type_4);

        ll_video = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_video);
        ll_live = (LinearLayout) mRecyclerViewHeader.findViewById(R.id.ll_live);
        view_video = mRecyclerViewHeader.findViewById(R.id.view_video);
        view_live = mRecyclerViewHeader.findViewById(R.id.view_live);

        // The header starts in live mode, matching allType's initial 1.
        view_video.setVisibility(View.INVISIBLE);
        view_live.setVisibility(View.VISIBLE);

        // All six header controls route their clicks to onClick.
        rl_type_1.setOnClickListener(NewLiveFragment.this);
        rl_type_2.setOnClickListener(NewLiveFragment.this);
        rl_type_3.setOnClickListener(NewLiveFragment.this);
        rl_type_4.setOnClickListener(NewLiveFragment.this);
        ll_video.setOnClickListener(NewLiveFragment.this);
        ll_live.setOnClickListener(NewLiveFragment.this);
        // Highlights the popular tab to match type's initial 2.
        setTabSelection(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type_1://关注
                // Each tab switch resets paging to 1 and empties the list before requesting.
                // Pending delayed polls of the previous tab are cancelled.
                handler.removeCallbacksAndMessages(null);
                pageNumber = 1;
                type = 1;
                setTabSelection(1);
                list.clear();
                adapter.notifyDataSetChanged();
                getFollowList();
                break;
            case R.id.rl_type_2://人气
                handler.removeCallbacksAndMessages(null);
                pageNumber = 1;
                type = 2;
                setTabSelection(2);
                list.clear();
                adapter.notifyDataSetChanged();
                getHotLiveList();
                break;
            case R.id.rl_type_3://同城
                handler.removeCallbacksAndMessages(null);
                pageNumber = 1;
                type = 3;
                setTabSelection(3);
                list.clear();
                adapter.notifyDataSetChanged();
                getNearbyLive();
                break;
            // The fourth tab only changes the highlight; type and the list are kept, and pending
            // polls for the previous tab keep running.
            case R.id.rl_type_4:
                setTabSelection(4);
                break;
            case R.id.ll_live://直播
                // Switching to live mode always resets to the popular tab from page 1.
                allType = 1;
                handler.removeCallbacksAndMessages(null);
                ivStart.setImageResource(R.mipmap.bt_start_live);
                view_video.setVisibility(View.INVISIBLE);
                view_live.setVisibility(View.VISIBLE);
                pageNumber = 1;
                type = 2;
                setTabSelection(2);
                list.clear();
                adapter.notifyDataSetChanged();
                getHotLiveList();
                break;
            case R.id.ll_video://Video
                // Video mode empties the grid and loads nothing; any in-flight response is then
                // dropped, because every guard needs allType 1. pageNumber is not reset here, but
                // returning to live mode resets it.
                allType = 0;
                handler.removeCallbacksAndMessages(null);
                ivStart.setImageResource(R.mipmap.bt_start_video);
                view_video.setVisibility(View.VISIBLE);
                view_live.setVisibility(View.INVISIBLE);
                list.clear();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 修改选择
     */
    public void setTabSelection(int index) {
        // Every highlight is cleared first, so exactly one tab is marked after any valid index; an
        // index outside 1 to 4 leaves all four unmarked.
        clearSelection();
        switch (index) {
            case 1:
                // ARGB colour for the selected tab's text; the underline below it is made visible.
                tv_type_1.setTextColor(0xffE6B00F);
                view_type_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_type_2.setTextColor(0xffE6B00F);
                view_type_2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_type_3.setTextColor(0xffE6B00F);
                view_type_3.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_type_4.setTextColor(0xffE6B00F);
                view_type_4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Requested together in init when write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 清除自定义选项选择
     */
    private void clearSelection() {
        // Scrolls back to the top on every tab change, before the highlight is reset.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // Grey ARGB colour for unselected tab text.
        tv_type_1.setTextColor(0xffCDCDCD);
        tv_type_2.setTextColor(0xffCDCDCD);
        tv_type_3.setTextColor(0xffCDCDCD);
        tv_type_4.setTextColor(0xffCDCDCD);
        view_type_1.setVisibility(View.INVISIBLE);
        view_type_2.setVisibility(View.INVISIBLE);
        view_type_3.setVisibility(View.INVISIBLE);
        view_type_4.setVisibility(View.INVISIBLE);
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast, rounding positive values to
     * the nearest pixel.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        // Drops pending page loads so none runs after the view and its bound widgets are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Read by every success guard and by the start button to choose between broadcasting and video
     * upload.
     */
    private int allType = 1;// 0:视频 1:直播

    @OnClick(R.id.iv_start)
    public void onViewClicked() {
        // Users who are not logged in are sent to login whatever the mode.
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
        } else {
            if (allType == 1) {
                // 直播
                startActivityBottomToTop(null, StartLiveActivity.class);
            } else if (allType == 0) {
                //视频
                Toast.makeText(context, "正在搜索视频文件", Toast.LENGTH_SHORT).show();
                Intent intent ;
                // Below API 19 the picker uses ACTION_GET_CONTENT, otherwise ACTION_OPEN_DOCUMENT;
                // the result handler uses the same threshold to resolve the path.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                }
                intent.setType("video/*");
                // Restricts the picker to items that can be opened as a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                try{
                    // Request code 100 is the only code onActivityResult handles.
                    startActivityForResult(Intent.createChooser(intent, "请选择一个视频文件"), 100);
                }catch (ActivityNotFoundException ex){
                    Toast.makeText(context, "请安装文件管理器", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns without doing anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch(requestCode){
            case 100:
                Intent intent = new Intent(context, InputInfoActivity.class);
                String filePath = null;
                // The SDK level is parsed from the string form of Build.VERSION.SDK and compared
                // with the same 19 used when launching the picker.
                int sysVersion = Integer.parseInt(Build.VERSION.SDK);
                Uri videoUri = data.getData();
                if (sysVersion >= 19) {

                    // The path helper is chosen to match the picker action used on this API level.
                    filePath = PictureUtils.getPath_above19(getActivity(), videoUri);
                } else {
                    filePath = PictureUtils.getFilePath_below19(getActivity(), videoUri);
                }

                // If the path cannot be resolved, the upload screen is not opened.
                if (filePath == null) {
                    Toast.makeText(context, "文件有误，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The upload info screen receives the resolved path under the "filePath" extra.
                intent.putExtra("filePath", filePath);
                startActivity(intent);
                break;
        }
    }
}
