/*
 * Lets the user pick a job industry in two steps and returns the choice to the calling activity. A
 * left list holds first-level industries, fetched once. Tapping a left row fetches that row's
 * second-level industries into the right list. Tapping a right row finishes the screen with the
 * left and right names joined, plus the right row's number. Replies can arrive out of order, so
 * each second-level request records its number in requestedNo, and only the reply to the latest
 * request updates the right list and leftName.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.Industry;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;

import java.util.List;

public class CompanyJobTypeActivity extends BaseActivity {

    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;

    private QuickAdapter<Industry> leftAdapter;
    private QuickAdapter<Industry> rightAdapter;

    /**
     * Name of the left row whose second-level list is on screen; it changes only when a matching
     * reply is applied.
     */
    private String leftName;
    /**
     * Name of the most recently tapped left row, held until its reply arrives.
     */
    private String pendingLeftName;
    /**
     * Number of the latest second-level request; replies to earlier requests compare unequal and
     * are dropped.
     */
    private long requestedNo;
    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.live_color));
        return R.layout.activity_company_job_type;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        setTitle("筛选");

        leftAdapter = new QuickAdapter<Industry>(context, R.layout.item_job_type) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final Industry item) {
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.getIndustryName());

                // Tapping a left row reloads the right list. The name is applied when the
                // matching reply arrives.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the request so the success callback can copy it into
                        // leftName if this request's reply is the one applied.
                        pendingLeftName = item.getIndustryName();
                        getIndustrySend(item.getIndustryNo());
                    }
                });
            }
        };

        rightAdapter = new QuickAdapter<Industry>(context, R.layout.item_job_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, Industry item) {
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.getIndustryName());
            }
        };

        lvLeft.setAdapter(leftAdapter);
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(onItemClickListener);
        getIndustry();
        // Loads the right list for number 1001 before any tap; pendingLeftName is still null here,
        // so that reply sets leftName to null.
        getIndustrySend(1001l);
    }
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = rightAdapter.getItem(position).getIndustryName();
            int no = (int) rightAdapter.getItem(position).getIndustryNo();
            // With no left name yet, the first left row's name is used, or an empty string if the
            // left list has not loaded.
            if (StringUtil.isEmpty(leftName)){
                leftName=leftAdapter.getCount() > 0 ? leftAdapter.getItem(0).getIndustryName() : "";
            }
           Intent intent=new Intent();
           // The names are joined with no separator: left "IT" and right "Software" give
           // "ITSoftware".
           intent.putExtra("result",leftName+name);
           // The number is narrowed to int, so callers must read this extra as an int.
           intent.putExtra("industryNo",no);
            setResult(RESULT_OK,intent);
            finish();
        }
    };

    private void getIndustry() {
        Http.http.createApi(UserApi.class)
                .firstLevelIndustryList()
                .compose(this.<List<Industry>>applySchedulers())
                .subscribe(new RequestCallBack<List<Industry>>() {
                    @Override
                    public void success(List<Industry> response) {
                        leftAdapter.addAll(response);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
    private void getIndustrySend(final long industryNo) {
        requestedNo = industryNo;
        Http.http.createApi(UserApi.class)
                .secondLevelIndustryList(industryNo)
                .compose(this.<List<Industry>>applySchedulers())
                .subscribe(new RequestCallBack<List<Industry>>() {
                    @Override
                    public void success(List<Industry> response) {
                        // Example: tapping rows 2001 then 2002 sets requestedNo to 2002, so a late
                        // reply for 2001 is ignored and cannot overwrite the right list or
                        // leftName.
                        if (industryNo != requestedNo) {
                            return;
                        }
                        leftName = pendingLeftName;
                        rightAdapter.clear();
                        rightAdapter.addAll(response);
                        rightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failed request leaves the right list and leftName unchanged.
                        showToast(msg);
                    }
                });
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
