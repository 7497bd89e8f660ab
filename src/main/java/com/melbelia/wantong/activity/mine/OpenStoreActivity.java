/*
 * Lets the user apply to open a store: it loads any existing application from the server, shows
 * its review state, and either locks the form or lets it be filled and submitted. At start it
 * fetches the store detail and, through mHandler, parses a bundled province/city/area JSON on a
 * background thread; the address picker opens only after that parse posts MSG_LOAD_SUCCESS back. A
 * logo is taken by camera or gallery, cropped and kept as a local path in logoPath. Submission
 * sends the text fields and the logo file as one multipart request, and success moves the screen
 * to the waiting state.
 */
package com.melbelia.wantong.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.dto.StoreDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.melbelia.wantong.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;

public class OpenStoreActivity extends BaseActivity {
    private static final int REQUEST_IMAGE_LICENCE = 98;
    private static final int REQUEST_IMAGE_PERMIT = 99;

    /**
     * Background parser thread; created once by MSG_LOAD_DATA and kept so that a repeated message
     * does not start a second parse.
     */
    private Thread thread;
    /**
     * Set on the main thread once the picker has been built; until then tapping the address row
     * only shows a loading toast, since addressPickerView is still null.
     */
    private boolean isLoaded = false;
    /**
     * True until the user starts a reapplication; it is one operand of the condition that decides
     * whether the logo part is attached in updateData.
     */
    private boolean FLAG = true;
    /**
     * Set in onDestroy and polled by the parser thread between lines and items, so a parse stops
     * early once the screen is gone.
     */
    private boolean activityIsFinish = false;
    /**
     * Message codes for mHandler: start the parse, parse finished, parse failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Review states as returned by dto.getState(); FIRST_TIME is also used locally when the detail
     * request fails with code 40007.
     */
    private static final int SUCCESSFUL = 1;
    private static final int WAITING = 2;
    private static final int FAILED = 3;
    private static final int FIRST_TIME = 4;
    /**
     * Indexed in parallel: provinces.get(p), citys.get(p).get(c) and areas.get(p).get(c).get(a)
     * name the same location, and a city with no districts gets a single "" entry so the third
     * wheel is never empty.
     */
    private ArrayList<String> provinces = new ArrayList<>();//这个集合用于存放省的数据
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();//这个集合用于存放市的数据
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//这个集合用于存放区的数据
    private OptionsPickerView addressPickerView;
    /**
     * Parsed tree from areas.json; the picker listener walks it with the same indices as the
     * wheels to find areaId.
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    private String areaStr;

    private ChoosePhotoDialog choosePhotoDialog;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_location_select)
    TextView tvLocationSelect;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.et_storeName)
    EditText etStoreName;
    @BindView(R.id.et_contactPerson)
    EditText etContactPerson;
    @BindView(R.id.et_contactWay)
    EditText etContactWay;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idNum)
    EditText etIdNum;
    @BindView(R.id.iv_permit)
    ImageView ivPermit;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.tv_submitApply)
    TextView tvSubmitApply;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_applyStatus)
    RelativeLayout rlApplyStatus;
    @BindView(R.id.view_reason)
    View viewReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.rl_submitApply)
    RelativeLayout rlSubmitApply;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_selectAddress)
    LinearLayout llSelectAddress;


    /**
     * Current address parts, filled either by the loaded application or by the picker; the submit
     * check requires province and city non-empty and area only non-null.
     */
    private String province;
    private String city;
    private String area;
    /**
     * True only while a rejected application is shown; the next submit click then unlocks the form
     * instead of sending.
     */
    private boolean isReapply;
    /**
     * Set to "" after an existing application loads, so updateData refuses to send until a new
     * logo has been cropped.
     */
    private String logoPath;//本地图片路径
    /**
     * Target file of the pending crop; copied into logoPath when request 3001 returns OK.
     */
    private String cropPicPath;
    /**
     * Which image was tapped: 0 logo, 1 licence, 2 permit; each branch of onActivityResult acts
     * only when this is 0.
     */
    private int positonClick;
    /**
     * Set by enableEditor: true while the form is locked, when a logo tap opens a full-size view
     * instead of the photo dialog.
     */
    private boolean isZoomIn;//控制照片区域是否可点击
    /**
     * Logo URL shown in BigImageShowActivity while the form is locked; after a successful submit
     * it holds the local logoPath instead.
     */
    private String picUrl0;
    private String areaId;//通过省市区匹配到的地区Id

