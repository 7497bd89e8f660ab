/*
 * Single-list picker for evaluation filters that commits on one tap. Rows from getData() are shown
 * through CommentAdapter. A tap highlights the row and builds a result bean with the popup index,
 * filter type and item name. The bean goes to the listener and to EventBus, and the popup closes.
 * The select and refresh hooks do nothing.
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

public class EvalutePopupWindow extends BasePopupWindow {
    private RecyclerView rv_content;

    public EvalutePopupWindow(Context context, List data, int position, int filterType,
                               OnFilterToViewListener onFilterToViewListener) {
        super(context, data, position, filterType, onFilterToViewListener);
    }

    @Override
    public View initView() {
        View root =
                LayoutInflater.from(getContext()).inflate(R.layout.popup_comment, null,
                        false);
        rv_content=root.findViewById(R.id.rv_content);
        initAdapter();
        return root;
    }

    private void initAdapter()
    {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        rv_content.setLayoutManager(layoutManager);
        CommentAdapter commentAdapter=new CommentAdapter(getData());
        rv_content.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
      {
          // The highlight is stored in the adapter before dismissal, so the tapped position stays
          // selected for the adapter's next display.
          commentAdapter.setSelected(position);
          adapter.notifyDataSetChanged();

          // Only the tapped item's name is carried in the result. No item id is set, unlike in the
          // distance popup.
          String name = ((BaseFilterBean) getData().get(position)).getItemName();
          FilterResultBean result = new FilterResultBean();
          result.setPopupIndex(getPosition());
          result.setPopupType(getFilterType());
          result.setName(name);

          // The listener is notified before the EventBus post and before dismiss, and both receive
          // the same bean instance.
          getOnFilterToViewListener().onFilterToView(result);

          EventBus.getDefault().post(new MessageEvent(EventBusConst.FILTER_POPUWINDOW, result));

                dismiss();

            }
        });

    }

    /**
     * Left empty, so selection state comes only from the adapter's last tapped position.
     */
    @Override
    public void initSelectData() {

    }

    @Override
    public void refreshData() {

    }
}
