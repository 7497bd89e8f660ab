/*
 * Collects a community recruitment application: a name, a sex chosen with two toggle labels, then
 * phone, age, job, home address and managed community address. Confirm checks the fields in form
 * order and stops at the first empty one with a toast. Otherwise submit sends them to
 * communityRecruit. On success the screen closes, and on failure code 40001 the stored sessionId
 * is removed and login opens.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ColonelActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_home)
    EditText etHome;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Value sent when neither toggle has been tapped; each toggle tap overwrites it.
     */
    private String sex = "男";

    @Override
    protected int getViewId() {
        return R.layout.activity_colonel;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_boy, R.id.tv_girl, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_boy:
                sex = "男";
                // The chosen label gets shape_main_cor and an opaque ARGB text colour, and the
                // other label is reset to the light style, so only one appears selected at a time.
                tvBoy.setBackgroundResource(R.drawable.shape_main_cor);
                tvBoy.setTextColor(0xffE6B00F);
                tvGirl.setBackgroundResource(R.drawable.shape_light_cor);
                tvGirl.setTextColor(0xff999999);
                break;
            case R.id.tv_girl:
                sex = "女";
                tvGirl.setBackgroundResource(R.drawable.shape_main_cor);
                tvGirl.setTextColor(0xffE6B00F);
                tvBoy.setBackgroundResource(R.drawable.shape_light_cor);
                tvBoy.setTextColor(0xff999999);
                break;
            case R.id.tv_confirm:
                // The checks return early, so submit runs only when all six fields contain text.
                if (etName.getText().toString().equals("")) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (etPhone.getText().toString().equals("")) {
                    showToast("请输入您的手机号码");
                    return;
                }
                if (etAge.getText().toString().equals("")) {
                    showToast("请输入您的真实年龄");
                    return;
                }
                if (etJob.getText().toString().equals("")) {
                    showToast("请输入您目前的工作");
                    return;
                }
                if (etHome.getText().toString().equals("")) {
                    showToast("请输入您的真实详细住址");
                    return;
                }
                if (etAddress.getText().toString().equals("")) {
                    showToast("请输入您管理的社区地址");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        // Keys expected by communityRecruit; age is sent as the raw text the user typed.
        Map<String, String> map = new HashMap<>();
        map.put("recruitName", etName.getText().toString());
        map.put("recruitSex", sex);
        map.put("recruitAge", etAge.getText().toString());
        map.put("recruitPhone", etPhone.getText().toString());
        map.put("recruitProfession", etJob.getText().toString());
        map.put("homeAddress", etHome.getText().toString());
        map.put("applyAddress", etAddress.getText().toString());
        // The loading dialog is shown before the request and dismissed in both callbacks, so it
        // never stays open after a response.
        showLoadingDialog();
        Http.http.createApi(UserApi.class)
                .communityRecruit(map)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        showToast("申请成功");
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        // Code 40001 removes the stored session and sends the user to
                        // LoginActivity after the message toast.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }
}
