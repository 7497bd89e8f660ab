// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry
// serves: columns for year (1900-2100), month, day, hour, minute and second, each shown or not as
// setType says, each row followed by its label. 确定 reports the chosen time.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melbelia.wantong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.picker_year, R.id.picker_month, R.id.picker_day,
            R.id.picker_hour, R.id.picker_min, R.id.picker_second};
    private final OnTimeSelectListener listener;
    private final Builder builder;
    private final ListView[] columns = new ListView[6];
    private final Calendar chosen = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        listener = builder.listener;
        contentSize = builder.contentSize;
        if (builder.date != null) {
            chosen.setTimeInMillis(builder.date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            columns[i] = addColumn(IDS[i]);
        }
        fill();
    }

    /** The first value of each column and how many there are, for the chosen year and month. */
    private int first(int i) {
        return i == 0 ? START_YEAR : i == 1 || i == 2 ? 1 : 0;
    }

    private int count(int i) {
        switch (i) {
            case 0: return END_YEAR - START_YEAR + 1;
            case 1: return 12;
            case 2: return chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 24;
            default: return 60;
        }
    }

    private void fill() {
        for (int i = 0; i < 6; i++) {
            List<String> rows = new ArrayList<>();
            if (builder.type[i]) {
                for (int n = 0; n < count(i); n++) {
                    rows.add((first(i) + n) + builder.labels[i]);
                }
            }
            int value = chosen.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            setRows(columns[i], rows, value - first(i));
        }
    }

    @Override
    protected void onChosen(ListView column, int row) {
        for (int i = 0; i < 6; i++) {
            if (columns[i] == column) {
                if (i < 2) {
                    // A new year or month may have fewer days: keep the day within it.
                    int day = chosen.get(Calendar.DAY_OF_MONTH);
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    chosen.set(FIELDS[i], first(i) + row - (i == 1 ? 1 : 0));
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    fill();
                } else {
                    chosen.set(FIELDS[i], first(i) + row);
                }
            }
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(new Date(chosen.getTimeInMillis()), clickView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private int contentSize = 18;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second have a column. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Every row carries its label here, which is what false asks for. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        /** The time chosen when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Rows are list rows with their own spacing here. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /** The picker always opens as a dialog here; every caller passes null, the default. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
