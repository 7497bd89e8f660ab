/*
 * Floating-heart effect. addHeart adds a heart glyph pinned to the bottom centre, then animates it
 * over two seconds: up by 80% of the layout height, sideways by a random amount, and to full
 * transparency. The end action removes the view, so finished hearts do not pile up as children.
 */
package com.melbelia.wantong.bokecc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 飘心：每次 addHeart 在底部中间加一颗心，向上飘并淡出后移除
 */
public class HeartHonorLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF5A7E, 0xFFFF8C00, 0xFF2176D2, 0xFF4CAF50, 0xFFE4393C};
    private static final long DURATION = 2000;

    private final Random random = new Random();

    public HeartHonorLayout(Context context) {
        super(context);
    }

    public HeartHonorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * color 为颜色序号，0 表示随机颜色
     */
    public void addHeart(int color) {
        final TextView heart = new TextView(getContext());
        heart.setText("♥");
        heart.setTextSize(24);
        // A positive value picks COLORS[color % 5], so 7 gives index 2. Zero and negative values
        // pick a random entry.
        heart.setTextColor(color > 0 ? COLORS[color % COLORS.length] : COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // Height is read when the heart is added. If the layout has not been laid out yet it is 0,
        // and the heart does not rise.
        int height = getHeight();
        // The sideways shift is a random value in [-0.5, 0.5) times half the width, so the drift
        // stays within a quarter width either side.
        heart.animate()
                .translationY(-height * 0.8f)
                .translationX((random.nextFloat() - 0.5f) * getWidth() / 2)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }
}
