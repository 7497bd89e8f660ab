/*
 * Shows a two-level filter popup: a left list of section titles and a three-column grid of section
 * rows, both built from the SecitonBean list in getData(). initAdapter() derives the left entries
 * from the header rows and stores each header's row index. A left click marks that row and scrolls
 * the grid there through smoothMoveToPosition(), which works with mShouldScroll, mToPosition and
 * the scroll listener to finish long scrolls in two steps. Grid clicks mark rows in FilterAdapter,
 * and the done button groups the chosen item titles into a map, reports it and dismisses.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.FilterAdapter;
import com.melbelia.wantong.activity.home.adapter.FilterLeftAdapter;
import com.melbelia.wantong.baen.FilterLeftBean;
import com.melbelia.wantong.baen.FilterResultBean;
import com.melbelia.wantong.baen.SecitonBean;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.melbelia.wantong.widgets.GridSectionAverageGapItemDecoration;
import com.library.dto.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:筛选条件  两级
 */

public class FilterPopupWindow extends BasePopupWindow implements View.OnClickListener{

    private RecyclerView rv_content;
    private RecyclerView rv_left;
    private TextView tv_complete;
    private TextView tv_reset;
    private FilterAdapter filterAdapter;
    private FilterLeftAdapter filterLeftAdapter;
    /**
     * One entry per header row, holding its title and its index in getData(); left position i maps
     * to leftBeans.get(i), and complete() uses the same i as the key matched against an item's
     * parentId.
     */
    private List<FilterLeftBean> leftBeans;
    private boolean mShouldScroll;//滚动停止后是否还需继续滚动到目标项
    private int mToPosition;//目标项


    public FilterPopupWindow(Context context, List data, int currentCall, int position, OnFilterToViewListener onFilterToViewListener) {
        super(context, data, currentCall, position, onFilterToViewListener);
    }

