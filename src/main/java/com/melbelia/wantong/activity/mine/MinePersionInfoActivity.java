/*
 * Shows and edits the user's profile. It loads the profile from UserApi on every resume, opens a
 * child screen or a dialog for each tapped row, and saves birthday and avatar changes itself. The
 * avatar flow runs through steps that share photoPath: the photo dialog asks for camera permission
 * with code 0 or opens the image selector with 2001, and the camera returns on 1001. Both sources
 * are then sent to cropping with result 3001, and the cropped file is uploaded as a multipart
 * part. tipLayout shows a transparent loading state during each request and returns to content on
 * success and on failure.
 */
package com.melbelia.wantong.activity.mine;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.ShippingAddressActivity;
import com.melbelia.wantong.activity.mine.originality.SetPayPasswordActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ChoosePhotoDialog;
import com.melbelia.wantong.dto.PersonalInfoDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.takephoto.PhotoCropUtils;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;

public class MinePersionInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_nickName)
    TextView tvNickName;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;

    /**
     * Last date picked, as year-month-day with unpadded month and day; it is set just before being
     * sent to the server.
     */
    private String birthday;

    private ChoosePhotoDialog choosePhotoDialog;

    /**
     * Temporary cache image path shared across the result steps. It is set when the camera or
     * album returns, read when the crop returns, and read again after a successful upload.
     */
    private String photoPath;

    /**
     * Sex code from the last profile load, handed to MineSexActivity; 1 and 0 are the only values
     * given a label here.
     */
    private int sex;

    public static void openActivity(BaseActivity activity, String arg1) {
        activity.startActivity(null, MinePersionInfoActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人资料");
        choosePhotoDialog = new ChoosePhotoDialog(context);
    }


    /**
     * Reloading here, not only in init, lets changes saved in the child screens opened from
     * onClick show up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPersonalData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_persion_info;
    }

    /**
     * choosePhotoDialog is dereferenced here, so init must already have created it.
     */
    @Override
    protected void initListener() {
        choosePhotoDialog.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                // Request code 0 pairs with the @PermissionGrant(0) and @PermissionDenied(0)
                // methods below, and camera and storage read access are asked for together.
                MPermissions.requestPermissions(context, 0, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onClickPhoto() {
                // Allows a single pick, with no camera tile and no preselected images; the result
                // arrives in onActivityResult under 2001.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(false)
                        .origin(new ArrayList<String>())
                        .start(context, 2001);
            }
        });
    }

    @OnClick({R.id.rl_avatar, R.id.rl_nickName, R.id.rl_myLevel, R.id.rl_sex, R.id.rl_sign, R.id.rl_changePassword, R.id.rl_addressManage, R.id.rl_bindMobile, R.id.rl_birthday, R.id.rl_pay_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_avatar:
                choosePhotoDialog.show();
                break;
            case R.id.rl_nickName:
                EditNicknameActivity.openActivity(context, tvNickName.getText().toString());
                break;
            case R.id.rl_myLevel:
                MineLevelActivity.openActivity(context, "");
                break;
            case R.id.rl_sex:
                MineSexActivity.openActivity(context, sex);
                break;
            case R.id.rl_sign:
                MineSignatureActivity.openActivity(context, tvSign.getText().toString());
                break;
            case R.id.rl_changePassword:
                ChangePasswordNextActivity.openActivity(context, "");
                break;
            case R.id.rl_addressManage:
                ShippingAddressActivity.openFromMine(context);
                break;
            case R.id.rl_bindMobile:
                ChangePhoneActivity.openActivity(context, ChangePhoneActivity.TYPE_CHANGE_PHONE, ChangePhoneActivity.FROM_PERSON_INFO, "");
                break;
            case R.id.rl_birthday:
                // The picker opens on today's date, since Calendar.getInstance returns the current
                // time.
                Calendar ca = Calendar.getInstance();
                int mYear = ca.get(Calendar.YEAR);
                int mMonth = ca.get(Calendar.MONTH);
                int mDay = ca.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking 7 March 2020 gives 2 and the
                        // string becomes "2020-3-7".
                        birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        setBirthday(birthday);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.rl_pay_password:
                startActivity(null, SetPayPasswordActivity.class);
                break;
        }
    }

    private void getPersonalData() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .getPersonalInfo()
                .compose(this.<PersonalInfoDto>applySchedulers())
                .subscribe(new RequestCallBack<PersonalInfoDto>() {
                    @Override
                    public void success(PersonalInfoDto result) {
                        tipLayout.showContent();
                        GlideUtil.loadAvatarPicture(result.getAvatar(), ivAvatar);
                        tvNickName.setText(result.getNickname());
                        tvPhoneNumber.setText(result.getMobile());
                        sex = result.getSex();
                        // Any sex value other than 1 or 0 leaves tvSex with whatever text it
                        // already had.
                        if (sex==1){
                            tvSex.setText("男");
                        }else if (sex==0){
                            tvSex.setText("女");
                        }
                        tvBirthday.setText(result.getBirthday());
                        tvSign.setText(result.getSignature());
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        tipLayout.showContent();
                        showToast(error);
                    }
                });
    }

    /**
     * The label changes only after the server accepts the value; on failure the old date stays and
     * the error is shown.
     */
    private void setBirthday(final String birthday) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .changeBirthday(birthday)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        tipLayout.showContent();
                        tvBirthday.setText(birthday);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        showToast(error);
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * The file is sent as a multipart form field named avatar that carries its own file name. On
     * success the avatar view is reloaded from the local photoPath, not from the returned string.
     */
    private void uploadFile(String path) {
        tipLayout.showLoadingTransparent();
        File file = new File(path);
        //创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part  和后端约定好Key，这里的partName是用avatar
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        Http.http.createApi(UserApi.class)
                .modifyHead(body)
                .compose(this.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        tipLayout.showContent();
                        GlideUtil.loadPicture(photoPath, ivAvatar);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        showToast(error);
                        tipLayout.showContent();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled step, including a cancelled crop, ends the flow without an upload.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1001: {    // 相机返回
                // The camera result is not read from data. The crop is pointed at the cache temp
                // image path with no selection list, and its result comes back as 3001.
                photoPath = SdCardUtil.getCacheTempImage(context);
                // 裁剪头像
                PhotoCropUtils.photoCropN(context, 3001, photoPath, null);
                break;
            }
            case 2001: {  // 相册返回
                // The selector returns its picks under select_result; they go to the crop along
                // with the same cache temp path as its target.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                photoPath = SdCardUtil.getCacheTempImage(context);
                PhotoCropUtils.photoCropN(context, 3001, photoPath, paths);
                break;
            }
            case 3001: {    // 裁剪图片
                LogUtil.e("MinePersonInfoActivity", "photoPath = " + photoPath);
                // Uploads whatever the crop left at photoPath, the path set in the camera or album
                // step before it.
                uploadFile(photoPath);
                break;
            }
        }
    }

    @PermissionGrant(0)
    public void requestCameraSuccess() {
        // Runs only after the permission request in onClickCamera is granted; the camera result
        // returns as 1001.
        startActivityForResult(PhotoCropUtils.getOpenCameraIntent(getBaseContext()), 1001);
    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        // A denial shows a dialog that can send the user to the app settings screen, reusing
        // request code 0.
        new AppSettingsDialog.Builder(this)
                .setTitle("拍照需要摄像头权限")
                .setRationale("拍照需要摄像头权限")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setRequestCode(0)
                .build()
                .show();
    }
}
