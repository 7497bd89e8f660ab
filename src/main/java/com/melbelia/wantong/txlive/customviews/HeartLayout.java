/*
 * Draws "like" hearts that float up over the layout. Each addFavor call adds child HeartViews
 * anchored bottom-centre, each with its own ValueAnimator. The animator drives vertical rise,
 * sine-wave sideways swing, fade-out and an early grow-in, then removes the view when it ends.
 * Running animators are kept in a shared list so clean can cancel them all. After release, later
 * addFavor calls do nothing.
 */
package com.melbelia.wantong.txlive.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 点赞飘心：每颗心从底部中间出发，左右摆动着向上飘并淡出
 */
public class HeartLayout extends RelativeLayout {

    private static final int[] COLORS = {
            Color.rgb(255, 82, 115), Color.rgb(255, 193, 7), Color.rgb(76, 175, 80),
            Color.rgb(33, 150, 243), Color.rgb(156, 39, 176)
    };
    private static final long DURATION = 3000;

    private Random random = new Random();
    /**
     * Holds only animators that are still running; each one removes itself in onAnimationEnd, so
     * the list stays short during normal use.
     */
    private List<Animator> animators = new ArrayList<>();
    private boolean released;

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 飘出count颗随机颜色的心
     */
    public void addFavor(int count) {
        if (released) {
            return;
        }
        for (int i = 0; i < count; i++) {
            addHeart(COLORS[random.nextInt(COLORS.length)]);
        }
    }

    private void addHeart(int color) {
        final HeartView heartView = new HeartView(getContext());
        heartView.setColor(color);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heartView, params);

        // Amplitude is up to a quarter of the layout width either way: with a width of 400 the
        // swing falls in [-100, 100). A layout that is not yet measured has width 0, which gives
        // no swing.
        final float swing = (random.nextFloat() - 0.5f) * getWidth() / 2;
        // A phase in [0, 2) shifts the sine by up to a full period, so hearts launched together
        // start at different sideways offsets.
        final float phase = random.nextFloat() * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // Each heart lasts between 3000 and 3999 ms, so a burst spreads out instead of moving in
        // lockstep.
        animator.setDuration(DURATION + random.nextInt(1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // The layout height is read on every frame, so at fraction 1 the heart's top edge
                // reaches the top of the layout even if the layout was resized mid-flight.
                heartView.setTranslationY(-fraction * (getHeight() - heartView.getHeight()));
                heartView.setTranslationX((float) (swing * Math.sin(Math.PI * (fraction + phase))));
                heartView.setAlpha(1 - fraction);
                // The heart grows from 40% size and reaches full size at fraction 0.2 (0.4 + 0.2 ×
                // 3 = 1), then stays capped at 1.
                float scale = Math.min(1, 0.4f + fraction * 3);
                heartView.setScaleX(scale);
                heartView.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after cancel, so a cancelled heart is removed from the
                // list and from the view tree as well.
                animators.remove(animation);
                removeView(heartView);
            }
        });
        animators.add(animator);
        animator.start();
    }

    /**
     * 停止所有动画并清除飘心
     */
    public void clean() {
        // The loop walks a copy because each cancel fires onAnimationEnd, which removes that
        // animator from the live list during iteration.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }

    /**
     * 释放后不再飘心
     */
    public void release() {
        clean();
        // The flag is set after clean, so hearts already on screen are cleared and any later
        // addFavor returns at once.
        released = true;
    }
}
