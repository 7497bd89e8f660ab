/*
 * Lets the user photograph or pick one image, crop it, preview it and submit it as the
 * handheldPhoto part of UserApi.applyMaker. Tapping the image opens ChoosePhotoDialog. The camera
 * choice requests CAMERA permission with code 0 and, once granted, captures to SdCardUtil.TEMP
 * under request 1001; the gallery choice picks one image under request 2001. Both results start a
 * crop into a cache file under request 3001, and only the crop result sets photoPath and the
 * preview. The apply button needs photoPath and finishes the screen after a successful upload.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.glide.GlideUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 申请创客中心
 */
@SuppressWarnings("all")
public class ApplyOriginalityActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    private ChoosePhotoDialog choosePhotoDialog;
    /**
     * Set and shown when the crop returns (3001).
     * Apply refuses to upload while it is null or empty.
     */
    private String photoPath;
    /**
     * Target file of the crop in progress, set when a crop starts (requests 1001 and 2001).
     */
    private String cropPath;

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_originality;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("创客中心");
        // initListener calls setCallBack on this dialog, so it must exist before initListener
        // runs.
        choosePhotoDialog = new ChoosePhotoDialog(context);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                // Request code 0 must match the PermissionGrant and PermissionDenied annotations
                // below, which lead to openCamera or to the settings dialog.
                MPermissions.requestPermissions(context, 0, Manifest.permission.CAMERA);
            }

            @Override
            public void onClickPhoto() {
                // count(1) limits the pick to one image, which is why the 2001 result reads only
                // index 0; the picker's own camera is hidden because the dialog already offers
                // one.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<>())
                        .start(context, 2001);
            }
        });
    }

    @OnClick({R.id.iv_img, R.id.iv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                choosePhotoDialog.show();
                break;
            case R.id.iv_apply:
                // photoPath is set only by a finished crop, so tapping apply before that only
                // shows a toast.
                if (photoPath == null || photoPath.equals("")) {
                    showToast("请上传手持身份证照片");
                } else {
                    showLoadingDialog();
                    uploadFile(photoPath);
                }
                break;
        }
    }

    private void uploadFile(String filePath) {
        File file = new File(filePath);
        // The whole cropped file goes as a single multipart part named handheldPhoto, with
        // file.getName() as its filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("handheldPhoto", file.getName(), requestBody);
        Http.http.createApi(UserApi.class)
                .applyMaker(part)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoadingDialog();
                        showToast("申请成功，请耐心等待审核。");
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the preview as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Camera (1001) and gallery (2001) both feed the crop screen (3001), which writes to
        // cropPath; only 3001 updates photoPath and the preview.
        switch (requestCode) {
            case 1001:
                cropPath = SdCardUtil.getCacheTempImage(context);
                // openCamera had the camera write to SdCardUtil.TEMP, so the crop reads that same
                // path.
                PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())), cropPath);
                break;
            case 2001:
                // select_result holds the chosen paths; with count(1) it has a single entry.
                List<String> select = data.getStringArrayListExtra("select_result");
                cropPath = SdCardUtil.getCacheTempImage(context);
                PhotoCropUtils.startPhotoCrop(context, 3001, Uri.fromFile(new File(select.get(0))), cropPath);
                break;
            case 3001:
                // cropPath was set when this crop started in case 1001 or 2001, and the crop wrote
                // its output there.
                photoPath = cropPath;
                LogUtil.e("MinePersonInfoActivity", "photoPath = " + photoPath);
                GlideUtil.loadPicture(photoPath, ivImg);
                break;
        }
    }

    @PermissionGrant(0)
    public void requestCameraSuccess() {
        openCamera();
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        // A denial opens a dialog that points the user to the app settings instead of asking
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
        // With return-data false the full image is expected in the EXTRA_OUTPUT file rather than
        // as a thumbnail in the result Intent.
        intent.putExtra("return-data", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getBaseContext(), "com.melbelia.wantong.fileprovider", new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Uri.parse(SdCardUtil.TEMP).getPath())));
        }

        startActivityForResult(intent, 1001);
    }
}
