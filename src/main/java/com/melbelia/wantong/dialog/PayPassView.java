/*
 * Six-digit payment PIN pad: taps on a twelve-key grid go to onKey, which edits a digit buffer and
 * redraws the boxes through showPass. On the sixth digit the listener gets the whole string once,
 * and further digits are ignored until delete or cleanAllTv shortens the buffer. Close and forget
 * taps go straight to the listener, which may be null.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;

/**
 * 支付密码输入：六位密码框和数字键盘。输满六位时回调 onPassFinish，关闭、忘记密码分别回调
 * onPayClose、onPayForget；cleanAllTv 清空已输入的密码
 */
public class PayPassView extends LinearLayout {
    private static final int PASS_LENGTH = 6;
    private static final String KEY_DELETE = "删除";
    /**
     * Keypad order: grid positions 0 to 8 are 1 to 9, 9 is a blank filler key, 10 is 0 and 11 is
     * delete; clicks index this array by grid position, so the adapter must show it unchanged.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    private LinearLayout llPass;
    /**
     * Digits typed so far, never more than PASS_LENGTH.
     */
    private StringBuilder password = new StringBuilder();
    private OnPayClickListener payClickListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.view_pay_pass, this, true);
        llPass = (LinearLayout) findViewById(R.id.ll_pay_pass);
        GridView gvKeyboard = (GridView) findViewById(R.id.gv_pay_keyboard);
        gvKeyboard.setAdapter(new ArrayAdapter<>(context, R.layout.item_pay_pass_key, KEYS));
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(KEYS[position]);
            }
        });
        findViewById(R.id.tv_pay_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) {
                    payClickListener.onPayClose();
                }
            }
        });
        findViewById(R.id.tv_pay_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) {
                    payClickListener.onPayForget();
                }
            }
        });
    }

    private void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
            showPass();
        } else if (!key.isEmpty() && password.length() < PASS_LENGTH) {
            password.append(key);
            showPass();
            // Fires on the tap that reaches six; deleting one digit and typing again fires it
            // again with the new string.
            if (password.length() == PASS_LENGTH && payClickListener != null) {
                payClickListener.onPassFinish(password.toString());
            }
        }
    }

    private void showPass() {
        // Each child of ll_pay_pass is cast to TextView; with three digits, boxes 0 to 2 show a
        // dot and the rest are blank.
        for (int i = 0; i < llPass.getChildCount(); i++) {
            ((TextView) llPass.getChildAt(i)).setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * Clears the buffer and boxes so input starts over and onPassFinish can fire again.
     */
    public void cleanAllTv() {
        password.setLength(0);
        showPass();
    }

    public void setPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
