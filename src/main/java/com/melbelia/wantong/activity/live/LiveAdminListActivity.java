/*
 * Shows one of four per-room lists, chosen by openType: room admins, link-mic guests, blacklisted
 * users or muted users. openActivity packs openType and roomId into a bundle, and onGetBundle
 * reads them back. init then sets the title, installs the one adapter for that type and starts the
 * first load. Each loader fills its own list field through LiveApi, and the row holders call back
 * into the delete methods or startLiveLink. The guest list gets no direct first load; a timer
 * refreshes it every five seconds until onDestroy cancels it.
 */
package com.melbelia.wantong.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.LiveBlackDto;
import com.melbelia.wantong.dto.LiveLinksDto;
import com.melbelia.wantong.dto.ManageDto;
import com.melbelia.wantong.dto.ShutupDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveAdminListActivity extends BaseActivity {
    /**
     * Values for openType; init, the refresh listener and the reload handler each switch on them.
     */
    public static final int OPEN_TYPE_ADMIN = 1;
    public static final int OPEN_TYPE_LIVE_GUEST = 2;
    public static final int OPEN_TYPE_BLACK = 3;
    public static final int OPEN_TYPE_GOSSIP = 4;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set once in onGetBundle. It decides which one of the four adapters and lists is in use for
     * the activity's whole life.
     */
    private int openType;
    /**
     * init creates only the adapter that matches openType, and the other three stay null. Each
     * loader and delete method is reached only through its own openType branch or its own holder,
     * so a null adapter is never used.
     */
    private RecyclerAdapter<ManageDto> adminAdapter;
    private RecyclerAdapter<LiveLinksDto> guestAdapter;
    private RecyclerAdapter<LiveBlackDto> blackAdapter;
    private RecyclerAdapter<ShutupDto> shutupAdapter;
    /**
     * The four lists are only changed in place and never reassigned, so each one stays the list
     * that init handed to its adapter.
     */
    private List<ManageDto> manageDtos = new ArrayList<>();//管理员
    private List<LiveLinksDto> linksDtos = new ArrayList<>();//连麦嘉宾
    private List<LiveBlackDto> blackDtos = new ArrayList<>();//黑名单
    private List<ShutupDto> shutupDtos = new ArrayList<>();//被禁言列表
    /**
     * Zero when the bundle carries no roomId. Every LiveApi call passes it unchanged.
     */
    private long roomId;

    /**
     * Created only for the guest list and null for the other types, which is why onDestroy checks
     * it.
     */
    private Timer upDataTimer;

    /**
     * Starting the screen through this method keeps the bundle keys in step with what onGetBundle
     * reads.
     */
    public static void openActivity(BaseActivity activity, int openType, long roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("openType", openType);
        bundle.putLong("roomId", roomId);
        activity.startActivity(bundle, LiveAdminListActivity.class);

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A bundle without openType falls back to the admin list.
        openType = bundle.getInt("openType", OPEN_TYPE_ADMIN);
        roomId = bundle.getLong("roomId", 0L);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_live_admin_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A value outside 1 to 4 sets no title here and no adapter below, so tipLayout stays on
        // its loading view.
        switch (openType) {
            case OPEN_TYPE_ADMIN:
                setTitle("管理员列表");
                break;
            case OPEN_TYPE_BLACK:
                setTitle("黑名单列表");
                break;
            case OPEN_TYPE_GOSSIP:
                setTitle("禁言列表");
                break;
            case OPEN_TYPE_LIVE_GUEST:
                setTitle("连麦列表");
                break;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The loading view stays until the first success or failure callback switches tipLayout to
        // content or to the error view.
        tipLayout.showLoading();
        switch (openType) {
            case OPEN_TYPE_ADMIN:
                // The blacklist and muted lists below reuse item_live_admin, so all three holders
                // bind the same view ids.
                adminAdapter = new RecyclerAdapter<ManageDto>(manageDtos, R.layout.item_live_admin) {
                    @Override
                    public BaseViewHolder holder(View v, int viewType) {
                        return new AdminHolder(v);
                    }
                };
                recyclerView.setAdapter(adminAdapter);
                manageList();
                break;
            case OPEN_TYPE_LIVE_GUEST:
                guestAdapter = new RecyclerAdapter<LiveLinksDto>(linksDtos, R.layout.item_live_links) {
                    @Override
                    public BaseViewHolder holder(View v, int viewType) {
                        return new LinksHolder(v);
                    }
                };
                recyclerView.setAdapter(guestAdapter);
                // Guest requests ask for up to 200 rows at a time, and each response replaces the
                // whole list instead of adding a page.
                refreshLayout.pageSize = 200;
                // There is no immediate load. The daemon timer first fires after 1000 ms and then
                // every 5000 ms, so the list appears about one second after opening.
                upDataTimer = new Timer(true);
                upDataTimer.schedule(new UpDataGuestLiveLinks(), 1000, 5000);
                break;
            case OPEN_TYPE_BLACK:
                blackAdapter = new RecyclerAdapter<LiveBlackDto>(blackDtos, R.layout.item_live_admin) {
                    @Override
                    public BaseViewHolder holder(View v, int viewType) {
                        return new BlackHolder(v);
                    }
                };
                recyclerView.setAdapter(blackAdapter);
                roomblackList();
                break;
            case OPEN_TYPE_GOSSIP:
                shutupAdapter = new RecyclerAdapter<ShutupDto>(shutupDtos, R.layout.item_live_admin) {
                    @Override
                    public BaseViewHolder holder(View v, int viewType) {
                        return new ShutupHolder(v);
                    }
                };
                recyclerView.setAdapter(shutupAdapter);
                shutupList();
                break;
        }
    }

    @Override
    protected void initListener() {

        // Pull-down restarts at page 1, so the paged loaders clear their list before adding the
        // response.
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                switch (openType) {
                    case OPEN_TYPE_ADMIN:
                        manageList();
                        break;
                    case OPEN_TYPE_BLACK:
                        roomblackList();
                        break;
                    case OPEN_TYPE_GOSSIP:
                        shutupList();
                        break;
                    case OPEN_TYPE_LIVE_GUEST:
                        getAnchorLiveLinks();
                }
            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up advances the page before dispatching, so roomblackList and shutupList
                // fetch the next page and append it.
                refreshLayout.pageNumber++;
                switch (openType) {
                    case OPEN_TYPE_ADMIN:
                        // The admin list has no pages, because manageList fetches everything at
                        // once. Pull-up here just ends the loading state with -1.
                        refreshLayout.onLoad(-1);
                        break;
                    case OPEN_TYPE_BLACK:
                        roomblackList();
                        break;
                    case OPEN_TYPE_GOSSIP:
                        shutupList();
                        break;
                    case OPEN_TYPE_LIVE_GUEST:
                        // The guest list undoes the increment and reloads page 1, because its
                        // loader replaces the whole list.
                        refreshLayout.pageNumber = 1;
                        getAnchorLiveLinks();
                }
            }
        });
        // Reload retries the current type's loader with pageNumber left as it is.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                switch (openType) {
                    case OPEN_TYPE_ADMIN:
                        manageList();
                        break;
                    case OPEN_TYPE_BLACK:
                        roomblackList();
                        break;
                    case OPEN_TYPE_GOSSIP:
                        shutupList();
                        break;
                    case OPEN_TYPE_LIVE_GUEST:
                        getAnchorLiveLinks();
                }
            }
        });
    }

    /**
     * Fetches the full admin list for the room and replaces the contents of manageDtos. The
     * callback parameter shadows the field, so the field is reached through
     * LiveAdminListActivity.this.
     */
    private void manageList() {
        Http.http.createApi(LiveApi.class)
                .manageList(roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<ManageDto>>() {
                    @Override
                    public void success(List<ManageDto> manageDtos) {
                        LiveAdminListActivity.this.manageDtos.clear();
                        LiveAdminListActivity.this.manageDtos.addAll(manageDtos);
                        adminAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // This loader ends the refresh with setRefreshing(false) rather than
                        // onLoad, since it has no page sizes to report.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Any failure, even a pull-down while rows are already shown, replaces the
                        // list with the network-error view.
                        tipLayout.showNetError();
                        showToast(msg);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Removes one admin on the server, then drops the row at position locally. position is the
     * index captured when that row was last bound.
     */
    private void delManage(int position, String userId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .delManage(roomId, userId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        // Notifying the whole data set rebinds every row, so the positions
                        // captured by the remaining rows' listeners match the shorter list again.
                        // Example: removing index 1 of 3 makes the old index 2 rebind as 1.
                        manageDtos.remove(position);
                        adminAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the list is left unchanged, and tipLayout goes from the
                        // showLoadingTransparent state back to content.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Fetches link-mic guests for the current page and size and replaces linksDtos entirely,
     * whatever the page number. Besides the refresh and reload listeners, it is also called from
     * the timer's thread.
     */
    private void getAnchorLiveLinks() {
        Http.http.createApi(LiveApi.class)
                .getAnchorLiveLinks(refreshLayout.pageNumber, refreshLayout.pageSize, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveLinksDto>>() {
                    @Override
                    public void success(List<LiveLinksDto> liveLinksDtos) {
                        linksDtos.clear();
                        linksDtos.addAll(liveLinksDtos);
                        guestAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // onLoad receives the number of rows that came back; the failure path
                        // passes -1 instead.
                        refreshLayout.onLoad(liveLinksDtos.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The error view replaces the list only on page 1. On later pages the
                        // existing rows stay and only a toast appears.
                        if (refreshLayout.pageNumber == 1)
                            tipLayout.showNetError();
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    /**
     * Pages through the room blacklist: page 1 clears blackDtos before adding, and any later page
     * appends. Example: page 1 returns 20 rows, then a pull-up requests page 2, whose rows follow
     * those 20.
     */
    private void roomblackList() {
        Http.http.createApi(LiveApi.class)
                .roomblackList(refreshLayout.pageNumber, refreshLayout.pageSize, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveBlackDto>>() {
                    @Override
                    public void success(List<LiveBlackDto> liveBlackDtos) {
                        if (refreshLayout.pageNumber == 1)
                            blackDtos.clear();
                        blackDtos.addAll(liveBlackDtos);
                        blackAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        refreshLayout.onLoad(liveBlackDtos.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (refreshLayout.pageNumber == 1)
                            tipLayout.showNetError();
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    /**
     * Removes one user from the blacklist by uid, then drops the row at position locally. This API
     * takes the user before roomId, unlike delManage.
     */
    private void delBlackroom(int position, String userUID) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .delBlackroom(userUID, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        blackDtos.remove(position);
                        blackAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Same paging as roomblackList, for muted users. The callback parameter shadows the shutupDtos
     * field, hence the qualified field access.
     */
    private void shutupList() {
        Http.http.createApi(LiveApi.class)
                .shutupList(refreshLayout.pageNumber, refreshLayout.pageSize, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<ShutupDto>>() {
                    @Override
                    public void success(List<ShutupDto> shutupDtos) {
                        if (refreshLayout.pageNumber == 1)
                            LiveAdminListActivity.this.shutupDtos.clear();
                        LiveAdminListActivity.this.shutupDtos.addAll(shutupDtos);
                        shutupAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // Here shutupDtos is the parameter, so onLoad gets the size of this page,
                        // not of the accumulated list.
                        refreshLayout.onLoad(shutupDtos.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (refreshLayout.pageNumber == 1)
                            tipLayout.showNetError();
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    /**
     * Unmutes one user by uid and drops the row at position locally. The list-wide notify keeps
     * the other rows' captured positions correct.
     */
    private void delShutup(int position, String userUId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .delShutup(userUId, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        shutupDtos.remove(position);
                        shutupAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Asks the server to start a link with the chosen guest. Only on success does it broadcast the
     * invite and close this screen.
     */
    private void startLiveLink(LiveLinksDto dto, String userUID) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .startLiveLink(userUID, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        Intent intent = new Intent("action_connect_mic_invite");
                        // Setting the package limits delivery to receivers inside this app. The
                        // account, userName and userId extras come from the row's dto.
                        intent.setPackage(getPackageName());
                        intent.putExtra("account", dto.getAccount());
                        intent.putExtra("userName", dto.getUserName());
                        intent.putExtra("userId", dto.getUserId());
                        sendBroadcast(intent);
                        // Finishing the activity leads to onDestroy, which stops the refresh
                        // timer.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling prevents any further timer runs; a run already under way is not interrupted.
        if (upDataTimer != null) {
            upDataTimer.cancel();
        }
    }

    /**
     * Runs on the Timer's own background thread, not the main thread, and does nothing but issue
     * the guest request.
     */
    private class UpDataGuestLiveLinks extends TimerTask {

        @Override
        public void run() {
            getAnchorLiveLinks();
        }
    }

    //连麦嘉宾
    class LinksHolder extends BaseViewHolder<LiveLinksDto> {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.btn_links)
        Button btnLinks;

        LinksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final LiveLinksDto data, int position) {
            GlideUtil.loadAvatarPicture(data.getUserAvatar(), ivAvatar);
            // Rows are numbered from 1, so position 0 shows "1".
            tvPosition.setText(String.valueOf(position + 1));
            tvName.setText(data.getUserName());
            tvLevel.setText(String.valueOf(data.getUserLevel()));
            btnLinks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole dto is passed, because startLiveLink needs its account and name
                    // for the broadcast as well as the user id for the request.
                    startLiveLink(data, data.getUserId());
                }
            });
        }
    }

    //管理员
    class AdminHolder extends BaseViewHolder<ManageDto> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.tv_level)
        TextView tvLevel;

        AdminHolder(View itemView) {
            super(itemView);
            // Fills the six view fields that build writes to on every bind.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final ManageDto data, final int position) {
            GlideUtil.loadAvatarPicture(data.getAvatar(), ivAvatar);
            tvName.setText(data.getNickName());
            // A sex of 1 shows the boy icon; any other value, including 0, shows the girl icon.
            ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            tvSignature.setText(data.getSignature());
            tvLevel.setText(String.valueOf(data.getLevel()));
            // The listener is replaced on every bind, so it carries the position and user id of
            // the row currently shown.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delManage(position, data.getUserId());
                }
            });
        }
    }

    //黑名单
    class BlackHolder extends BaseViewHolder<LiveBlackDto> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.tv_level)
        TextView tvLevel;

        BlackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final LiveBlackDto data, final int position) {
            GlideUtil.loadAvatarPicture(data.getAvatar(), ivAvatar);
            tvName.setText(data.getNickName());
            ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            tvSignature.setText(data.getSignature());
            tvLevel.setText(String.valueOf(data.getLevel()));
            // The shared layout's button is relabelled on each bind, so blacklist rows never show
            // the admin wording.
            btnCancel.setText("取消拉黑");
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blacklist rows are removed by uid, while admin rows use getUserId.
                    delBlackroom(position, data.getUid());
                }
            });
        }
    }

    //禁言
    class ShutupHolder extends BaseViewHolder<ShutupDto> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.tv_level)
        TextView tvLevel;

        ShutupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final ShutupDto data, final int position) {
            GlideUtil.loadAvatarPicture(data.getAvatar(), ivAvatar);
            tvName.setText(data.getNickName());
            ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            tvSignature.setText(data.getSignature());
            tvLevel.setText(String.valueOf(data.getLevel()));
            // Relabels the shared button for the muted list, as BlackHolder does for the
            // blacklist.
            btnCancel.setText("取消禁言");
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unmuting sends the row's uid and its bound position, which the list-wide
                    // notify in delShutup keeps current.
                    delShutup(position, data.getUid());
                }
            });
        }
    }
}
