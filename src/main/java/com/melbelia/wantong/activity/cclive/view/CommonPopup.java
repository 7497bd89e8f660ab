/*
 * A full-screen, focusable confirmation popup with a tip line and OK and Cancel buttons. The
 * constructor inflates the content view and ButterKnife binds the three views from it, so setTip
 * works right after construction. Callers set the tip and an OnOKClickListener, then call show
 * with any view of the target window. ok dismisses before notifying the listener, and cancel only
 * dismisses.
 */
package com.melbelia.wantong.activity.cclive.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;

/**
 * 确认弹窗：提示文字、确定和取消
 */
public class CommonPopup extends PopupWindow {

    @BindView(R.id.id_choose_dialog_tip)
    TextView mTip;
    @BindView(R.id.id_choose_dialog_ok)
    Button mOk;
    @BindView(R.id.id_choose_dialog_cancel)
    Button mCancel;

    /**
     * Optional; when it is null, OK only dismisses the popup.
     */
    private OnOKClickListener listener;

    public CommonPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_common, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ButterKnife.bind(this, getContentView());
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setOKClickListener(OnOKClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    void ok() {
        dismiss();
        if (listener != null) {
            listener.onClick();
        }
    }

    void cancel() {
        dismiss();
    }

    public interface OnOKClickListener {
        void onClick();
    }
}
