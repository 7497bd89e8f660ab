/*
 * Confirmation dialog that shows a hint text with at most two buttons and reports which one was
 * pressed. Clicks go to onClick, which dismisses the dialog and then calls the Callback's callback
 * or cancel method. The callback is read at click time, so setCallback may be called after
 * construction.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.R;

public class HintDialog extends Dialog implements View.OnClickListener {
    private Callback callback;
    private TextView textView, cancel, confirm;

    public HintDialog(Context context, String hint, String[] buttons) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hint);
        textView = findViewById(R.id.textshow);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.commit);
        textView.setText(hint);
        // With two or more labels, the first goes on cancel and the second on confirm, and any
        // others are ignored. One label shows only confirm. An empty array hides both buttons,
        // leaving outside touches as the way to close it.
        if (buttons.length > 0) {
            if (buttons.length > 1) {
                cancel.setText(buttons[0]);
                confirm.setText(buttons[1]);
            } else {
                cancel.setVisibility(View.GONE);
                confirm.setText(buttons[0]);
            }
        } else {
            cancel.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commit) {
            // The dialog is dismissed before the callback runs. Closing it by an outside touch
            // calls neither callback method.
            dismiss();
            if (callback != null) {
                callback.callback();
            }
        } else if (id == R.id.cancel) {
            dismiss();
            if (callback != null) {
                callback.cancel();
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void callback();

        void cancel();
    }
}
