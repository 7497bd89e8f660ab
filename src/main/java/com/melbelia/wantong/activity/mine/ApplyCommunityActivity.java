/*
 * Screen for applying as a community lead: it collects a phone number, a product type, a business
 * licence number, a province/city/district and cropped front and back photos, and checks them on
 * submit. init posts MSG_LOAD_DATA to mHandler, which starts one background thread that parses
 * areas.json into three index-aligned lists and posts MSG_LOAD_SUCCESS; the main thread then
 * builds the three-level picker and sets isLoaded. A photo tap records the slot in positonClick
 * and opens a dialog. The camera (after permission code 0, request 1001) or the gallery (request
 * 2001) feeds a crop (request 3001), whose output path is stored for that slot. getLiveDoc fetches
 * the agreement title and HTML shown by the agreement link.
 */
package com.melbelia.wantong.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dto.LiveDocDto;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.melbelia.wantong.utils.KeyBoardUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.CheckUtil;
import com.library.utils.EditTextUtil;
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
 * Description :申请成为社区长
 */
public class ApplyCommunityActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_businessCard)
    EditText etBusinessCard;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private int sex = 2;
    @BindView(R.id.iv_positivePic)
    ImageView ivPositivePic;
    @BindView(R.id.iv_negativePic)
    ImageView ivNegativePic;
    private ChoosePhotoDialog choosePhotoDialog;
    private String docTitle;
    private String docContent;
    /**
     * Paths of the cropped front and back images; both must be non-empty before the submit checks
     * pass.
     */
    private String positivePicPath;
    private String negativePicPath;
    /**
     * Output file of the crop in progress; it is chosen before each crop starts and copied into
     * the slot's path when request 3001 returns OK.
     */
    private String cropPicPath;
    /**
     * Photo slot the current pick targets: 1 for front, 2 for back. It is set in onClick before
     * the dialog opens, and the result branches ignore any other value.
     */
    private int positonClick;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请");
        // Parsing starts here rather than on first use of the picker, so the area data is usually
        // ready by the time the user reaches that field.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        EditTextUtil.setEditTextInhibitInputSpeChat(etPhone);
        // The agreement text is fetched up front; the agreement click fetches it again if docTitle
        // is still empty.
        getLiveDoc();
        choosePhotoDialog = new ChoosePhotoDialog(context);
    }

    /**
     * Polled by the parsing thread between lines and items, so that thread stops adding to the
     * area lists after onDestroy.
     */
    private boolean activityIsFinish = false;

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
                // the permission proxy, which is how the outcome reaches requestCameraSuccess or
                // requestCameraFailed.
                MPermissions.requestPermissions(ApplyCommunityActivity.this.context, 0, Manifest.permission.CAMERA);
            }

            @Override
            public void onClickPhoto() {
                // Picks exactly one existing image; the picker's own camera entry is hidden
                // because the dialog offers the camera separately. The paths come back under
                // request 2001 as the "select_result" extra.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<String>())
                        .start(ApplyCommunityActivity.this.context, 2001);
            }
        });
    }

    /**
     * A single handler serves all five views; the view binding attaches debounced listeners that
     * forward to it.
     */
    @OnClick({R.id.ll_user_agreement, R.id.rl_submitApply, R.id.rl_positivePic, R.id.rl_negativePic, R.id.rl_select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_negativePic://反面照
                positonClick = 2;
                choosePhotoDialog.show();
                break;
            case R.id.rl_positivePic://正面照
                positonClick = 1;
                choosePhotoDialog.show();
                break;
            case R.id.rl_select_area:
                // Each edit text's keyboard is closed so the picker is not covered by the soft
                // keyboard.
                KeyBoardUtil.closeKeyboard(context,etBusinessCard);
                KeyBoardUtil.closeKeyboard(context,etPhone);
                KeyBoardUtil.closeKeyboard(context,etType);
                KeyBoardUtil.closeKeyboard(context,etDetailAddress);
                // addressPickerView stays null until MSG_LOAD_SUCCESS builds it, and isLoaded
                // becomes true only after that, so this check prevents show() from being called on
                // null.
                if (isLoaded) {
                    addressPickerView.show();
                }else{
                    showToast("数据加载中");
                }
                break;
            case R.id.ll_user_agreement:
                // An empty title means the request is still pending or failed, so it is sent
                // again. An empty response list sets a non-empty placeholder title, which skips
                // this branch.
                if (StringUtil.isEmpty(docTitle)) {
                    getLiveDoc();
                    showToast("数据加载中，请稍后重试");
                    return;
                }
                WebViewActivity.openShowHTML(context, docTitle, docContent);
                break;
            case R.id.rl_submitApply: {
                // The checks run in form order, and the first one that fails shows its toast and
                // returns, so each tap gives one message. For example, a valid phone number with
                // an empty product type stops at the product-type toast.
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone) || !CheckUtil.checkPhone(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                String type=etType.getText().toString();
                if(StringUtil.isEmpty(type)){
                    showToast("请输入您的产品类型");
                    return;
                }
                // areaId is only assigned by the picker's selection listener, so typing cannot
                // satisfy this check.
                if (StringUtil.isEmpty(areaId)) {
                    showToast("请选择省市区");
                    return;
                }
                String detailAddress = etDetailAddress.getText().toString();
                if (StringUtil.isEmpty(detailAddress)) {
                    showToast("请填写详细的收货地址");
                    return;
                }
                String businessCard = etBusinessCard.getText().toString();
                if (StringUtil.isEmpty(businessCard)) {
                    showToast("请输入正确的营业执照");
                    return;
                }
                // Both slots need a finished crop, because the paths are set only when request
                // 3001 returns OK.
                if (StringUtil.isEmpty(positivePicPath)
                        || StringUtil.isEmpty(negativePicPath)) {
                    showToast("请填写完整");
                    return;
                }
            }
            break;
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop result is dropped here, so a slot keeps its previous
        // image when a retake is cancelled.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            //相机
            case 1001:
                // The camera wrote to SdCardUtil.TEMP, and that file is cropped into a fresh cache
                // file whose path is stored for the chosen slot once the crop succeeds.
                if(positonClick==1) {
                    cropPicPath = SdCardUtil.getCacheTempImage(context);
                    // The crop reports back as 3001 with no slot information; the slot is read
                    // again from positonClick when it returns.
                    PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File
                            (Uri.parse(SdCardUtil.TEMP).getPath())), cropPicPath);
                }else if (positonClick==2) {
                    cropPicPath = SdCardUtil.getCacheTempImage(context);
                    PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File
                            (Uri.parse(SdCardUtil.TEMP).getPath())), cropPicPath);
                }
                break;
            //相册选取
            case 2001:
                if(positonClick==1) {
                    // The selector was limited to count(1), and get(0) takes that single chosen
                    // path as the crop source.
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    cropPicPath = SdCardUtil.getCacheTempImage(context);
                    //Avoid selection back not cut
                    PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(mSelectPath
                            .get
                                    (0))), cropPicPath);
                }else if(positonClick==2) {
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    cropPicPath = SdCardUtil.getCacheTempImage(context);
                    //Avoid selection back not cut
                    PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(mSelectPath
                            .get
                                    (0))), cropPicPath);
                }
                break;
            //裁剪
            case 3001:
               // positonClick has not changed since the photo tap, so the crop output goes to the
               // slot the user tapped. For example, tapping the back photo sets 2, and the result
               // is stored in negativePicPath and shown in ivNegativePic.
               if (positonClick==1) {
                    positivePicPath = cropPicPath;
                    GlideUtil.loadPicture(positivePicPath, ivPositivePic);
                }else if(positonClick==2){
                    negativePicPath = cropPicPath;
                    GlideUtil.loadPicture(negativePicPath, ivNegativePic);

                }
                break;
            default:
                break;
        }
    }

    @PermissionGrant(0)
    public void requestCameraSuccess() {
        openCamera();
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        // Shown on denial with request code 0; the dialog points the user to the app's system
        // settings to grant the camera.
        new AppSettingsDialog.Builder(this).setTitle("拍照需要摄像头权限").setRationale("拍照需要摄像头权限").setPositiveButton
                ("确定").setNegativeButton("取消").setRequestCode(0).build().show();
    }

    //打开相机
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to SdCardUtil.TEMP, which the 1001
        // branch later crops, instead of returning a thumbnail.
        takePictureIntent.putExtra("return-data", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getBaseContext(),
                    "com.melbelia.wantong"+".fileprovider",
                    new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        } else {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File
                    (Uri.parse(SdCardUtil.TEMP).getPath())));
        }
        // Handled by the 1001 branch of onActivityResult, but only when the camera returns
        // RESULT_OK.
        startActivityForResult(takePictureIntent, 1001);
    }

    /**
     * Only the first document in the response is used. A failure leaves docTitle unchanged, which
     * keeps the agreement click retrying while it is empty.
     */
    private void getLiveDoc() {
        Http.http.createApi(LiveApi.class)
                .getLiveDoc()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveDocDto>>() {
                    @Override
                    public void success(List<LiveDocDto> response) {
                        if (response.size() != 0) {
                            docContent = response.get(0).getDocContent();
                            docTitle = response.get(0).getDocTitle();
                        } else {
                            // Only the title is set in this case, so docContent stays null when
                            // the page is opened.
                            docTitle = "后台接口未返回";
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }



    /**
     * Built on the main thread in initProvinceCityCountryDialog after parsing succeeds; null
     * before that.
     */
    private OptionsPickerView addressPickerView;
    /**
     * Parsed tree from areas.json. Its indexes line up with the lists below: provinces[i] is
     * tree[i], citys[i][j] is tree[i].child[j], and areas[i][j][k] is that city's child[k].
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    // 省数据
    private ArrayList<String> provinces = new ArrayList<>();
    // 城市数据
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    // 区域数据
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    /**
     * Set to true only after the picker has been built.
     */
    private boolean isLoaded = false;
    /**
     * Id of the chosen district, or of the city when that city has no districts; empty until a
     * selection is made.
     */
    private String areaId;
    private String areaStr;

    /**
     * Runs on the background thread. It joins the asset's lines without newlines, parses them with
     * Gson, and fills provinces, citys and areas in step, one entry per province, so the picker's
     * three columns share indexes. A return inside the loops skips the success message.
     */
    private void initJsonData() {//解析数据
          StringBuilder stringBuilder = new StringBuilder();
          AssetManager assetManager = context.getAssets();
          BufferedReader bf = null;
          try {
              bf = new BufferedReader(new InputStreamReader(
                      assetManager.open("areas.json")));
              String line;
              while ((line = bf.readLine()) != null) {
                  if(activityIsFinish)
                      break;
                      stringBuilder.append(line);
              }
              String areasJson = stringBuilder.toString();//获取assets目录下的json文件数据

              Gson gson = new Gson();
              provinceCityAreaBeen = gson.fromJson(areasJson, new TypeToken<List<ProvinceCityAreaBean>>() {
              }.getType());

              /**
               * 添加省份数据
               */
              for (int j = 0; j < provinceCityAreaBeen.size(); j++) {// 遍历所有省份
                  if(activityIsFinish)
                      return;
                      provinces.add(provinceCityAreaBeen.get(j).getName());// 添加省份
                      ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
                      ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三极）

                      for (int c = 0; c < provinceCityAreaBeen.get(j).getChild().size(); c++) {// 遍历该省份的所有城市
                          if(activityIsFinish)
                              return;
                              String cityName = provinceCityAreaBeen.get(j).getChild().get(c).getName();
                              cityList.add(cityName);// 添加城市

                              ArrayList<String> city_AreaList = new ArrayList<>();// 该城市的所有地区列表

                              //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                          if (provinceCityAreaBeen.get(j).getChild().get(c).getName() == null || provinceCityAreaBeen.get(j).getChild().get(c).getChild().size() == 0) {
                              city_AreaList.add("");
                          } else {
                              for (int d = 0; d < provinceCityAreaBeen.get(j).getChild().get(c).getChild().size(); d++) {//该城市对应地区所有数据
                                  if(activityIsFinish)
                                      return;
                                      String AreaName = provinceCityAreaBeen.get(j).getChild().get(c).getChild().get(d).getName();

                                      city_AreaList.add(AreaName);//添加该城市所有地区数据
                                  }
                              }
                              province_AreaList.add(city_AreaList);//添加该省所有地区数据
                          }

                          /**
                           * 添加城市数据
                           */
                          citys.add(cityList);

                          /**
                           * 添加地区数据
                           */
                          areas.add(province_AreaList);
                      }

                      // The message is handled on the main thread, where the picker is built;
                      // views must not be touched from this thread.
                      mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
              } catch (Exception e) {
                  LogUtil.simpleLog("异常信息：" + e.getMessage());
                  e.printStackTrace();
                  mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
              } finally {
                  if (bf != null) {
                      try {
                          bf.close();
                      } catch (IOException e) {
                          e.printStackTrace();
                      }
                  }
              }

      }
      private Thread thread;
      private static final int MSG_LOAD_DATA = 0x0001;
      private static final int MSG_LOAD_SUCCESS = 0x0002;
      private static final int MSG_LOAD_FAILED = 0x0003;


      /**
       * Created during field initialisation on the main thread, so the handler uses the main
       * looper; this is why results posted from the parser thread run on the UI thread.
       */
      private Handler mHandler = new Handler(new Handler.Callback() {
          @Override
          public boolean handleMessage(Message msg) {
              switch (msg.what) {
                  case MSG_LOAD_DATA:
                      // The thread field stops a repeated MSG_LOAD_DATA from starting a second
                      // parser, which would append duplicate entries to the shared lists.
                      if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                  @Override
                                  public void run() {
                                      // 写子线程中的操作,解析省市区数据
                                      initJsonData();
                                  }
                              });
                            thread.start();
                          }
                          break;
                  case MSG_LOAD_SUCCESS:
                      initProvinceCityCountryDialog();
                      // The flag is set after the picker exists, so the area row never calls
                      // show() on a picker that has not been built.
                      isLoaded=true;
                      break;

                  case MSG_LOAD_FAILED:
                      LogUtil.simpleLog("省市区数据加载失败了");
                      break;
                  default:
                      break;
              }
              // Returning false lets the Handler also run its own handleMessage after this
              // callback.
              return false;
          }
      });

      private void initProvinceCityCountryDialog() {
          addressPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
              @Override
              public void onOptionsSelect(int options1, int options2, int options3, View v) {

                  //返回的分别是三个级别的选中位置
                 areaStr = provinces.get(options1)
                         + citys.get(options1).get(options2)
                         + areas.get(options1).get(options2).get(options3);

                   ProvinceCityAreaBean provinceCityAreaBean= provinceCityAreaBeen.get(options1)
                           .getChild().get(options2);

                   // If the city has districts, options3 picks the district's id; otherwise the
                   // only entry is the "" placeholder, and the city's own id is used.
                   areaId=(provinceCityAreaBean.getChild().size()!=0?provinceCityAreaBean.getChild().get(options3):provinceCityAreaBean)
                             .getId();
                 tvArea.setText(areaStr);
                 // The selected-text color replaces the initial look of the row once a real area
                 // is shown.
                 tvArea.setTextColor(getResources().getColor(R.color.text_color_33));
              }
          })
                  .setCyclic(false, false, false)//是否循环滚动
                  .build();

          // setPicker needs the three lists aligned by index, which initJsonData guarantees by
          // adding one city list and one district list per province.
          addressPickerView.setPicker(provinces, citys, areas);//三级选择器

      }

    private void uploadData() {
        tipLayout.showLoadingTransparent();

        File nogativeFile= new File(negativePicPath);
        File positiveFile= new File(positivePicPath);
        RequestBody positiveImg = RequestBody.create(MediaType.parse("multipart/form-data"), positiveFile);
        RequestBody nogativeImg = RequestBody.create(MediaType.parse("multipart/form-data"), nogativeFile);
        MultipartBody.Part positiveBody = MultipartBody.Part.createFormData("positivePath", positiveFile.getName(), positiveImg);
        MultipartBody.Part negativeBody = MultipartBody.Part.createFormData("nogativePath", nogativeFile.getName(), nogativeImg);
        RequestBody level = RequestBody.create(MediaType.parse("text/plain"), etType.getText().toString().trim());
        RequestBody id=RequestBody.create(MediaType.parse("text/plain"), etBusinessCard.getText().toString().trim());
        RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), etPhone.getText().toString().trim());

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_community;
    }
}
