/*
 * Collects an anchor application: real name, phone, ID number, sex, and front and back ID card
 * photos, plus a link to a protocol document. For each photo, a tap opens a chooser for the camera
 * (after a camera permission request) or the gallery. The picked image goes through a crop step,
 * and isLeftImage decides which slot gets the cropped file. Submit checks the fields in order,
 * uploads both photos through AlibabaOssUtils, and sends the application with the returned urls,
 * closing the screen on success. The protocol document is fetched in init; tapping the link before
 * it loads fetches it again.
 */
package com.melbelia.wantong.activity.live;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dto.LiveDocDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.melbelia.wantong.utils.AlibabaOssUtils;
import com.melbelia.wantong.utils.IDCardUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dto.EmptyDto;
import com.library.utils.CheckUtil;
import com.library.utils.EditTextUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 申请主播界面
 */
public class ApplyAnchorActivity extends BaseActivity {
    /**
     * The three request codes route each result in onActivityResult: camera capture, gallery pick
     * and crop.
     */
    private static final int REQUEST_IMAGE_CAMERA = 1001;
    private static final int REQUEST_IMAGE = 2001;
    private static final int REQUEST_CROP_PHOTO = 3001;

    @BindView(R.id.iv_photo_left)
    ImageView ivPhotoLeft;
    @BindView(R.id.rl_up_photo_left)
    RelativeLayout rlUpPhotoLeft;
    @BindView(R.id.iv_photo_right)
    ImageView ivPhotoRight;
    @BindView(R.id.et_ID_Card)
    EditText etIDCard;
    @BindView(R.id.rl_up_photo_right)
    RelativeLayout rlUpPhotoRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_secret)
    RadioButton rbSecret;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.et_name)
    EditText etName;
    private ChoosePhotoDialog choosePhotoDialog;
    /**
     * Set before the chooser opens, and read when the crop result returns to choose the slot.
     */
    private boolean isLeftImage;//true左边
    /**
     * An empty path means no photo is chosen; submit checks both paths.
     */
    private String leftImagePath = "";
    private String rightImagePath = "";
    /**
     * Changed only by taps on the sex radio buttons.
     */
    private String sex = "男";
    /**
     * Output file for the crop, created just before the crop starts and read when it returns.
     */
    private String photoPath="";
    /**
     * Filled by getLiveDoc; the link handler treats an empty docTitle as not loaded.
     */
    private String docContent, docTitle;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_anchor;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请");
        // Stops special characters from being typed into the name field.
        EditTextUtil.setEditTextInhibitInputSpeChat(etName);
        choosePhotoDialog = new ChoosePhotoDialog(context);
        // Fetched early so the protocol link usually works on the first tap.
        getLiveDoc();
    }

    @Override
    protected void initListener() {

        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                // Request code 0 ties this call to the @PermissionGrant(0) and
                // @PermissionDenied(0) methods below.
                MPermissions.requestPermissions(context, 0, Manifest.permission.CAMERA);
            }

            @Override
            public void onClickPhoto() {
                // One image, no camera tile, no preselection; the result comes back under
                // REQUEST_IMAGE.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<String>())
                        .start(context, REQUEST_IMAGE);
            }
        });

    }


    @OnClick({R.id.iv_photo_left, R.id.iv_photo_right, R.id.rb_man, R.id.rb_woman, R.id.rb_secret, R.id.btn_confirm, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo_left:
                isLeftImage = true;
                choosePhotoDialog.show();
                break;
            case R.id.iv_photo_right:
                isLeftImage = false;
                choosePhotoDialog.show();
                break;
            case R.id.rb_man:
                sex = "男";
                break;
            case R.id.rb_woman:
                sex = "女";
                break;
            case R.id.rb_secret:
                sex = "保密";
                break;
            case R.id.btn_confirm:
                // The checks run in order: name, phone, ID number, ID format, front photo, back
                // photo. The first failure shows a toast and returns before anything is uploaded.
                String name = etName.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    showToast("请输入真实姓名");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (!CheckUtil.checkPhone(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                String iDCard = etIDCard.getText().toString();
                if (StringUtil.isEmpty(iDCard)) {
                    showToast("请输入您的身份证号");
                    return;
                }
                if (!IDCardUtil.validateCard(iDCard)) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                if (StringUtil.isEmpty(leftImagePath)) {
                    showToast("请上传身份证正面照");
                    return;
                }
                if (StringUtil.isEmpty(rightImagePath)) {
                    showToast("请上传身份证反面照");
                    return;
                }

                // The front photo goes first; the upload callback reads url 0 as the front and url
                // 1 as the back.
                List<String> idCardList = new ArrayList<String>();
                idCardList.add(leftImagePath);
                idCardList.add(rightImagePath);
                upLoadPicture(idCardList, name, phone, iDCard);
                break;
            case R.id.tv_protocol:
                // docTitle stays null after a failed fetch, so this branch shows a wait message
                // and fetches again.
                if (StringUtil.isEmpty(docTitle)) {
                    showToast("数据加载中，请稍后重试");
                    getLiveDoc();
                    return;
                }
                WebViewActivity.openShowHTML(context, docTitle, docContent);
                break;
        }
    }

    /**
     * 上传图片获取url
     *
     * @param idCardList
     * @param name
     * @param phone
     * @param iDCard
     */
    private void upLoadPicture(List<String> idCardList, final String name, final String phone, final String iDCard) {
        // The overlay stays through the upload and the application request, and is hidden only
        // when one of them ends.
        tipLayout.showLoadingTransparent();
        AlibabaOssUtils.getInstance().uploadPaths(null, idCardList, new AlibabaOssUtils.UploadCallback() {
            @Override
            public void complete(List<String> urls) {
                if (urls == null) {
                    tipLayout.showContent();
                    showToast("上传图片失败");
                } else {
                    // Any count other than two counts as a failed upload, so the application is
                    // not sent.
                    if (urls.size() != 2) {
                        tipLayout.showContent();
                        showToast("上传图片失败");
                        return;
                    }
                    String idCardPicFront = urls.get(0);
                    String idCardPicBack = urls.get(1);
                    // The sex field is read when the upload completes, so a change made during the
                    // upload is sent.
                    sendLiveApplication(name, sex, phone, iDCard, idCardPicFront, idCardPicBack);
                }
            }
        });
    }

    private void getLiveDoc() {
        Http.http.createApi(LiveApi.class).getLiveDoc()
                .compose(ApplyAnchorActivity.this.<List<LiveDocDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<LiveDocDto>>() {
                    @Override
                    public void success(List<LiveDocDto> liveDocDtos) {
                        // Only the first document is used. With an empty list only the title is
                        // set, so the link opens with docContent still null.
                        if (liveDocDtos.size() != 0) {
                            docContent = liveDocDtos.get(0).getDocContent();
                            docTitle = liveDocDtos.get(0).getDocTitle();
                        } else {//后台未返回协议信息
                            docTitle = "后台接口未返回";
                        }
                    }

                    // On failure docTitle stays null, so tapping the protocol link requests the
                    // document again.
                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }

    /**
     * 提交主播申请
     *
     * @param name             姓名
     * @param sex              性别
     * @param phone            手机号
     * @param iDCard           身份证
     * @param idCardPicUrl     身份证正面
     * @param idCardPicUrlBack 身份证反面
     */
    private void sendLiveApplication(String name, String sex, String phone, String iDCard, String idCardPicUrl, String idCardPicUrlBack) {
        Http.http.createApi(LiveApi.class).sendLiveApplication(name, sex, phone, iDCard, idCardPicUrl, idCardPicUrlBack)
                .compose(ApplyAnchorActivity.this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        showToast("成功提交申请，请耐心等待审核。");
                        // The screen closes only on success; on failure the form stays filled for
                        // another try.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @PermissionGrant(0)
    public void requestCameraSuccess() {
        // Permission for code 0 was granted, so the capture starts at once.
        openCamera();
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        showToast("请确定已授予相机使用权限");
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, capture or crop leaves the current photo slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            data.getStringArrayListExtra("select_result").size();
        }
        switch (requestCode) {
            case REQUEST_IMAGE_CAMERA:
                photoPath = SdCardUtil.getCacheTempImage(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri imageUri = FileProvider.getUriForFile(ApplyAnchorActivity.this.getBaseContext(), "com.melbelia.wantong.fileprovider", new File(Uri.parse(SdCardUtil.TEMP).getPath()));
                    PhotoCropUtils.startPhotoCrop(context, REQUEST_CROP_PHOTO, imageUri, photoPath);
                } else {
                    PhotoCropUtils.startPhotoCrop(context, REQUEST_CROP_PHOTO, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())), photoPath);
                }
                break;
            case REQUEST_IMAGE:
                // Only the first selected path is cropped; the picker was limited to one image.
                List<String> paths = data.getStringArrayListExtra("select_result");
                photoPath = SdCardUtil.getCacheTempImage(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri imageUri = FileProvider.getUriForFile(this.getBaseContext(), "com.melbelia.wantong.fileprovider", new File(paths.get(0)));
                    PhotoCropUtils.startPhotoCrop(context, REQUEST_CROP_PHOTO, imageUri, photoPath);
                } else {
                    PhotoCropUtils.startPhotoCrop(context, REQUEST_CROP_PHOTO, Uri.fromFile(new File(paths.get(0))), photoPath);
                }
                break;
            case REQUEST_CROP_PHOTO:
                // The crop result goes into the slot chosen before the chooser opened, and the
                // upload placeholder over that slot is hidden.
                if (isLeftImage) {
                    leftImagePath = photoPath;
                    GlideUtil.loadPicture(leftImagePath, ivPhotoLeft);
                    rlUpPhotoLeft.setVisibility(View.GONE);
                } else {
                    rightImagePath = photoPath;
                    GlideUtil.loadPicture(rightImagePath, ivPhotoRight);
                    rlUpPhotoRight.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void openCamera() {
        // This local shadows the photoPath field; the capture always writes to the fixed TEMP
        // location.
        String photoPath = SdCardUtil.TEMP;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With return-data false, the camera writes the full image to EXTRA_OUTPUT and does not
        // return a thumbnail in the result.
        intent.putExtra("return-data", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(this.getBaseContext(), "com.melbelia.wantong.fileprovider", new File(Uri.parse(photoPath).getPath()));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(photoPath).getPath())));
        }
        startActivityForResult(intent, REQUEST_IMAGE_CAMERA);
    }
}
