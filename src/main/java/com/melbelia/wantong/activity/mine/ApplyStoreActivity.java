/*
 * Runs a store application form. On start it fetches any existing application, fills and locks the
 * fields, and shows its review state; if the server reports none, the form stays open for a first
 * submission. Meanwhile a worker thread parses a bundled province/city/area JSON file into three
 * parallel lists, and the main-thread handler then builds the cascading area picker from them. The
 * logo and two other image slots share one photo dialog, and positonClick records which slot is
 * active while a camera or gallery result goes through a crop step. Submission checks each field
 * in a fixed order, then posts the text values and the three images as one multipart request and
 * returns to MainActivity.
 */
package com.melbelia.wantong.activity.mine;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dto.ApplyStoreData;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.melbelia.wantong.utils.KeyBoardUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dto.EmptyDto;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 申请店铺
 */
public class ApplyStoreActivity extends BaseActivity {

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.iv_negativePic)
    ImageView ivNegativePic;
    @BindView(R.id.iv_positivePic)
    ImageView ivPositivePic;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_applyStatus)
    RelativeLayout rlApplyStatus;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_submitApply)
    TextView tvSubmitApply;
    @BindView(R.id.rl_submitApply)
    RelativeLayout rlSubmitApply;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_reason)
    View viewReason;
    LinearLayout llReason;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Page addresses opened in WebViewActivity by the tv_protocol and tv_secret branches of
     * onClick.
     */
    private String driverUrl = "https://shop.example/static/agriculturalproductsellerprotocol.html";
    private String secretUrl = "https://shop.example/static/user-secrect.html";
    private TimePickerView pvTime;
    private TimePickerView endTimePicker;

    private ChoosePhotoDialog choosePhotoDialog;
    /**
     * Each slot path stays null until a crop for that slot finishes. Submission stops while any of
     * the three is empty.
     */
    private String positivePicPath;
    private String negativePicPath;

    private String logoPath;
    /**
     * Output file of the crop in progress. Result 3001 copies it into whichever slot positonClick
     * names.
     */
    private String cropPicPath;
    /**
     * Set only by review state 3. While true, the submit button unlocks the form instead of
     * submitting.
     */
    private boolean isReapply;

    /**
     * Slot selector: 0 logo, 1 positive picture, 2 negative picture. It must be set before the
     * dialog opens, because onActivityResult reads it for results 1001, 2001 and 3001.
     */
    private int positonClick;
    /**
     * Set in onDestroy and polled by the loader thread, so parsing stops once the activity is
     * gone.
     */
    private boolean activityIsFinish = false;
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private List<ProvinceCityAreaBean> provinceCityAreaBeen; //省市区json 集合对象

    /**
     * Parallel lists indexed as provinces[i], citys[i][j] and areas[i][j][k]. The picker returns
     * these same positions and uses them to index provinceCityAreaBeen, so all four must be built
     * in the same order.
     */
    private ArrayList<String> provinces = new ArrayList<>();// 省
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();// 省级别下面的市
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();// 市级别下面的区/县
    /**
     * Becomes true only after the picker is built on the main thread. Until then addressPickerView
     * is null, so onClick checks this flag first.
     */
    private boolean isLoaded = false;
    private OptionsPickerView addressPickerView;
    private String province;
    private String city;
    private String areaInfo;
    /**
     * Id of the chosen area bean. It is required by validation and passed through Integer.parseInt
     * in uploadData, so it must be a decimal integer string.
     */
    private String areaId;
    private String areaStr;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请");

        // Starts the area loader through mHandler, which the field initialiser already created on
        // the main thread before init runs.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//事件：加载数据

        initTimePicker();
        initTimeEndPicker();
        choosePhotoDialog = new ChoosePhotoDialog(context);
        getStoreData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_store;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityIsFinish = true;
    }

    @Override
    protected void initListener() {
        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                // Request code 0 matches @PermissionGrant(0), @PermissionDenied(0) and case 0 of
                // the generated proxy.
                MPermissions.requestPermissions(context, 0, "android.permission.CAMERA");
            }

            @Override
            public void onClickPhoto() {
                // Picks exactly one image with the selector's own camera tile hidden. The result
                // comes back as request 2001 with a "select_result" list.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<>())
                        .start(context, 2001);
            }
        });
    }

    @OnClick({R.id.iv_logo, R.id.rl_positivePic, R.id.rl_negativePic, R.id.rl_select_start_time
            , R.id.rl_submitApply, R.id.rl_select_end_time, R.id.rl_select_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                positonClick = 0;
                choosePhotoDialog.show();
                break;
            case R.id.rl_positivePic:
                positonClick = 1;
                choosePhotoDialog.show();
                break;
            case R.id.rl_negativePic:
                positonClick = 2;
                choosePhotoDialog.show();
                break;
            case R.id.rl_select_start_time:

                // Dismisses any soft keyboard opened from these fields before the date picker
                // appears.
                KeyBoardUtil.closeKeyboard(context, etPhone);
                KeyBoardUtil.closeKeyboard(context, etType);
                KeyBoardUtil.closeKeyboard(context, etNumber);
                KeyBoardUtil.closeKeyboard(context, etName);
                KeyBoardUtil.closeKeyboard(context, etCompanyName);
                pvTime.show(); //弹出时间选择器
                break;
            case R.id.rl_select_end_time:
                KeyBoardUtil.closeKeyboard(context, etPhone);
                KeyBoardUtil.closeKeyboard(context, etType);
                KeyBoardUtil.closeKeyboard(context, etNumber);
                KeyBoardUtil.closeKeyboard(context, etName);
                KeyBoardUtil.closeKeyboard(context, etCompanyName);
                endTimePicker.show();
                break;
            case R.id.rl_select_area:
                KeyBoardUtil.closeKeyboard(context, etPhone);
                KeyBoardUtil.closeKeyboard(context, etType);
                KeyBoardUtil.closeKeyboard(context, etNumber);
                KeyBoardUtil.closeKeyboard(context, etName);
                KeyBoardUtil.closeKeyboard(context, etCompanyName);
                // The picker exists only after the worker thread finishes parsing, so an early tap
                // only shows a loading toast.
                if (isLoaded) {
                    addressPickerView.show();//弹出选择器
                } else {
                    showToast("数据加载中");
                }
                break;
            case R.id.tv_protocol:
                WebViewActivity.openActivity(context,
                        "《示例商城平台商家守约》", driverUrl);
                break;
            case R.id.tv_secret:
                WebViewActivity.openActivity(context, "《隐私协议》", secretUrl);
                break;
            case R.id.rl_submitApply:
                // In reapply mode the first press only reopens the form: it hides the status and
                // reason views, relabels the button and enables editing. The next press runs
                // validation.
                if (isReapply) {
                    isReapply = false;
                    rlApplyStatus.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    viewReason.setVisibility(View.GONE);
                    tvSubmitApply.setText("提交申请");
                    enableEditor(true);
                    // Posting delays the scroll until the views just hidden have been laid out, so
                    // scrolling to the top works on the new layout.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            etName.setFocusableInTouchMode(true);
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                } else {
                    // The first failing check shows its toast and stops. Checks run in this order:
                    // phone, WeChat/QQ, type, store name, company, area, credit code, start date,
                    // end date, then the three images. An empty phone and a malformed phone show
                    // the same message.
                    String phone = etPhone.getText().toString();
                    if (!StringUtil.isEmpty(phone)) {
                        if (CheckUtil.checkPhone(phone)) {
                            String wechat = etWechat.getText().toString();
                            if (StringUtil.isEmpty(wechat)) {
                                showToast("请输入微信/QQ");
                                return;
                            }
                            String type = etType.getText().toString();
                            if (StringUtil.isEmpty(type)) {
                                showToast("请输入您的产品类型");
                                return;
                            }
                            String name = etName.getText().toString();
                            if (StringUtil.isEmpty(name)) {
                                showToast("请输入您的店铺名称");
                                return;
                            }
                            String companyName = etCompanyName.getText().toString();
                            if (StringUtil.isEmpty(companyName)) {
                                showToast("请输入您的公司名称");
                                return;
                            }
                            if (StringUtil.isEmpty(areaId)) {
                                showToast("请选择省市区");
                                return;
                            }
                            String number = etNumber.getText().toString();
                            if (StringUtil.isEmpty(number)) {
                                showToast("请输入您的征信代码");
                                return;
                            }
                            String startTime = tvStartTime.getText().toString();
                            if (StringUtil.isEmpty(startTime)) {
                                showToast("请输入营业执照开始时间");
                                return;
                            }
                            String endTime = tvEndTime.getText().toString();
                            if (StringUtil.isEmpty(endTime)) {
                                showToast("请输入营业执照结束时间");
                                return;
                            }
                            // All three image slots must hold a cropped file. Any gap produces one
                            // general message rather than naming the slot.
                            if (StringUtil.isEmpty(positivePicPath) || StringUtil.isEmpty(negativePicPath)||StringUtil.isEmpty(logoPath)) {
                                showToast("请填写完整");
                                return;
                            }
                            uploadData(name, companyName, wechat, type, number, phone, startTime, endTime);
                        } else {
                            showToast("请输入正确的手机号码");
                        }
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                }
                break;
        }
    }

    private void initTimePicker() {
        Date date = new Date(System.currentTimeMillis());
        // Each field is formatted with a trailing space, then parsed as a double, which ignores
        // surrounding whitespace. For month three, "03 " gives 3.0 and casts to 3. Calendar months
        // start at zero, so m - 1 is used.
        int y = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int m = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int d = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(y, m - 1, d);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 系统当前时间作为初始时间
                .setLineSpacingMultiplier(1.2f)
                .setDecorView(null)
                .build();
    }

    /**
     * Builds the same year-month-day picker as initTimePicker, but writes its result into
     * tvEndTime.
     */
    private void initTimeEndPicker() {
        Date date = new Date(System.currentTimeMillis());
        int y = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int m = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int d = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(y, m - 1, d);
        //时间选择器
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 系统当前时间作为初始时间
                .setLineSpacingMultiplier(1.2f)
                .setDecorView(null)
                .build();
    }

    /**
     * Produces a compact zero-padded yyyyMMdd string: month 3, day 5 gives MM "03" and dd "05"
     * with no separators. This is the format submitted for both licence dates.
     */
    private String getTime(Date date) {//格式化时间
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    private String setTime(String date) {//格式化时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void getStoreData() {

        // The loading view covers the form until either callback swaps it for content or a
        // network-error view.
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .storeDetail()
                .compose(this.<ApplyStoreData>applySchedulers())
                .subscribe(new RequestCallBack<ApplyStoreData>() {
                    @Override
                    public void success(ApplyStoreData result) {

                        tipLayout.showContent();
                        enableEditor(false);
                        // Double quotes are removed from every string field before display. Each
                        // getter's result is dereferenced, so these fields must be non-null in the
                        // response.
                        etName.setText(result.getName().replace("\"", ""));
                        // Only the display text is set here. areaId stays unset until the picker
                        // is used, so a reapplication must choose the area again to pass
                        // validation.
                        tvArea.setText(result.getProvince() + result.getCity() + result.getArea());
                        etCompanyName.setText(result.getCompanyName().replace("\"", ""));
                        etNumber.setText(result.getCreditCode().replace("\"", ""));
                        etPhone.setText(result.getContactsMobile().replace("\"", ""));
                        etWechat.setText(result.getWechatQq().replace("\"", ""));
                        etType.setText(result.getGoodsType().replace("\"", ""));
                        tvStartTime.setText(result.getLicenseFromTime().replace("\"", ""));
                        tvEndTime.setText(result.getLicenseToTime().replace("\"", ""));
                        // Server images fill only the previews. The local slot paths stay null, so
                        // resubmitting needs a new crop for each of the three slots.
                        GlideUtil.loadPicture(result.getLogo(), mIvLogo);
                        GlideUtil.loadPicture(result.getBusinessLicense(), ivPositivePic);
                        GlideUtil.loadPicture(result.getHoldLicense(), ivNegativePic);
                        tvReason.setText(result.getDisagreeReason());
                        initApplyStatus(result.getState());
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Code 40007 opens the form in the not-yet-applied state 4. Any other
                        // failure shows the network-error view and the server message.
                        if (code == 40007) {
                            tipLayout.showContent();
                            initApplyStatus(4);
                        } else {
                            tipLayout.showNetError();
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * 申请状态回显
     * <p>
     * 1审核通过 2等待审核 3审核不通过 4尚未申请
     */
    void initApplyStatus(int state) {
        // States 1 and 2 hide the submit row. State 3 shows the reason, relabels the button and
        // sets isReapply. State 4 only shows the submit row. Any other value changes nothing.
        switch (state) {
            case 1:
                GlideUtil.loadPicture(R.mipmap.mmon_icon_ok_w, ivStatus);
                // A fully transparent background is used for the approved state.
                rlApplyStatus.setBackgroundColor(Color.parseColor("#00000000"));
                tvStatus.setText("审核通过");
                rlApplyStatus.setVisibility(View.VISIBLE);
                rlSubmitApply.setVisibility(View.GONE);
                break;
            case 2:
                GlideUtil.loadPicture(R.mipmap.mmon_icon_time_w, ivStatus);
                rlApplyStatus.setBackgroundColor(Color.parseColor("#dadada"));
                tvStatus.setText("等待审核");
                rlApplyStatus.setVisibility(View.VISIBLE);
                rlSubmitApply.setVisibility(View.GONE);
                break;
            case 3:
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
            case 4:
                rlApplyStatus.setVisibility(View.GONE);
                tvSubmitApply.setText("提交申请");
                rlSubmitApply.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies only to the six text fields. Dates, area and images are chosen through their own
     * click targets, which this does not change.
     */
    private void enableEditor(boolean isEnable) {
        setEditor(etName, isEnable);
        setEditor(etCompanyName, isEnable);
        setEditor(etPhone, isEnable);
        setEditor(etType, isEnable);
        setEditor(etNumber, isEnable);
        setEditor(etWechat, isEnable);
    }

    private void setEditor(EditText editText, boolean isEnable) {
        editText.setCursorVisible(isEnable);
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
        editText.setLongClickable(isEnable);
        // TYPE_NULL together with no focus makes the field read-only. Re-enabling sets
        // TYPE_CLASS_TEXT, which replaces any input type the layout gave the field.
        editText.setInputType(isEnable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The camera writes to SdCardUtil.TEMP, which becomes the crop source. The
                    // crop output goes to a fresh cache path, stored in the slot chosen by
                    // positonClick once the crop succeeds.
                    if (positonClick == 0) {
                        // The camera wrote to SdCardUtil.TEMP, which becomes the crop source. Each
                        // slot gets a fresh cache file as the crop output.
                        cropPicPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001,
                                Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())),
                                cropPicPath);
                    } else if (positonClick == 1) {
                        cropPicPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001,
                                Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())),
                                cropPicPath);
                    } else if (positonClick == 2) {
                        cropPicPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001,
                                Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())),
                                cropPicPath);
                    }
                    break;
                case 2001:
                    if (positonClick == 0) {
                        // Because the selector was limited to one image, index 0 is the only pick
                        // and becomes the crop source.
                        List<String> logoPathList = data.getStringArrayListExtra("select_result");
                        cropPicPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001,
                                Uri.fromFile(new File(logoPathList.get(0))),
                                cropPicPath);
                    } else if (positonClick == 1) {
                        List<String> positivePicPathList = data.getStringArrayListExtra("select_result");
                        cropPicPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001,
                                Uri.fromFile(new File(positivePicPathList.get(0))),
                                cropPicPath);
                    } else if (positonClick == 2) {
                        List<String> negativePicPathList = data.getStringArrayListExtra("select_result");
                        cropPicPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001,
                                Uri.fromFile(new File(negativePicPathList.get(0))),
                                cropPicPath);
                    }
                    break;
                // The crop has written to cropPicPath, which now becomes the slot's path and its
                // preview.
                case 3001:
                    // A crop that finishes with positonClick outside 0 to 2 leaves every slot
                    // unchanged.
                    if (positonClick == 0) {
                        logoPath = cropPicPath;
                        GlideUtil.loadPicture(logoPath, mIvLogo);
                    } else if (positonClick == 1) {
                        positivePicPath = cropPicPath;
                        GlideUtil.loadPicture(positivePicPath, ivPositivePic);
                    } else if (positonClick == 2) {
                        negativePicPath = cropPicPath;
                        GlideUtil.loadPicture(negativePicPath, ivNegativePic);
                    }
                    break;
            }
        }
    }

    @PermissionGrant(0)
    public void requestCameraSuccess() {
        // Called by the proxy when request 0 is granted. Capture writes straight to
        // SdCardUtil.TEMP.
        openCamera();
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        // On denial, shows a dialog leading to the app's settings page, so the user can grant
        // camera access there.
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
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this.getBaseContext(), "com.melbelia.wantong.fileprovider", new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        }
        startActivityForResult(intent, 1001);
    }

    private void uploadData(String name, String companyName, String wechat, String type, String number, String phone, String startTime,
                            String endTime) {

        // The transparent loader blocks input while the request runs, and both callbacks remove
        // it.
        tipLayout.showLoadingTransparent();
        File positiveFile = new File(positivePicPath);
        File negativeFile = new File(negativePicPath);
        File logoFile = new File(logoPath);
        RequestBody posRequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), positiveFile);
        RequestBody negRequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), negativeFile);
        RequestBody logoRequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);

        // The positive picture goes under the form name "holdLicense" and the negative one under
        // "businessLicense". Each part uses its cached file name.
        MultipartBody.Part positiveHead =
                MultipartBody.Part.createFormData("holdLicense", positiveFile.getName(), posRequestFile);
        MultipartBody.Part negativeHead =
                MultipartBody.Part.createFormData("businessLicense", negativeFile.getName(), negRequestFile);
        MultipartBody.Part logoHead =
                MultipartBody.Part.createFormData("logo", logoFile.getName(), logoRequestFile);
        Http.http.createApi(UserApi.class)
                .applyStore(name, companyName, wechat, type, number, Integer.parseInt(areaId), phone, startTime, endTime, positiveHead, logoHead, negativeHead)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        tipLayout.showContent();
                        // On success, MainActivity is opened and AppManager is asked to finish
                        // every activity except MainActivity.
                        startActivity(null, MainActivity.class);
                        AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                    }

                    @Override
                    public void fail(int code, String message) {
                        // On failure the entered fields and image paths stay in place, so the user
                        // can retry.
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * 子线程加载资源数据
     */
    private void initJsonData() {
        try {
            //获得省市区json
            StringBuilder builder = new StringBuilder();
            AssetManager manager = context.getAssets();
            // Reads areas.json line by line into one string and stops early if the activity is
            // destroyed.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(manager.open("areas.json")))) {
                String str = null;
                while ((str = bufferedReader.readLine()) != null) {
                    if (activityIsFinish) break;
                    builder.append(str);
                }
            }
            String jsonArrayData = builder.toString();

            //Gson解析
            Gson gson = new Gson();
            // Gson builds a tree of ProvinceCityAreaBean objects: provinces, each with cities as
            // children, each with areas as children.
            provinceCityAreaBeen = gson.fromJson(jsonArrayData, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());
            String provinceName = "";
            String cityName = "";
            String areaName = "";
            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {
                // If the activity is destroyed, the method returns without posting any message, so
                // the handler never builds the picker.
                if (activityIsFinish) return;
                provinceName = provinceCityAreaBeen.get(i).getName();
                provinces.add(provinceName);
                ArrayList<String> cityList = new ArrayList<>();

                // 该省的城市列表（第二级）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();

                for (int e = 0; e < provinceCityAreaBeen.get(i).getChild().size(); e++) {// 遍历该省份的所有城市
                    if (activityIsFinish) return;
                    cityName = provinceCityAreaBeen.get(i).getChild().get(e).getName();
                    cityList.add(cityName);

                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    // 如果该市下面没有地区数据
                    if (provinceCityAreaBeen.get(i).getChild().get(e).getName() == null
                            || provinceCityAreaBeen.get(i).getChild().get(e).getChild().size() == 0) {
                        city_AreaList.add("");
                    } else {
                        /**
                         * 添加城市所有地区数据
                         */
                        for (int c = 0; c < provinceCityAreaBeen.get(i).getChild().get(e).getChild().size(); c++) {
                            if (activityIsFinish) return;
                            areaName = provinceCityAreaBeen.get(i).getChild().get(e).getChild().get(c).getName();
                            city_AreaList.add(areaName);
                        }
                    }
                    // Adding one area list per city, in city order, keeps areas[i][j] aligned with
                    // citys[i][j].
                    province_AreaList.add(city_AreaList);
                }
                /**
                 * 添加城市数据
                 */
                citys.add(cityList);

                /**
                 * 添加省份所有地区数据
                 */
                areas.add(province_AreaList);
            }
            // Success is posted only after all three lists are complete, so the picker never sees
            // partly filled data.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtil.simpleLog("异常信息：" + e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    /**
     * 设置三级联动效果
     */
    private void initProvinceCityCountryDialog() {
        // 设置三级联动效果
        addressPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsPosition, int cityPosition, int countryPosition, View v) {
                //返回的分别是三个级别的选中位置
                areaStr = provinces.get(optionsPosition) +
                        citys.get(optionsPosition).get(cityPosition) +
                        areas.get(optionsPosition).get(cityPosition).get(countryPosition);
                province = provinces.get(optionsPosition);
                city = citys.get(optionsPosition).get(cityPosition);
                areaInfo = areas.get(optionsPosition).get(cityPosition).get(countryPosition);
                ProvinceCityAreaBean tmp = provinceCityAreaBeen.get(optionsPosition).getChild().get(cityPosition);
                ProvinceCityAreaBean child = tmp.getChild().size() != 0 ? tmp.getChild().get(countryPosition) : tmp;
                areaId = child.getId();
                tvArea.setText(areaStr);
                // Switches the area text to the text_color_33 colour once an area is chosen.
                tvArea.setTextColor(getResources().getColor(R.color.text_color_33));
            }
        }).setCyclic(false, false, false).build();

        // All three parallel lists are passed together, so the city and area columns follow the
        // selected province.
        addressPickerView.setPicker(provinces, citys, areas);//三级选择器
    }

    /**
     * The handler is created while the activity is built on the main thread, so it binds to the
     * main looper and the success case can build UI there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check starts at most one loader thread, even if MSG_LOAD_DATA
                    // arrives more than once.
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
                    initProvinceCityCountryDialog(); // 数据加载完毕，更新UI
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
            }
            // Returning false passes the message on to Handler.handleMessage as well, which does
            // nothing here by default.
            return false;
        }
    });
}
