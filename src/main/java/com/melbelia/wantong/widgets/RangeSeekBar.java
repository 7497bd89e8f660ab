/*
 * Lets the user pick a range with two thumbs on a track. Thumb positions are kept as fractions
 * 0..1 and turned into values of the generic type only when they are reported. A touch picks the
 * nearer thumb on down and moves it while dragging; on up or cancel it moves once more and sends
 * both values to the listener. setRangeValues must be called first, since onTouchEvent ignores
 * input until a minimum is set, and it also puts both thumbs back at the ends.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melbelia.wantong.R;

/**
 * 区间选择条：在 [最小值, 最大值] 之间拖动左右两个圆点选出一段，松手时回调所选的两个值。
 * 值的类型与 setRangeValues 传入的类型相同（Integer、Long、Float 或 Double）
 */
public class RangeSeekBar<T extends Number> extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private T mAbsoluteMinValue;
    private T mAbsoluteMaxValue;
    /**
     * 两个圆点的位置，0~1
     */
    private double mNormalizedMin = 0d;
    private double mNormalizedMax = 1d;
    private boolean mPressedMin;
    private OnRangeSeekBarChangeListener<T> mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 10dp radius also sets the view's height and how far the track is inset from each
        // side.
        mThumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setRangeValues(T minValue, T maxValue) {
        mAbsoluteMinValue = minValue;
        mAbsoluteMaxValue = maxValue;
        mNormalizedMin = 0d;
        mNormalizedMax = 1d;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    private T valueOf(double normalized) {
        // Linear mapping: range 100..500 with fraction 0.25 gives 100 + 0.25 * 400 = 200.
        double min = mAbsoluteMinValue.doubleValue();
        double value = min + normalized * (mAbsoluteMaxValue.doubleValue() - min);
        // The result type follows the minimum's runtime class; Integer and Long round to the
        // nearest whole number, so 199.6 becomes 200, and other classes come back as Double.
        if (mAbsoluteMinValue instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (mAbsoluteMinValue instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (mAbsoluteMinValue instanceof Float) return (T) Float.valueOf((float) value);
        return (T) Double.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        // Width is the spec size whatever its mode; height is the thumb diameter plus vertical
        // padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float toScreenX(double normalized) {
        // The ends are inset by the thumb radius, so thumbs at 0 and 1 are drawn fully inside the
        // padding.
        float left = getPaddingLeft() + mThumbRadius;
        return (float) (left + normalized * (getWidth() - getPaddingRight() - mThumbRadius - left));
    }

    private double toNormalized(float x) {
        float left = getPaddingLeft() + mThumbRadius;
        float width = getWidth() - getPaddingRight() - mThumbRadius - left;
        // Clamps to 0..1 and returns 0 when the view is too narrow to have a track, so there is no
        // division by zero or by a negative width.
        return width <= 0 ? 0 : Math.max(0, Math.min(1, (x - left) / width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The track is a third of the radius thick; the grey full track is drawn first and the
        // selected part over it.
        float lineHeight = mThumbRadius / 3;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.devider));
        canvas.drawRect(toScreenX(0), cy - lineHeight / 2, toScreenX(1), cy + lineHeight / 2, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        canvas.drawRect(toScreenX(mNormalizedMin), cy - lineHeight / 2, toScreenX(mNormalizedMax), cy + lineHeight / 2, mPaint);
        canvas.drawCircle(toScreenX(mNormalizedMin), cy, mThumbRadius, mPaint);
        canvas.drawCircle(toScreenX(mNormalizedMax), cy, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAbsoluteMinValue == null) {
            return false;
        }
        double normalized = toNormalized(event.getX());
        switch (event.getAction()) {
            // On a tie the min thumb is taken, except when both thumbs overlap and the touch is to
            // their right, so an overlapped pair can still be pulled apart to the right.
            case MotionEvent.ACTION_DOWN:
                // 按下时离哪个圆点近就拖哪个
                mPressedMin = Math.abs(normalized - mNormalizedMin) <= Math.abs(normalized - mNormalizedMax)
                        && !(mNormalizedMin == mNormalizedMax && normalized > mNormalizedMax);
                // Keeps parent scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(normalized);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(normalized);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position is applied too, so the reported values match where the finger
                // left.
                moveThumb(normalized);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    // Values are reported only when the gesture ends, not during the drag.
                    mListener.onRangeSeekBarValuesChanged(this, valueOf(mNormalizedMin), valueOf(mNormalizedMax));
                }
                return true;
        }
        return false;
    }

    private void moveThumb(double normalized) {
        if (mPressedMin) {
            // Each thumb is capped by the other, so dragging min past max stops it at max and the
            // reverse.
            mNormalizedMin = Math.min(normalized, mNormalizedMax);
        } else {
            mNormalizedMax = Math.max(normalized, mNormalizedMin);
        }
        invalidate();
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, T minValue, T maxValue);
    }
}