    public static void openActivity(BaseActivity activity, String fromWhere) {
        activity.startActivity(null, OpenStoreActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_open_store;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我要开店");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//默认软键盘不会弹出
        // Only queues MSG_LOAD_DATA; the handler starts the parse thread, so the picker stays
        // unavailable until MSG_LOAD_SUCCESS arrives.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        choosePhotoDialog = new ChoosePhotoDialog(context);
        getStoreData();
    }

    /**
     * state=1：审核通过
     * state=2：等待审核
     * state=3：审核不通过
     * state=4：第一次申请
     */
    void initApplyStatus(int state) {
        // Each state sets the status banner and whether the submit bar shows; only FAILED arms
        // isReapply and reveals the reason row, FIRST_TIME hides the banner, and unknown values
        // change nothing.
        switch (state) {
            case SUCCESSFUL:
                GlideUtil.loadPicture(R.mipmap.mmon_icon_ok_w, ivStatus);
                // #00000000 is fully transparent, so the approved banner gets no background
                // colour.
                rlApplyStatus.setBackgroundColor(Color.parseColor("#00000000"));
                tvStatus.setText("审核通过");
                rlApplyStatus.setVisibility(View.VISIBLE);
                rlSubmitApply.setVisibility(View.GONE);
                break;
            case WAITING:
                GlideUtil.loadPicture(R.mipmap.mmon_icon_time_w, ivStatus);
                rlApplyStatus.setBackgroundColor(Color.parseColor("#dadada"));
                tvStatus.setText("等待审核");
                rlApplyStatus.setVisibility(View.VISIBLE);
                rlSubmitApply.setVisibility(View.GONE);
                break;
            case FAILED:
                GlideUtil.loadPicture(R.mipmap.mmon_icon_down_w, ivStatus);
                rlApplyStatus.setBackgroundColor(Color.parseColor("#ec5e2a"));
                tvStatus.setText("审核不通过");
                rlApplyStatus.setVisibility(View.VISIBLE);
                tvSubmitApply.setText("重新申请");
                rlSubmitApply.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                viewReason.setVisibility(View.VISIBLE);
                isReapply = true;
                break;
            case FIRST_TIME:
                rlApplyStatus.setVisibility(View.GONE);
                tvSubmitApply.setText("提交申请");
                rlSubmitApply.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    protected void initListener() {
        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {//相机
                // Request code 0 is the code the permission proxy maps to requestCameraSuccess and
                // requestCameraFailed.
                MPermissions.requestPermissions(context, 0, Manifest.permission.CAMERA);
            }

            @Override
            public void onClickPhoto() {//相册
                // Single-image gallery pick with request code 2001; onActivityResult reads the
                // chosen path under select_result.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<String>())
                        .start(context, 2001);
            }
        });

        // Retrying after a network error simply repeats the detail request.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getStoreData();
            }
        });
    }

    @OnClick({R.id.iv_logo, R.id.iv_permit, R.id.iv_licence, R.id.rl_submitApply, R.id.ll_selectAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectAddress:
                // addressPickerView is built only on MSG_LOAD_SUCCESS, so isLoaded guards against
                // a null picker; if the parse failed, the row keeps showing the loading toast.
                if (isLoaded) {
                    StringUtil.Closekeyboard(this);
                    addressPickerView.show();
                } else
                    showToast("数据加载中");
                break;
            case R.id.iv_logo:
                // While unlocked, a tap opens the photo dialog; while locked, only the logo
                // reacts, opening a full-size view of picUrl0.
                if (!isZoomIn) {
                    positonClick = 0;
                    choosePhotoDialog.show();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", picUrl0);
                    startActivity(bundle1, BigImageShowActivity.class);

                }
                break;
            case R.id.iv_licence:
                if (!isZoomIn) {
                    positonClick = 1;
                    choosePhotoDialog.show();
                }
                break;
            case R.id.iv_permit:
                if (!isZoomIn) {
                    positonClick = 2;
                    choosePhotoDialog.show();
                }
                break;
            case R.id.rl_submitApply:
                // The first click on a rejected application only unlocks the form and clears the
                // status and reason; a second click, now with isReapply false, runs the validation
                // below and submits.
                if (isReapply) {
                    isReapply = false;
                    // Clearing FLAG marks this as a reapplication for the logo-part condition in
                    // updateData.
                    FLAG = false;
                    rlApplyStatus.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    viewReason.setVisibility(View.GONE);
                    tvSubmitApply.setText("提交申请");
                    enableEditor(true);
                    // Posted to the view queue so the scroll and focus change run after the
                    // current click handling, once the hidden banner no longer takes up space.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            etStoreName.setFocusableInTouchMode(true);
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                } else {
                    // All nine values must be set, and all but area non-empty (area may be the ""
                    // placeholder). province, city and area come only from
                    // the picker or from the loaded application.
                    if (!com.library.utils.StringUtil.isEmpty(etStoreName.getText().toString().trim())
                            && !com.library.utils.StringUtil.isEmpty(province)
                            && !com.library.utils.StringUtil.isEmpty(city)
                            && area != null
                            && !com.library.utils.StringUtil.isEmpty(etDetailAddress.getText().toString().trim())
                            && !com.library.utils.StringUtil.isEmpty(etName.getText().toString().trim())
                            && !com.library.utils.StringUtil.isEmpty(etIdNum.getText().toString().trim())
                            && !com.library.utils.StringUtil.isEmpty(etContactPerson.getText().toString().trim())
                            && !com.library.utils.StringUtil.isEmpty(etContactWay.getText().toString().trim())) {
                        updateData();
                    } else {
                        // Logs the three address parts run together, to show which one is missing.
                        LogUtil.e("------" + province + city + area);
                        showToast("请检查信息是否填写完整");
                    }
                }
                break;
        }
    }

    private void getStoreData() {
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .getStoreDetail()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<StoreDetailDto>() {
                    @Override
                    public void success(StoreDetailDto dto) {
                        tipLayout.showContent();
                        // An existing application is shown read-only; the form unlocks only
                        // through the reapply click.
                        enableEditor(false);
                        etStoreName.setText(dto.getName());

                        // The label is a plain concatenation with no separators, e.g. province +
                        // city + district, the same format the picker writes.
                        tvLocationSelect.setText(dto.getProvince() + dto.getCity() + dto.getArea());
                        province = (dto.getProvince());
                        city = (dto.getCity());
                        area = (dto.getArea());
                        etDetailAddress.setText(dto.getAddress());
                        GlideUtil.loadPicture(dto.getLogo(), mIvLogo);
                        picUrl0 = dto.getLogo();
                        // The server logo is a URL, not a local file, so logoPath is cleared; a
                        // submit from this state therefore needs a freshly cropped logo or stops
                        // with the logo toast.
                        logoPath = "";
                        etName.setText(dto.getLegalName());
                        etIdNum.setText(dto.getLegalCard());
                        etContactPerson.setText(dto.getContactsName());
                        etContactWay.setText(dto.getContactsMobile());
                        tvReason.setText(dto.getDisagreeReason());

                        initApplyStatus(dto.getState());

                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        // Error 40007 is handled as having no application yet: the form is left in
                        // its initial editable state with the submit button. Any other error shows
                        // the retry screen and the message.
                        if (errCode == 40007) {
                            tipLayout.showContent();
                            initApplyStatus(FIRST_TIME);
                        } else {
                            tipLayout.showNetError();
                            showToast(msg);
                        }
                    }
                });
    }


    //提交开店申请，成功或失败后都弹出toast
    private void updateData() {
        // The loading overlay covers the form until either callback hides it.
        tipLayout.showLoadingTransparent();
        // Nothing is sent without a local logo file; the text fields were already checked in
        // onClick.
        if (!TextUtils.isEmpty(logoPath)) {//本地图片路径存在时候
            File logoFile = new File(logoPath);
            // The logo goes as a multipart part named logo with its own file name; each text value
            // becomes a separate text/plain part keyed by its field name in textMap.
            RequestBody logoBody = RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);
            MultipartBody.Part logoImg = MultipartBody.Part.createFormData("logo", logoFile.getName(), logoBody);
            RequestBody name = RequestBody.create(MediaType.parse("text/plain"), etStoreName.getText().toString().trim());
            RequestBody province1 = RequestBody.create(MediaType.parse("text/plain"), province);
            RequestBody city1 = RequestBody.create(MediaType.parse("text/plain"), city);
            RequestBody area1 = RequestBody.create(MediaType.parse("text/plain"), area);
            RequestBody address = RequestBody.create(MediaType.parse("text/plain"), etDetailAddress.getText().toString().trim());
            RequestBody legalName = RequestBody.create(MediaType.parse("text/plain"), etName.getText().toString().trim());
            RequestBody legalCard = RequestBody.create(MediaType.parse("text/plain"), etIdNum.getText().toString().trim());
            RequestBody contactsName = RequestBody.create(MediaType.parse("text/plain"), etContactPerson.getText().toString().trim());
            RequestBody contactsMobile = RequestBody.create(MediaType.parse("text/plain"), etContactWay.getText().toString().trim());

            Map<String, RequestBody> textMap = new HashMap<>();
            textMap.put("name", name);
            textMap.put("province", province1);
            textMap.put("city", city1);
            textMap.put("area", area1);
            textMap.put("address", address);
            textMap.put("legalName", legalName);
            textMap.put("legalCard", legalCard);
            textMap.put("contactsName", contactsName);
            textMap.put("contactsMobile", contactsMobile);


            Http.http.createApi(UserApi.class)
                    .storeApply(textMap, FLAG || !logoPath.isEmpty() ? logoImg : null)
                    .compose(this.applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto dto) {
                            // Success applies the same banner as initApplyStatus(WAITING) inline
                            // and locks the form; isReapply is already false here.
                            tipLayout.showContent();

                            showToast("提交成功");
                            enableEditor(false);
                            GlideUtil.loadPicture(R.mipmap.mmon_icon_time_w, ivStatus);
                            rlApplyStatus.setBackgroundColor(Color.parseColor("#dadada"));
                            tvStatus.setText("等待审核");
                            rlApplyStatus.setVisibility(View.VISIBLE);
                            rlSubmitApply.setVisibility(View.GONE);
                            // The local path replaces the server URL, so the full-size view shows
                            // the logo just sent.
                            picUrl0 = logoPath;
                        }

                        @Override
                        public void fail(int errCode, String msg) {
                            tipLayout.showContent();
                            showToast(msg);
                        }
                    });
        } else  showToast("店铺logo未能获取");
    }

    /**
     * Locks or unlocks all six text fields and the address row together; isZoomIn is the inverse
     * of enable, so a locked form turns the logo tap into viewing.
     */
    private void enableEditor(boolean enable) {
        setEditor(etName, enable);
        setEditor(etDetailAddress, enable);
        setEditor(etContactPerson, enable);
        setEditor(etContactWay, enable);
        setEditor(etIdNum, enable);
        setEditor(etStoreName, enable);
        llSelectAddress.setClickable(enable);
        if (enable)
            isZoomIn = false;
        else
            isZoomIn = true;
    }

    /**
     * Clearing focusability and setting TYPE_NULL together stop both touch focus and keyboard
     * input; re-enabling sets plain TYPE_CLASS_TEXT, replacing any other input type the field had.
     */
    private void setEditor(EditText editText, boolean enable) {
        editText.setCursorVisible(enable);
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled camera, gallery or crop results are dropped, leaving logoPath unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 1001://拍照回调事件
                if (positonClick == 0) {
                    // The camera wrote to the fixed SdCardUtil.TEMP location given in openCamera,
                    // so the photo is read from there rather than from data.
                    final Uri resultUri = Uri.parse(SdCardUtil.TEMP);// 获取拍照后的照片位置
                    // A fresh cache path is taken for each crop; the 3001 result then copies it
                    // into logoPath.
                    cropPicPath = SdCardUtil.getCacheTempImage(context);
                    PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(resultUri.getPath())), cropPicPath);
                }
                break;
            case 2001://相册选择回调事件
                if (positonClick == 0) {
                    // Only the first selection is used, matching count(1) in the gallery request.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    cropPicPath = SdCardUtil.getCacheTempImage(context);
                    PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(paths.get(0))), cropPicPath);
                }
                break;
            case 3001://裁剪图片后回调
                // The crop output becomes logoPath only once the crop succeeds.
                if (positonClick == 0) {
                    logoPath = cropPicPath;
                    GlideUtil.loadPicture(logoPath, mIvLogo);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Reached through the permission proxy when request 0 is granted.
     */
    @PermissionGrant(0)
    public void requestCameraSuccess() {
        openCamera();
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        // On denial, a dialog pointing to the app settings screen is shown instead of asking
        // again.
        new AppSettingsDialog.Builder(this)
                .setTitle("拍照需要摄像头权限")
                .setRationale("拍照需要摄像头权限")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setRequestCode(0)
                .build()
                .show();
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("return-data", false);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getBaseContext(), "com.melbelia.wantong.fileprovider", new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        }
        // The result arrives as 1001 in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the parser thread to stop at its next check.
        activityIsFinish = true;
    }

    /**
     * Created while the activity is constructed on the main thread, so every message, including
     * those sent from the parser thread, is handled there and the picker is built on the main
     * thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // The picker is built before isLoaded is set, so a tap never reaches a null
                    // picker.
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // On failure isLoaded stays false, and the address row keeps reporting that
                    // data is loading.
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
                default:
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well; it is not overridden
            // here.
            return false;
        }
    });

    /**
     * Runs on the parser thread: it reads areas.json, parses it with Gson, fills the three
     * parallel lists and then reports back through mHandler. Any exception, such as a missing
     * asset or bad JSON, ends in MSG_LOAD_FAILED.
     */
    private void initJsonData() {//解析数据

        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("areas.json")))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Breaking here leaves partial text to be parsed; if it fails to parse, the
                    // catch sends MSG_LOAD_FAILED, and otherwise the later checks return before
                    // success is sent.
                    if (activityIsFinish) break;
                    stringBuilder.append(line);
                }
            }
            String data = stringBuilder.toString();
            Gson gson = new Gson();
            provinceCityAreaBeen = gson.fromJson(data, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());
            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {//遍历省份
                // Returns without sending any message, so a destroyed screen gets neither success
                // nor failure.
                if (activityIsFinish) return;
                provinces.add(provinceCityAreaBeen.get(i).getName());
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>(); //第三级城市集合
                for (int j = 0; j < provinceCityAreaBeen.get(i).getChild().size(); j++) {//遍历该省份的所有城市

                    if (activityIsFinish) return;
                    cityList.add(provinceCityAreaBeen.get(i).getChild().get(j).getName());

                    ArrayList<String> cityAreaList = new ArrayList<>();//城市Area集合
                    // A city with no name or no districts gets one "" district, which keeps areas
                    // shaped like citys for the third wheel; e.g. a city with zero children yields
                    // [""].
                    if (provinceCityAreaBeen.get(i).getChild().get(j).getName() == null || provinceCityAreaBeen.get(i).getChild().get(j).getChild().size() == 0) {//如果为空，就插入空字符串
                        cityAreaList.add("");
                    } else {
                        for (int k = 0; k < provinceCityAreaBeen.get(i).getChild().get(j).getChild().size(); k++) {

                            if (activityIsFinish) return;
                            cityAreaList.add(provinceCityAreaBeen.get(i).getChild().get(j).getChild().get(k).getName());
                        }
                    }
                    areaList.add(cityAreaList);
                }
                // cityList and areaList are added only after the inner loop, so each province's
                // cities and districts land at the same index as its name.
                citys.add(cityList);
                areas.add(areaList);

            }
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtil.simpleLog("异常信息：" + e.getMessage());

            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }

    }


    private void initProvinceCityCountryDialog() {
        addressPickerView = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The wheel indices address the parallel lists; e.g. options 2, 0, 3 give
                        // provinces[2] + citys[2][0] + areas[2][0][3], and for a city without
                        // districts options3 is 0 and the last part is "".
                        areaStr = provinces.get(options1)
                                + citys.get(options1).get(option2)
                                + areas.get(options1).get(option2).get(options3);
                        ProvinceCityAreaBean provinceCityAreaBean = provinceCityAreaBeen.get(options1);//一级目录
                        ProvinceCityAreaBean cityAreaBean = provinceCityAreaBean.getChild().get(option2);//二级目录
                        // When the city has no districts, the "" placeholder has no bean, so the
                        // city's own id becomes areaId.
                        cityAreaBean = (cityAreaBean.getChild().size() == 0) ? cityAreaBean : cityAreaBean.getChild().get(options3);//三级目录
                        areaId = cityAreaBean.getId();
                        province = provinces.get(options1);
                        city = citys.get(options1).get(option2);
                        // area may be "" here, which is why the submit check requires it only to
                        // be non-null.
                        area = areas.get(options1).get(option2).get(options3);
                        tvLocationSelect.setText(areaStr);

                    }
                }).setCyclic(false, false, false)//三级滚轮均不循环
                .build();
        // The same three lists back both the wheels and the listener, so the indices the wheels
        // report map directly into them.
        addressPickerView.setPicker(provinces, citys, areas);
    }

}
