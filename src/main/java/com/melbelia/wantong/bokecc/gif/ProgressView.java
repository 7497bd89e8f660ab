/*
 * Draws the recording bar from a ProgressObject: a grey background, a main-color fill for duration
 * over maxDuration, and a 2px white tick at minTime. setData registers a callback that calls
 * postInvalidate, so the duration may be updated from any thread and the bar redraws on the UI
 * thread.
 */
package com.melbelia.wantong.bokecc.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melbelia.wantong.R;

/**
 * GIF 录制进度条：按已录制时长占最长时长的比例画出进度，并在最短时长处画一条白色刻度
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ProgressObject progressObject;
    /**
     * Starts at 1 so drawing before setMaxDuration does not divide by zero; same unit as duration
     * and minTime.
     */
    private int maxDuration = 1;
    private int minTime;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setData(ProgressObject progressObject) {
        this.progressObject = progressObject;
        // Replaces any listener the ProgressObject had, so it drives only the last view given to
        // it.
        progressObject.setOnChanged(new Runnable() {
            @Override
            public void run() {
                postInvalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.view_color_43));
        canvas.drawRect(0, 0, width, height, paint);
        if (progressObject != null) {
            // Capped at 1 so an overrun fills the bar and no more; e.g. maxDuration 10000,
            // duration 2500 and width 400 give a 100px fill.
            float ratio = Math.min(1f, (float) progressObject.getDuration() / maxDuration);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
            canvas.drawRect(0, 0, width * ratio, height, paint);
        }
        paint.setColor(0xFFFFFFFF);
        // Drawn even without data; e.g. minTime 3000 of 10000 on width 400 puts the tick from x
        // 119 to 121.
        float minX = width * Math.min(1f, (float) minTime / maxDuration);
        canvas.drawRect(minX - 1, 0, minX + 1, height, paint);
    }
}
