/*
 * Lists system messages from the user API page by page in a RecyclerView: pull-down reloads page
 * 1, pull-up appends the next page, and reload from the error view restarts at page 1. Every path
 * calls myMessageList with the page held in refreshLayout. Success replaces the list on page 1 and
 * appends on later pages; failure reports -1 to the refresh layout. The tip layout shows empty
 * only when the whole list is empty, and shows the network-error view only when page 1 fails.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyMessageDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * 系统消息：按页加载的通知列表，下拉刷新、上拉加载更多。
 */
public class SystemNewsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private RecyclerAdapter<MyMessageDto> adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_system_news;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("系统消息");
        // Each row shows the message's title, content and creation time as text.
        adapter = new RecyclerAdapter<MyMessageDto>(R.layout.item_system_news) {
            @Override
            public BaseViewHolder holder(View view, int viewType) {
                return new BaseViewHolder<MyMessageDto>(view) {
                    @Override
                    public void build(MyMessageDto dto, int position) {
                        ((TextView) itemView.findViewById(R.id.tv_title)).setText(dto.getTitle());
                        ((TextView) itemView.findViewById(R.id.tv_content)).setText(dto.getContent());
                        ((TextView) itemView.findViewById(R.id.tv_time)).setText(dto.getCreateTime());
                    }
                };
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The loading view stays until the first request succeeds or fails.
        tipLayout.showLoading();
        myMessageList();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                // Reload restarts at page 1, the only page whose failure shows the error view.
                refreshLayout.pageNumber = 1;
                myMessageList();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1, which clears the list on success.
                refreshLayout.pageNumber = 1;
                myMessageList();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up asks for the next page, whose rows are appended on success.
                refreshLayout.pageNumber++;
                myMessageList();
            }
        });
    }

    private void myMessageList() {
        Http.http.createApi(UserApi.class)
                .myMessageList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<MyMessageDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyMessageDto>>() {
                    @Override
                    public void success(List<MyMessageDto> data) {
                        // Page 1 replaces the list; later pages keep earlier rows.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(data);
                        // The refresh layout gets the size of this page, while the empty check
                        // below uses the total row count.
                        refreshLayout.onLoad(data.size());
                        if (adapter.getItemCount() == 0) {
                            tipLayout.showEmpty();
                        } else {
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Unlike the coupon list, onLoad(-1) runs on every failure, including page
                        // 1, which also swaps in the network-error view.
                        refreshLayout.onLoad(-1);
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }
                    }
                });
    }
}
