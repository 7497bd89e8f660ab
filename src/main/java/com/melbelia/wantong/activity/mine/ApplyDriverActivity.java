package com.melbelia.wantong.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 申请成为司机：驾龄和驾驶证正、反面照片。提交成功后记下 "isDriver"，我的页面据此显示审核中。
 */
public class ApplyDriverActivity extends BaseActivity {
    private static final int[] PHOTO_IDS = {R.id.iv_front, R.id.iv_back};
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
        for (int i = 0; i < PHOTO_IDS.length; i++) {
            final int requestCode = i;
            findViewById(PHOTO_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MultiImageSelector.create().count(1).showCamera(false)
                            .origin(new ArrayList<String>()).start(context, requestCode);
                }
            });
        }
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
        if (resultCode != Activity.RESULT_OK || requestCode >= PHOTO_IDS.length) return;
        photoPaths[requestCode] = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT).get(0);
        GlideUtil.loadPicture(photoPaths[requestCode], (ImageView) findViewById(PHOTO_IDS[requestCode]));
    }

    private void submit() {
        String year = ((EditText) findViewById(R.id.et_driver_year)).getText().toString().trim();
        if (StringUtil.isEmpty(year) || !year.matches("\\d{1,2}")) {
            showToast("请输入驾龄");
            return;
        }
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
                        Hawk.put("isDriver", "1");
                        showToast("申请成功，请等待审核");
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
