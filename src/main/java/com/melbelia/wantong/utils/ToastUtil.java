/*
 * Shows short system toasts at the default position or centered. Payment failures get a centered
 * custom toast built on BaseToast.
 */
package com.melbelia.wantong.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.BaseToast;

/**
 * 提示工具
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间显示
     */
    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 支付失败提示：成功提示的样式，去掉成功图标
     */
    public static void showPayFaildToast(Context context, String msg) {
        // Reuses the success layout, which must contain iv_success and tv_content. Using GONE
        // rather than INVISIBLE also removes the space the icon would take.
        BaseToast toast = new BaseToast(context, R.layout.widget_toast_success);
        toast.findViewByRootView(R.id.iv_success).setVisibility(View.GONE);
        toast.setText(R.id.tv_content, msg);
        toast.showCenter();
    }
}
