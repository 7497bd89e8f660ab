/*
 * Text button that counts down once a second after start() and stays disabled until the timer
 * finishes. Only one CountDownTimer is held at a time: start cancels any running timer first, and
 * detaching from the window cancels it too.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 获取验证码按钮：短信发出后 start() 开始60秒倒计时，倒计时中不可点击，结束后恢复为“获取验证码”
 */
public class CodeView extends AppCompatTextView {

    private static final int COUNT_SECONDS = 60;
    private static final String TEXT_GET_CODE = "获取验证码";

    private CountDownTimer mCountDownTimer;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Keeps any text set in the layout. Only an empty text gets the default label.
        if (TextUtils.isEmpty(getText())) {
            setText(TEXT_GET_CODE);
        }
    }

    public void start() {
        // Cancels a running countdown so that two timers never write the text at once.
        stop();
        setEnabled(false);
        // 60000 ms in total, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(COUNT_SECONDS * DateUtils.SECOND_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up to whole seconds. So 59990 ms left shows 60s, and 1 ms left
                // shows 1s rather than 0s.
                setText((millisUntilFinished + 999) / DateUtils.SECOND_IN_MILLIS + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared so that a later stop does not cancel a timer that has already finished.
                mCountDownTimer = null;
                setEnabled(true);
                setText(TEXT_GET_CODE);
            }
        };
        mCountDownTimer.start();
    }

    private void stop() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks from updating a view that is no longer on screen.
        stop();
        super.onDetachedFromWindow();
    }
}
