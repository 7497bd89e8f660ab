/*
 * Bottom sheet that hosts a PayPassView and shows itself at the end of the constructor, so
 * creating one is enough to display it; callers wire input and callbacks through getPayViewPass.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.melbelia.wantong.R;

/**
 * 输入支付密码的底部弹框，创建后立即显示；输入和回调见 getPayViewPass 返回的 PayPassView
 */
public class PayPassDialog extends Dialog {
    private PayPassView payPassView;

    public PayPassDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Touches outside do not dismiss it, so leaving goes through the view's close callback or
        // the back key.
        setCanceledOnTouchOutside(false);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full display width while keeping the height already in the
        // window attributes.
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Called last so gravity, animation, size and background are all set before the window
        // appears.
        show();
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }
}
