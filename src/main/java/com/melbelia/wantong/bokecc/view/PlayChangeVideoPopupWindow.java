/*
 * Popup listing the videos in TwoOneFragment.playVideoIds as numbered entries. The entry at
 * selectedPosition is drawn in the highlight colour and the others in white. refreshView rebuilds
 * the labels from the static array, and item clicks go to the listener installed by setItem. The
 * popup is focusable and closes on an outside touch.
 */
package com.melbelia.wantong.bokecc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.TwoOneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换视频的弹窗（高度与播放画面相同）：列出播放列表（TwoOneFragment.playVideoIds）里的视频，正在播放的高亮
 */
public class PlayChangeVideoPopupWindow extends PopupWindow {

    private final List<String> titles = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final ListView listView;
    /**
     * -1 highlights no row.
     */
    private int selectedPosition = -1;

    public PlayChangeVideoPopupWindow(Context context, int height) {
        super(context);
        listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // The colour is set on every getView because rows are recycled and keep old
                // colours.
                view.setTextColor(ContextCompat.getColor(getContext(),
                        position == selectedPosition ? R.color.av_change_text_select : android.R.color.white));
                return view;
            }
        };
        listView.setAdapter(adapter);
        refreshView();
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItem(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Only stores the index; rows show it after the next refreshView or redraw.
     */
    public PlayChangeVideoPopupWindow setSelectedPosition(int position) {
        selectedPosition = position;
        return this;
    }

    /**
     * 按当前播放列表和选中项刷新
     */
    public void refreshView() {
        titles.clear();
        for (int i = 0; i < TwoOneFragment.playVideoIds.length; i++) {
            // Labels show only position plus one, not the video ids.
            titles.add("视频" + (i + 1));
        }
        adapter.notifyDataSetChanged();
    }
}
