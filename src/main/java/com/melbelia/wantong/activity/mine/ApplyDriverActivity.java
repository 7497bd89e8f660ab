/*
 * Collects a driving age and two licence photos, then uploads them in one request. Photo taps and
 * activity results are handled by the shared helpers in RealNameVerifyActivity. They receive
 * PHOTO_IDS and photoPaths so that results land in the matching slot. submit checks the input
 * first and posts only when everything is present.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;



/**
 * 申请成为司机：驾龄和驾驶证正、反面照片。提交成功后记下 "isDriver"，我的页面据此显示审核中。
 */
public class ApplyDriverActivity extends BaseActivity {
    /**
     * Order matters: index 0 is the front image view and index 1 the back, matching the photoPaths
     * slots and the multipart names.
     */
    private static final int[] PHOTO_IDS = {R.id.iv_front, R.id.iv_back};
    /**
     * Slot 0 is sent as "frontFile" and slot 1 as "backFile". A null slot blocks submission.
     */
    private String[] photoPaths = new String[2];

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_driver;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请司机");
    }

    @Override
    protected void initListener() {
        // Wired from initListener, so the photo click handlers exist before the user can tap.
        RealNameVerifyActivity.pickPhotos(context, PHOTO_IDS);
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
        RealNameVerifyActivity.showPhoto(this, PHOTO_IDS, photoPaths, requestCode, resultCode, data);
    }

    private void submit() {
        String year = ((EditText) findViewById(R.id.et_driver_year)).getText().toString().trim();
        // Accepts one or two digits only, 0 to 99, so the parseInt below cannot fail. "5" and "12"
        // pass; "100", "3.5" and "-1" are rejected.
        if (StringUtil.isEmpty(year) || !year.matches("\\d{1,2}")) {
            showToast("请输入驾龄");
            return;
        }
        // Both photos are required; one alone shows the same toast.
        if (photoPaths[0] == null || photoPaths[1] == null) {
            showToast("请上传驾驶证照片");
            return;
        }
        showLoadingDialog();
        Http.http.createApi(UserApi.class)
                .submitDriver(Integer.parseInt(year), RealNameVerifyActivity.filePart("frontFile", photoPaths[0]),
                        RealNameVerifyActivity.filePart("backFile", photoPaths[1]))
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        // Stores "1" under "isDriver" in Hawk's persistent storage, so the flag
                        // survives restarts. It is written only after the server accepts.
                        Hawk.put("isDriver", "1");
                        showToast("申请成功，请等待审核");
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The loading dialog is closed on both outcomes, and the server's message
                        // is shown as it is.
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }
}
