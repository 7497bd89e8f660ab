/*
 * Drives a job seeker's profile form: on start it asks the server for the current user and, if
 * that user's type is non-zero, loads the seeker record and fills the fields and both spinners.
 * Spinner positions map to server codes through the shared positionId table, which feeds salaryId
 * and educationId. The job position comes from SeekersJobTypeActivity through onActivityResult
 * under request code 2. Submitting validates every field in a fixed order plus the agreement
 * checkbox, sends the apply request, then records type 1 in preferences and moves to
 * LiveJobActivity.
 */
package com.melbelia.wantong.activity.liveJob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.LiveUserBean;
import com.melbelia.wantong.dto.SeekerInfoBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

public class SeekersInfoActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_emial)
    EditText etEmial;
    @BindView(R.id.sp_education)
    Spinner spEducation;
    @BindView(R.id.sp_salary)
    Spinner spSalary;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.et_years)
    EditText etYears;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Editor on the private "data" preferences, created in init and used only after a successful
     * apply to store the user type.
     */
    private SharedPreferences.Editor editor;
    String[] arrSalary = {"2k-4k", "4k-6k", "6k-10K", "10k-15k", "15k-20k", "20k-30k", "30k-50k"};
    String[] arrEducation = {"高中", "中专", "大专", "本科", "硕士", "博士"};
    /**
     * Maps a spinner position to the server code sent for both salary and education, e.g. salary
     * position 2 ("6k-10K") gives 5 and education position 0 gives 3.
     */
    int[] positionId = {3, 4, 5, 6, 7, 8, 9};
    /**
     * 0 means the agreement checkbox is ticked and 1 means it is not; submission proceeds only on
     * 0.
     */
    private int checkOn;
    private int salaryId;
    private int educationId;
    /**
     * Set either from a loaded seeker record or from the job type picker's result, and sent as is
     * in the apply request.
     */
    private long jobPositionId;

    @Override
    protected int getViewId() {
        // Sets the status bar colour here, before the layout id is returned.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_seekers_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //将SharedPreferences实例出来并获取编辑器用来存值
        editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        setTitle("个人资料设置");
        // The user request is asynchronous, while initData runs now, so the spinner adapters exist
        // before the detail callback calls setSelection on them.
        getUser_2();
        initData();
    }

    /**
     * Loads the current user; only a non-zero type leads to fetching the seeker record, so a type
     * of 0 leaves the form at its defaults.
     */
    public void getUser_2() {
        Http.http.createApi(UserApi.class).userDetail()
                .compose(applySchedulers()).
                subscribe(new RequestCallBack<LiveUserBean>() {
                    @Override
                    public void success(LiveUserBean dto) {
                        if (dto.getType() != 0) {
                            getInfoDetail(dto.getSeekerId());
                        }
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Fills the form from the seeker record, shows tvRight labelled as edit, and turns the server
     * codes back into spinner positions.
     */
    public void getInfoDetail(long seekerId) {
        Http.http.createApi(UserApi.class).seekerDetail(seekerId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SeekerInfoBean>() {
                    @Override
                    public void success(SeekerInfoBean seekerInfoBean) {
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("编辑");
                        etName.setText(seekerInfoBean.getName());
                        etPhone.setText(seekerInfoBean.getPhone());
                        etInfo.setText(seekerInfoBean.getProfile());
                        etEmial.setText(seekerInfoBean.getMail());
                        etLastName.setText(seekerInfoBean.getLastCompany());
                        // Appending "" turns the int into text; passing the bare int to setText
                        // would be read as a string resource id.
                        etYears.setText(seekerInfoBean.getExperienceYear() + "");
                        tvProfessional.setText(seekerInfoBean.getPositionName());
                        jobPositionId = seekerInfoBean.getJobPositionId();
                        // Reverses positionId for education: codes 3 to 8 become positions 0 to 5,
                        // e.g. 6 selects position 3; any other code falls back to position 0.
                        switch (seekerInfoBean.getEducation()) {
                            case 3:
                                spEducation.setSelection(0, false);
                                break;
                            case 4:
                                spEducation.setSelection(1, false);
                                break;
                            case 5:
                                spEducation.setSelection(2, false);
                                break;
                            case 6:
                                spEducation.setSelection(3, false);
                                break;
                            case 7:
                                spEducation.setSelection(4, false);
                                break;
                            case 8:
                                spEducation.setSelection(5, false);
                                break;
                            default:
                                spEducation.setSelection(0, false);
                                break;
                        }
                        // Same reversal for salary over codes 3 to 9, e.g. 9 selects position 6,
                        // the last of the seven ranges; other codes select position 0.
                        switch (seekerInfoBean.getSalaryRequirement()) {
                            case 3:
                                spSalary.setSelection(0, false);
                                break;
                            case 4:
                                spSalary.setSelection(1, false);
                                break;
                            case 5:
                                spSalary.setSelection(2, false);
                                break;
                            case 6:
                                spSalary.setSelection(3, false);
                                break;
                            case 7:
                                spSalary.setSelection(4, false);
                                break;
                            case 8:
                                spSalary.setSelection(5, false);
                                break;
                            case 9:
                                spSalary.setSelection(6, false);
                                break;
                            default:
                                spSalary.setSelection(0, false);
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Applies the same edit state to the name, phone, email, last company and years fields.
     */
    private void enableEditor(boolean enable) {
        setEditor(etName, enable);
        setEditor(etPhone, enable);
        setEditor(etEmial, enable);
        setEditor(etLastName, enable);
        setEditor(etYears, enable);
    }

    /**
     * Turns cursor, focus, long press and the input type on or off together; TYPE_NULL stops the
     * soft keyboard from typing into the field.
     */
    private void setEditor(EditText editText, boolean enabled) {
        editText.setCursorVisible(enabled);
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
        editText.setLongClickable(enabled);
        editText.setInputType(enabled ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    @Override
    protected void initListener() {
        //协议是否已勾选
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {   //已同意协议
                    checkOn = 0;
                } else {   //未同意协议
                    checkOn = 1;
                }
            }
        });
    }

    /**
     * All six ids are routed here by the view binding class.
     */
    @OnClick({R.id.tv_right, R.id.rl_submitApply, R.id.tv_change, R.id.tv_professional, R.id.professional_layout, R.id.tv_service_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_rule:
                WebViewActivity.openActivity(context,"闲秀协议","https://www.app.example/static/bopinprotocol.html");
                break;
            case R.id.tv_right:
                // Unlocks the text fields for editing.
                enableEditor(true);
                break;
            case R.id.rl_submitApply:
                // Checks run in a fixed order and the first failure shows a toast and returns, so
                // only one message appears per tap.
                String name = etName.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    showToast("请输入您的名字");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone) || !CheckUtil.checkPhone(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                String email = etEmial.getText().toString();
                if (StringUtil.isEmpty(email) || !CheckUtil.checkEmail(email)) {
                    showToast("请输入您的邮箱地址");
                    return;
                }
                if (StringUtil.isEmpty(tvProfessional.getText().toString())) {
                    showToast("请输入您的职业");
                    return;
                }
                String years = etYears.getText().toString();
                if (StringUtil.isEmpty(years)) {
                    showToast("请输入您的经验年限");
                    return;
                }
                // Parsing here only validates; sumbit parses the same string again and relies on
                // this check to succeed.
                try {
                    Integer.parseInt(years);
                } catch (NumberFormatException e) {
                    showToast("请输入您的经验年限");
                    return;
                }
                String lastCompany = etLastName.getText().toString();
                if (StringUtil.isEmpty(lastCompany)) {
                    showToast("请输入您的上一家公司");
                    return;
                }
                String info = etInfo.getText().toString();
                if (StringUtil.isEmpty(info)) {
                    showToast("请输入您的个人简介");
                    return;
                }
                // Blocks submission unless the checkbox listener last recorded a ticked state.
                if (checkOn != 0) {
                    showToast("请同意闲秀招聘协议");
                    return;
                }
                //提交数据到服务器并进行跳转
                sumbit(name, phone, email, years, info, lastCompany);
                break;
            case R.id.tv_change:
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, an existing
                // CompanyInfoActivity instance in the task is reused and activities above it are
                // closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果此Activity的实例已经存在于堆栈中，位于它之上的所有Activity将被销毁
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_professional:
                startActivityForResult(new Intent(this, SeekersJobTypeActivity.class), 2);
                break;
            //职位类型
            case R.id.professional_layout:
                // Uses the same request code as tv_professional, so the pick fills tvProfessional
                // and jobPositionId.
                startActivityForResult(new Intent(this, SeekersJobTypeActivity.class), 2);
                break;
        }
    }

    /**
     * Sends the typed fields along with the current salaryId, educationId and jobPositionId; on
     * success stores type 1, opens LiveJobActivity and finishes this screen, and on failure only
     * shows the error.
     */
    private void sumbit(String name, String phone, String email, String years, String info, String lastCompany) {
        Http.http.createApi(UserApi.class).
                seekerApply(name, phone, email, Integer.parseInt(years), info, educationId, lastCompany, salaryId, jobPositionId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        //改变类型为求职
                        editor.putInt("type", 1);
                        //编辑完成一定记得apply一下
                        editor.apply();
                        Intent intent = new Intent(SeekersInfoActivity.this, LiveJobActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Installs the salary and education adapters and listeners; selecting a position stores its
     * code from positionId, which is the value submitted later.
     */
    private void initData() {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.view_spanner, arrSalary);
        spSalary.setAdapter(adapter);
        // The false argument selects position 0 without animation.
        spSalary.setSelection(0, false);
        spSalary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                salaryId = positionId[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter adapter1 = new ArrayAdapter(this, R.layout.view_spanner, arrEducation);
        spEducation.setAdapter(adapter1);
        spEducation.setSelection(0, false);
        spEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                educationId = positionId[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Dialog offering two choices: the company option closes it and opens CompanyInfoActivity,
     * while the seeker option only closes it.
     */
    private void showChooseWindow() {
        final BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_show_choose);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.company_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                startActivity(null, CompanyInfoActivity.class);
            }
        });
        tipDialog.setOnClickListener(R.id.seekers_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without an Intent change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                // The extras carry the chosen position's display text and id. jobPositionId is
                // stored even when the text is missing, and the label changes only when text is
                // present.
                String result = data.getExtras().getString("result");
                jobPositionId = data.getExtras().getLong("jobPositionId");
                if (result != null) {
                    Log.i("city", result);
                    tvProfessional.setText(result);
                }
                break;
        }
    }

}
