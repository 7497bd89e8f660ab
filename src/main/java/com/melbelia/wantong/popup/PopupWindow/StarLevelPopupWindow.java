/*
 * Shows the hotel star levels as a single-choice list, reusing the popup_comment layout and
 * CommentAdapter over getData(). Clicking a row marks it, puts the row's name and id together with
 * this popup's position and type into a FilterResultBean, passes it to the listener and EventBus,
 * then dismisses the popup in the same click.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.CommentAdapter;
import com.melbelia.wantong.baen.BaseFilterBean;
import com.melbelia.wantong.baen.FilterResultBean;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.library.dto.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  酒店星级
 */

public class StarLevelPopupWindow extends BasePopupWindow {
    private RecyclerView rv_content;

    public StarLevelPopupWindow(Context context, List data, int currentCall, int position, OnFilterToViewListener onFilterToViewListener) {
        super(context, data, currentCall, position, onFilterToViewListener);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_comment, null, false);
        rv_content = (RecyclerView) view.findViewById(R.id.rv_content);
        initAdapter();
        return view;
    }

    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_content.setLayoutManager(layoutManager);
        // The click handler casts getData() elements to BaseFilterBean by adapter position, so the
        // list must hold only such rows.
        CommentAdapter commentAdapter = new CommentAdapter(getData());
        rv_content.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                commentAdapter.setSelected(position);
                adapter.notifyDataSetChanged();
                String itemName=  ((BaseFilterBean) getData().get(position)).getItemName();
                FilterResultBean resultBean = new FilterResultBean();
                resultBean.setPopupIndex(getPosition());
                resultBean.setPopupType(getFilterType());
                resultBean.setName(itemName);
                resultBean.setItemId(  ((BaseFilterBean) getData().get(position)).getId());
                // Order is listener, then EventBus, then dismiss().
                getOnFilterToViewListener().onFilterToView(resultBean);
                EventBus.getDefault().post(new MessageEvent(EventBusConst.FILTER_POPUWINDOW, resultBean));
                dismiss();
            }
        });
    }

    /**
     * Empty here, so no star level is preselected by this method.
     */
    @Override
    public void initSelectData() {

    }
}
