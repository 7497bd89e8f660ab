/*
 * Enables a button only while two text fields both hold text, checking after each edit of the
 * field it is attached to.
 */
package com.melbelia.wantong.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * 两个输入框都有内容时按钮才可点击：挂在一个输入框上，传入按钮和另一个输入框
 */
public class TextChangedListenerimpl implements TextWatcher {

    private View button;
    private TextView otherText;

    public TextChangedListenerimpl(View button, TextView otherText) {
        this.button = button;
        this.otherText = otherText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only edits to the watched field run this check, so the button follows both fields only
        // if each field has its own instance that names the other field.
        button.setEnabled(s.length() > 0 && otherText.getText().length() > 0);
    }
}
