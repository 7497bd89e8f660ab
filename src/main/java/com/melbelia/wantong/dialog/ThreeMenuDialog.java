/*
 * Up to three list columns for picking an industry or job position level by level. A tap in a
 * column reports that item and its 1-based level to the listener; the caller then loads the
 * children and calls a setFirstMenuData* method for level + 1, which fills that column and empties
 * each deeper one. levels keeps the MenuData behind each column so list positions map back to
 * items.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.Industry;
import com.melbelia.wantong.baen.MenuData;
import com.melbelia.wantong.baen.WorkPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 最多三级的联动菜单（行业、职位）。每一级一列，点第 level 级的一项回调 onMenuItemClick(项, level)，
 * 由调用方取下一级数据后用 setFirstMenuData* 填到 level + 1 列。
 */
public class ThreeMenuDialog extends Dialog {
    /**
     * Index i holds column i + 1, and levels uses the same indexing.
     */
    private ListView[] lists = new ListView[3];
    private List<List<MenuData>> levels = new ArrayList<>();
    private MenuItemClickListener listener;
    /**
     * Columns past this level are hidden, and show ignores data meant for them.
     */
    private int maxLevel = 3;

    public ThreeMenuDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_three_menu);
        lists[0] = findViewById(R.id.lv_one);
        lists[1] = findViewById(R.id.lv_two);
        lists[2] = findViewById(R.id.lv_three);
        for (int i = 0; i < lists.length; i++) {
            levels.add(new ArrayList<MenuData>());
            // Each listener captures its own 1-based level to read the right column's items.
            final int level = i + 1;
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) listener.onMenuItemClick(levels.get(level - 1).get(position), level);
                }
            });
        }
    }

    /**
     * Only visibility changes; data already placed in a column is kept.
     */
    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        for (int i = 0; i < lists.length; i++) {
            lists[i].setVisibility(i < maxLevel ? View.VISIBLE : View.GONE);
        }
    }

    public void setonItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 行业：key 下的列表显示在第 level 列
     */
    public void setFirstMenuDataIndustry(Map<Long, List<Industry>> map, long key, int level) {
        List<MenuData> data = new ArrayList<>();
        // map.get(key) must have an entry; a missing key gives null and the loop throws.
        for (Industry industry : map.get(key)) {
            data.add(new MenuData(industry.getIndustryNo(), industry.getIndustryName(), industry.getIndustryNo(), industry.getParentNo()));
        }
        show(data, level);
    }

    /**
     * 职位：key 下的列表显示在第 level 列
     */
    public void setFirstMenuDataPosition(Map<Long, List<WorkPosition>> map, long key, int level) {
        List<MenuData> data = new ArrayList<>();
        for (WorkPosition position : map.get(key)) {
            data.add(new MenuData(position.getId(), position.getName(), key, position.getId()));
        }
        show(data, level);
    }

    private void show(List<MenuData> data, int level) {
        // Data for a hidden column is dropped without touching any column.
        if (level > maxLevel) return;
        levels.set(level - 1, data);
        // 换了上一级，更深的列清空
        for (int i = level - 1; i < lists.length; i++) {
            List<String> names = new ArrayList<>();
            // e.g. filling level 2 shows the new names in column 2 and resets column 3 to an empty
            // list and empty adapter, so an old third-level item cannot be tapped.
            if (i == level - 1) {
                for (MenuData menuData : data) names.add(menuData.name);
            } else {
                levels.set(i, new ArrayList<MenuData>());
            }
            lists[i].setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        }
    }

    public interface MenuItemClickListener {
        void onMenuItemClick(MenuData menuData, int level);
    }
}
