/*
 * Shows a countdown that start builds on a CustomCountDownTimer ticking once per second. Each
 * tick, and the final zero, goes through updateShow, which splits the remaining milliseconds into
 * two-digit hours, minutes and seconds. A time callback, if set, gets those three strings;
 * otherwise the text is set as hours:minutes:seconds. stop discards the timer, and it also runs at
 * the end, just before the end listener fires.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import cn.iwgang.countdownview.CustomCountDownTimer;

/**
 * 倒计时文字：每秒把剩余的时、分、秒（两位数字，小时为总小时数）交给回调显示，没有回调时显示为 时:分:秒；结束时回调 onEnd
 */
public class TimeTextView extends AppCompatTextView {

    private CustomCountDownTimer mCustomCountDownTimer;
    private OnCountdownEndListener mOnCountdownEndListener;
    private OnTimeCallBackListener mOnTimeCallBackListener;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisInFuture) {
        // Stopping first means a second start replaces the running countdown instead of running
        // two timers that write to the same view.
        stop();
        // A zero or negative duration starts nothing, and the text keeps whatever was shown last.
        if (millisInFuture <= 0) {
            return;
        }
        mCustomCountDownTimer = new CustomCountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Shows zeros before the end listener runs, and stop clears the timer field so
                // that a later start begins fresh.
                updateShow(0);
                stop();
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(TimeTextView.this);
                }
            }
        };
        mCustomCountDownTimer.start();
    }

    public void stop() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
    }

    private void updateShow(long times) {
        // Hours do not wrap at 24: 3,725,000 ms gives 01, 02 and 05, and 100 hours shows 100.
        String hour = twoDigits(times / DateUtils.HOUR_IN_MILLIS);
        String minute = twoDigits(times % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS);
        String second = twoDigits(times % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (mOnTimeCallBackListener != null) {
            mOnTimeCallBackListener.onTimeCallBack(this, hour, minute, second);
        } else {
            setText(hour + ":" + minute + ":" + second);
        }
    }

    private static String twoDigits(long value) {
        // Pads only values below 10, so larger counts keep all their digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnCountdownEndListener {
        void onEnd(TimeTextView textView);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener l) {
        mOnCountdownEndListener = l;
    }

    public interface OnTimeCallBackListener {
        void onTimeCallBack(TimeTextView textView, String hour, String minute, String second);
    }

    public void setmOnTimeCallBackListener(OnTimeCallBackListener l) {
        mOnTimeCallBackListener = l;
    }
}
