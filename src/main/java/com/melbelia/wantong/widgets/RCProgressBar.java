/*
 * Sizes and colours the fill of a round-corner progress bar built on the library base class. Its
 * layout comes from a resource, and its style, view and draw hooks do nothing. drawProgress gives
 * the passed layout a rounded background, sets its width to the progress share of the inner width,
 * and sets its height by how short that width is.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.melbelia.wantong.R;

/**
 * 进度条
 */

public class RCProgressBar extends BaseRoundCornerProgressBar {
    public RCProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initStyleable(Context context, AttributeSet attrs) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewDraw() {

    }

    @Override
    public int initLayout() {
        return R.layout.widget_round_corner_progress;
    }

    @Override
    protected void drawProgress(LinearLayout layout, float max, float progress, float totalWidth, int radius, int padding, int colorProgress, boolean isReverse) {
        GradientDrawable backgroundDrawable = createGradientDrawable(colorProgress);
        // Integer division applies here: radius 10 and padding 5 give corner 8. The same value
        // fills all eight radii, so all four corners match.
        int corner = radius - padding/2;
        backgroundDrawable.setCornerRadii(new float[]{corner, corner, corner, corner, corner, corner, corner, corner});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout.setBackground(backgroundDrawable);
        } else {
            layout.setBackgroundDrawable(backgroundDrawable);
        }

        // The inner width is divided by max/progress: totalWidth 500, padding 10, max 100 and
        // progress 25 give 480/4 = 120.
        int rciWidth = (int) ((totalWidth - padding * 2) / (max / progress));
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = rciWidth;
        // With totalWidth 500 the limits are 50 and 5: width 30 gets height 60, while width 4
        // becomes width 8 with height 16.
        if (rciWidth < totalWidth/100*10){
            params.height = rciWidth*2;
            if (!(rciWidth > totalWidth/100*1)){
                params.height = rciWidth*4;
                params.width = rciWidth*2;
            }
        }else{
            // Bars at least a tenth of the total width take the parent's full height.
            params.height = ViewGroup.LayoutParams.FILL_PARENT;
        }
        layout.setLayoutParams(params);
    }
}
