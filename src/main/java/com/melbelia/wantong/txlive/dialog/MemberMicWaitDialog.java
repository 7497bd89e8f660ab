/*
 * Shows a prompt that cannot be cancelled, with a 15-second countdown. The start and cancel
 * buttons dismiss it and report true or false to the Callback, while an expired countdown only
 * dismisses it without calling back.
 */
package com.melbelia.wantong.txlive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;

public class MemberMicWaitDialog extends Dialog {

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * Counts 15000 ms in 1000 ms steps; integer division shows whole seconds left, so 9400 ms
     * remaining displays 9.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 15, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCountDown.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Skips dismiss when the dialog is not showing, for example after a button has already
            // closed it.
            if (!isShowing()) {
                return;
            }
            dismiss();
        }
    };
    private Callback callback;

    public MemberMicWaitDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_member_mic_wait);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The countdown starts here in the constructor, so it runs from creation, not from show().
        init();
    }

    private void init() {
        mCountDownTimer.start();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (callback != null) {
                    callback.callback(false);
                }
                break;
            case R.id.tv_start:
                // Dismiss comes first, so the callback runs with the dialog already closed.
                dismiss();
                if (callback != null) {
                    callback.callback(true);
                }
                break;
            default:
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void callback(boolean isStart);
    }
}
