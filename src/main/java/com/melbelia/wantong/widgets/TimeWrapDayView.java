/*
 * Shows a countdown as days, hours, minutes and seconds in an inflated layout, driven by a
 * CustomCountDownTimer that ticks once a second. start builds a new timer whose ticks feed
 * updateShow, which formats the remaining milliseconds into the four text views and reports hour,
 * minute and second to an optional time listener. When the timer finishes, it passes this view to
 * an optional end listener. stop and pause forward to the current timer, and detaching from the
 * window stops it.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CustomCountDownTimer;
import com.melbelia.wantong.R;
import com.library.utils.LogUtil;

public class TimeWrapDayView extends RelativeLayout {

    /**
     * Null until the first start with a positive duration, and replaced on each later start.
     */
    private CustomCountDownTimer mCustomCountDownTimer;

    public OnCountdownEndListener mOnCountdownEndListener;
    private OnTimeCallBackListener mOnTimeCallBackListener;

    private TextView tvDay;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private LinearLayout llDay;

    public TimeWrapDayView(Context context) {
        this(context, null);
    }

    public TimeWrapDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWrapDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView then attaches it with default params.
        View mRoot = LayoutInflater.from(getContext()).inflate(R.layout.widget_time_wrap_day_view, null);

        tvDay = mRoot.findViewById(R.id.tv_day);
        tvHour = mRoot.findViewById(R.id.tv_hour);
        tvMinute = mRoot.findViewById(R.id.tv_minute);
        tvSecond = mRoot.findViewById(R.id.tv_second);
        llDay = mRoot.findViewById(R.id.ll_day);
        addView(mRoot);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops ticking once the view leaves the window; nothing in this class restarts it when
        // the view is attached again.
        stop();
    }

    public void start(final long millisInFuture) {
        // A zero or negative duration is ignored and leaves any running timer untouched.
        if (millisInFuture <= 0) {
            return;
        }
        // The old timer is stopped first so that only one timer writes into the text views.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
        mCustomCountDownTimer = new CustomCountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Without an end listener the finish has no visible effect.
                if (mOnCountdownEndListener != null) {
                    LogUtil.simpleLog(mOnCountdownEndListener + ",onFinish");
                    mOnCountdownEndListener.onEnd(TimeWrapDayView.this);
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
        int day = (int) (times / (1000 * 60 * 60 * 24));
        //小时
        int hour = (int) ((times % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        //分钟
        int minute = (int) ((times % (1000 * 60 * 60)) / (1000 * 60));
        //秒
        int second = (int) ((times % (1000 * 60)) / 1000);
        //毫秒
        long millisecond = times % 1000;

        // Days below 10 get a leading zero, and 100 or more show every digit. Each other unit is
        // split into a tens digit and a ones digit, so it always shows two digits. Example:
        // 90061000 ms gives day 1, hour 1, minute 1 and second 1, and the views show 01, 01, 01,
        // 01.
        String day_string = day < 10 ? "0" + day : day + "";
        String hour_left_string = hour / 10 + "";
        String hour_right_string = hour % 10 + "";
        String minute_left_string = minute / 10 + "";
        String minute_right_string = minute % 10 + "";
        String second_left_string = second / 10 + "";
        String second_right_string = second % 10 + "";

        tvDay.setText(day_string);
        tvHour.setText(hour_left_string + hour_right_string);
        tvMinute.setText(minute_left_string + minute_right_string);
        tvSecond.setText(second_left_string + second_right_string);

        // The callback gets the hour within the day, not the total hours, so 25 hours remaining
        // reports hour 1.
        if (mOnTimeCallBackListener != null) {
            mOnTimeCallBackListener.onTimeCallBack(this, hour, minute, second);
        }
    }

    public void hideDay() {
        // GONE rather than INVISIBLE, so the day group also gives up its space in the layout.
        llDay.setVisibility(GONE);
    }

    public interface OnCountdownEndListener {
        public void onEnd(TimeWrapDayView cv);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener l) {
        // The listener can also be set through the public field; whichever assignment comes last
        // wins.
        mOnCountdownEndListener = l;
    }

    public interface OnTimeCallBackListener {
        public void onTimeCallBack(TimeWrapDayView cv, int hour, int minute, int second);
    }

    public void setmOnTimeCallBackListener(OnTimeCallBackListener mOnTimeCallBackListener) {
        this.mOnTimeCallBackListener = mOnTimeCallBackListener;
    }
}
