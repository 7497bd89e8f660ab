/*
 * Shows the user's collected items as a paged, pull-to-refresh list with an edit mode for batch
 * deletion. getData fetches one page using refreshLayout's pageNumber and pageSize and appends the
 * results to the adapter. The refresh and reload listeners reset or advance that page number
 * before calling getData. The right title button toggles edit mode, kept in its view tag, which
 * shows a bottom bar holding the select-all box and the delete button. Delete joins the selected
 * goods ids with commas and passes them, with the matching items, to deleteItem, which removes
 * them locally only after the server call succeeds.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.adapter.CollectionAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyCollectionDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    public static void openActivity(BaseActivity context, String msg) {
        context.startActivity(null, MineCollectionActivity.class);
    }

    /**
     * Tracks whether the last cb_check click selected every item; the adapter's onClickSelectAll
     * callback resets it to false, so the next click selects all again.
     */
    private boolean isSelectAll = false;
    /**
     * The same list instance is handed to the adapter in init, so positions the adapter records
     * are visible here without copying.
     */
    private List<Integer> checkPos = new ArrayList<>();
    private int pageSize = 10, pageNum = 1;
    private List<MyCollectionDto> strings;
    private CollectionAdapter collectionAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的收藏");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // Edit mode starts off, with the button disabled and half transparent; getData enables it
        // only once a page with items arrives, so edit mode cannot be entered on an empty list.
        tvRight.setTag(false);
        tvRight.setClickable(false);
        tvRight.setAlpha(0.5f);
        strings = new ArrayList<>();
        collectionAdapter = new CollectionAdapter(context);
        collectionAdapter.setCheckPos(checkPos);
        listView.setAdapter(collectionAdapter);
        getData();
    }

    private void getData() {
        // A pull gesture already shows the refresh spinner, so the full-screen loading tip appears
        // only when no refresh is in progress, as on the first load or a reload.
        if (!refreshLayout.isRefreshing()) {
            tipLayout.showLoading();
        }
        // Page number and size are read from refreshLayout, which the refresh listeners change
        // just before calling this method.
        Http.http.createApi(UserApi.class).getColloection(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<MyCollectionDto>>applySchedulers()).subscribe(new RequestCallBack<List<MyCollectionDto>>() {
            @Override
            public void success(List<MyCollectionDto> list) {
                tipLayout.showContent();
                // onLoad receives the number of items returned; the fail branch passes -1 instead.
                refreshLayout.onLoad(list.size());
                if (list.size() != 0) {
                    tvRight.setClickable(true);
                    tvRight.setAlpha(1f);
                    // Each new item is set to unselected before it is appended, so batch delete in
                    // onClick picks up only items the user has checked.
                    for (MyCollectionDto myCollectionDto : list) {
                        myCollectionDto.setSelectedStatus(false);
                    }
                    // addAll appends, so pages accumulate; only pull-down and reload clear the
                    // list first.
                    collectionAdapter.addAll(list);
                } else {
                    // An empty page after a pull-up keeps the earlier pages, so the edit button is
                    // disabled only if nothing at all is loaded.
                    collectionAdapter.notifyDataSetChanged();
                    if (collectionAdapter.getDataList().size() == 0) {
                        tvRight.setAlpha(0.5f);
                        tvRight.setClickable(false);
                    }
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                // On failure the refresh spinner is stopped and the error tip is shown, and the
                // edit button is disabled even if earlier pages are still in the list.
                refreshLayout.setRefreshing(false);
                tipLayout.showNetError();
                refreshLayout.onLoad(-1);
                tvRight.setAlpha(0.5f);
                tvRight.setClickable(false);
                showToast(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        collectionAdapter.setUnSelectAllListener(new CollectionAdapter.AdpterListener() {
            @Override
            public void onClickSelectAll() {
                cbCheck.setChecked(false);
                isSelectAll = false;
            }

            @Override
            public void onDeleteItem(int position) {
                // A single-item delete sends one goods id plus a one-item list, so deleteItem can
                // remove that exact object after success.
                String ids = collectionAdapter.getDataList().get(position).getGoodsId();
                List<MyCollectionDto> lists = new ArrayList<>();
                lists.add(collectionAdapter.getDataList().get(position));
                deleteItem(ids,lists);

            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 and clears the list before fetching, so the new
                // first page replaces the old data instead of being appended to it.
                refreshLayout.pageNumber = 1;
                collectionAdapter.getDataList().clear();
                getData();

            }

            @Override
            public void onPullUpToRefresh() {
                // Pull-up requests the next page, and its items are appended after the current
                // ones.
                refreshLayout.pageNumber++;
                getData();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload clears the list but keeps the current refreshLayout.pageNumber.
                collectionAdapter.getDataList().clear();
                getData();
            }
        });
    }


    /**
     * strs holds one goods id or several comma-separated ids. Items are removed from the adapter
     * list with List.remove(Object) only in success; when the list becomes empty the bottom bar is
     * hidden and the edit button disabled, while its tag is left unchanged.
     */
    private void deleteItem(String strs,final List<MyCollectionDto> myCollectionDtos) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).deleteColloection(strs).compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        showToast("删除成功");
                        for (MyCollectionDto dto : myCollectionDtos) {
                            collectionAdapter.getDataList().remove(dto);
                        }
                        if (collectionAdapter.getDataList().size() == 0) {
                            llBottom.setVisibility(View.GONE);
                            tvRight.setAlpha(0.5f);
                            tvRight.setClickable(false);
                        }
                        collectionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // On failure the list stays unchanged and only the server message is
                        // shown.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @OnClick({R.id.tv_right, R.id.cb_check, R.id.tv_dele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // the tag of tvRight holds the edit mode flag
                tvRight.setTag(!(Boolean) tvRight.getTag());
                if ((Boolean) tvRight.getTag()) {
                    tvRight.setText("完成");
                } else {
                    tvRight.setText("编辑");
                }
                boolean isEdit = (Boolean) tvRight.getTag();
                // The adapter gets the new mode, and the bottom bar with select-all and delete is
                // shown only while editing.
                collectionAdapter.setEditStatus(isEdit);
                if (isEdit) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_check:
                // The checkbox flips every loaded item together. With isSelectAll false, all items
                // become selected and isSelectAll becomes true; the next click clears them all.
                if (!isSelectAll) {
                    for (MyCollectionDto dto : collectionAdapter.getDataList()) {
                        dto.setSelectedStatus(true);
                    }
                } else {
                    for (MyCollectionDto dto : collectionAdapter.getDataList()) {
                        dto.setSelectedStatus(false);
                    }
                }
                isSelectAll = !isSelectAll;
                collectionAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_dele:
                // isFirst puts commas only between ids. For example, three selected items with ids
                // 12, 15 and 20 give "12,15,20", with the same three objects collected for local
                // removal.
                StringBuilder strs = new StringBuilder("");
                boolean isFirst = true;
                List<MyCollectionDto> myCollectionDtos = new ArrayList<>();
                for (MyCollectionDto dto : collectionAdapter.getDataList()) {
                    if (dto.isSelectedStatus()) {
                        if (!isFirst) {
                            strs.append(",");
                        }
                        strs.append(dto.getGoodsId());
                        myCollectionDtos.add(dto);
                        isFirst = false;
                    }
                }
                String ss = strs.toString();
                // No request is sent when nothing is selected.
                if (!ss.isEmpty()) {
                    deleteItem(ss,myCollectionDtos);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, results 200 and 201 both remove the item at the returned position,
        // and a missing extra (-1) removes nothing. Only 201 also turns edit mode off and disables
        // the button when the list empties.
        if (requestCode == 100) {
            if (resultCode == 200) {
                int position = data.getIntExtra("position",-1);
                if (position!=-1){
                    collectionAdapter.getDataList().remove(position);
                    collectionAdapter.notifyDataSetChanged();
                }
            }else if (resultCode == 201){
                int position = data.getIntExtra("position",-1);
                if (position!=-1){
                    collectionAdapter.getDataList().remove(position);
                    collectionAdapter.notifyDataSetChanged();
                    if (collectionAdapter.getDataList().size() == 0){
                        tvRight.setTag(false);
                        tvRight.setClickable(false);
                        tvRight.setAlpha(0.5f);
                    }
                }
            }
        }
    }
}
