/*
 * Shows a hotel on a Baidu map and hands navigation off to external map apps. The city and address
 * arrive in the launch Bundle, are geocoded once during init, and a successful result (mResult) is
 * drawn as a marker with an info window whose button opens ChooseMapTypeDialog. Meanwhile the
 * location client delivers updates to ImplLocationListener, and the first update that arrives
 * after mResult exists records the start point, logs the distance and builds paraOption. baiduGo
 * therefore needs both the geocode and a location update, while gaodeGuide needs only mResult.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.melbelia.wantong.R;
import com.melbelia.wantong.dialog.ChooseMapTypeDialog;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图获取经纬度
 */
public class HotelMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.hotel_bmapView)
    MapView mMapView;
    /**
     * Created in locaMap and released in onDestroy, which expects it to be non-null once init has
     * run.
     */
    GeoCoder mSearch = null;
    BaiduMap mBaiduMap = null;
    private BDAbstractLocationListener myListener = new ImplLocationListener();
    private LocationClient mLocationClient = null;
    /**
     * Stays true until a location update has been paired with a geocode result; the listener sets
     * it back to true when an update arrives before mResult, so the pairing is retried on a later
     * update.
     */
    private boolean isFirstLocation = true;
    /**
     * Null until the listener builds it; baiduGo refuses to route while it is null.
     */
    RouteParaOption paraOption;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private ChooseMapTypeDialog chooseDialog;

    private String address; // 搜索的地址
    private String city; // 城市
    private String hotelName; // 酒店名称
    /**
     * Last successful geocode of the hotel; both the listener's distance and route step and
     * baiduToGaodDe read it, so they need it set.
     */
    GeoCodeResult mResult;
    BDLocation mLocation;
    /**
     * Position of the paired location update, in bd09ll like the map; written only while
     * isFirstLocation is true.
     */
    private double start_lat;
    private double start_lon;
    /**
     * Package names for isAvilible; this class only checks GAODE_PACKAGENAME.
     */
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";

    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";

    public static final String TENCENT_PACKAGENAME = "com.tencent.map";

    /**
     * Puts the three strings under the keys onGetBundle reads; address is stored with
     * putSerializable but, being a String, is still read back by getString.
     */
    public static void openActivity(BaseActivity activity, String hotelName, String city, String address) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("hotelName", hotelName);
        bundle.putSerializable("address", address);
        activity.startActivity(bundle, HotelMapActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys fall back to empty strings, so the geocode request never receives a null
        // city or address.
        city = bundle.getString("city", "");
        hotelName = bundle.getString("hotelName", "");
        address = bundle.getString("address", "");
    }


    @Override
    protected int getViewId() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.ms_red), 0);
        return R.layout.activity_hotel_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("酒店位置");
        rlTitle.setBackgroundColor(getResources().
                getColor(R.color.ms_red));

        // Shared by the info window's button, which shows it, and by the callback attached in
        // initListener.
        chooseDialog = new ChooseMapTypeDialog(context);


        initMap();
    }

    private void initMap() {

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置为普通地图模式
        mBaiduMap.setTrafficEnabled(true); //开启交通图
        mMapView.showZoomControls(true);//显示缩放控件
        mBaiduMap.setMyLocationEnabled(true); // 开启定位图层


        //定位初始化并发起定位
        mLocationClient = new LocationClient(this);
        // Registered and configured before start() so that the first update already uses
        // initLocation's options and reaches ImplLocationListener.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.setLocOption(initLocation());
        mLocationClient.start();


        // Geocoding starts right after location, and the two callbacks can arrive in either order,
        // which is why the listener checks mResult.
        locaMap();

    }

    /**
     * 定位到地图上去
     */
    private void locaMap() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // The result comes back asynchronously through onGetGeoCodeResult, because this activity
        // is the registered listener.
        mSearch.geocode(new GeoCodeOption().city(city).address(address));
    }

    @Override
    protected void initListener() {
        // Type 1 plans a transit route through BaiduMapRoutePlan; type 2 hands the converted hotel
        // coordinates to the app named by GAODE_PACKAGENAME.
        chooseDialog.setCallBack(new ChooseMapTypeDialog.CallBack() {
            @Override
            public void onClickType1() {
                //跳转目标导航地图
                baiduGo();
            }

            @Override
            public void onClickType2() {
                //调到导航地图
                gaodeGuide(HotelMapActivity.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded so its rendering follows the
        // activity lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before the map is torn down, so no late
        // update reaches a destroyed map; the location layer is turned off before
        // mMapView.onDestroy.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        mSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On failure mResult keeps its previous value, null on the first run, so navigation and
        // the distance step stay unavailable.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误或不存在
            LogUtil.e("百度地图抱歉，未能找到结果11");
            return;
        }
        mResult = result;
        // clear() removes earlier markers and info windows so only the newest result is shown.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

        // Inflated with no parent because the InfoWindow, not a layout, hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.map_navigation_layout, null);
        TextView place = (TextView) view.findViewById(R.id.hotel_show_place);
        TextView hotelAddress = (TextView) view.findViewById(R.id.hotel_show_address);
        place.setText(hotelName);
        // City and address are joined with no separator, matching the route end name built in the
        // listener.
        hotelAddress.setText(city + address);
        view.findViewById(R.id.map_navigation_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.show();
            }
        });
        // The -120 y offset places the window above the marker icon instead of covering it.
        InfoWindow mInfoWindow = new InfoWindow(view, result.getLocation(), -120);
        mBaiduMap.showInfoWindow(mInfoWindow);

        LogUtil.e("百度地图抱歉，>>" + String.format(
                "纬度：%f 经度：%f",
                result.getLocation().latitude, result.getLocation().longitude));
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Marks and centres the reverse-geocoded point like the forward case, but mResult is not
        // updated, so route planning is unaffected.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误或不存在
            LogUtil.e("百度地图抱歉，未能找到结果22");
            return;
        }
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        LogUtil.e("百度地图抱歉，未能找到结果22" + result.getAddress() + " adcode: " + result.getAdcode());
    }


    /*
     * 发起百度地图路线规划，并吊起百度APP或Web页面
     */
    private void baiduGo() {
        // paraOption exists only once both a location update and the geocode result are in, so
        // tapping earlier just shows a toast.
        if (paraOption == null) {
            Toast.makeText(this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Any exception from opening the route is only printed, and finish still runs
            // afterwards.
            BaiduMapRoutePlan.openBaiduMapTransitRoute(paraOption, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaiduMapRoutePlan.finish(this);
    }

    /**
     * Converts the hotel's bd09ll point, then either launches a route-plan URI in the installed
     * app or opens its store page after a toast; needs mResult from a successful geocode.
     */
    public void gaodeGuide(Context context) {

        //转换高德地图经纬度
        LatLng baidu = baiduToGaodDe();
        //高德地图
        if (isAvilible(context, GAODE_PACKAGENAME)) {
            try {
                // Destination coordinates come from the conversion and the destination name from
                // city + address; sid and did are left empty.
                String uri = "amapuri://route/plan/?sid=&did=&dlat="
                        + baidu.latitude + "&dlon="
                        + baidu.longitude + "&dname="
                        + city + address + "&dev=0&t=0";
                String naviUri = "androidamap://navi?sourceApplication="
                        + context.getResources().getString(R.string.app_name)
                        + "&poiname=" + "广东省广州市越秀区环市西路159号" + "&lat=" + baidu.latitude + "&lon="
                        + baidu.longitude + "&dev=0";
                // Intent.getIntent parses the string into an Intent; a malformed string throws
                // URISyntaxException, which is printed, and nothing is launched.
                Intent intent = Intent.getIntent(uri);
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        } else {
            //未安装
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            // The market: URI asks the device's store app to show the package's page.
            Uri uri = Uri.parse("market://details?id=" + GAODE_PACKAGENAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 百度和高德经纬度
     *
     * @return 高德经纬度
     */
    private LatLng baiduToGaodDe() {
        // Copies the geocoded point, marks its source type as BD09LL (the same type initLocation
        // requests) and returns the converter's output.
        LatLng sourceLatLng = new LatLng(mResult.getLocation().latitude, mResult.getLocation().longitude);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);

        return converter.convert();
    }


    /**
     * 判断是否安装目标应用
     *
     * @param context     上下文
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name, then checks membership; a null package list
            // leaves packageNames empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    /**
     * 当前地图将当前位置显示在屏幕中央
     */
    public void setPosition2Center(BaiduMap map, BDLocation bdLocation, Boolean isShowLoc) {
        // Feeds the update into the my-location layer enabled in initMap, with accuracy taken from
        // the update's radius.
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();

        map.setMyLocationData(data);
        // The camera moves only when isShowLoc is true, zooming to level 18; the listener passes
        // false, so the view stays on the hotel.
        if (isShowLoc) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();

            builder.target(latLng).zoom(18.0f);
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    /**
     * 获取定位参数的实例
     */

    public static LocationClientOption initLocation() {
        // Builds a fresh option set on each call and touches no activity state, which is why it
        // can be static.
        LocationClientOption option = new LocationClientOption();
        /**
         *定位模式
         * 高精度定位：同时使用网络定位和GPS定位，优先返回最高精度的定位结果
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(5000);

        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        //当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //需要位置描述
        option.setIsNeedLocationDescribe(true);

        //需要POI结果
        option.setIsNeedLocationPoiList(true);

        //定位SDK内部是一个SERVICE，并放到了独立进程，
        //设置在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);

        //收集CRASH信息
        option.SetIgnoreCacheException(false);

        //过滤GPS仿真结果
        option.setEnableSimulateGps(false);
        return option;
    }


    /**
     * Receives every location update from mLocationClient; it always stores the latest update, but
     * builds the route only once, on the first update that finds mResult set.
     */
    public class ImplLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mLocation is replaced on every update, while the start point below is captured only
            // during pairing.
            mLocation = location;
            LogUtil.e("定位start_lat" + start_lat);
            // This local city shadows the field, hence HotelMapActivity.this.city in the route end
            // name.
            String city = location.getAddrStr();
            Log.i("onReceiveLocation", "address:" + city);

            if (isFirstLocation) {
                // Overwritten on each retry until an update finds mResult set.
                start_lat = location.getLatitude();
                start_lon = location.getLongitude();

                isFirstLocation = false;
                setPosition2Center(mBaiduMap, location, false);
                if (mResult != null) {
                    // Despite its name, endLatLng holds the user's position and becomes the
                    // route's start point.
                    LatLng endLatLng = new LatLng(start_lat, start_lon);
                    double distance = DistanceUtil.getDistance(endLatLng, mResult.getLocation());
                    double distanceText = distance;
                    // The int cast applies to distance before dividing: 2345.6 m logs as 2.345 km,
                    // while 876.4 m logs as 876 m.
                    if (distance > 1000.00) {
                        distanceText = (int) distance / 1000.00;
                        LogUtil.e("百度地图测量距离"+distanceText+"公里");
                    }else {
                        distanceText = (int) distance;
                        LogUtil.e("百度地图测量距离"+distanceText+"米");
                    }
                    LogUtil.e("百度地图测量距离"+distanceText);


                    // Transit route from the user's position to the hotel, using the
                    // recommended-bus strategy; baiduGo reads it.
                    paraOption = new RouteParaOption()
                            .startPoint(endLatLng)
                            .endPoint(mResult.getLocation())
                            .startName("我的位置")
                            .endName(HotelMapActivity.this.city + address)
                            .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);


                } else {
                    // 目标位置尚未解析，下次定位时重试
                    isFirstLocation = true;
                }
            }
        }
    }


}
