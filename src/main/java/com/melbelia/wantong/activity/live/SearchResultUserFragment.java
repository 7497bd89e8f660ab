/*
 * Shows the users matching a search keyword in a paged list and lets the viewer follow or unfollow
 * each one in place. init reads the keyword from the fragment arguments and builds a
 * VirtualLayoutManager and DelegateAdapter chain around one LiveCommonListAdapter. getData then
 * fetches the page held in refreshLayout.pageNumber and either replaces or extends that adapter's
 * items. Resume, the reload button and pull-down reset pageNumber to 1 before calling getData,
 * while pull-up increments it, so pageNumber is the shared state that decides whether a response
 * clears the list. The follow toggles change an item's isFollow flag only after the server call
 * succeeds.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveCommonListAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.LiveSearchUserDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.LinkedList;
import java.util.List;

public class SearchResultUserFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Only ever holds adapter; getData passes it to setAdapters again after each successful load.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private LiveCommonListAdapter<LiveSearchUserDto> adapter;
    /**
     * Sent as the search term; stays null when there are no arguments, as with getInstance.
     */
    private String content;

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_noreflesh;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            content = getArguments().getString("keyWord");
        }
        // Creates adapter, which initListener dereferences, so this has to run before the
        // listeners are attached.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the fragment reloads the list from page 1.
        refreshLayout.pageNumber = 1;
        getData();
    }

    private void initAdapter() {
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        adapter = new LiveCommonListAdapter<>(context, 2);
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);
    }

    private void getData() {
        // The overlay stays up for the whole request; both callbacks call showContent to remove
        // it.
        tipLayout.showLoadingTransparent();
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        Http.http.createApi(LiveApi.class)
                .getSearchUserResult(content, refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveSearchUserDto>>() {
                    @Override
                    public void success(List<LiveSearchUserDto> liveSearchUserDtos) {
                        // Page 1 replaces the list and later pages append: a pull-down sets
                        // pageNumber to 1, so old rows are cleared, while a pull-up to page 3
                        // keeps pages 1 and 2 and adds the new rows after them.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(liveSearchUserDtos);
                        delegateAdapter.setAdapters(adapters);
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                        // Reports the number of rows received to the refresh layout; fail reports
                        // -1 in its place.
                        refreshLayout.onLoad(liveSearchUserDtos.size());
                    }

                    @Override
                    public void fail(int error, String msg) {
                        refreshLayout.onLoad(-1);
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        // isFollow 1 means already followed and leads to cancelFollow; any other value leads to
        // followUser. For example, an item with isFollow 2 is followed and then flips to 1.
        adapter.setOnClickLikeIcon(new LiveCommonListAdapter.OnClickLikeIcon() {
            @Override
            public void onClick(int position) {
                LiveSearchUserDto dto = adapter.getItem(position);
                if (dto.getIsFollow() == 1) {
                    cancelFollow(dto.getUid(), position);
                } else {
                    followUser(dto.getUid(), position);
                }
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // With pageNumber now 2, getData asks for the second block of pageSize results and
                // appends it.
                refreshLayout.pageNumber++;
                getData();
            }
        });
    }

    /**
     * On success, marks the item at position as followed and redraws the list; on failure only the
     * message is shown and the item is left unchanged.
     */
    private void followUser(String uid, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .followUser(uid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        showToast("关注成功");
                        adapter.getItem(position).setIsFollow(1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Counterpart of followUser: success sets isFollow to 2, which the click handler treats as not
     * followed.
     */
    private void cancelFollow(String uid, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .delFollow(uid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        showToast("取消关注成功");
                        adapter.getItem(position).setIsFollow(2);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Returns a fragment without arguments, so content stays null unless the caller supplies a
     * Bundle with a keyWord entry.
     */
    public static SearchResultUserFragment getInstance() {
        return new SearchResultUserFragment();
    }
}
