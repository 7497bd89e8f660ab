/*
 * Shop detail screen. It loads a shop by the id passed in the bundle and fills in its name,
 * services, phone, address and logo. detail() runs on start and again on reload, and on success it
 * stores the destination coordinates and address. A bottom dialog offers three map apps. Each
 * builds a route from the cached user location to that destination, Baidu's coordinates are
 * converted first, and each handler checks for a location and an installed app before launching.
 * The title icon opens the scanner, and the phone row opens the dialer.
 */
package com.melbelia.wantong.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.ShopDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.PhoneAppUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

/**
 * 描述：店铺详情
 */

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private BaseDialog mapDailog;
    private XXLocation location;
    /**
     * Default destination values, used if the map dialog is opened before detail() succeeds. A
     * successful detail() overwrites them.
     */
    private double aimsLatitude = 23.1066805, aimsLongitude = 113.3245904;
    private String mAddress, aimsName = "广州塔", id;

    public static void openActivity(BaseActivity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        activity.startActivity(bundle, ShopDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing extra becomes an empty id, which detail() still sends.
        id = bundle.getString("id", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("详情");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.home_nav_btn_scan);
        mapDailog = new BaseDialog(context, R.layout.dialog_select_map, Gravity.BOTTOM);
        // 读取缓存的用户定位
        location = Hawk.get("BDLocation", null);
        detail();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                detail();
            }
        });
        mapDailog.setCancelClickListener(R.id.btn_cancel);
        mapDailog.setOnClickListener(R.id.tv_gaode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // location is read from the Hawk cache only in init, so a position cached later is
                // not picked up while this screen stays open.
                if (location == null) {
                    showToast("定位失败，请确认是否授予定位权限");
                } else {
                    // The app check is done by package name. If the app is missing, the dialog is
                    // dismissed and the method returns before the common dismiss below.
                    if (!PhoneAppUtil.haveApp(context, "com.autonavi.minimap")) {
                        showToast("当前手机未安装高德地图，请选择其他地图");
                        mapDailog.dismiss();
                        return;
                    }
                    intent = new Intent();
                    // Source coordinates come from the cached location and destination coordinates
                    // from aimsLatitude and aimsLongitude, both in latitude, longitude order.
                    intent.setData(Uri.parse("androidamap://route?sourceApplication=amap&slat=" + location.getLatitude() +
                            "&slon=" + location.getLongitude() + "&dlat=" + aimsLatitude + "&dlon=" + aimsLongitude + "&dname=" + mAddress
                            + "&dev=0&t=1"));
                    startActivity(intent);
                }
                mapDailog.dismiss();
            }
        });
        mapDailog.setOnClickListener(R.id.tv_tengxu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (location == null) {
                    showToast("定位失败，请确认是否授予定位权限");
                } else {
                    if (!PhoneAppUtil.haveApp(context, "com.tencent.map")) {
                        showToast("当前手机未安装腾讯地图，请选择其他地图");
                        mapDailog.dismiss();
                        return;
                    }
                    // Tencent takes each point as one "lat,lng" coordinate pair and launches
                    // through ACTION_VIEW.
                    String str = "qqmap://map/routeplan?type=drive&" + "from=当前位置&fromcoord=" + location.getLatitude() + "," + location.getLongitude()
                            +
                            "&" + "to=" + mAddress + "&tocoord=" + aimsLatitude + "," + aimsLongitude + "&policy=0&referer=appName" +
                            "";
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                    startActivity(intent);
                }
                mapDailog.dismiss();
            }
        });
        mapDailog.setOnClickListener(R.id.tv_baidu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (location == null) {
                    showToast("定位失败，请确认是否授予定位权限");
                } else {
                    if (!PhoneAppUtil.haveApp(context, "com.baidu.BaiduMap")) {
                        showToast("当前手机未安装百度地图，请选择其他地图");
                        mapDailog.dismiss();
                        return;
                    }
                    // Both the user position and the shop position go through map_hx2bd before
                    // building the Baidu URI. Each result array is latitude first, so index 0 is
                    // the latitude and index 1 the longitude.
                    double[] ss = map_hx2bd(location.getLatitude(), location.getLongitude());
                    double[] ooo = map_hx2bd(aimsLatitude, aimsLongitude);
                    intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/direction?origin=name:当前位置|latlng:" + ss[0] + "," + ss[1] +
                            "&destination=name:" + mAddress + "|latlng:" + ooo[0] + "," + ooo[1] + "&mode=transit&sy=3&index=" +
                            "0&target=1"));
                    startActivity(intent);
                }
                mapDailog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_right, R.id.rl_address, R.id.tv_phone_number})
    public void onClick(View view) {
        // The shared handler for the three views bound with @OnClick, told apart by view id.
        switch (view.getId()) {
            case R.id.iv_right://扫码
                startActivity(null, ScanCodeActivity.class);
                break;
            case R.id.rl_address://选择地图
                mapDailog.show();
                break;
            case R.id.tv_phone_number://拨打电话
                // ACTION_DIAL opens the dialer, so no CALL_PHONE permission is needed. The number
                // is read from the displayed text, which is set only after detail() succeeds.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhoneNumber.getText().toString()));
                startActivity(intent);
                break;
        }
    }

    private void detail() {
        tipLayout.showLoading();
        Http.http.createApi(ShopApi.class)
                .detail(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ShopDetailDto>() {
                    @Override
                    public void success(ShopDetailDto response) {
                        tvPhoneNumber.setText(response.getMobile());
                        tvService.setText(response.getService());
                        tvShopName.setText(response.getName());
                        GlideUtil.loadPicture(response.getLogo(), ivPicture);
                        aimsLatitude = StringUtil.toDouble(response.getLatitude());
                        aimsLongitude = StringUtil.toDouble(response.getLongitude());
                        mAddress = response.getAddress();
                        tvAddress.setText(mAddress);
                        aimsName = response.getName();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // On failure the network-error view is shown, and its reload click calls
                        // detail() again.
                        tipLayout.showNetError();
                        showToast(errMsg);
                    }
                });
    }

    /**
     * 高德转百度，参数纬度，经度
     */
    private double[] map_hx2bd(double lat0, double lng0) {
        // The latitude and longitude are swapped into x = longitude and y = latitude. The point is
        // then turned into a radius z and an angle theta, each nudged by a small sine or cosine
        // term of the other coordinate, and converted back with fixed offsets added.
        double latMars = lat0;
        double lngMars = lng0;
        double x = lngMars, y = latMars;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        // Latitude comes from the sine of theta and longitude from the cosine, matching y and x
        // above.
        double latBaidu = z * Math.sin(theta) + 0.006;
        double lngBaidu = z * Math.cos(theta) + 0.0065;
        return new double[]{latBaidu, lngBaidu};
    }

}
