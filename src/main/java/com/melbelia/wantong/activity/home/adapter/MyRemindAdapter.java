/*
 * Feeds a list of reminder groups, each holding a goods list that may be null, into an
 * ExpandableListView and reports button and row taps through a CallBack. The adapter owns its
 * list. clear and addAll change it and then call notifyDataSetChanged, whose override re-expands
 * every group after each refresh, while the group click listener set in the constructor consumes
 * header taps. getChildView may receive a recycled row, so it resets every text, image and
 * listener on each call. Items are identified by position, so the callbacks receive indexes that
 * are valid only against the data as it stood when the row was drawn.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.MyRemindDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提醒：每组是一个秒杀场次，组一直展开。活动已开始（activityStatus 20）的商品按钮是“马上抢”，
 * 其余是“取消提醒”；点整项也去抢购。
 */
public class MyRemindAdapter extends BaseExpandableListAdapter {
    /**
     * Compared for exact equality, so any other status value, including an unknown one, gets the
     * cancel-reminder behaviour.
     */
    private static final int ACTIVITY_START = 20;
    private Context context;
    private ExpandableListView listView;
    /**
     * getData returns this list itself, so a caller that changes it must call notifyDataSetChanged
     * for the view and the group expansion to catch up.
     */
    private List<MyRemindDto> data = new ArrayList<>();
    /**
     * Null until setCallBack is called; until then the listeners below ignore taps.
     */
    private CallBack callBack;

    public MyRemindAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        this.listView = listView;
        // Returning true consumes every group header click, so ExpandableListView never toggles a
        // group. Together with the re-expansion in notifyDataSetChanged, this keeps every
        // session's goods visible.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    public List<MyRemindDto> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so call clear first to reload. A null list throws from
     * ArrayList.addAll before the view is notified.
     */
    public void addAll(List<MyRemindDto> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (int i = 0; i < data.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A session whose goods list is null counts as having no children and shows only its
        // header.
        List<MyRemindDto.Info> infos = data.get(groupPosition).getSeckillGoodsInfo();
        return infos == null ? 0 : infos.size();
    }

    @Override
    public MyRemindDto getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public MyRemindDto.Info getChild(int groupPosition, int childPosition) {
        // Relies on being called only for positions below getChildrenCount, which is 0 when the
        // goods list is null.
        return data.get(groupPosition).getSeckillGoodsInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list view cannot follow an
        // item across data changes. Child ids repeat across groups; for example, the first child
        // of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached, because the list
            // view attaches it. A recycled view skips inflation and only has its text reset.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_remind_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_screenings)).setText(getGroup(groupPosition).getScreeningsName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_remind, parent, false);
        }
        MyRemindDto.Info info = getChild(groupPosition, childPosition);
        // Every field and listener is set on each call because convertView may come from another
        // row. Skipping any of them would leave that row's content or click behaviour in place.
        GlideUtil.loadPicture(info.getGoodsImage(), (ImageView) convertView.findViewById(R.id.iv_picture));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(String.format("¥%1$s", StringUtil.to2Decimal(info.getActivityPrice())));
        TextView tvOldPrice = (TextView) convertView.findViewById(R.id.tv_price_old);
        tvOldPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(info.getGoodsPrcie())));
        // setFlags replaces the paint's flags rather than adding to them, so the old price keeps
        // exactly strikethrough plus anti-aliasing, and repeating it on a recycled view changes
        // nothing.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Computed at each bind and captured as final, so the listener acts on the status the row
        // had when it was drawn, not on later data.
        final boolean started = info.getActivityStatus() == ACTIVITY_START;
        TextView btnGrab = (TextView) convertView.findViewById(R.id.btn_grab);
        btnGrab.setText(started ? "马上抢" : "取消提醒");
        btnGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack == null) return;
                if (started) {
                    callBack.onClickGrab(groupPosition, childPosition);
                } else {
                    callBack.onClickCancelRemind(groupPosition, childPosition);
                }
            }
        });
        // The whole-row listener ignores the status, so a tap outside the button on a row that has
        // not started still reports a grab.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onClickGrab(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as selectable; the taps that reach the caller come through the
        // listeners set in getChildView.
        return true;
    }

    /**
     * Both methods receive positions into getData's list and into that group's goods list, valid
     * only while the data has not changed since the row was drawn.
     */
    public interface CallBack {
        void onClickGrab(int groupPosition, int childPosition);

        void onClickCancelRemind(int groupPosition, int childPosition);
    }
}
