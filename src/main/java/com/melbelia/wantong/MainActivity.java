/*
 * Hosts the bottom tab bar, swapping tab fragments inside one container by hiding every other
 * fragment, and opening separate activities for the shop and live buttons. A "type" extra set by
 * the static open helpers picks the first tab and changes how Back behaves. On start it also
 * requests a location fix, which is stored in Hawk, shown on the home fragment and uploaded. It
 * also asks once for six runtime permissions and prepares face detection on a background
 * HandlerThread, whose result returns through MainActivityHandler. resumeFragmentName, written by
 * replaceFragment, tells onBackPressed and onResume which tab is showing.
 */
package com.melbelia.wantong;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.cart.CartFragment;
import com.melbelia.wantong.activity.home.MainFragment;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.activity.live.TwoLiveFragment;
import com.melbelia.wantong.activity.live.TwoTwoFragment;
import com.melbelia.wantong.activity.liveJob.LiveJobActivity;
import com.melbelia.wantong.activity.mine.MineFragment;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.bokeshort.util.FileUtils;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.AppUtil;
import com.melbelia.wantong.utils.BDMapLocationListener;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.meicam.sdk.NvsStreamingContext;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements MainFragment.OnFragmentInteractionListener {
    private static final String TAG = "MainActivity-----" ;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;
    @BindView(R.id.rb_live)
    RadioButton rbLive;
    @BindView(R.id.rb_cart)
    RadioButton rbCart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Holds the tag, which is the fragment's class name, last passed to replaceFragment. It is
     * empty until the first tab is shown.
     */
    private String resumeFragmentName = "";//恢复Fragment的名字，用来恢复Fragment
    /**
     * Set by a WALK_AROUND event and never cleared here, so every later onResume sends the user
     * back to the home tab.
     */
    private boolean isWalkAround = false;

    /**
     * Time in milliseconds of the last Back press on the home tab, used for the double-press exit.
     */
    private long lastTimePressed = 0;
    /**
     * Keeps AppUtil.onFrontQuery to at most one run per activity instance.
     */
    private boolean isFisrtLoading = true;

    /**
     * Values of the "type" extra. A missing extra (0) and OPEN_TYPE_HOME both fall through to the
     * home tab.
     */
    private static final int OPEN_TYPE_CART = 1;
    private static final int OPEN_TYPE_LIVE = 2;
    private static final int OPEN_TYPE_LIVING = 3;
    private static final int OPEN_TYPE_HOME = 4;

    private int permissionNumber=0;
    private boolean permissionsRequested;
    /**
     * Each helper starts MainActivity with a "type" extra that onGetBundle reads into openType.
     */
    public static void openCartFragment(BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", OPEN_TYPE_CART);
        baseActivity.startActivity(bundle, MainActivity.class);
    }

    public static void openLiveFragment(BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", OPEN_TYPE_LIVE);
        baseActivity.startActivity(bundle, MainActivity.class);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    public static void openLivingFragment(BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", OPEN_TYPE_LIVING);
        baseActivity.startActivity(bundle, MainActivity.class);
    }


    public int openType;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key yields 0, which initListener treats as home.
        openType = bundle.getInt("type", 0);
    }

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts StrictMode's thread checks, so network or disk work on the main
            // thread is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return R.layout.activity_main;
    }
    private LocationClient locationClient;
    @Override
    protected void init(Bundle savedInstanceState) {
        //禁止侧滑
        getSwipeBackLayout().setEnableGesture(false);
        locationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setIsNeedLocationPoiList(true);//返回的定位结果包含POI列表
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//表示设置是否返回地址语义化信息，若为true，则返回结果中包含地址信息。
        option.setIsNeedLocationDescribe(true);
        locationClient.setLocOption(option);

        //初始化监听事件，结果通过回调返回
        mapLocationListener = new BDMapLocationListener();
        locationClient.registerLocationListener(mapLocationListener);
        // Fixes keep arriving every 1000 ms until the callback stops the client after the first
        // result that has a city.
        locationClient.start();
    }

    private BDMapLocationListener mapLocationListener;
    public static String city;

    @Override
    protected void initListener() {
        // 根据type 选择fragment
        if (openType == OPEN_TYPE_CART) {
            // performClick goes through onClick, so the background reset and fragment swap match a
            // real tap. The live button opens an activity rather than a fragment.
            rbCart.performClick();
        } else if (openType == OPEN_TYPE_LIVE) {
            rbLive.performClick();
        } else if (openType == OPEN_TYPE_LIVING) {
            // The living type shows TwoTwoFragment directly, and no tab button is checked for it.
            replaceFragment(TwoTwoFragment.class.getName(), null);
        } else {
            rbHome.performClick();
        }
        //返回结果回调
        mapLocationListener.setCallBack(new BDMapLocationListener.CallBack() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only a fix with a city is saved and stops the client. A fix without one leaves
                // the client running, so another attempt follows.
                if (location != null && !CheckUtil.isNull(location.getCity())) {
                    XXLocation xxLocation =new XXLocation();
                    xxLocation.setCity(location.getCity());
                    xxLocation.setProvince(location.getProvince());
                    xxLocation.setLatitude(location.getLatitude());
                    xxLocation.setLongitude(location.getLongitude());
                    xxLocation.setArea(location.getDistrict());
                    // Saved under "BDLocation" for later reads, and the static city field keeps
                    // the same city for direct access.
                    Hawk.put("BDLocation",xxLocation);
                    city = location.getCity();
                    LogUtil.e("city"+city);
                    locationClient.stop();
                    //获取首页fragment
                    MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());

                    if (mainFragment != null) {
                        //回调执行更新ui相关方法
                        mainFragment.setCityText(location.getCity());
                    }
                }
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    AppAgent.getInstance().setLocation(location.getPoiList().get(0).getName());
                }
                //上传定位信息
                setLastAccessTime(location.getLatitude(), location.getLongitude());

            }

            @Override
            public void locationError() {
                // 定位失败提示
                showToast("定位失败，请确认是否授予定位权限");
                // On failure, coordinates 0,0 are uploaded so the call still happens.
                setLastAccessTime(0,0);
            }
        });
        initARSceneEffect();
    }
    private void setLastAccessTime(double latitude, double longitude) {
        // Both callbacks are empty, so the result of the upload is ignored either way.
        Http.http.createApi(LiveApi.class).setLastAccessTime(latitude, longitude)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {

                    }

                    @Override
                    public void fail(int code, String errorMsg) {

                    }
                });
    }
    @SuppressLint("RestrictedApi")
    public void replaceFragment(String name, String clzzName) {
        // Recorded before the transaction, so a failed creation still leaves this name as the
        // current tab.
        resumeFragmentName = name;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A missing fragment is created by reflection, which needs a public no-argument
        // constructor. If that throws, the stack trace is printed and nothing is added, but the
        // hide loop below still runs.
        if (fragment == null) {
            try {
                fragment = (Fragment) Class.forName(name).newInstance();
                // clzzName reaches the fragment as the "param" argument only on first creation; an
                // existing fragment keeps its old arguments.
                if (clzzName != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", clzzName);
                    fragment.setArguments(bundle);
                }
                fragmentTransaction.add(R.id.fragment, fragment, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fragment added in this uncommitted transaction is not in this list yet, and it shows
        // because added fragments start visible. Every other fragment is shown only if its tag
        // equals name.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment mFragment = fragmentList.get(i);
                if (mFragment.getTag().equals(name)) {
                    fragmentTransaction.show(mFragment);
                } else {
                    fragmentTransaction.hide(mFragment);
                }
            }
        }
        // Allows the swap after the state has been saved, at the cost that this change can be lost
        // if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (MainFragment.class.getName().equals(resumeFragmentName)) {
            // With LivingActivity in the stack, Back finishes this screen without the double-press
            // check.
            if (AppManager.getInstance().containActivity(LivingActivity.class)) {
                finish();
            } else {
                // Example: a press at 5000 ms sets lastTimePressed. A press at 5800 ms (800 <
                // 1000) exits, while one at 6200 ms shows the toast again and restarts the window.
                if (System.currentTimeMillis() - lastTimePressed < 1000)
                    finishSimple();
                else {
                    lastTimePressed = System.currentTimeMillis();
                    showToast("再按一次退出");
                }
            }
        } else if (CartFragment.class.getName().equals(resumeFragmentName)) {
            // Opened straight to the cart, Back leaves this activity; reached from another tab,
            // Back goes to the home tab.
            if (openType == OPEN_TYPE_CART) {
                finish();
            } else {
                rbHome.performClick();
            }
        } else {
            // From any other tab, Back returns to the cart if the activity opened on it, otherwise
            // to home.
            if (openType == OPEN_TYPE_CART) {
                rbCart.performClick();
            } else {
                rbHome.performClick();
            }
        }
    }


    @OnClick({R.id.rb_home, R.id.rb_shop, R.id.rb_live, R.id.rb_cart, R.id.rb_mine})
    public void onClick(View view) {
        //点击其他4个按钮的时候，把颜色换成白色
        rbHome.setBackgroundColor(Color.WHITE);
        rbShop.setBackgroundColor(Color.WHITE);
        rbLive.setBackgroundColor(Color.WHITE);
        rbCart.setBackgroundColor(Color.WHITE);
        rbMine.setBackgroundColor(Color.WHITE);
        // The reset above applies to all five buttons, even for the shop and live buttons that
        // open other activities.
        switch (view.getId()) {
            case R.id.rb_home:
                replaceFragment(MainFragment.class.getName(), null);
                // Leaving the cart-launched mode clears openType, so Back no longer exits from the
                // cart. It also calls finishAllActivityExceptClsActivityOnly with MainActivity.
                if (openType == OPEN_TYPE_CART) {
                    openType = 0;
                    AppManager.getInstance().finishAllActivityExceptClsActivityOnly(MainActivity.class);
                }
                break;
            case R.id.rb_shop:
                //进入产品专区活动
                SearchResultGoodsActivity.openCategory(context,"钜惠专区","6525910890330460160",true);
                break;
            case R.id.rb_cart:
                replaceFragment(CartFragment.class.getName(), null);
                break;
            case R.id.rb_mine:
                replaceFragment(MineFragment.class.getName(), null);
                break;
            case R.id.rb_live:
                // Logged-out users go to the login screen instead.
                if (AppApplication.isLogin()) {
                    startActivity(null, LiveJobActivity.class);
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
        }
    }


    /**
     * Created while the activity is built on the main thread, so its messages run there even when
     * the worker thread sends them.
     */
    private MainActivityHandler mHandler=new MainActivityHandler(this);
    /**
     * Static, so a successful init survives this activity being recreated and initARSceneEffect
     * then skips the work.
     */
    public static boolean arSceneFinished;
    public static final int INIT_ARSCENE_COMPLETE_CODE = 201;

    public static final int INIT_ARSCENE_FAILURE_CODE = 202;
    private HandlerThread mHandlerThread;

    private boolean hasFillInStatusBar=false;



    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        switch (event.getEventCode()) {
            case EventBusConst.WALK_AROUND:
                // Acted on in onResume, which switches to the home tab.
                isWalkAround = true;
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Asked once: the system's dialog pauses and resumes this screen, so asking on every
        // resume would show it again after each denial.
        if (!permissionsRequested) {
            permissionsRequested = true;
            // The counter starts from 0 for the six permissions that this request reports.
            permissionNumber=0;
            RxPermissions.getInstance(this)
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO
                            , Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                permissionNumber++;
                            }
                            LogUtil.e("permissionNumber"+permissionNumber);
                            LogUtil.e("isFisrtLoading"+isFisrtLoading);
                            // onFrontQuery runs only when all six permissions are granted.
                            if (isFisrtLoading && permissionNumber == 6) {
                                AppUtil.onFrontQuery();
                                isFisrtLoading = false;
                            }
                            // Every result, granted or not, is passed on to
                            // AppUtil.callPermission.
                            AppUtil.callPermission(permission);
                        }
                    });
        }

        if (isWalkAround) {
            rbHome.performClick();
        }
        // Re-checks the button that matches the shown tab, for example after returning from an
        // activity opened by the shop or live button. The live fragments match none of these, so
        // no button is re-checked for them.
        if (MainFragment.class.getName().equals(resumeFragmentName)) {
            rbHome.setChecked(true);
        } else if (CartFragment.class.getName().equals(resumeFragmentName)) {
            rbCart.setChecked(true);
        } else if (MineFragment.class.getName().equals(resumeFragmentName)) {
            rbMine.setChecked(true);
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private int mCanUseARFaceType=0;
    private boolean initARSceneing=true;
    private void initARSceneEffect() {
        mCanUseARFaceType = NvsStreamingContext.hasARModule();
        // Runs the work only while no earlier init has succeeded. The HandlerThread is created
        // once and reused.
        if(!arSceneFinished) {
            if(mHandlerThread == null ){
                mHandlerThread = new HandlerThread("handlerThread");
                mHandlerThread.start();
            }
            Handler handler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Runs on the worker thread: copies the model into the facemode folder, then
                    // initialises detection from that copy.
                    boolean copySuccess = FileUtils.copyFileIfNeed(MainActivity.this, "tt_face.model", "facemode");
                    Log.e(TAG, "copySuccess-->"+copySuccess );
                    String dir = getApplicationContext().getExternalFilesDir(null) + "/facemode/tt_face.model";
                    boolean success = NvsStreamingContext.initHumanDetection(AppApplication.getContext(), dir, "assets:/facemode/face.lic", 3);
                    boolean fakefaceSuccess = NvsStreamingContext.setupHumanDetectionData(0, "assets:/facemode/fakeface.dat");
                    Log.e(TAG, "fakefaceSuccess-->"+fakefaceSuccess );
                    // Only initHumanDetection's result decides success; the copy and fake-face
                    // results are just logged.
                    if(success){
                        mHandler.sendEmptyMessage(INIT_ARSCENE_COMPLETE_CODE);
                    }else{
                        mHandler.sendEmptyMessage(INIT_ARSCENE_FAILURE_CODE);
                    }

                    // Returning false lets the Handler's own handleMessage run too, which does
                    // nothing here.
                    return false;
                }
            });
            // The message code has no meaning beyond triggering the callback once.
            handler.sendEmptyMessage(1);

        }else{
            // Already initialised, so only the in-progress flag is cleared.
            initARSceneing = false;
        }
    }



    @Override
    public void onclick(View v) {
        //点击其他4个按钮的时候，把颜色换成白色
        rbHome.setBackgroundColor(Color.WHITE);
        rbShop.setBackgroundColor(Color.WHITE);
        rbLive.setBackgroundColor(Color.WHITE);
        rbCart.setBackgroundColor(Color.WHITE);
        rbMine.setBackgroundColor(Color.WHITE);
        // setChecked does not fire onClick, so this selects the live button without opening
        // LiveJobActivity, then shows TwoLiveFragment unless it is already current.
        rbLive.setChecked(true);
        if (!TwoLiveFragment.class.getName().equals(resumeFragmentName)){
            replaceFragment(TwoLiveFragment.class.getName(), null);
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Unregisters before stopping, so no further fix reaches this finishing activity.
            locationClient.unRegisterLocationListener(mapLocationListener);
            locationClient.stop();
        }
        if (mHandlerThread != null) {
            // quit stops the worker looper. A face-detection init already running still completes
            // and posts its result to mHandler.
            mHandlerThread.quit();
        }
        super.onDestroy();
    }

    class MainActivityHandler extends Handler{
        WeakReference<MainActivity> mWeakReference;
        public MainActivityHandler(MainActivity activity){
            mWeakReference = new WeakReference<MainActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the activity is gone is dropped.
            MainActivity mainActivity = mWeakReference.get();
            if(mainActivity == null){
                return;
            }
            switch (msg.what){
                case INIT_ARSCENE_COMPLETE_CODE:
                    // Both outcomes clear initARSceneing, but only success sets the static flag
                    // that prevents reinitialising later.
                    arSceneFinished = true;
                    initARSceneing = false;
                    break;
                case INIT_ARSCENE_FAILURE_CODE:
                    arSceneFinished = false;
                    initARSceneing = false;
                    break;
                default:
                    Log.e(TAG,"初始化结果:"+arSceneFinished);
                    break;
            }
        }
    }
}
