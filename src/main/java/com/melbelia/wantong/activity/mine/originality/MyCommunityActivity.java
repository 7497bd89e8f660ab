/*
 * Shows the user's community screen: a paged list of members plus totals for member count,
 * consumption and reward, fetched with UserApi.myCommunity. init builds the shared params map with
 * the current page number and the adapter over list, then calls search. The pull listeners set
 * refreshLayout.pageNumber, copy it into params and call search again. The search callback either
 * replaces or extends list and reports the result size back to refreshLayout. Tapping the reward
 * row opens withdrawal only when the cached profile has a payment password set.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.adapter.MyCommunityAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.GetMyCommunityBean;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommunityActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Request parameters shared by every search call. pageNumber in it must be updated before each
     * call, because search sends the map as it stands.
     */
    private Map<String, String> params;

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<GetMyCommunityBean.MyCommunityBean> list;
    private MyCommunityAdapter adapter;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_integral_new)
    TextView tvIntegralNew;

    private PersonCenterDto userBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的社区");
        // The cached PersonCenterDto may be absent. The reward display and the click handler both
        // check for null.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        params = new HashMap<>();
        // refreshLayout.pageNumber is the page counter the pull listeners change; the first
        // request sends whatever value it holds at init.
        params.put("pageNumber", refreshLayout.pageNumber + "");
        list = new ArrayList<>();
        adapter = new MyCommunityAdapter(this, list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        search();
    }


    private void search() {
        Http.http.createApi(UserApi.class)
                .myCommunity(params)
                .compose(this.<GetMyCommunityBean>applySchedulers())
                .subscribe(new RequestCallBack<GetMyCommunityBean>() {
                    @Override
                    public void success(GetMyCommunityBean responseBeans) {
                        // A response without my-info is handled like a failure: onLoad(-1) ends
                        // the refresh and nothing else on screen changes.
                        if (responseBeans.getMyInfo() == null) {
                            refreshLayout.onLoad(-1);
                            return;
                        }
                        // The reward shown comes from the cached profile read again from Hawk, not
                        // from this response.
                        if (userBean!=null&&userBean.getReward()!=null)
                       tvIntegralNew.setText(StringUtil.subZeroAndDot(((PersonCenterDto) Hawk.get("personCenterDto")).getReward()));
                        tvNumber.setText(StringUtil.subZeroAndDot(responseBeans.getMyInfo().getTotalNumber()));
                        tvConsume.setText(StringUtil.subZeroAndDot(responseBeans.getMyInfo().getTotalConsumption()));
                        // Page 1 replaces the list, so a pull-down refresh starts clean. Later
                        // pages append; for example, page 2 with 10 items grows a 10-item list to
                        // 20.
                        if (refreshLayout.pageNumber == 1) {
                            list.clear();
                        }
                        list.addAll(responseBeans.getMyCommunity());
                        adapter.notifyDataSetChanged();
                        // The number of items received is passed to onLoad, while the no-info and
                        // failure paths pass -1.
                        refreshLayout.onLoad(responseBeans.getMyCommunity().size());
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        refreshLayout.onLoad(-1);
                        MyCommunityActivity.this.showToast(msg);
                        // On error code 40001 the stored sessionId is removed and the login screen
                        // opened, after the message toast.
                        if (errCode == 40001) {
                            Hawk.delete("sessionId");
                            MyCommunityActivity.this.startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Reset to 1 before searching so the success callback clears the list instead of
                // appending.
                refreshLayout.pageNumber = 1;
                params.put("pageNumber", refreshLayout.pageNumber + "");
                search();
            }

            @Override
            public void onPullUpToRefresh() {
                // The next page is requested by advancing the shared counter and writing it into
                // params before search reads them.
                refreshLayout.pageNumber++;
                params.put("pageNumber", refreshLayout.pageNumber + "");
                search();
            }
        });
    }

    @OnClick(R.id.ll_integral_new)
    public void onViewClicked() {
        // The profile is re-read from the cache on each tap rather than reusing the copy from
        // init; with no cached profile the tap does nothing.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        if (userBean == null) {
            return;
        }
        // A payment password that is missing or "0" sends the user to SetPayPasswordActivity
        // instead of withdrawal.
        if (userBean.getPaymentPassword() == null || userBean.getPaymentPassword().equals("0")) {
            showToast("请先设置支付密码");
            startActivity(null, SetPayPasswordActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // The withdrawal screen receives the reward as the text currently displayed, that is, the
        // string formatted in search.
        bundle.putString("reward", tvIntegralNew.getText().toString());
        context.startActivity(bundle, TwoWithdrawActivity.class);
    }
}
