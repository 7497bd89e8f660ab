/*
 * Lets a user manage the company side of the job feature by entering a contact phone and email and
 * submitting them. init opens the "data" preferences and starts two requests. userDetail returns a
 * companyId that, when above 0, drives a companyDetail request that prefills both fields;
 * companySet's outcome sets the code flag. Submitting proceeds only when code is non-zero, phone
 * and email pass CheckUtil and the agreement box is ticked. A successful companyUpdate records
 * type 2 in the preferences and moves to LiveJobActivity.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.CompanyBean;
import com.melbelia.wantong.dto.LiveUserBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.et_emial)
    EditText etEmial;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Agreement state: 0 while the box is ticked, 1 while it is not; as an int field it holds 0
     * before the listener ever fires.
     */
    private int checkOn;
    /**
     * Editor over the private "data" preferences, created in init and used by update to save the
     * "type" value.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected int getViewId() {
        // Tints the status bar with the live colour as a side step before handing back the layout
        // id.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_company_info;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        setTitle("企业资料设置");
        // The two requests run independently, so their callbacks may arrive in either order.
        getUser_2();
        getDetail();
    }

    @Override
    protected void initListener() {
        
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkOn = 0;
                } else {
                    checkOn = 1;
                }
            }
        });
    }

  /**
   * 1 after companySet succeeds, 0 after it fails; it also starts at 0, so a submit pressed before
   * that response arrives shows the prompt to add position data.
   */
  private int code ;

    @OnClick({R.id.tv_change, R.id.tv_setting_add, R.id.tv_name_add, R.id.rl_submitApply,R.id.tv_service_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // With CLEAR_TOP, activities above an existing SeekersInfoActivity in the task are
                // closed rather than another copy being stacked on top.
                Intent intent = new Intent(this, SeekersInfoActivity.class);
                //清空任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_name_add:
                startActivity(null, CompanyJobAddActivity.class);
                break;
            case R.id.tv_setting_add:
                startActivity(null, CompanySettingActivity.class);
                break;
            case R.id.rl_submitApply:
                // Checks run in the order phone, email, agreement, and the first failure shows its
                // toast and stops; for example, a valid phone with an empty email reports only the
                // email.
                if (code!=0){
                    String phone = etPhone.getText().toString();
                    if (StringUtil.isEmpty(phone)||!CheckUtil.checkPhone(phone)){
                        showToast("请输入正确的手机号码");
                        return;
                    }

                    String email = etEmial.getText().toString();
                    if (StringUtil.isEmpty(email)||!CheckUtil.checkEmail(email)){
                        showToast("请输入您的邮箱");
                        return;
                    }
                    if (checkOn != 0) {
                        showToast("请同意闲秀招聘协议");
                    } else {
                        update(phone,email);
                    }
                }else {
                    showToast("请添加您的职位管理资料");
                }
                break;

                case R.id.tv_service_rule:
                    // Opens the agreement page in the shared web view screen.
                    WebViewActivity.openActivity(context,"闲秀协议","https://www.app.example/static/bopinprotocol.html");
                    break;
        }
    }
    public void getDetail() {
        Http.http.createApi(UserApi.class)
                .companySet()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<CompanyBean>() {
                    @Override
                    public void success(CompanyBean ruleDetailBean) {
                        // Only the success of this call matters; the returned bean is not read.
                        code = 1;
                    }
                    @Override
                    public void fail(int code, String msg) {

                        showToast(msg);
                        // The fail parameter named code hides the field, so the field has to be
                        // reached through CompanyInfoActivity.this.
                        CompanyInfoActivity.this.code = 0;
                    }
                });
    }
    public void getUser_2() {
        Http.http.createApi(UserApi.class).userDetail()
                .compose(this.<LiveUserBean>applySchedulers())
                .subscribe(new RequestCallBack<LiveUserBean>() {
                    @Override
                    public void success(LiveUserBean data) {
                        // A companyId of 0 or less is treated as no company yet, so the fields
                        // stay empty.
                        if (data.getCompanyId()>0){
                            getInfoDetail(data.getCompanyId());
                        }


                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }


    /**
     * The argument is the companyId from userDetail; on success the stored mail and phone are
     * written into the two fields so the user edits existing values.
     */
    public void getInfoDetail(long bossId) {
        Http.http.createApi(UserApi.class)
                .companyDetail(bossId)
                .compose(this.<CompanyBean>applySchedulers())
                .subscribe(new RequestCallBack<CompanyBean>() {
                    @Override
                    public void success(CompanyBean ruleDetailBean) {

                        etEmial.setText(ruleDetailBean.getCompanyMail());
                        etPhone.setText(ruleDetailBean.getCompanyPhone());
                    }

                    @Override
                    public void fail(int code, String msg) {

                        showToast(msg);
                    }
                });
    }

    /**
     * Switches both contact fields together between editable and read-only.
     */
    private void enableEditor(boolean enabled) {
        setEditor(etEmial, enabled);
        setEditor(etPhone, enabled);
    }

    private void setEditor(EditText editText, boolean enabled) {
        editText.setCursorVisible(enabled);
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
        editText.setLongClickable(enabled);
        // TYPE_NULL makes the field accept no keyboard input, complementing the focus and cursor
        // changes above.
        editText.setInputType(enabled ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    public void update(String phone, String email) {
        Http.http.createApi(UserApi.class)
                .companyUpdate(phone,email)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<CompanyBean>() {
                    @Override
                    public void success(CompanyBean data) {
                        // Records type 2 in the "data" preferences; apply updates the in-memory
                        // value at once and writes to disk in the background.
                        editor.putInt("type",2);
                        editor.apply();
                        Intent intent = new Intent(CompanyInfoActivity.this, LiveJobActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //清空任务栈
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        // Closes this screen once LiveJobActivity has been started.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {

                        showToast(msg);
                    }
                });
    }

    /**
     * Builds a choice dialog: the cancel button and the company option only close it, while the
     * seekers option closes it and opens SeekersInfoActivity.
     */
    private void showChooseWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_show_choose);

        dialog.setCancelClickListener(R.id.btn_cancel);

        dialog.setOnClickListener(R.id.company_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.setOnClickListener(R.id.seekers_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(null, SeekersInfoActivity.class);
            }
        });

        dialog.show();
    }
}
