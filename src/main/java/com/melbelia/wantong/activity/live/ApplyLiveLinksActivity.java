/*
 * Shows the guests queued to link microphones with an anchor's live room, and lets the current
 * user apply for a link, cancel it, or follow and unfollow listed guests. The room and anchor ids
 * arrive through the bundle. init builds the list and starts a timer that reloads the queue every
 * five seconds. Every load goes through getGuestLiveLinks, which rebuilds the list and recomputes
 * the isNoLinks and isApplyLinks flags that decide what the bottom button does. Apply and cancel
 * each reset to page one and reload, so the flags are taken again from the server's latest list
 * after each change.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.GuestLinksDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:申请连麦
 */
public class ApplyLiveLinksActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private QuickAdapter<GuestLinksDto.UsersBean> adapter;
    private long roomId;
    private String anchorId;//主播ID
    private Timer upDataTimer;
    private boolean isNoLinks = false;
    private boolean isApplyLinks = false;//是否已申请连麦

    /**
     * @param activity
     * @param uid      主播ID
     * @param roomId   房间ID
     */
    public static void openActivity(BaseActivity activity, String uid, long roomId) {
        // The keys anchorId and roomId must match the ones read back in onGetBundle.
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", uid);
        bundle.putLong("roomId", roomId);
        activity.startActivity(bundle, ApplyLiveLinksActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing room id becomes 0 and a missing anchor id becomes an empty string, and both
        // are sent unchanged in later requests.
        roomId = bundle.getLong("roomId", 0);
        anchorId = bundle.getString("anchorId", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_live_links;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("连麦");
        adapter = new QuickAdapter<GuestLinksDto.UsersBean>(context, R.layout.item_live_links_guest) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final GuestLinksDto.UsersBean item) {
                // The label is the row's adapter position from the helper, not a field of the
                // item.
                helper.setText(R.id.tv_position, "" + helper.getPosition());
                helper.setAvatar(R.id.iv_avatar, item.getUserAvatar());
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_level, "" + item.getUserLevel());
                helper.setText(R.id.tv_name, item.getUserName());

                ImageButton view = helper.getView(R.id.btn_follow);
                // A follow value of 0 means not followed, and any other value selects the followed
                // background. The icon is the same in both branches, so only the background shows
                // the state.
                if (item.getFollow() == 0) {
                    view.setImageResource(R.mipmap.icon_live);
                    view.setBackgroundResource(R.drawable.shape_live_follow);
                } else {
                    view.setImageResource(R.mipmap.icon_live);
                    view.setBackgroundResource(R.drawable.shape_live_follow_ed);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check reads the item's follow flag at click time, which followUser
                        // and delFollow update in place, so a second tap reverses the first.
                        if (item.getFollow() == 0) {
                            followUser(helper.getPosition(), item.getUserId());
                        } else {
                            delFollow(helper.getPosition(), item.getUserId());
                        }
                    }
                });

            }
        };
        // Each queue request sends a page size of 100, and pull-up paging raises the page number
        // by one per load.
        refreshLayout.pageSize = 100;
        listView.setAdapter(adapter);
        tipLayout.showLoading();
        // This is a daemon timer whose first load runs after one second and then every five
        // seconds until onDestroy cancels it. That first load replaces the loading view shown just
        // above.
        upDataTimer = new Timer(true);
        upDataTimer.schedule(new UpDataGuestLiveLinks(), 1000, 5000);
    }

    @Override
    protected void initListener() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing while the room has links muted. Otherwise the isApplyLinks
                // flag from the last load chooses between apply and cancel.
                if (!isNoLinks) {
                    if (!isApplyLinks) {
                        tipLayout.showLoadingTransparent();
                        setLiveLink();
                    } else {
                        cancelLiveLink();
                    }
                }
            }
        });

        //失败时点击重新加载
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                getGuestLiveLinks();
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pulling down restarts at page one so that success clears the list before adding.
                refreshLayout.pageNumber = 1;
                getGuestLiveLinks();
            }

            @Override
            public void onPullUpToRefresh() {
                // Pulling up asks for the next page, which success appends rather than replaces.
                refreshLayout.pageNumber++;
                getGuestLiveLinks();
            }
        });
    }

    private void getGuestLiveLinks() {
        Http.http.createApi(LiveApi.class).getGuestLiveLinks(refreshLayout.pageNumber, refreshLayout.pageSize, roomId).compose(applySchedulers()).subscribe(new RequestCallBack<GuestLinksDto>() {
            @Override
            public void success(GuestLinksDto response) {
                // Page one replaces the list and later pages append. For example, a page-2 load
                // adds its users below those of page one.
                if (refreshLayout.pageNumber == 1) {
                    adapter.clear();
                }
                adapter.addAll(response.getUsers());
                // An isShutup value of 1 marks the room as muted for links, and any other value
                // clears the mute and restores the normal button background.
                if (response.getIsShutup() == 1) {//是否禁止
                    btn.setBackgroundResource(R.drawable.shape_mine_login_out);
                    btn.setText("已禁麦");
                    isNoLinks = true;
                } else {
                    isNoLinks = false;
                    btn.setBackgroundResource(R.drawable.shape_btn_bg_main);
                }

                //判断是否申请过连麦
                String uid = Hawk.get("uid", "");
                // Only this response's users are checked, so the flag is reset first and then set
                // if any user id equals the uid stored in Hawk.
                isApplyLinks = false;
                for (GuestLinksDto.UsersBean bean : response.getUsers()) {
                    if (uid.equals(bean.getUserId())) {
                        isApplyLinks = true;
                    }
                }
                // Muting takes priority: a muted room shows the muted label, otherwise an applied
                // user sees cancel, otherwise apply.
                btn.setText(isNoLinks ? "已禁麦" : (isApplyLinks ? "取消" : "申请"));
                tipLayout.showContent();
                // Passes the number of users received so the refresh layout can finish loading,
                // while fail passes -1.
                refreshLayout.onLoad(response.getUsers().size());
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                // Only a failed first page swaps the screen to the network-error view, so a failed
                // later page keeps the rows already shown.
                if (refreshLayout.pageNumber == 1) {
                    tipLayout.showNetError();
                }
                refreshLayout.onLoad(-1);
            }
        });
    }

    //申请连麦
    private void setLiveLink() {
        Http.http.createApi(LiveApi.class).setLiveLink(anchorId, roomId).
                compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                // On success the flag is set at once, and the page-one reload then recomputes
                // isApplyLinks from the server list.
                btn.setText("取消");
                isApplyLinks = true;
                refreshLayout.pageNumber = 1;
                getGuestLiveLinks();
            }

            @Override
            public void fail(int code, String msg) {
                // Clears the overlay shown by the click. On success the reload's showContent
                // clears it instead.
                tipLayout.showContent();
                showToast(msg);
            }
        });
    }

    private void followUser(final int position, final String userId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).followUser(userId).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                tipLayout.showContent();
                // Rows are matched by user id rather than position, so every row for that user
                // changes.
                for (GuestLinksDto.UsersBean bean : adapter.getData()) {
                    if (userId.equals(bean.getUserId())) {
                        bean.setFollow(1);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showToast(msg);
            }
        });
    }

    private void delFollow(final int position, final String userId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).delFollow(userId).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                tipLayout.showContent();
                // This mirrors followUser but resets the follow flag to 0 on each row with this
                // user id.
                for (GuestLinksDto.UsersBean bean : adapter.getData()) {
                    if (userId.equals(bean.getUserId())) {
                        bean.setFollow(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showToast(msg);
            }
        });
    }

    //取消申请连麦
    private void cancelLiveLink() {
        tipLayout.showLoadingTransparent();
        // Cancels by the current user's stored uid, whereas applying sends the anchor id.
        Http.http.createApi(LiveApi.class).cancelLiveLink(Hawk.get("uid", ""), roomId).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                isApplyLinks = false;
                // This text is shown only until the reload succeeds and sets the label from the
                // fresh flags.
                btn.setText("连麦");
                refreshLayout.pageNumber = 1;
                getGuestLiveLinks();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                tipLayout.showContent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic reloads so that no further requests are scheduled once the activity
        // is destroyed.
        upDataTimer.cancel();
    }

    private class UpDataGuestLiveLinks extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's own thread and starts the same request that a manual refresh
            // does, using the current page number.
            getGuestLiveLinks();
        }
    }
}
