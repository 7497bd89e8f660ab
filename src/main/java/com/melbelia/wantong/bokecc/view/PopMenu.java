/*
 * Single-choice dropdown list. addItems appends rows, and the row at selectedIndex is drawn in the
 * selected colour while the rest use the normal colour. Tapping a row moves the selection,
 * redraws, dismisses the popup and then reports the index to the OnItemClickListener. The initial
 * selection, background and height come from the constructor.
 */
package com.melbelia.wantong.bokecc.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melbelia.wantong.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉菜单（清晰度选择）：一列文字，当前项高亮，点击后回调下标并关闭
 */
public class PopMenu extends PopupWindow {

    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private int selectedIndex;
    private OnItemClickListener onItemClickListener;

    public PopMenu(Context context, int backgroundResId, int selectedIndex, int height) {
        super(context);
        this.selectedIndex = selectedIndex;
        ListView listView = new ListView(context);
        listView.setBackgroundResource(backgroundResId);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(ContextCompat.getColor(getContext(),
                        position == PopMenu.this.selectedIndex ? R.color.av_change_text_select : R.color.av_change_text_normal));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is updated before dismissing, so the menu shows the new choice
                // when reopened.
                PopMenu.this.selectedIndex = position;
                adapter.notifyDataSetChanged();
                dismiss();
                if (onItemClickListener != null) {
                    // Called after dismiss, so the popup is already closing when the listener
                    // runs.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Appends rather than replaces, so calling this twice with the same array duplicates the rows.
     */
    public void addItems(String[] texts) {
        items.addAll(Arrays.asList(texts));
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
