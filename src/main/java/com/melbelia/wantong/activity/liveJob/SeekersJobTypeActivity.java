/*
 * A three-level job position picker: the left column lists top-level positions with a leading "全部"
 * entry, tapping one loads its children into the middle column, and tapping a middle entry loads
 * its children into the third column. The three adapters are the shared state, and each level's
 * request fills the next column to the right. A tap on a third-column row, or on "全部", returns the
 * chosen name under "result" and an id under "jobPositionId" with RESULT_OK, then closes the
 * screen.
 */
package com.melbelia.wantong.activity.liveJob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.WorkPosition;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;

import java.util.List;

/**
 * description:   工作类型
 */
public class SeekersJobTypeActivity extends BaseActivity {
    /**
     * Top-level positions, filled once by getIndustry with the synthetic "全部" entry first.
     */
    @BindView(R.id.lv_left)
    ListView lvLeft;
    /**
     * Children of the tapped left entry; replaced on each successful getIndustrySend response.
     */
    @BindView(R.id.lv_right)
    ListView lvRight;
    /**
     * Children of the tapped middle entry; only taps on this list end the activity with a position
     * result.
     */
    @BindView(R.id.lv_type)
    ListView lvType;

    /**
     * Made visible on the first left-column tap, when the second column starts being used.
     */
    @BindView(R.id.centre_line)
    View centreLine;
    /**
     * Made visible on the first middle-column tap, when the third column starts being used.
     */
    @BindView(R.id.right_line)
    View rightLine;
    private QuickAdapter<WorkPosition> leftAdapter;
    private QuickAdapter<WorkPosition> rightAdapter;
    private QuickAdapter<WorkPosition> typeAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.live_color));
        return R.layout.activity_seekers_job_type;
    }

    /**
     * Handles taps on the third column only: takes the row's name and id from typeAdapter by
     * position, hands both back to the caller and finishes.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = typeAdapter.getItem(position).getName();
            long id2 = typeAdapter.getItem(position).getId();
            Intent i = new Intent();
            i.putExtra("result", name);
            i.putExtra("jobPositionId", id2);
            setResult(RESULT_OK, i);
            finish();
        }
    };
    private String leftName, rightName;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("筛选");
        // Left and middle rows get click listeners on the row view itself inside convert, so their
        // taps are handled here rather than by a ListView item click listener.
        leftAdapter = new QuickAdapter<WorkPosition>(context, R.layout.item_job_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, WorkPosition item) {
                helper.<TextView>getView(R.id.tv_name).setText(item.getName());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The synthetic entry is recognised by its name, and the caller then
                        // receives id 0, not the entry's own -1.
                        if (item.getName().equals("全部")) {
                            Intent i = new Intent();
                            i.putExtra("result", "全部");
                            i.putExtra("jobPositionId", 0);
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            // Any other entry loads its children into the middle column, keyed by
                            // this entry's id.
                            getIndustrySend(item.getId());
                            leftName = item.getName();
                        }
                    }
                });
            }
        };
        rightAdapter = new QuickAdapter<WorkPosition>(context, R.layout.item_job_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, WorkPosition item) {
                helper.<TextView>getView(R.id.tv_name).setText(item.getName());
                rightName = item.getName();
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads this entry's children into the third column.
                        getIndustryThird(item.getId());
                        rightName = item.getName();
                    }
                });
            }
        };
        typeAdapter = new QuickAdapter<WorkPosition>(context, R.layout.item_job_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, WorkPosition position) {
                helper.<TextView>getView(R.id.tv_name).setText(position.getName());
            }
        };
        lvLeft.setAdapter(leftAdapter);
        lvRight.setAdapter(rightAdapter);
        lvType.setAdapter(typeAdapter);
        // Only the third column uses an item click listener, because its rows set no click
        // listener of their own.
        lvType.setOnItemClickListener(onItemClickListener);
        // Starts the chain by loading the top level.
        getIndustry();
    }

    private void getIndustry() {
        Http.http.createApi(UserApi.class)
                .workLevelPositonList()
                .compose(this.<List<WorkPosition>>applySchedulers())
                .subscribe(new RequestCallBack<List<WorkPosition>>() {
                    @Override
                    public void success(List<WorkPosition> bean) {
                        // Built locally with id -1 and level -1 and added before the server list,
                        // so it is always the first left row.
                        WorkPosition position = new WorkPosition();
                        position.setId(-1L);
                        position.setLevel(-1);
                        position.setName("全部");
                        leftAdapter.add(position);
                        // Nothing clears leftAdapter first, so each success appends; init is the
                        // only caller.
                        leftAdapter.addAll(bean);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void getIndustrySend(long id) {
        // The middle column is emptied only when its response arrives, so after a failure the
        // previous middle entries stay on screen.
        centreLine.setVisibility(View.VISIBLE);
        // The third column is cleared at once, so children of an earlier middle choice never stay
        // beside a new left choice.
        typeAdapter.clear();
        Http.http.createApi(UserApi.class)
                .workLevelPositonList(id)
                .compose(this.<List<WorkPosition>>applySchedulers())
                .subscribe(new RequestCallBack<List<WorkPosition>>() {
                    @Override
                    public void success(List<WorkPosition> bean) {
                        // Clearing before adding makes a repeated tap replace the column rather
                        // than append to it.
                        rightAdapter.clear();
                        rightAdapter.addAll(bean);
                        rightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void getIndustryThird(long id) {
        // Unlike getIndustrySend, the third column is cleared only on success, so a failed request
        // leaves the previous third-level items showing.
        rightLine.setVisibility(View.VISIBLE);
        Http.http.createApi(UserApi.class)
                .workLevelPositonList(id)
                .compose(this.<List<WorkPosition>>applySchedulers())
                .subscribe(new RequestCallBack<List<WorkPosition>>() {
                    @Override
                    public void success(List<WorkPosition> bean) {
                        typeAdapter.clear();
                        typeAdapter.addAll(bean);
                        typeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }
}
