/*
 * Collects the settings for a new live broadcast and opens a broadcast session from them. On start
 * it asks the server for the user's anchor application status, and only a status past the three
 * application states loads the category list and shows the form; meanwhile a Baidu location client
 * fills in province, city and coordinates from its first fix. The cover comes from the camera or a
 * one-image gallery pick, is cropped into a cache file through result 3001, and then becomes
 * photoPath. Starting checks the form, uploads the cover to OSS, creates the room through LiveApi,
 * logs in to the CC push session and opens CCLivingActivity.
 */
package com.melbelia.wantong.activity.live;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.exception.DWPushException;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CCRoom;
import com.melbelia.wantong.activity.cclive.CCLivingActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dialog.LiveCategoryDialog;
import com.melbelia.wantong.dto.LiveApplicationDto;
import com.melbelia.wantong.dto.LiveTypeDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.melbelia.wantong.utils.AlibabaOssUtils;
import com.melbelia.wantong.utils.BDMapLocationListener;
import com.melbelia.wantong.wxapi.ShareType;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import pub.devrel.easypermissions.AppSettingsDialog;

public class StartLiveActivity extends BaseActivity {

    /**
     * Value 1 is distinct from 1001, 2001 and 3001, so onActivityResult can tell the address
     * result apart from the photo results.
     */
    private final static int REQUEST_CODE_CHOOSE_ADDRESS = 0x0001;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_add_category)
    LinearLayout llAddCategory;
    @BindView(R.id.rl_add_cover)
    RelativeLayout rlAddCover;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_add_cover)
    ImageView ivAddCover;
    @BindView(R.id.et_root_pwd)
    EditText etRootPwd;
    @BindView(R.id.ll_set_goods)
    LinearLayout llSetGoods;
    @BindView(R.id.et_message_price)
    EditText etMessagePrice;
    @BindView(R.id.switch_location)
    Switch switchLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.switch_publish)
    Switch switchPublish;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rg_third_share)
    RadioGroup rgThirdShare;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_friend)
    RadioButton rbFriend;
    @BindView(R.id.rb_qq)
    RadioButton rbQq;
    @BindView(R.id.rb_qzone)
    RadioButton rbQzone;
    @BindView(R.id.rb_sina)
    RadioButton rbSina;
    @BindView(R.id.btn_start_live)
    Button btnStartLive;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Taken from tipLayout's empty layout in init; getLiveApplication rewrites their text and
     * visibility according to the application status.
     */
    private TextView tvEmpText;
    private ImageView ivEmpPicture;
    private Button btnEmp;

    /**
     * Filled by getLiveType; the position that LiveCategoryDialog reports is an index into this
     * list.
     */
    private List<LiveTypeDto> categoryList = new ArrayList<>();
    private LiveCategoryDialog categoryDialog;
    private ChoosePhotoDialog choosePhotoDialog;
    private String liveTitle = "";
    /**
     * Holds the chosen category's name and serves only the emptiness check in onClick; the request
     * sends tvCategory's text.
     */
    private String typeId = "";
    private String password;
    private String province;
    private String city;
    private double lng;
    private double lat;
    private ShareType shareType;
    /**
     * 1 means public and 2 means private, as set by switchPublish; it is passed to startLive
     * unchanged.
     */
    private int liveType = 1;
    /**
     * The cover that is checked and uploaded; it is set only once a crop has finished or could not
     * be started.
     */
    private String photoPath;
    /**
     * The target file of a crop in progress; it moves into photoPath on result 3001.
     */
    private String cropPhotoPath;

    private BDMapLocationListener mapLocationListener;
    /**
     * Latch that lets only the first location fix fill in the place; switchLocation clears it to
     * replay the stored fix.
     */
    private boolean hasLocation = false;
    private LocationClient locationClient;

    @Override
    protected int getViewId() {
        return R.layout.activity_start_live;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("发起直播");
        // The empty layout shows the anchor application state, so the form stays hidden until
        // getLiveApplication decides the user may broadcast.
        tipLayout.setEmptyLayout(R.layout.widget_no_data_start_live);
        tvEmpText = (TextView) tipLayout.getEmptyView(R.id.tv_text);
        ivEmpPicture = (ImageView) tipLayout.getEmptyView(R.id.iv_picture);
        btnEmp = (Button) tipLayout.getEmptyView(R.id.btn);
        choosePhotoDialog = new ChoosePhotoDialog(context);
        // Started before the location client; the two requests run independently, and the fix is
        // kept even while the empty view is showing.
        getLiveApplication();
        //定位
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // A scan span of 0 asks the client for one fix instead of periodic updates; hasLocation
        // also ignores any later fix.
        option.setScanSpan(0);
        // Address data is needed because the callback reads the province and city from the
        // BDLocation.
        option.setIsNeedAddress(true);
        mapLocationListener = new BDMapLocationListener();
        locationClient.registerLocationListener(mapLocationListener);
        locationClient.setLocOption(option);
        // initListener uses mapLocationListener, btnEmp and choosePhotoDialog, so all three must
        // already exist at this point.
        locationClient.start();
    }

    @Override
    protected void initListener() {
        btnEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the anchor application screen; in status 1 this button is hidden, so it is
                // reachable only for status 0 and status 2.
                startActivity(null, ApplyAnchorActivity.class);
            }
        });
        //设置third_share的背景透明度
        rgThirdShare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked platform gets full background alpha, 255, and the other four get
                // 127, about half, so only the choice stands out; shareType stays null until a
                // button is checked.
                switch (checkedId) {
                    case R.id.rb_wechat://微信
                        shareType = ShareType.Wechat;
                        rbFriend.getBackground().setAlpha(127);
                        rbWechat.getBackground().setAlpha(255);
                        rbQq.getBackground().setAlpha(127);
                        rbQzone.getBackground().setAlpha(127);
                        rbSina.getBackground().setAlpha(127);
                        break;
                    case R.id.rb_friend://朋友圈
                        shareType = ShareType.WechatMoment;
                        rbFriend.getBackground().setAlpha(255);
                        rbWechat.getBackground().setAlpha(127);
                        rbQq.getBackground().setAlpha(127);
                        rbQzone.getBackground().setAlpha(127);
                        rbSina.getBackground().setAlpha(127);
                        break;
                    case R.id.rb_qq://qq
                        shareType = ShareType.QQ;
                        rbFriend.getBackground().setAlpha(127);
                        rbWechat.getBackground().setAlpha(127);
                        rbQq.getBackground().setAlpha(255);
                        rbQzone.getBackground().setAlpha(127);
                        rbSina.getBackground().setAlpha(127);
                        break;
                    case R.id.rb_qzone://QQ空间
                        shareType = ShareType.QZone;
                        rbFriend.getBackground().setAlpha(127);
                        rbWechat.getBackground().setAlpha(127);
                        rbQq.getBackground().setAlpha(127);
                        rbQzone.getBackground().setAlpha(255);
                        rbSina.getBackground().setAlpha(127);
                        break;
                    case R.id.rb_sina://新浪
                        shareType = ShareType.Sina;
                        rbFriend.getBackground().setAlpha(127);
                        rbWechat.getBackground().setAlpha(127);
                        rbQq.getBackground().setAlpha(127);
                        rbQzone.getBackground().setAlpha(127);
                        rbSina.getBackground().setAlpha(255);
                        break;
                }
            }
        });

        //设置定位开关
        switchLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvLocation.setText("正在定位");
                    // Before any fix has arrived the tag is null; any exception raised while
                    // replaying it is caught, and the failure text replaces the 正在定位 text.
                    try {
                        // Turning the switch back on restores the first fix, which was stored in
                        // the tag: its place, its position and its text.
                        hasLocation = false;
                        mapLocationListener.onReceiveLocation((BDLocation) tvLocation.getTag());
                    } catch (Exception e) {
                        tvLocation.setText("定位失败，请手动选择定位");
                    }
                } else {
                    tvLocation.setText("取消定位");
                    // After switching off, createLiveRoom sends an empty province and city and
                    // coordinates 0, 0; hasLocation stays true, so new fixes are ignored until the
                    // switch is turned on again.
                    province = "";
                    city = "";
                    lng = 0;
                    lat = 0;
                }
            }
        });

        //设置发布开关
        switchPublish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { //公开
                    etRootPwd.setVisibility(View.INVISIBLE);
                    tvPublish.setText("公开");
                    // Public hides the password field; its text is still read in onClick but is no
                    // longer required.
                    liveType = 1;
                } else { //私密
                    etRootPwd.setVisibility(View.VISIBLE);
                    tvPublish.setText("私密");
                    // Private shows the password field, and onClick then refuses to start while it
                    // is empty.
                    liveType = 2;
                }
            }
        });
        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                // Uses request code 0; StartLiveActivity$$PermissionProxy maps code 0 to
                // requestCameraSuccess or requestCameraFailed.
                MPermissions.requestPermissions(context, REQ_CODE_SDCARD_RW, Manifest.permission.CAMERA);
            }

            @Override
            public void onClickPhoto() {
                // One image only, without a camera tile and with nothing preselected; 2001 is the
                // same value as REQUEST_CODE_GALLERY, where the result is handled.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<String>())
                        .start(context, 2001);
            }
        });
        mapLocationListener.setCallBack(new BDMapLocationListener.CallBack() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only the first fix is used, so a later fix cannot overwrite a place the user has
                // since chosen by hand.
                if (hasLocation) return;
                province = location.getProvince();
                city = location.getCity();
                lng = location.getLongitude();
                lat = location.getLatitude();
                // Province and city are joined by two spaces, the same format the address result
                // uses.
                tvLocation.setText(province + "  " + city);
                // The tag keeps the fix so that re-enabling switchLocation can restore it.
                tvLocation.setTag(location);
                hasLocation = true;
            }

            @Override
            public void locationError() {
                // A failure leaves hasLocation and the tag as they were, so a fix that arrived
                // earlier can still be restored by the switch.
                showToast("定位失败，请确认是否授予定位权限");
                tvLocation.setText("定位失败，请手动选择定位");
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // A reload repeats the whole status check rather than only the category request.
                getLiveApplication();
            }
        });
    }

    @OnClick({R.id.ll_add_category, R.id.rl_add_cover, R.id.ll_set_goods, R.id.btn_start_live, R.id.tv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_category://弹出分类框，获取到分类
                // categoryDialog is created only when getLiveType succeeds, that is, once the form
                // is shown.
                categoryDialog.show();
                break;
            case R.id.rl_add_cover://添加封面
                choosePhotoDialog.show();
                break;
            case R.id.ll_set_goods://设置商品
                startActivity(new Intent(context, MyLivingGoodsActivity.class));
                break;
            case R.id.btn_start_live://开始直播
                // The checks run in this order: title, category, cover, then the password for
                // private mode; the first that fails shows a toast and returns, so nothing is
                // uploaded.
                liveTitle = etTitle.getText().toString();
                if (StringUtil.isEmpty(liveTitle)) {
                    showToast("请输入直播标题");
                    return;
                }
                if (StringUtil.isEmpty(typeId)) {
                    showToast("请选择分类");
                    return;
                }
                if (StringUtil.isEmpty(photoPath)) {
                    showToast("请上传封面");
                    return;
                }
                password = etRootPwd.getText().toString();
                if (!switchPublish.isChecked() && StringUtil.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                // An empty field gives 0; otherwise Double.valueOf parses the text, so "1.5" gives
                // 1.5, and text that is not a number makes it throw NumberFormatException.
                double barragePrice = etMessagePrice.getText().toString() != null && !StringUtil.isEmpty(etMessagePrice.getText().toString()) ?
                        Double.valueOf(etMessagePrice.getText().toString()) : 0;
                // The room is created only after the upload returns, because startLive needs the
                // cover URL.
                uploadPhoto(barragePrice);
                break;
            case R.id.tv_location:
                if (switchLocation.isChecked()) {
                    // Choosing an address by hand is possible only while the location switch is
                    // on; the pick comes back under REQUEST_CODE_CHOOSE_ADDRESS.
                    startForResult(null, REQUEST_CODE_CHOOSE_ADDRESS, ChooseAddressActivity.class);
                }
                break;
        }
    }

    private void uploadPhoto(final double barragePrice) {
        // This overlay stays up through createLiveRoom; it is cleared here on upload failure or
        // when the room request returns.
        tipLayout.showLoadingTransparent();
        AlibabaOssUtils.getInstance().uploadPath(null, photoPath, new AlibabaOssUtils.UploadCallback() {
            @Override
            public void complete(List<String> urls) {
                // A null list is treated as a failed upload; since one path was uploaded, only the
                // first URL is used.
                if (urls == null) {
                    tipLayout.showContent();
                    showToast("上传图片失败");
                } else {
                    String photo = urls.get(0);
                    LogUtil.e("StartLiveActivity", "photo = " + photo);
                    createLiveRoom(photo, barragePrice);
                }
            }
        });

    }

    //获取申请状态
    private void getLiveApplication() {
        // Status 0 keeps the default empty text and button, 1 hides the button, 2 relabels it as a
        // new application, and any other value goes on to the categories.
        tipLayout.showLoading();
        Http.http.createApi(LiveApi.class).getLiveApplication()
                .compose(this.<LiveApplicationDto>applySchedulers())
                .subscribe(new RequestCallBack<LiveApplicationDto>() {
                    @Override
                    public void success(LiveApplicationDto response) {
                        switch (response.getApplyStatus()) {
                            case 0://未申请
                                tipLayout.showEmpty();
                                break;
                            case 1://申请中
                                tvEmpText.setText("您已经提交申请，\n请耐心等候审核。");
                                btnEmp.setVisibility(View.INVISIBLE);
                                tipLayout.showEmpty();
                                break;
                            case 2://申请失败
                                tvEmpText.setText("对不起，您的主播申请未通过，\n请点击再次申请进行重新申请");
                                btnEmp.setText("重新申请");
                                tipLayout.showEmpty();
                                break;
                            default://已申请，继续获取直播分类
                                // A ban status of 1 shows a toast and finishes the activity.
                                if (response.getBanstatus() == 1) {
                                    showToast("你已被封号");
                                    finish();
                                }
                                getLiveType();
                                break;
                        }
                    }

                    @Override
                    public void fail(int flag, String message) {
                        // The network error view offers reload, which calls this method again.
                        tipLayout.showNetError();
                        showToast(message);
                    }
                });
    }

    //获取直播分类
    private void getLiveType() {
        Http.http.createApi(LiveApi.class).getLiveType()
                .compose(this.<List<LiveTypeDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<LiveTypeDto>>() {
                    @Override
                    public void success(List<LiveTypeDto> response) {
                        // Shows the form and builds a new dialog over the list, replacing any
                        // dialog made on an earlier load.
                        tipLayout.showContent();
                        categoryList.addAll(response);
                        categoryDialog = new LiveCategoryDialog(context, categoryList);
                        categoryDialog.setCallBack(new LiveCategoryDialog.CallBack() {
                            @Override
                            public void selectPos(int position) {
                                // The category text and typeId are cleared and then set from the
                                // picked entry's name; the same name goes into the request through
                                // tvCategory.
                                tvCategory.setText("");
                                typeId = "";
                                LiveTypeDto liveTypeDto = categoryList.get(position);
                                tvCategory.setText(liveTypeDto.getName());
                                typeId = liveTypeDto.getName();
                            }
                        });
                    }

                    @Override
                    public void fail(int flag, String message) {
                        tipLayout.showNetError();
                        showToast(message);
                    }
                });
    }

    //创建直播间
    private void createLiveRoom(String photo, double barragePrice) {
        final String nickName = Hawk.get("nickName");
        // Arguments in order: title, category text, province, city, liveType, password, latitude
        // before longitude, the constant 1, and the cover URL.
        Http.http.createApi(LiveApi.class)
                .startLive(liveTitle, tvCategory.getText().toString(), province, city, liveType, password, lat, lng, 1, photo)
                .compose(this.<CCRoom>applySchedulers())
                .subscribe(new RequestCallBack<CCRoom>() {
                    @Override
                    public void success(CCRoom response) {
                        // The overlay is cleared for any server reply; a null room stops here with
                        // a toast and leaves the form as it was.
                        tipLayout.showContent();
                        if (response == null) {
                            showToast("创建房间失败");
                            return;
                        }
                        try {
                            // Logs in to the push session with the new room id and publisher
                            // password. Only a successful login opens CCLivingActivity; on failure
                            // the user is told and the form stays open.
                            DWPushSession.getInstance().login(
                                    "YOUR_CC_USER_ID",
                                    response.getRoomId(),
                                    "主播",
                                    response.getPublisherpass(),
                                    new OnLoginStatusListener() {
                                        @Override
                                        public void failed(DWPushException e) {
                                            e.printStackTrace();
                                            showToast("进入直播间失败");
                                        }

                                        @Override
                                        public void successed() {
                                            // Finishing removes the form from the back stack, so
                                            // leaving the broadcast does not return to it.
                                            startActivity(new Intent(context, CCLivingActivity.class));
                                            finish();
                                        }
                                    });
                        } catch (DWPushException e) {
                            e.printStackTrace();
                            showToast("进入直播间失败");
                        }
                    }

                    @Override
                    public void fail(int flag, String message) {
                        // On failure the form stays filled in, so the user can press start again,
                        // which uploads the cover again.
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * Must stay 0: StartLiveActivity$$PermissionProxy switches on 0 to reach the two annotated
     * methods below.
     */
    private final int REQ_CODE_SDCARD_RW = 0;

    /**
     * Reached through the permission proxy once the camera permission is granted for code 0.
     */
    @PermissionGrant(REQ_CODE_SDCARD_RW)
    public void requestCameraSuccess() {
        //已授权..
        openCamera();
    }

    //权限没打开
    @PermissionDenied(REQ_CODE_SDCARD_RW)
    public void requestCameraFailed() {
        // On denial, a dialog explains that taking photos needs the camera and can send the user
        // to the app settings; it carries request code 0.
        new AppSettingsDialog.Builder(this)
                .setTitle("拍照需要摄像头权限")
                .setRationale("拍照需要摄像头权限")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setRequestCode(REQ_CODE_SDCARD_RW)
                .build()
                .show();
    }

    /**
     * Used by openCamera; the photo itself lands in SdCardUtil.TEMP, not in the result Intent.
     */
    private final int REQUEST_CODE_CAMERA = 1001;
    /**
     * onClickPhoto passes the literal 2001, so this value and that call must agree.
     */
    private final int REQUEST_CODE_GALLERY = 2001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, so the earlier cover, crop target and place
        // stay unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                //相机
                cropPhotoPath = SdCardUtil.getCacheTempImage(context);
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri imageUri = FileProvider.getUriForFile(StartLiveActivity.this.getBaseContext(),
                                "com.melbelia.wantong.fileprovider",
                                new File(Uri.parse(SdCardUtil.TEMP).getPath()));
                        // The crop reads SdCardUtil.TEMP, where openCamera told the camera to
                        // write.
                        PhotoCropUtils.startPhotoCrop(context, 3001, imageUri, cropPhotoPath);
                    } else {
                        PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())), cropPhotoPath);
                    }
                } catch (Exception e) {
                    // If the crop screen cannot be started, the path is taken and shown straight
                    // away instead of waiting for result 3001.
                    photoPath = cropPhotoPath;
                    GlideUtil.loadPicture(photoPath, ivCover);
                    ivAddCover.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                    choosePhotoDialog.setBtnCameraText("拍照并更换");
                    choosePhotoDialog.setBtnPhotoText("更换图片");
                }
                break;
            case REQUEST_CODE_GALLERY:
                //图片选择器
                List<String> path = data.getStringArrayListExtra("select_result");
                cropPhotoPath = SdCardUtil.getCacheTempImage(context);
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri imageUri = FileProvider.getUriForFile(StartLiveActivity.this.getBaseContext(),
                                "com.melbelia.wantong.fileprovider",
                                new File(path.get(0)));
                        PhotoCropUtils.startPhotoCrop(context, 3001, imageUri, cropPhotoPath);
                    } else {
                        PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(path.get(0))), cropPhotoPath);
                    }
                } catch (Exception e) {
                    // Same fallback as the camera case: the cover is set without waiting for
                    // result 3001.
                    photoPath = cropPhotoPath;
                    GlideUtil.loadPicture(photoPath, ivCover);
                    ivAddCover.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                    choosePhotoDialog.setBtnCameraText("拍照并更换");
                    choosePhotoDialog.setBtnPhotoText("更换图片");
                }
                break;
            case REQUEST_CODE_CHOOSE_ADDRESS:
                // The extra keys are used as spelled and must match what ChooseAddressActivity
                // returns; lat and lng are left as they were.
                city = data.getStringExtra("rusult_key_city_name");
                province = data.getStringExtra("rusult_key_province_name");
                // With an empty province, "X" shows as "X"; with province "P" and city "X" it
                // shows as "P  X".
                tvLocation.setText(StringUtil.isEmpty(province) ? city : province + "  " + city);
                break;
            case 3001:
                // The crop has finished: the cropped file becomes the cover, and the dialog's
                // buttons switch to replacing it.
                photoPath = cropPhotoPath;
                LogUtil.e("StartLiveActivity", "photoPath = " + photoPath);
                GlideUtil.loadPicture(photoPath, ivCover);
                ivAddCover.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
                choosePhotoDialog.setBtnCameraText("拍照并更换");
                choosePhotoDialog.setBtnPhotoText("更换图片");
                break;
        }
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用android自带的照相机
        // 当set了一个EXTRA_OUTPUT，那么数据就不会存放到Intent中（也就是说成功后的onActivityResult()中的intent是为null的），那如果需要获得拍照后的图片，只能根据set的EXTRA_OUTPUT地址来获取
        intent.putExtra("return-data", false);
        // The same API 24 split as in onActivityResult; both branches point at SdCardUtil.TEMP,
        // which the crop step reads afterwards.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(StartLiveActivity.this.getBaseContext(),
                    "com.melbelia.wantong.fileprovider",
                    new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        }
        // The result returns to onActivityResult as REQUEST_CODE_CAMERA, which starts the crop.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

}
