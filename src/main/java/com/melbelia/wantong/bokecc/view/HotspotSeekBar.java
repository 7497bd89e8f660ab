/*
 * Custom-drawn playback bar. onDraw paints the track, the buffered part, the played part, white
 * dots for hotspots and a round thumb, all mapped onto a track inset by the thumb radius. Progress
 * is kept as a 0-1 fraction that setProgress feeds from the player except during a drag.
 * onTouchEvent tells a tap from a drag by movement beyond one thumb radius. A tap near a hotspot
 * opens a popup with its description; any other release seeks and reports the fraction to
 * OnSeekBarChangeListener. Clicking the popup text reports that hotspot's second to
 * OnIndicatorTouchListener.
 */
package com.melbelia.wantong.bokecc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melbelia.wantong.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * 播放进度条，带缓冲进度和打点（热点）：拖动时回调开始与结束（结束给出 0~1 的位置）；
 * 点到热点处弹出它的说明，点说明回调该热点的秒数
 */
public class HotspotSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * Maps seconds into the video to descriptions; the TreeMap keeps dots and hit tests in time
     * order.
     */
    private final TreeMap<Integer, String> hotspots = new TreeMap<>();
    /**
     * Video length in seconds, used to place hotspots. At 0 or below, no hotspots are drawn or
     * hit.
     */
    private int hotspotDuration;
    private boolean hotspotShown = true;
    /**
     * Played fraction, from 0 to 1.
     */
    private float progress;
    /**
     * Buffered amount as a percent, from 0 to 100.
     */
    private int secondaryProgress;
    /**
     * True only after the finger has moved more than thumbRadius since ACTION_DOWN. While true,
     * setProgress is ignored.
     */
    private boolean dragging;
    private float downX;
    private PopupWindow popupWindow;
    private OnSeekBarChangeListener onSeekBarChangeListener;
    private OnIndicatorTouchListener onIndicatorTouchListener;

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 7dp radius that also sets the tap tolerance, the drag threshold and the popup padding.
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        onSeekBarChangeListener = listener;
    }

    public void setOnIndicatorTouchListener(OnIndicatorTouchListener listener) {
        onIndicatorTouchListener = listener;
    }

    /**
     * 拖动中不跟随播放位置
     */
    public void setProgress(int position, int duration) {
        if (!dragging && duration > 0) {
            // For example, 30000 of 120000 gives 0.25. The value is clamped at 1 if the position
            // overshoots, and a zero duration is ignored.
            progress = Math.min(1f, (float) position / duration);
            invalidate();
        }
    }

    /**
     * 缓冲进度，百分比
     */
    public void setSecondaryProgress(int percent) {
        secondaryProgress = percent;
        invalidate();
    }

    /**
     * 热点：秒数 -> 说明；duration 为视频时长（秒）
     */
    public void setHotSpotPosition(TreeMap<Integer, String> hotspotMap, int duration) {
        hotspots.clear();
        hotspots.putAll(hotspotMap);
        hotspotDuration = duration;
        invalidate();
    }

    public void clearHotSpots() {
        hotspots.clear();
        invalidate();
    }

    public void setHotspotShown(boolean shown) {
        hotspotShown = shown;
        invalidate();
    }

    public boolean isPopupWindowShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismissPopupWindow() {
        if (isPopupWindowShow()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever width the parent offers and prefers a height of three thumb radii.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    private float left() {
        // The track starts one thumb radius in, so a thumb at 0 is not clipped.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1, so the touch mapping and hotspot placement never divide by zero.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Makes the track half a thumb radius thick in total.
        float half = thumbRadius / 4;
        float left = left();
        float width = trackWidth();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.view_color_43));
        canvas.drawRect(left, cy - half, left + width, cy + half, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.view_color_99));
        canvas.drawRect(left, cy - half, left + width * secondaryProgress / 100f, cy + half, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        canvas.drawRect(left, cy - half, left + width * progress, cy + half, paint);
        if (hotspotShown && hotspotDuration > 0) {
            paint.setColor(Color.WHITE);
            for (Integer second : hotspots.keySet()) {
                // A hotspot at second s sits s/duration along the track, so 30 of 120 seconds
                // lands at one quarter.
                canvas.drawCircle(left + width * second / hotspotDuration, cy, half * 1.5f, paint);
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(left + width * progress, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clamped touch fraction is computed for every action and used only on move and up.
        float ratio = Math.max(0, Math.min(1, (event.getX() - left()) / trackWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > thumbRadius) {
                    dragging = true;
                    // Stops a scrolling parent from taking the gesture once a drag has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStartTrackingTouch(this);
                }
                if (dragging) {
                    progress = ratio;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on a hotspot consumes the release without seeking.
                if (!dragging && showHotspotAt(event.getX())) {
                    return true;
                }
                // A plain tap still sends start before stop, so listeners always receive the pair.
                if (!dragging && onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTrackingTouch(this);
                }
                dragging = false;
                progress = ratio;
                invalidate();
                if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStopTrackingTouch(this, ratio);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Cancel reports the last dragged progress rather than the touch position.
                    if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStopTrackingTouch(this, progress);
                }
                dragging = false;
                return true;
        }
        return false;
    }

    /**
     * 点在某个热点附近时弹出它的说明
     */
    private boolean showHotspotAt(float x) {
        if (!hotspotShown || hotspotDuration <= 0) {
            return false;
        }
        for (final Map.Entry<Integer, String> entry : hotspots.entrySet()) {
            // Tolerance is one thumb radius either side; the first match in time order wins.
            float spotX = left() + trackWidth() * entry.getKey() / hotspotDuration;
            if (Math.abs(spotX - x) <= thumbRadius) {
                // Closes any earlier popup, so at most one is open.
                dismissPopupWindow();
                TextView tvDesc = new TextView(getContext());
                tvDesc.setText(entry.getValue());
                tvDesc.setTextColor(Color.WHITE);
                int padding = (int) thumbRadius;
                tvDesc.setPadding(padding, padding, padding, padding);
                tvDesc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopupWindow();
                        if (onIndicatorTouchListener != null) {
                            // Reports the hotspot's key, which is seconds into the video.
                            onIndicatorTouchListener.onIndicatorTouch(entry.getKey());
                        }
                    }
                });
                popupWindow = new PopupWindow(tvDesc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
                popupWindow.setOutsideTouchable(true);
                // Offsets from the bar's left by the dot position and raises the popup three bar
                // heights above the bar's bottom.
                popupWindow.showAsDropDown(this, (int) spotX, -getHeight() * 3);
                return true;
            }
        }
        return false;
    }

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        void onStopTrackingTouch(HotspotSeekBar seekBar, float progress);
    }

    public interface OnIndicatorTouchListener {
        void onIndicatorTouch(int position);
    }
}