    @Override
    public void refreshData() {

    }
    private int firstPosition = 0;
    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_filter, null, false);
        rv_content = view.findViewById(R.id.rv_content);
        rv_left = view.findViewById(R.id.rv_left);
        tv_complete = view.findViewById(R.id.tv_complete);
        tv_reset = view.findViewById(R.id.tv_reset);
        initAdapter();
        return view;
    }
    private void initAdapter(){
        rv_content.setLayoutManager(new GridLayoutManager(mContext,3));
     rv_content.addItemDecoration(new GridSectionAverageGapItemDecoration(mContext,10,10,20,15));
        // The click handler and complete() read getData() by grid adapter position, so this
        // adapter has to show that list row for row.
        filterAdapter = new FilterAdapter(R.layout.filter_item_child,R.layout.filter_header,getData());

        rv_content.setAdapter(filterAdapter);
        int count = getData().size();
        leftBeans = new ArrayList<>();
        // Collects only header rows, in order; for example rows [header "A", item, item, header
        // "B", item] give left entries ("A", 0) and ("B", 3).
        for (int i = 0; i < count; i++) {
            SecitonBean secitonBean = (SecitonBean) getData().get(i);
            if(secitonBean.isHeader){
                FilterLeftBean leftBean = new FilterLeftBean();
                leftBean.setTitle(secitonBean.header);
                leftBean.setPosition(i);
                leftBeans.add(leftBean);
            }
        }
        rv_left.setLayoutManager(new LinearLayoutManager(mContext));
        filterLeftAdapter = new FilterLeftAdapter(leftBeans);
        rv_left.setAdapter(filterLeftAdapter);
        initListner();
    }

    private void initListner(){
       tv_complete.setOnClickListener(this);
       tv_reset.setOnClickListener(this);

        // Second step of a scroll to a target below the visible rows: when the flag is set, the
        // next scroll state change clears it and calls smoothMoveToPosition() again, which now
        // finds the target on screen and lifts it to the top.
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rv_content, mToPosition);
                }
            }
        });
        filterLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                firstPosition = position;
                // Turns the left position into the header's row index in the grid; both adapters
                // are refreshed before the scroll starts.
                int indexPosition = leftBeans.get(position).getPosition();
                filterLeftAdapter.setSelected(position);
                filterAdapter.setSelected(indexPosition);
                filterAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                smoothMoveToPosition(rv_content,indexPosition);

            }
        });
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecitonBean bean = (SecitonBean) getData().get(position);
                if(bean.isHeader){
                    Toast.makeText(mContext,  bean.header, Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(mContext,  bean.t.getTitle(), Toast.LENGTH_LONG).show();
                }
                // Header rows can be marked here too; complete() drops them, so only item rows
                // become filter values.
                filterAdapter.setSelected(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Scrolls so the row at position ends at the top of the list; the layout positions of the
     * first and last attached children give the visible range, and the three branches handle a
     * target above, inside or below it.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {

        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));

        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));



        if (position < firstItem) {

            mRecyclerView.smoothScrollToPosition(position);

        } else if (position <= lastItem) {

            // Index of the target among attached children; with rows 4 to 12 visible and target 7
            // this is child 3, whose top offset is the distance to scroll.
            int movePosition = position - firstItem;

            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {

                int top = mRecyclerView.getChildAt(movePosition).getTop();

                mRecyclerView.smoothScrollBy(0, top);

            }

        } else {

            // smoothScrollToPosition brings a row from below only to the bottom edge, so the
            // target and flag are kept for the scroll listener to finish the alignment.
            mRecyclerView.smoothScrollToPosition(position);

            mToPosition = position;

            mShouldScroll = true;

        }
    }

    @Override
    public void initSelectData() {
        // Marks row 0 in the grid and entry 0 on the left; row 0 counts in complete() only if it
        // is not a header.
        filterAdapter.setSelected(0);
        filterAdapter.notifyDataSetChanged();
        filterLeftAdapter.setSelected(0);
        filterLeftAdapter.notifyDataSetChanged();
    }

    /**
     * Keys marked true in the grid selection are looked up in getData(), header rows are dropped,
     * and the remaining titles are grouped by parentId.
     */
    private void complete(){
        HashMap<Integer, List<String>> map = new HashMap<>();
        HashMap<Integer, Boolean> selected = filterAdapter.getSelected();
        List<SecitonBean> seciton = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> stringBooleanEntry : selected.entrySet()) {
            if(stringBooleanEntry.getValue()){
                SecitonBean secitonBean = (SecitonBean) getData().get(stringBooleanEntry.getKey());
                if(!secitonBean.isHeader){
                    seciton.add(secitonBean);
                }
            }
        }

        // Each left index gets a list, empty if nothing matches, and items whose parentId is not a
        // left index are left out; selected items (parentId 0, "X") and (1, "Y") give {0:[X],
        // 1:[Y]}. With nothing selected the map stays empty.
        if(seciton.size()>0){
            for (int i = 0; i < leftBeans.size(); i++) {
                List<String> stringList = new ArrayList<>();
                for (int j = 0; j < seciton.size(); j++) {
                    SecitonBean bean = seciton.get(j);
                    if(i == bean.t.getParentId()){
                        stringList.add(bean.t.getTitle());
                    }
                }
                map.put(i,stringList);
            }
        }
        FilterResultBean resultBean = new FilterResultBean();
        resultBean.setPopupIndex(getPosition());
        resultBean.setPopupType(getFilterType());
        resultBean.setmSecondSelectedMap(map);
        getOnFilterToViewListener().onFilterToView(resultBean);
        // The same result goes to the listener given at construction and to EventBus subscribers
        // of FILTER_POPUWINDOW.
        EventBus.getDefault().post(new MessageEvent(EventBusConst.FILTER_POPUWINDOW, resultBean));

        dismiss();
    }
    /**
     * Clears only the grid selection; the left highlight is left as it is.
     */
    private void reset(){
        filterAdapter.clearSelected();
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_reset){
            reset();
        }else if(v.getId() == R.id.tv_complete){
            complete();

        }

    }
}
