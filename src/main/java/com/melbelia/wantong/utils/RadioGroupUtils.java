/*
 * Makes radio buttons nested inside layouts under a RadioGroup act as one group. supportNest walks
 * the group's view tree once and gives each nested button a shared listener. Checking one of those
 * buttons calls the group's check, which unchecks the previous button and notifies the group's own
 * listener.
 */
package com.melbelia.wantong.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 让嵌套在布局中的RadioButton（不是RadioGroup的直接子控件）也互斥，并回调RadioGroup的选中监听
 */
public class RadioGroupUtils {

    private RadioGroup radioGroup;

    public RadioGroupUtils(RadioGroup radioGroup) {
        // Call supportNest only after the buttons are in the tree, because buttons added later are
        // not bound.
        this.radioGroup = radioGroup;
    }

    public void supportNest() {
        bind(radioGroup);
    }

    private void bind(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                // RadioGroup already manages its direct children, so only deeper buttons get this
                // listener. It replaces any checked-change listener those buttons already had.
                if (parent != radioGroup) {
                    ((RadioButton) child).setOnCheckedChangeListener(listener);
                }
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child);
            }
        }
    }

    /**
     * Reacts only when a button becomes checked and ignores unchecking. The id test skips a button
     * the group already counts as checked, which stops the loop when check re-marks the same
     * button. Each nested button therefore needs its own id.
     */
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // check 会取消上一个选中项并通知 RadioGroup 的监听
            if (isChecked && radioGroup.getCheckedRadioButtonId() != buttonView.getId()) {
                radioGroup.check(buttonView.getId());
            }
        }
    };
}
