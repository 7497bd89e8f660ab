/*
 * Lets the user fill in and submit a company profile: logo, short and full name, industry, scale,
 * province/city/area, address and description. On start, the handler is posted a load message, and
 * a background thread turns the bundled areas.json into three parallel name lists. When it
 * succeeds, the main thread builds the address picker and sets isLoaded, which the area row checks
 * before it opens the picker. At the same time, the user detail is fetched, and a positive company
 * id leads to a company detail request that prefills the form. A logo comes from the camera (after
 * permission code 0) or the album, and both are cropped into a cache file. Submit checks the
 * fields in a fixed order, then calls companyApply and moves to one of two screens.
 */
package com.melbelia.wantong.activity.liveJob;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dto.CompanyBean;
import com.melbelia.wantong.dto.LiveUserBean;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 公司配置
 */
public class CompanySettingActivity extends BaseActivity {

    /**
     * Handler message codes. LOAD_DATA starts the area parsing thread, LOAD_SUCCESS builds the
     * picker, and LOAD_FAILED only logs.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.sp_scale)
    Spinner spScale;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private ChoosePhotoDialog choosePhotoDialog;
    /**
     * Set to 0 when the logo is tapped. The album, crop and camera result cases act only while it
     * is 0, which is also its default value.
     */
    private int positonClick;
    /**
     * Holds either the remote logo URL from the company detail or the local crop file path. Submit
     * refuses to continue while it is empty.
     */
    private String logoPath;
    /**
     * Comes from the company detail or from the industry screen's result (request 2), and is sent
     * unchanged on submit.
     */
    private int industryNo;
    /**
     * Server scale code 1..7, taken from positionId by spinner index. It holds 0 until the
     * spinner's selection listener runs.
     */
    private int scaleId;
    /**
     * Area id kept as a string. It is set from the company detail or from the picker, and parsed
     * with Integer.parseInt on submit, so it must hold a decimal integer.
     */
    private String areaId;
    /**
     * Spinner index i maps to code positionId[i] = i + 1. For example, "150-500人" at index 2 is
     * sent as 3, and getInfoDetail maps code 3 back to index 2.
     */
    String[] arrScale = {"少于50人", "50-150人", "150-500人", "500-1000人", "1000-5000人", "5000-10000人", "10000人以上"};
    int[] positionId = {1, 2, 3, 4, 5, 6, 7};
    /**
     * The full parsed area tree. The picker reads it to turn the selected indices into an id.
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    private OptionsPickerView addressPickerView;
    private String areaStr;
    private String province;
    private String city;
    private String areaInfo;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_company_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("公司资料设置");
        // Starts area parsing off the main thread. addressPickerView stays null until
        // MSG_LOAD_SUCCESS is handled.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // initListener sets this dialog's callback, so the dialog must exist before initListener
        // runs.
        choosePhotoDialog = new ChoosePhotoDialog(context);
        getUser_2();
        initData();
    }
    /**
     * Fetches the current user. Only a user who already has a company triggers the detail request
     * that prefills the form.
     */
    public void getUser_2() {
        Http.http.createApi(UserApi.class).userDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LiveUserBean>() {
                    @Override
                    public void success(LiveUserBean bean) {
                        // A company id of 0 or less means no company yet, so the form stays empty
                        // and the edit button is not shown.
                        if (bean.getCompanyId() > 0) {

                            getInfoDetail(bean.getCompanyId());

                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }
    public void getInfoDetail(long id) {
        Http.http.createApi(UserApi.class).companyDetail(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CompanyBean>() {
                    @Override
                    public void success(CompanyBean bean) {
                        // The edit button appears only once an existing company has loaded.
                        // Tapping it calls enableEditor(true).
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("编辑");
                        etName.setText(bean.getCompanyName());
                        etShortName.setText(bean.getShortName());
                        etDetailAddress.setText(bean.getAddress());
                        etInfo.setText(bean.getCompanyProfile());
                        tvProfessional.setText(bean.getIndustryName());
                        industryNo = bean.getIndustryNo();
                        tvArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
                        // Both fields get the remote URL. The logo check on submit then passes,
                        // and submit sends the URL instead of uploading a file.
                        logoPath = bean.getCompanyLogo();
                        companyLogoUrl = bean.getCompanyLogo();
                        // String concatenation turns the numeric id into text. For example, 110101
                        // becomes "110101".
                        areaId = bean.getAreaId() + "";
                        GlideUtil.loadPicture(bean.getCompanyLogo(), mIvLogo);
                        // Server scale 1..7 maps to spinner index scale − 1. A value of 0 or any
                        // unknown value falls back to index 0. The false argument turns off the
                        // selection animation.
                        switch (bean.getScale()) {
                            case 0:
                            case 1:
                                spScale.setSelection(0,false);
                                break;
                            case 2:
                                spScale.setSelection(1,false);
                                break;
                            case 3:
                                spScale.setSelection(2,false);
                                break;
                            case 4:
                                spScale.setSelection(3,false);
                                break;
                            case 5:
                                spScale.setSelection(4,false);
                                break;
                            case 6:
                                spScale.setSelection(5,false);
                                break;
                            case 7:
                                spScale.setSelection(6,false);
                                break;
                            default:
                                spScale.setSelection(0,false);
                                break;
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Toggles only the short name, full name and detail address fields. The description field is
     * left as it is.
     */
    private void enableEditor(boolean enable) {
        setEditor(etShortName, enable);
        setEditor(etName, enable);
        setEditor(etDetailAddress, enable);
    }
    /**
     * Turns the cursor, focus, touch focus and long press on or off together. It also switches the
     * input type between plain text and TYPE_NULL, so a disabled field accepts no typing.
     */
    private void setEditor(EditText editor, boolean enable) {
        editor.setCursorVisible(enable);
        editor.setFocusable(enable);
        editor.setFocusableInTouchMode(enable);
        editor.setLongClickable(enable);
        editor.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }
    @Override
    protected void initListener() {
        //选择拍照或者相册
        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            // Request code 0 ties this request to the permission proxy, which calls
            // requestCameraSuccess or requestCameraFailed.
            @Override
            public void onClickCamera() {
                //相机
                MPermissions.requestPermissions(context, 0, Manifest.permission.CAMERA);
            }

            // Picks one image with no camera tile. The result comes back as request 2001 with the
            // "select_result" list.
            @Override
            public void onClickPhoto() {
                //相册
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<String>())
                        .start(context, 2001);
            }
        });
    }

    @OnClick({R.id.rl_submitApply, R.id.iv_logo, R.id.rl_select_area, R.id.tv_professional, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                enableEditor(true);
                break;
            case R.id.iv_logo:
                // Marks the logo as the target of the photo results handled in onActivityResult.
                positonClick = 0;
                choosePhotoDialog.show();
                break;
            case R.id.rl_select_area:
                // isLoaded becomes true only after the picker is built on the main thread. Before
                // that, the picker is null, so only a toast is shown.
                if (isLoaded) {
                    addressPickerView.show();
                } else {
                    showToast("数据加载中");
                }
                break;
            case R.id.tv_professional:
                // The industry is chosen on a separate screen, and its name and number come back
                // as request 2.
                Intent intent = new Intent(this, CompanyJobTypeActivity.class);
                startActivityForResult(intent, 2);
                break;
            // Fields are checked in order: logo, short name, full name, industry, area, address,
            // description. The first empty one shows a toast and returns without submitting.
            case R.id.rl_submitApply:
                if (StringUtil.isEmpty(logoPath)) {
                    showToast("请填写公司logo");
                    return;
                }
                String shortName = etShortName.getText().toString();
                if (StringUtil.isEmpty(shortName)) {
                    showToast("请输入您的公司简称");
                    return;
                }
                String name = etName.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    showToast("请输入您的公司全称");
                    return;
                }
                String professional = tvProfessional.getText().toString();
                if (StringUtil.isEmpty(professional)) {
                    showToast("请输入您的公司行业");
                    return;
                }
                // areaId is still empty here if neither the company detail nor the picker has set
                // it.
                if (StringUtil.isEmpty(areaId)) {
                    showToast("请选择省市区");
                    return;
                }
                String detailAddress = etDetailAddress.getText().toString();
                if (StringUtil.isEmpty(detailAddress)) {
                    showToast("请输入您的公司详细地址");
                    return;
                }
                String info = etInfo.getText().toString();
                if (StringUtil.isEmpty(info)) {
                    showToast("请输入您的公司介绍");
                    return;
                }
                // Passes empty strings for the province and city parameters.
                sumbit(detailAddress, name, shortName, info, "", "");

                break;
        }
    }
    private void initData() {
        ArrayAdapter adapter = new ArrayAdapter(
                this, R.layout.view_spanner, arrScale);
        spScale.setAdapter(adapter);
        spScale.setSelection(0,false);
        spScale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // arg2 is the selected index. For example, index 0 gives scale code 1.
                scaleId = positionId[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    /**
     * Remote URL of the stored logo. It is set by the company detail and set to null when a new
     * crop finishes, which chooses the branch below.
     */
    private String companyLogoUrl;
    private void sumbit(String detailAddress, String name, String shortName, String info,
                        String province, String city) {
        // The File and part are built from logoPath even when it holds a URL, but only the first
        // branch sends the part.
        File file = new File(logoPath);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(MultipartBody.FORM.toString()),
                file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("companyLogo",
                file.getName(),
                requestBody);
        // An empty companyLogoUrl means no stored logo is kept, so the local file is
        // uploaded. Otherwise a null part is sent along with the stored URL.
        if(StringUtil.isEmpty(companyLogoUrl)) {
            // Sends the parsed area id, the text fields, industry number, scale code and the
            // (empty) stored URL along with the file part.
            Http.http.createApi(UserApi.class).companyApply(part, Integer.parseInt(areaId), detailAddress, name, shortName, info, industryNo, scaleId,companyLogoUrl)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto dto) {
                            // An AppAgent type of 0 goes to CompanyInfoActivity, and any other
                            // type goes to LiveJobActivity. Both use NEW_TASK and CLEAR_TOP, then
                            // close this screen.
                            if (AppAgent.getInstance().getType() == 0) {
                                Intent intent = new Intent(CompanySettingActivity.this, CompanyInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(CompanySettingActivity.this, LiveJobActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void fail(int code, String message) {
                            showToast(message);
                        }
                    });
        }else {
            // Same request and same success handling as above, but with no file part, relying on
            // the stored URL.
            Http.http.createApi(UserApi.class).companyApply(null, Integer.parseInt(areaId), detailAddress, name, shortName, info, industryNo, scaleId,companyLogoUrl)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto o) {
                            if (AppAgent.getInstance().getType() == 0) {
                                Intent intent = new Intent(CompanySettingActivity.this, CompanyInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(CompanySettingActivity.this, LiveJobActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                        @Override
                        public void fail(int code, String message) {
                            showToast(message);
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK, such as a cancelled pick or crop, is ignored here.
        if (resultCode == Activity.RESULT_OK) {
            //公司logo
            switch (requestCode) {
                // Crops the first selected image into a fresh cache file. logoPath is pointed at
                // that file first, so the crop result (3001) can load it.
                case 2001://相册
                    if (positonClick == 0) {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        logoPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(path.get(0))), logoPath);
                    }
                    break;
                case 3001:
                    if (positonClick == 0) {
                        // Clearing the stored URL makes the next submit upload the new cropped
                        // file.
                        companyLogoUrl = null;
                        GlideUtil.loadPicture(logoPath, mIvLogo);
                    }
                    break;
                case 1001://相机
                    if (positonClick == 0) {
                        // openCamera writes the photo to SdCardUtil.TEMP. That file is cropped
                        // into a new cache file, just like an album pick.
                        logoPath = SdCardUtil.getCacheTempImage(context);
                        PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())), logoPath);
                    }
                    break;
                case 2:
                    // Reads "result" (industry name) and "industryNo" from the returned extras.
                    // The number is always updated, as 0 if absent, but the label changes only
                    // when the name is non-null.
                    Bundle bundle = data.getExtras();
                    String strReturn = bundle.getString("result");
                    industryNo = bundle.getInt("industryNo");
                    if (strReturn != null) {
                        Log.i("city", strReturn);
                        tvProfessional.setText(strReturn);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Annotated with code 0 to match the camera request in initListener. The proxy calls it when
     * the permission is granted.
     */
    @PermissionGrant(0)
    public void requestCameraSuccess() {
        openCamera();
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        // When the camera permission is denied, a settings dialog with code 0 is shown, from which
        // the user can open app settings.
        new AppSettingsDialog.Builder(this)
                .setTitle("拍照需要摄像头权限")
                .setRationale("拍照需要摄像头权限")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setRequestCode(0)
                .build().show();

    }

    /**
     * 启动拍照
     */
    public void openCamera() {
        // Asks a camera app to write its full-size photo to the TEMP path, with the result
        // arriving as request 1001.
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent1.putExtra("return-data", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getBaseContext(), "com.melbelia.wantong.fileprovider", new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        } else {
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        }
        startActivityForResult(intent1, 1001);
    }

    @Override
    protected void onDestroy() {
        // Set before super so the parsing thread stops at its next check and a pending success
        // message skips building the picker.
        activityIsFinish = true;
        super.onDestroy();
    }

    /**
     * The parser thread is created at most once, on the first LOAD_DATA message.
     */
    private Thread thread;
    /**
     * Volatile because the parser thread reads it while the main thread writes it in onDestroy.
     */
    private volatile boolean activityIsFinish = false;
    /**
     * Parallel lists indexed by province, then city, then area. They are filled by the parser
     * thread and read by the picker.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Gates the area row. It is set only on the main thread after the picker is built.
     */
    private boolean isLoaded = false;
    /**
     * Created in a field initializer, so it uses the looper of the thread that builds the
     * activity. It runs the success and failure steps there.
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
                    // Skips building the picker if the screen has already been destroyed.
                    if (activityIsFinish) {
                        break;
                    }
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Failure only logs. isLoaded stays false, so the area row keeps showing the
                    // loading toast.
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
                default:

            }
            return false;
        }
    });

    /**
     * Reads assets/areas.json line by line and parses it as a list of ProvinceCityAreaBean. It
     * then flattens the list into the provinces/citys/areas lists. Each loop level returns early
     * once activityIsFinish is set, without sending any message. Any exception sends
     * MSG_LOAD_FAILED, and the reader is always closed in finally.
     */
    private void initJsonData() {
        BufferedReader bf = null;
        try {
            StringBuilder json = new StringBuilder();
            AssetManager assetManager = CompanySettingActivity.this.context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("areas.json")));
            String line;
            while ((line = bf.readLine()) != null && !activityIsFinish) {
                json.append(line);
            }
            String jsonString = json.toString();
            provinceCityAreaBeen = new Gson().fromJson(jsonString, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());
            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {
                if (activityIsFinish) {
                    return;
                }
                provinces.add(provinceCityAreaBeen.get(i).getName());
                ArrayList<String> tempCityList = new ArrayList<>();
                ArrayList<ArrayList<String>> tempAreaList = new ArrayList<>();
                for (int j = 0; j < provinceCityAreaBeen.get(i).getChild().size(); j++) {
                    if (activityIsFinish) {
                        return;
                    }
                    tempCityList.add(provinceCityAreaBeen.get(i).getChild().get(j).getName());
                    ArrayList<String> tempCountryList = new ArrayList<>();
                    // A city with a null name or no children gets one "" area, so every city has
                    // at least one entry in the third column. For example, a city with no
                    // districts shows a blank third column.
                    if (provinceCityAreaBeen.get(i).getChild().get(j).getName() == null || provinceCityAreaBeen.get(i).getChild().get(j).getChild().size() == 0) {
                        tempCountryList.add("");
                    } else {
                        for (int k = 0; k < provinceCityAreaBeen.get(i).getChild().get(j).getChild().size(); k++) {
                            if (activityIsFinish) {
                                return;
                            }
                            ProvinceCityAreaBean cityCountryBean = provinceCityAreaBeen.get(i).getChild().get(j).getChild().get(k);
                            tempCountryList.add(cityCountryBean.getName());
                        }
                    }
                    // tempAreaList index j lines up with tempCityList index j, which keeps the
                    // three lists parallel.
                    tempAreaList.add(tempCountryList);
                }
                citys.add(tempCityList);
                areas.add(tempAreaList);
            }
            // Posts to the main-thread handler, which builds the picker there.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtil.simpleLog("异常信息：" + e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void initProvinceCityCountryDialog() {
        addressPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indices point into the parallel lists, and the label joins
                // province + city + area names with no separator.
                areaStr = provinces.get(options1) + citys.get(options1).get(options2) + areas.get(options1).get(options2).get(options3);
                province = provinces.get(options1);
                city = citys.get(options1).get(options2);
                areaInfo = areas.get(options1).get(options2).get(options3);
                // A city with no children gives its own id, which matches the "" placeholder area.
                // Otherwise the area at options3 supplies the id.
                ProvinceCityAreaBean cityAreaBean = provinceCityAreaBeen.get(options1).getChild().get(options2);
                cityAreaBean = cityAreaBean.getChild().size() == 0 ? cityAreaBean : cityAreaBean.getChild().get(options3);
                areaId = cityAreaBean.getId();

                tvArea.setText(areaStr);
                tvArea.setTextColor(getResources().getColor(R.color.text_color_33));
            }
        }).setCyclic(false, false, false).build();
        // Links the three columns: the city list follows the province, and the area list follows
        // the city.
        addressPickerView.setPicker(provinces, citys, areas);
    }
}
