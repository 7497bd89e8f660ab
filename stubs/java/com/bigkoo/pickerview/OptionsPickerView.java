// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
// serves: up to three linked columns (e.g. province, city, district). Choosing a row refills the
// columns after it from the lists given to setPicker, and 确定 reports the three chosen rows.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.melbelia.wantong.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final ListView column1, column2, column3;
    private List<T> options1;
    private List<? extends List<T>> options2;
    private List<? extends List<? extends List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        column1 = addColumn(R.id.picker_options1);
        column2 = addColumn(R.id.picker_options2);
        column3 = addColumn(R.id.picker_options3);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        setPicker(options1, options2, null);
    }

    /** The lists share their outer indexes: options2.get(i) are the rows under options1 row i. */
    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        setRows(column1, names(options1), 0);
        onChosen(column1, 0);
    }

    private static List<String> names(List<?> items) {
        if (items == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(String.valueOf(item));
        }
        return names;
    }

    @Override
    protected void onChosen(ListView column, int row) {
        if (column == column1) {
            boolean has = options2 != null && row < options2.size();
            setRows(column2, has ? names(options2.get(row)) : null, 0);
            onChosen(column2, 0);
        } else if (column == column2) {
            int row1 = chosen(column1);
            boolean has = options3 != null && row1 < options3.size() && row < options3.get(row1).size();
            setRows(column3, has ? names(options3.get(row1).get(row)) : null, 0);
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener != null) {
            listener.onOptionsSelect(chosen(column1), chosen(column2), chosen(column3), clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The columns here are plain lists, which never wrap around; every caller asks for none. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
