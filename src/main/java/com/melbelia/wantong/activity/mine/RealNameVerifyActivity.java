/*
 * Collects real-name details and three ID photos and submits them as one multipart request, either
 * as a first submission or, when isAgain, as a resubmission after a rejection. Each photo slot's
 * index in PHOTO_IDS is also its picker request code and its slot in photoPaths. onActivityResult
 * therefore knows which slot a picked image belongs to. submit stops at the first missing field or
 * photo. On success it opens the result page in the pending state and closes this form.
 */
package com.melbelia.wantong.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名认证：姓名、身份证号、手机号、性别和三张照片（正面、反面、手持）。isAgain 为 true 时是审核未通过后的重新提交。
 */
public class RealNameVerifyActivity extends BaseActivity {
    /**
     * Order fixes the upload fields: 0 front goes as frontFile, 1 reverse as backFile, 2 hand as
     * handheldFile.
     */
    private static final int[] PHOTO_IDS = {R.id.iv_front, R.id.iv_reverse, R.id.iv_hand};
    /**
     * Null until a photo is picked for that slot; submit refuses to send while any entry is null.
     */
    private String[] photoPaths = new String[3];
    /**
     * Chooses submitAgainRealName over submitRealName.
     */
    private boolean isAgain;

    public static void openActivity(BaseActivity activity, boolean isAgain) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAgain", isAgain);
        activity.startActivity(bundle, RealNameVerifyActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_real_name_verify;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        isAgain = bundle.getBoolean("isAgain", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("实名认证");
    }

    @Override
    protected void initListener() {
        // Every photo slot gets a click listener that opens the picker.
        pickPhotos(context, PHOTO_IDS);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to showPhoto, which keeps only successful picks for one of the three
        // slots.
        showPhoto(this, PHOTO_IDS, photoPaths, requestCode, resultCode, data);
    }

    /**
     * Surrounding spaces are removed, so input made only of spaces counts as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Each text field goes as a plain-text part of the multipart body.
     */
    private static RequestBody textBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * 点击每张照片位从相册选一张，请求码即照片的序号
     */
    static void pickPhotos(final BaseActivity activity, int[] photoIds) {
        // requestCode is copied to a final local so each listener keeps its own index, 0, 1 or 2.
        for (int i = 0; i < photoIds.length; i++) {
            final int requestCode = i;
            activity.findViewById(photoIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One image, no camera entry, and no preselected images.
                    MultiImageSelector.create().count(1).showCamera(false)
                            .origin(new ArrayList<String>()).start(activity, requestCode);
                }
            });
        }
    }

    /**
     * 记下选中的照片并显示在对应的照片位上
     */
    static void showPhoto(Activity activity, int[] photoIds, String[] photoPaths, int requestCode, int resultCode, Intent data) {
        // Cancelled picks and request codes outside the slots are ignored. For example, request
        // code 3 with three slots returns here.
        if (resultCode != Activity.RESULT_OK || requestCode >= photoIds.length) return;
        // The picker was limited to one image, so the first result is the chosen path.
        photoPaths[requestCode] = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT).get(0);
        GlideUtil.loadPicture(photoPaths[requestCode], (ImageView) activity.findViewById(photoIds[requestCode]));
    }

    /**
     * The part takes its form name from name, its filename from the last segment of path, and the
     * file as a multipart/form-data body.
     */
    static MultipartBody.Part filePart(String name, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    private void submit() {
        String name = text(R.id.et_name), idCard = text(R.id.et_id_card), mobile = text(R.id.et_phone);
        // Checks run in order: name, ID number, mobile, then photos; the first one missing shows
        // its toast and stops the submit.
        if (StringUtil.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            showToast("请输入身份证号");
            return;
        }
        if (StringUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        for (String path : photoPaths) {
            if (path == null) {
                showToast("请上传身份证照片");
                return;
            }
        }
        // Sex is 2 when the girl button is checked and 1 otherwise, including when neither is
        // checked.
        int sex = ((RadioButton) findViewById(R.id.rb_girl)).isChecked() ? 2 : 1;
        UserApi api = Http.http.createApi(UserApi.class);
        // File parts are built before the loading dialog appears.
        MultipartBody.Part front = filePart("frontFile", photoPaths[0]);
        MultipartBody.Part back = filePart("backFile", photoPaths[1]);
        MultipartBody.Part hand = filePart("handheldFile", photoPaths[2]);
        showLoadingDialog();
        (isAgain
                ? api.submitAgainRealName(textBody(name), textBody(idCard), front, back, hand, textBody(mobile), sex)
                : api.submitRealName(textBody(name), textBody(idCard), front, back, hand, textBody(mobile), sex))
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        // Status 31 opens the result page in the pending state, and finish keeps
                        // Back from returning to the filled form.
                        RealNameVerifyResultActivity.openActivity(context, 31);
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }
}
