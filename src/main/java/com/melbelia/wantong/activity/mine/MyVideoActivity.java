/*
 * Lists the current user's uploaded videos in a three-column grid, fetched once in init with a
 * single request. Tapping a cell opens MediaPlayActivity with the whole list and the tapped index.
 * Tapping a cell's delete control opens a reusable confirm dialog. The dialog records the row in
 * currentPosition and, on confirm, calls deleteMyVideos, which removes that row on success.
 * videoListBeans is the adapter's backing list, so it is edited in place and followed by
 * notifyDataSetChanged.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.adapter.MyVideoAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.bokecc.play.MediaPlayActivity;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的视频
 */
public class MyVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recy_my_video)
    RecyclerView recyMyVideo;

    GridLayoutManager gridLayoutManager;

    MyVideoAdapter myVideoAdapter;
    List<VideoListBean> videoListBeans;

    BaseDialog logOutDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的视频");
        // Three columns, matching the column count given to RecyclerItemDecoration.
        gridLayoutManager=new GridLayoutManager(context,3);
        recyMyVideo.addItemDecoration(new RecyclerItemDecoration(10,3));
        recyMyVideo.setLayoutManager(gridLayoutManager);
        videoListBeans=new ArrayList<>();
        myVideoAdapter=new MyVideoAdapter(videoListBeans,R.layout.item_my_video);
        recyMyVideo.setAdapter(myVideoAdapter);

        myVideoAdapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                Intent intent = new Intent(context, MediaPlayActivity.class);
                Bundle bundle = new Bundle();
                // The player receives every loaded entry plus the tapped position, so it can start
                // at the chosen video.
                bundle.putSerializable("list", (Serializable) videoListBeans);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        getMyVideos();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Entries that are null in the backing list are ignored, so no dialog opens for them.
        myVideoAdapter.setOnItemDeleteListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                if (videoListBeans.get(position) == null) {
                    return;
                }
                // The dialog is built once and its confirm listener reads this field, not a
                // captured position, so each later confirm acts on the most recently tapped row.
                currentPosition = position;
                // Created lazily on the first delete and reused afterwards; only show is called on
                // later taps.
                if (logOutDialog == null) {
                    logOutDialog = new BaseDialog(context, R.layout.dialog_base_tip);
                    logOutDialog.setCancelClickListener(R.id.btn_cancel);
                    logOutDialog.setText(R.id.tv_content, "确认删除该视频？");
                    logOutDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMyVideos(videoListBeans.get(currentPosition).getVideoId(), currentPosition);
                            logOutDialog.dismiss();

                        }
                    });
                }
                logOutDialog.show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activty_my_video;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * 获取我的视频列表
     */
    private void getMyVideos() {
        // Always asks for page 1 with up to 99 entries and empty title and tag filters; there is
        // no paging.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("pageNumber", String.valueOf(1));
        maps.put("pageSize", String.valueOf(99));
        maps.put("title", "");
        maps.put("tag", "");
        Http.http.createApi(UserApi.class).getMyVideos(maps)
                .compose(this.<List<VideoListBean>>applySchedulers())
                .subscribe(new RequestCallBack<List<VideoListBean>>() {
                    @Override
                    public void success(List<VideoListBean> result) {
                        // A null result leaves the current list untouched. Otherwise the list is
                        // replaced in place so the adapter keeps the same backing list.
                        if (result == null){
                            ToastUtil.showToast(context,"没有更多数据");
                        }else {
                            videoListBeans.clear();
                            videoListBeans.addAll(result);
                            myVideoAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });


    }

    /**
     * Stays -1 until the first delete tap sets it.
     */
    int currentPosition=-1;
    /**
     * 删除视频
     */
    private void deleteMyVideos(String videoId, final int position) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("videoId", videoId);
        // The row object is taken before the request, so the later removal goes by object, not by
        // index.
        final VideoListBean target = videoListBeans.get(position);

        Http.http.createApi(UserApi.class).deleteMyVideos(maps)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        // Only a non-null result with a status other than 1 counts as failure; a
                        // null result is treated as a successful delete.
                        if (result!=null&&result.getStatus()!=1){
                            showToast("删除失败");
                        }else {
                            showToast("删除成功");
                            // target is the row that was current when delete was confirmed.
                            // The row is removed from the backing list and then the adapter is
                            // refreshed.
                            videoListBeans.remove(target);
                            myVideoAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }


    /**
     * Adds the same spacing around every grid item. The vertical gap between rows is bottom plus
     * top, twice the horizontal gap between columns.
     */
    public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {


        private int itemSpace;
        private int itemNum;

        public RecyclerItemDecoration(int itemSpace, int itemNum) {
            this.itemSpace = itemSpace;
            this.itemNum = itemNum;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // With itemSpace 10, each item gets top 10, bottom 10 and left and right 5, so
            // adjacent columns are 10 apart and adjacent rows 20 apart.
            outRect.bottom = itemSpace;
            // Integer division drops the remainder; an itemSpace of 11 gives 5 on each side.
            outRect.left = itemSpace / 2;
            outRect.right = itemSpace / 2;
            outRect.top=itemSpace;
        }
    }
}
