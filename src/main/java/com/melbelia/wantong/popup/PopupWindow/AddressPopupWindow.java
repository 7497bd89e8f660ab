/*
 * Three-column cascading area picker. The first column lists getData(). Clicking an entry fills
 * the second column with that entry's children, and clicking a second-level entry fills the third
 * column with its children, which is shown only when there are any. The chosen leaf name is kept
 * in the result field until the complete button reports it. The report goes to the listener and
 * also to EventBus, and then the popup closes. The reset button restores the initial highlights
 * and empties the result. initSelectData depends on the adapters built in initView, so initView
 * has to run first.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.AddressAdapter;
import com.melbelia.wantong.activity.home.adapter.AddressChildAdapter;
import com.melbelia.wantong.activity.home.adapter.AddressThirdLevelAdapter;
import com.melbelia.wantong.baen.BaseFilterBean;
import com.melbelia.wantong.baen.FilterAreaEntity;
import com.melbelia.wantong.baen.FilterResultBean;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.library.dto.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区
 */
public class AddressPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private RecyclerView rv_first;
    private RecyclerView rv_second;
    private RecyclerView rv_third;
    private AddressAdapter addressAdapter;
    private AddressChildAdapter addressChildAdapter;
    private AddressThirdLevelAdapter addressThirdLevelAdapter;
    /**
     * Second-level items of the currently highlighted first-level entry. Each first-level click
     * replaces it, and the second-level click handler indexes into it by position.
     */
    private List<FilterAreaEntity> childList;
    /**
     * Name of the last chosen leaf. It is set by a second-level click only when that item has no
     * children, or by any third-level click. It stays null until the first such pick and is
     * emptied by reset, so complete() can send null or an empty name.
     */
    private String result;

    private TextView tv_reset;
    private TextView tv_complete;
    /**
     * Third-level items currently shown; the third-level click handler reads the tapped name from
     * this list by position.
     */
    private List<BaseFilterBean> thirdList;
    /**
     * Divider that is always shown or hidden together with rv_third.
     */
    private View line;

    public AddressPopupWindow(Context context, List data,
                              int position, int filterType, OnFilterToViewListener
                                      onFilterToViewListener) {
        super(context, data, position, filterType, onFilterToViewListener);
    }

    /**
     * Views are bound before initAdapter, and adapters are created before initListner, because the
     * listeners are registered on the adapters that initAdapter builds.
     */
    @Override
    public View initView() {
        View root =
                LayoutInflater.from(getContext()).inflate(R.layout.popup_address, null, false);
        rv_first = root.findViewById(R.id.rv_first);
        rv_second = root.findViewById(R.id.rv_second);
        rv_third = root.findViewById(R.id.rv_third);
        line = root.findViewById(R.id.line);
        tv_complete = root.findViewById(R.id.tv_complete);
        tv_reset = root.findViewById(R.id.tv_reset);
        initAdapter();
        initListner();
        return root;
    }

    private void initAdapter() {

        // Both lists start empty, so the second and third columns render nothing until a
        // first-level entry is chosen.
        childList = new ArrayList<>();
        thirdList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_first.setLayoutManager(layoutManager);
        addressAdapter = new AddressAdapter(getData());
        rv_first.setAdapter(addressAdapter);
        addressChildAdapter = new AddressChildAdapter(childList);
        rv_second.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_second.setAdapter(addressChildAdapter);
        rv_third.setLayoutManager(new LinearLayoutManager(getContext()));
        addressThirdLevelAdapter = new AddressThirdLevelAdapter(thirdList);
        rv_third.setAdapter(addressThirdLevelAdapter);


    }

    private void initListner() {

        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                thirdList = null;
                addressAdapter.setSelected(position);//选中的索引
                childList = ((BaseFilterBean) getData().get(position)).getChildList();
                addressChildAdapter.setNewData(childList);
                addressChildAdapter.notifyDataSetChanged();
                addressAdapter.notifyDataSetChanged();
                // Only the first child is inspected, so childList must be non-empty here. For
                // example, if that child has 3 sub-items, second-level row 0 is highlighted and
                // the third column shows those 3 items. If it has none, no second-level row is
                // highlighted and the third column hides. Either way, result keeps its previous
                // value.
                thirdList = childList.get(0).getChildList();
                if (thirdList != null && thirdList.size() > 0) {
                    addressChildAdapter.setSelected(0);
                    rv_third.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    addressThirdLevelAdapter.setNewData(thirdList);
                    addressThirdLevelAdapter.notifyDataSetChanged();
                } else {
                    addressChildAdapter.setSelected(-1);
                    rv_third.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
        });
        addressChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The third column is hidden first and reappears only if the tapped item has
                // children. A childless item becomes the selection immediately. An item with
                // children leaves result unchanged until a third-level item is tapped.
                rv_third.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                addressChildAdapter.setSelected(position);
                addressChildAdapter.notifyDataSetChanged();
                thirdList = childList.get(position).getChildList();
                if (thirdList != null && thirdList.size() > 0) {
                    rv_third.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    addressThirdLevelAdapter.setNewData(thirdList);
                    addressThirdLevelAdapter.notifyDataSetChanged();
                } else {
                    result = childList.get(position).getItemName();
                }


            }
        });
        addressThirdLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a third-level item only records its name; the popup stays open until
                // complete is pressed.
                addressThirdLevelAdapter.setSelected(position);
                addressThirdLevelAdapter.notifyDataSetChanged();

                result = thirdList.get(position).getItemName();

            }
        });

    }

    @Override
    public void initSelectData() {
        // Restores the opening state: the first first-level entry is highlighted and its children
        // are listed with none selected. getData() must therefore hold at least one entry. The
        // third column's visibility and items are left as they were; only its highlight is
        // cleared.
        addressAdapter.setSelected(0);//选中的索引
        childList = ((BaseFilterBean) getData().get(0)).getChildList();
        addressChildAdapter.setNewData(childList);
        addressChildAdapter.setSelected(-1);
        addressChildAdapter.notifyDataSetChanged();

        addressAdapter.notifyDataSetChanged();

        addressThirdLevelAdapter.setSelected(-1);
        addressThirdLevelAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshData() {

    }

    /**
     * Sends the popup's position and filter type together with the current result name. No item id
     * is set here. The same bean goes to the listener first and is then posted on EventBus under
     * FILTER_POPUWINDOW, before the popup closes.
     */
    void complete() {
        FilterResultBean result = new FilterResultBean();
        result.setPopupIndex(getPosition());
        result.setPopupType(getFilterType());
        result.setName(this.result);
        getOnFilterToViewListener().onFilterToView(result);

        EventBus.getDefault().post(new MessageEvent(EventBusConst.FILTER_POPUWINDOW, result));

        dismiss();
    }

    /**
     * Highlights are reverted first, then result becomes an empty string rather than null, so a
     * later complete reports "".
     */
    void reset() {

        initSelectData();

        this.result = "";

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the complete and reset views have this click listener
        // attached.
        if (v.getId() == R.id.tv_complete)
            complete();
        else if (v.getId() == R.id.tv_reset) {
            reset();
        }

    }
}
