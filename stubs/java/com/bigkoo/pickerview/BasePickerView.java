// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview), which no registry
// serves: a dialog with 取消 and 确定 over side-by-side single-choice columns, one for each
// wheel of the picker. 确定 reports the chosen rows through onSubmit.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.wantong.R;

import java.util.List;

abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout columns;
    protected float contentSize = 18;

    BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(R.id.picker_cancel, "取消"), new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(button(R.id.picker_submit, "确定"), new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(bar);
        columns = new LinearLayout(context);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        dialog.setContentView(root);
    }

    private TextView button(final int id, String text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#057DFF"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == R.id.picker_submit) {
                    onSubmit(v);
                }
                dismiss();
            }
        });
        return button;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Adds a column; a tap on a row chooses it and calls onChosen(column, row). */
    protected ListView addColumn(int id) {
        final ListView list = new ListView(context);
        list.setId(id);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                onChosen(list, position);
            }
        });
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    /** Shows these rows in the column with row `chosen` chosen; no rows hide the column. */
    protected void setRows(ListView column, List<String> rows, int chosen) {
        column.setVisibility(rows == null || rows.isEmpty() ? View.GONE : View.VISIBLE);
        column.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
                android.R.id.text1, rows == null ? new java.util.ArrayList<String>() : rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
                return view;
            }
        });
        if (rows != null && !rows.isEmpty()) {
            column.setItemChecked(chosen, true);
            column.setSelection(chosen);
        }
    }

    /**
     * With no row checked, getCheckedItemPosition gives -1, so this reports row 0, much as a wheel
     * in the library always has a current item, which starts at 0.
     */
    protected static int chosen(ListView column) {
        return Math.max(column.getCheckedItemPosition(), 0);
    }

    protected void onChosen(ListView column, int row) {
    }

    protected abstract void onSubmit(View clickView);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
