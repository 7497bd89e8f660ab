/*
 * Shows a hot live list under a banner and a single filter header, stacked as three sections of
 * one vlayout DelegateAdapter. The first load, pull-down and reload run getData. getData
 * resubscribes a zipped Observable of the banner and hot-list requests, built once in initApi.
 * Pull-up and filter changes run getHotLiveList, which fetches only the list. Both paths read the
 * shared paramsMap and refreshLayout.pageNumber, so each caller writes pageNumber into the map
 * before requesting, and init must fill location and paramsMap before initApi builds the requests.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveHotAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveBannerDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.HttpMultiInterfaceAccess;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.GsonUtil;
import com.melbelia.wantong.utils.LogUtils;
import com.library.activity.BaseFragment;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

/**
 * 热门主播
 */

public class LiveFragmentHot extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Lays out the sections that delegateAdapter joins in the order of adapters.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * The three adapters are built with modes 0, 1 and 2 and added to adapters in that order, so
     * they appear top to bottom.
     */
    private LiveHotAdapter<LiveBannerDto> bannerAdapter;
    private LiveHotAdapter<String> subHeadGroupAdapter;
    private LiveHotAdapter<CommonLiveItemDto> liveHotAdapter;
    /**
     * Handed to delegateAdapter only after a successful load, so no section is attached before the
     * first response.
     */
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Created once for the zipped requests; getHotLiveList creates its own instance on each call.
     */
    private LiveApi liveApi = Http.http.createApi(LiveApi.class);

    private Observable observable;
    /**
     * Set to 2 by the zip function, since that function always builds a two-element list; success
     * treats a shorter list as a failed load.
     */
    private int accessCount = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created first because initApi and the filter callback both write to it.
        paramsMap = new HashMap<>();
        // The coordinates stay "0" when nothing is stored under the BDLocation key.
        bdLocation = Hawk.get("BDLocation");
        if (bdLocation != null) {
            longitude = String.valueOf(bdLocation.getLongitude());
            latitude = String.valueOf(bdLocation.getLatitude());
        }
        initAdapter();
        initApi();
    }
    /**
     * Query parameters shared by both request paths; the filter callback replaces all of its
     * content, so later pages keep the chosen filter.
     */
    private Map<String,String> paramsMap;

    private void initAdapter() {
        adapters = new LinkedList<>();

        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        bannerAdapter = new LiveHotAdapter<>(context, 0);
        subHeadGroupAdapter = new LiveHotAdapter<>(context, 1);
        liveHotAdapter = new LiveHotAdapter<>(context,2);
        // Runs when the sub-header reports a filter choice: it restarts at page 1 and rebuilds the
        // map from scratch, dropping the defaults that initApi put in.
        subHeadGroupAdapter.locationCallback(new LiveHotAdapter.OnClickLocation() {
            @Override
            public void onGetLocation(int sex, String province, String city) {
                refreshLayout.pageNumber=1;
                paramsMap.clear();
                paramsMap.put("pageNumber",String.valueOf(refreshLayout.pageNumber));
                paramsMap.put("pageSize",String.valueOf(refreshLayout.pageSize));
                LogUtil.e("minkin","lng:"+latitude);
                LogUtil.e("minkin","lat:"+longitude);
                paramsMap.put("lng",longitude);
                paramsMap.put("lat",latitude);
                // A sex of 3 sends no sex parameter, so results are not narrowed by it.
                if(sex!=3){
                    LogUtil.e("minkin", "sex:" + sex);
                    paramsMap.put("sex", String.valueOf(sex));
                }
                // Province and city are sent only when both are non-empty, otherwise neither is;
                // initApi instead falls back to defaults.
                if (!StringUtil.isEmpty(city)&&!StringUtil.isEmpty(province)){
                    LogUtil.e("minkin", "province:" + province);
                    paramsMap.put("province", province);
                    // contains matches the character anywhere in the name, but the last character
                    // is the one removed, so a three-character name holding it is sent as its
                    // first two characters.
                    if (city.contains("市")) {
                        paramsMap.put("city", city.substring(0, city.length() - 1));
                        LogUtil.e("minkin", "city:" + city.substring(0, city.length() - 1));
                    } else {
                        paramsMap.put("city", city);
                        LogUtil.e("minkin", "city:" + city);
                    }
                }
                // Only the list is fetched here; the banner and header sections keep their rows.
                getHotLiveList();
            }
        });

        adapters.add(bannerAdapter);
        adapters.add(subHeadGroupAdapter);
        adapters.add(liveHotAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String longitude="0", latitude="0";
    private XXLocation bdLocation;
    private void initApi() {
        paramsMap.put("pageNumber",String.valueOf(refreshLayout.pageNumber));
        paramsMap.put("pageSize",String.valueOf(refreshLayout.pageSize));
        paramsMap.put("lng",longitude);
        paramsMap.put("lat",latitude);
        XXLocation location = Hawk.get("BDLocation");
        // With no stored location, a fixed default province and city are sent; with one, its
        // province is used as is and only an empty city falls back to the default.
        if(location==null){
            paramsMap.put("province","广东省");
            paramsMap.put("city","广州");
        }else{
            paramsMap.put("province",location.getProvince());
            String city=location.getCity();
            if(!StringUtil.isEmpty(city)){
                if(city.contains("市")){
                    paramsMap.put("city",city.substring(0,city.length()-1));
                }else{
                    paramsMap.put("city",city);
                }
            }else{
                paramsMap.put("city","广州");
            }

        }
        LogUtils.e("paramsMap=>" + GsonUtil.GsonString(paramsMap));

        // zip waits for both requests and emits once, with the banner result at index 0 and the
        // hot-list result at index 1; success reads them by those positions.
        observable = Observable.zip(liveApi.getLiveBanner()
                , liveApi.getHotLiveList(paramsMap), new Func2<JsonResult<List<LiveBannerDto>>, JsonResult<List<CommonLiveItemDto>>
                        , List<JsonResult>>() {
                    @Override
                    public List<JsonResult> call(JsonResult<List<LiveBannerDto>> jsonResult
                            , JsonResult<List<CommonLiveItemDto>> jsonResult2) {
                        List<JsonResult> jsonResultList = new ArrayList<>();
                        jsonResultList.add(jsonResult);
                        jsonResultList.add(jsonResult2);
                        accessCount = jsonResultList.size();
                        return jsonResultList;
                    }
                }).compose(applySchedulers());
        // Starts the first request, so init needs no separate load call.
        getData();
    }

    /**
     * Loads the banner and the first list page together; every caller except initApi sets
     * pageNumber to 1 first.
     */
    private void getData() {
        tipLayout.showLoading();
        observable.subscribe(new HttpMultiInterfaceAccess() {
            @Override
            public void success(List<JsonResult> jsonResultList) {
                if (jsonResultList.isEmpty() || jsonResultList == null || jsonResultList.size() < accessCount) {
                    tipLayout.showNetError();
                    return;
                }
                // Page 1 replaces all three sections, so a reload does not append duplicates.
                if (refreshLayout.pageNumber == 1) {
                    bannerAdapter.clear();
                    liveHotAdapter.clear();
                    subHeadGroupAdapter.clear();
                }

                List<LiveBannerDto> bannerDtoList = (List<LiveBannerDto>) jsonResultList.get(0).object;
                List<CommonLiveItemDto> commonLiveItemDtoList = (List<CommonLiveItemDto>) jsonResultList.get(1).object;
                bannerAdapter.addAll(bannerDtoList);
                // One empty string gives the sub-header section exactly one row; clearing it on
                // page 1 keeps it at one.
                subHeadGroupAdapter.add(new String());
                liveHotAdapter.addAll(commonLiveItemDtoList);
                // Pulling in both directions is enabled only after content has loaded once.
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                delegateAdapter.setAdapters(adapters);
                // Reports how many list items this page returned.
                refreshLayout.onLoad(commonLiveItemDtoList.size());
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showNetError();
                // Stops any pull indicator that triggered this load.
                refreshLayout.setRefreshing(false);
                showToast(msg);
            }
        });
    }
    /**
     * Fetches one list page with the current paramsMap; page 1 replaces the list and higher pages
     * append to it.
     */
    private void getHotLiveList(){
        Http.http.createApi(LiveApi.class).getHotLiveList(paramsMap)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
                    @Override
                    public void success(List<CommonLiveItemDto> data) {
                        LogUtil.e("flslfls", JsonUtil.toJson(data));
                        if(refreshLayout.pageNumber==1){
                            liveHotAdapter.clear();
                        }
                        liveHotAdapter.addAll(data);
                        liveHotAdapter.notifyDataSetChanged();
                        delegateAdapter.setAdapters(adapters);
                        refreshLayout.onLoad(data.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        refreshLayout.setRefreshing(false);
                        // Rolls back the failed page so the next pull-up asks for it again: a
                        // failed page 3 leaves pageNumber at 2, and the next pull-up requests 3.
                        if (refreshLayout.pageNumber > 1) {
                            refreshLayout.pageNumber--;
                        }
                        showToast(msg);
                    }
                });
    }
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                // pageNumber must also be written into paramsMap, since the requests read the map,
                // not the field.
                paramsMap.put("pageNumber",String.valueOf(refreshLayout.pageNumber));
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                paramsMap.put("pageNumber",String.valueOf(refreshLayout.pageNumber));
                // Pull-up loads only the next list page and leaves the banner and header alone.
                getHotLiveList();
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                paramsMap.put("pageNumber",String.valueOf(refreshLayout.pageNumber));
                getData();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_hot;
    }

    /**
     * Stores the title in the arguments under "title"; this class does not read it.
     */
    public static LiveFragmentHot getInstance( String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        LiveFragmentHot fragment = new LiveFragmentHot();
        fragment.setArguments(bundle);
        return fragment;
    }
}
