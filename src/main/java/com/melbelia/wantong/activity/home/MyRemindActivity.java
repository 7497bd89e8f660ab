/*
 * Lists the user's reminders as an expandable list whose groups each hold reminder items, and lets
 * the user open an item or cancel its reminder. myRemindMsg fetches one page using the pageNumber
 * and pageSize kept on refreshLayout; pull-down resets the page to 1 and pull-up advances it. A
 * first-page result replaces the adapter's data, while later pages are appended. Cancelling calls
 * the server first, and only on success removes the item locally and posts an update event.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.MyRemindAdapter;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.MyRemindDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyRemindActivity extends BaseActivity {
    @BindView(R.id.listView)
    ExpandableListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Holds the group list; the click callbacks index into its getData() with the group and child
     * positions the adapter reports.
     */
    private MyRemindAdapter adapter;


    @Override
    protected int getViewId() {
        return R.layout.activity_my_remind;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的提醒");
        adapter = new MyRemindAdapter(context, listView);
        // The footer is added before setAdapter, which older ListView versions require for footer
        // views.
        listView.addFooterView(LayoutInflater.from(context).inflate(R.layout.footer_group_goods_list, null));
        listView.setAdapter(adapter);
        // The first page loads behind the full loading view; a failure on page 1 swaps it for the
        // network-error view, whose reload click repeats the request.
        tipLayout.showLoading();
        myRemindMsg();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                myRemindMsg();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                myRemindMsg();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                myRemindMsg();
            }
        });
        adapter.setCallBack(new MyRemindAdapter.CallBack() {
            @Override
            public void onClickGrab(int groupPosition, int childPosition) {
                // Finds the tapped item by group and child position and opens its detail page by
                // activity id.
                MyRemindDto.Info info = adapter.getData().get(groupPosition).getSeckillGoodsInfo().get(childPosition);
                SeckillGoodsDetailActivity.openActivity(context, info.getActivityId());
            }

            @Override
            public void onClickCancelRemind(int groupPosition, int childPosition) {
                MyRemindDto.Info info = adapter.getData().get(groupPosition).getSeckillGoodsInfo().get(childPosition);
                cancelRemindMsg(info.getRemindMsgId(), groupPosition, childPosition);
            }
        });
    }


    private void myRemindMsg() {
        Http.http.createApi(HomeApi.class)
                .myRemindMsg(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<MyRemindDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<MyRemindDto>>() {
                    @Override
                    public void success(List<MyRemindDto> myRemindDtos) {
                        // Page 1 replaces the list and any later page is appended, so a pull-down
                        // refresh discards the items already shown.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(myRemindDtos);
                        tipLayout.showContent();
                        // Passes the number of groups received, while fail passes -1.
                        refreshLayout.onLoad(myRemindDtos.size());
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                        refreshLayout.onLoad(-1);
                        // Only a first-page failure switches to the error view; a failed later
                        // page keeps the items already shown.
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }

                    }
                });
    }

    private void cancelRemindMsg(final String id, final int groupPosition, final int childPosition) {
        // The transparent loading view stays up until success or fail calls showContent.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(HomeApi.class)
                .cancelRemindMsg(id)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        // The item is removed only after the server confirms, using the positions
                        // captured when cancel was tapped.
                        adapter.getData().get(groupPosition).getSeckillGoodsInfo().remove(childPosition);
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // Posts SECKILL_GOODS_UPDATA on the default EventBus so subscribers
                        // elsewhere can refresh their data.
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.SECKILL_GOODS_UPDATA));
                    }
                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }
}
