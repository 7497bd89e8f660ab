/*
 * Single-list picker that applies its choice on one tap, with no confirm step. It inflates the
 * same layout and adapter as the comment popup. Tapping a row highlights it and builds a result
 * bean holding the popup index, filter type, item name and item id. The bean goes to the listener
 * and then to EventBus, and the popup closes. initSelectData and refreshData leave the list
 * untouched.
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
 * 距离
 */

public class DistancePopupWindow extends BasePopupWindow {
    private RecyclerView rv_content;

    public DistancePopupWindow(Context context, List data, int position, int filterType,
                               OnFilterToViewListener onFilterToViewListener) {
        super(context, data, position, filterType, onFilterToViewListener);
    }

    @Override
    public View initView() {
        View root =
                LayoutInflater.from(getContext()).inflate(R.layout.popup_comment, null,
                        false);
        rv_content = root.findViewById(R.id.rv_content);
        initAdapter();
        return root;
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_content.setLayoutManager(layoutManager);
        CommentAdapter commentAdapter = new CommentAdapter(getData());
        rv_content.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is applied even though the popup closes at the end of this
                // handler, so the adapter keeps the tapped position as its selection.
                commentAdapter.setSelected(position);
                adapter.notifyDataSetChanged();

                String name = ((BaseFilterBean) getData().get(position)).getItemName();
                FilterResultBean result = new FilterResultBean();
                result.setPopupIndex(getPosition());
                result.setPopupType(getFilterType());
                result.setName(name);
                // Unlike the evaluation and area popups, this one also sends the tapped item's id
                // along with its name.
                result.setItemId(((BaseFilterBean) getData().get(position)).getId());

                // The listener receives the bean first. The same object is then posted on
                // EventBus, so both receivers see identical data.
                getOnFilterToViewListener().onFilterToView(result);

                EventBus.getDefault().post(new MessageEvent(EventBusConst.FILTER_POPUWINDOW, result));

                dismiss();
            }
        });

    }

    @Override
    public void initSelectData() {

    }

    @Override
    public void refreshData() {

    }
}
