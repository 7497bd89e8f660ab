/*
 * Lets a company add a job position and delete listed ones. init fills the salary and education
 * spinners, requests the position list and then builds the RecyclerView. Because the list and
 * adapter are created after the request is sent, the success callback relies on them existing when
 * the response arrives. Clicking an item reaches myClick, which deletes that position and reloads
 * the list. Submitting validates the name and years fields, sends them with the two
 * spinner-derived ids and closes the screen on success.
 */
package com.melbelia.wantong.activity.liveJob;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.liveJob.adapter.CompanyJobAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.CompanyPositonBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyJobAddActivity extends BaseActivity implements MyClicker {


    @BindView(R.id.et_professional)
    EditText etprofessional;
    @BindView(R.id.et_years)
    EditText etYears;
    @BindView(R.id.sp_education)
    Spinner spEducation;
    @BindView(R.id.sp_salary)
    Spinner spSalary;
    /**
     * Both start from the spinners' initial selection in initData and then follow onItemSelected.
     */
    private int educationId;
    private int salaryId;
    /**
     * Salary has seven labels and education six; both spinners translate a selected index through
     * positionId, so education only reaches its first six entries.
     */
    String[] arrSalary = new String[] {"2k-4k","4k-6k","6k-10k","10k-15k","15k-20k","20k-30k","30k-50k"};
    String[] arrEducation = new String[] {"高中","中专","大专","本科","硕士","博士"};
    /**
     * Example: choosing "4k-6k" (index 1) sets salaryId to 4, and the fourth education label
     * (index 3) sets educationId to 6.
     */
    int[] positionId = new int[]{3,4,5,6,7,8,9};
    @BindView(R.id.recyle_view)
    RecyclerView recyleView;
    private List<CompanyPositonBean> list;
    private CompanyJobAdapter adapter;

    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_company_job_add;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("公司职位页");
        initData();
        getJobList();
        initView();
    }

    private void initView() {
        // Created here, after getJobList has already been started in init.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyleView.setLayoutManager(linearLayoutManager);
        adapter = new CompanyJobAdapter(this, this, list);
        recyleView.setAdapter(adapter);
    }

    public void getJobList() {
        // Requests with the arguments 10 and 1; the result replaces the whole list.
        Http.http.createApi(UserApi.class).companyPositon(10,1)
                .compose(this.<List<CompanyPositonBean>>applySchedulers())
                .subscribe(new RequestCallBack<List<CompanyPositonBean>>() {


                    @Override
                    public void success(List<CompanyPositonBean> data) {
                        // A null result is treated as an empty list, so the view is cleared
                        // instead of being left stale.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void myClick(View view, int position) {
        // The row index comes from the view's tag, not from the position parameter; the adapter
        // must tag each clickable view with an Integer row index, or this cast fails.
        int i = (int) view.getTag();
        detele(list.get(i).getId());
    }

    private void detele(long id) {
        Http.http.createApi(UserApi.class).companyJobDelete(id)
                .compose(this.<CompanyPositonBean>applySchedulers())
                .subscribe(new RequestCallBack<CompanyPositonBean>() {
                    @Override
                    public void success(CompanyPositonBean data) {
                        // The list is fetched again after a delete instead of the row being
                        // removed locally.
                        getJobList();
                    }

                    @Override
                    public void fail(int code, String msg) {

                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        
    }


    @OnClick({R.id.rl_submitApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submitApply:
                String professional = etprofessional.getText().toString();
                // Name and then years must be non-empty; the spinner ids need no check because
                // initData sets both before any click can happen.
                if (StringUtil.isEmpty(professional)) {
                    showToast("请输入您的职位名称");
                    return;
                }
               String years = etYears.getText().toString();
                if (StringUtil.isEmpty(years)){
                    showToast("请输入您要求的经验年限");
                    return;
                }

                sumbit(professional, years);
                break;
        }
    }
    private void sumbit(String professional,String years) {
        Http.http.createApi(UserApi.class)
                .companyAddPosition(professional,years,"",0,educationId,"",salaryId)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto ruleDetailBean) {
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {

                        showToast(msg);
                    }
                });
    }
    private void initData() {
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.view_spanner, arrSalary);
        spSalary.setAdapter(arrayAdapter);
        // Selecting index 0 without animation and setting the id directly gives salaryId a value
        // even before any selection callback arrives.
        spSalary.setSelection(0, false);
        salaryId = positionId[0];
        spSalary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                salaryId = positionId[position];

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.view_spanner, arrEducation);
        spEducation.setAdapter(arrayAdapter1);
        spEducation.setSelection(0, false);
        educationId = positionId[0];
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

}
