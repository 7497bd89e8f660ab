/*
 * Shows the user's withdrawal records in a vertical list. init binds an empty list to
 * NewWithdrawAdapter, requests storeWithdrawList, and fills that same list when the data arrives.
 * Nothing here reloads it afterwards, and the screen reads no bundle arguments.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.adapter.NewWithdrawAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.NewWithdrawListBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

//提现记录
public class WithdrawListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private NewWithdrawAdapter adapter;
    private List<NewWithdrawListBean> list;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("提现记录");

        // The list is created before the adapter and the request, so the adapter starts empty and
        // the callback has a list to fill.
        list = new ArrayList<>();
        adapter = new NewWithdrawAdapter(this, list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        Http.http.createApi(UserApi.class)
                .storeWithdrawList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<NewWithdrawListBean>>() {
                    @Override
                    public void success(List<NewWithdrawListBean> data) {
                        // Clears and refills the same list object that was handed to the adapter
                        // instead of assigning a new one, then tells the adapter to redraw all
                        // rows.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int cord, String msg) {
                        showToast(msg);
                        // Code 40001 deletes the stored session id and opens the login screen;
                        // other errors only show the message.
                        if (cord == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void initListener() {

    }
}
