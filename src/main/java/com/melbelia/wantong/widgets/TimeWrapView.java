/*
 * Shows a countdown as six single-digit text views for hours, minutes and seconds, driven by a
 * CustomCountDownTimer that ticks once a second. start clears IS_TIME_OUT and builds a timer whose
 * ticks call updateShow, which writes the digits and reports hour, minute and second to an
 * optional listener. IS_TIME_OUT ties the timer's finish to the window lifecycle. Detaching stops
 * the timer, and reattaching calls restart only while a started timer has not been marked
 * finished.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CustomCountDownTimer;
import com.melbelia.wantong.R;
import com.library.utils.LogUtil;

public class TimeWrapView extends RelativeLayout {

    private CustomCountDownTimer mCustomCountDownTimer;
    /**
     * Starts true. start clears it, and onFinish sets it back only when an end listener is set.
     */
    private boolean IS_TIME_OUT = true;

    public OnCountdownEndListener mOnCountdownEndListener;
    private OnTimeCallBackListener mOnTimeCallBackListener;

    private TextView tvHourLeft;
    private TextView tvHourRight;
    private TextView tvMinuteLeft;
    private TextView tvMinuteRight;
    private TextView tvSecondLeft;
    private TextView tvSecondRight;

    public TimeWrapView(Context context) {
        this(context, null);
    }

    public TimeWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View mRoot = LayoutInflater.from(getContext()).inflate(R.layout.widget_time_wrap_view, null);
        tvHourLeft = mRoot.findViewById(R.id.tv_hour_left);
        tvHourRight = mRoot.findViewById(R.id.tv_hour_right);
        tvMinuteLeft = mRoot.findViewById(R.id.tv_minute_left);
        tvMinuteRight = mRoot.findViewById(R.id.tv_minute_right);
        tvSecondLeft = mRoot.findViewById(R.id.tv_second_left);
        tvSecondRight = mRoot.findViewById(R.id.tv_second_right);
        addView(mRoot);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Both checks are needed: no timer exists before the first start, and a countdown marked
        // finished must not run again.
        if (mCustomCountDownTimer != null && !IS_TIME_OUT) {
            mCustomCountDownTimer.restart();
        }
    }

    public void start(final long millisInFuture) {
        // A zero or negative duration is ignored and leaves any running timer and IS_TIME_OUT as
        // they were.
        if (millisInFuture <= 0) {
            return;
        }
        if (mCustomCountDownTimer != null) {
            // Stopping the old timer keeps a single timer writing into the digit views.
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
        IS_TIME_OUT = false;
        mCustomCountDownTimer = new CustomCountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (mOnCountdownEndListener != null) {
                    LogUtil.simpleLog(mOnCountdownEndListener + ",onFinish");
                    // The timer is stopped and marked finished before the listener runs. If the
                    // listener calls start, start's reset of IS_TIME_OUT to false is therefore not
                    // overwritten afterwards, and without a new start a later reattach won't
                    // restart the old timer.
                    stop();
                    IS_TIME_OUT = true;
                    mOnCountdownEndListener.onEnd(TimeWrapView.this);
                }
            }
        };
        mCustomCountDownTimer.start();
    }

    /**
     * 停止
     */
    public void stop() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.pause();
        }
    }

    /**
     * 更新显示
     */
    public void updateShow(long times) {
        //天
        long day = times / (1000 * 60 * 60 * 24);
        //小时
        int hour = (int) ((times % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        //分钟
        int minute = (int) ((times % (1000 * 60 * 60)) / (1000 * 60));
        //秒
        int second = (int) ((times % (1000 * 60)) / 1000);
        //毫秒
        long millisecond = times % 1000;

        // Days are computed but not shown, and hour is the remainder within a day, so 90061000 ms
        // (1 day, 1 hour, 1 minute, 1 second) displays 01:01:01. Each unit is split into a tens
        // digit and a ones digit, one per view.
        String hour_left_string = hour / 10 + "";
        String hour_right_string = hour % 10 + "";
        String minute_left_string = minute / 10 + "";
        String minute_right_string = minute % 10 + "";
        String second_left_string = second / 10 + "";
        String second_right_string = second % 10 + "";

        tvHourLeft.setText(hour_left_string);
        tvHourRight.setText(hour_right_string);
        tvMinuteLeft.setText(minute_left_string);
        tvMinuteRight.setText(minute_right_string);
        tvSecondLeft.setText(second_left_string);
        tvSecondRight.setText(second_right_string);

        // The listener gets the same hour, minute and second as the display, with days left out.
        if (mOnTimeCallBackListener != null) {
            mOnTimeCallBackListener.onTimeCallBack(this, hour, minute, second);
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(TimeWrapView cv);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener l) {
        // The listener can also be set through the public field; without a listener, onFinish
        // neither stops the timer nor sets IS_TIME_OUT.
        mOnCountdownEndListener = l;
    }

    public interface OnTimeCallBackListener {
        void onTimeCallBack(TimeWrapView cv, int hour, int minute, int second);
    }

    public void setmOnTimeCallBackListener(OnTimeCallBackListener mOnTimeCallBackListener) {
        this.mOnTimeCallBackListener = mOnTimeCallBackListener;
    }
}
