/*
 * Builds its layout in code: a title, a 0 to 100 horizontal progress bar and a percent label in a
 * white, padded vertical column. Touching outside does not close it, and setProgress keeps the bar
 * and the label in step.
 */
package com.melbelia.wantong.bokecc.upload;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbelia.wantong.R;

/**
 * 视频上传进度框：进度条和百分比，不能点外面关闭
 */
public class UpdateInputDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public UpdateInputDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        // 20dp in pixels, e.g. 60px at density 3; used as padding and as the unit for the bar
        // width.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("视频上传中，请稍候");
        root.addView(tvTitle);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar is 12 paddings wide, 240dp, e.g. 720px at density 3.
        root.addView(progressBar, new LinearLayout.LayoutParams(padding * 12, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvProgress = new TextView(context);
        root.addView(tvProgress);
        setContentView(root);
        // Called once so the label reads 0% rather than empty when first shown.
        setProgress(0);
    }

    /**
     * Expects 0 to 100 to match setMax(100); the label shows the raw value with a percent sign,
     * e.g. 42 shows 42%.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
