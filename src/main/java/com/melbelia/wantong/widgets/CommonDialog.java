/*
 * Two-button confirm dialog set up through chained setters that each return the dialog. The
 * constructor inflates the layout and wires both buttons to one onClick. That handler either
 * dismisses or forwards to the listener, depending on whether one is set. The caller still has to
 * call show.
 */
package com.melbelia.wantong.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melbelia.wantong.R;

/**
 * 通用提示框：标题、消息、可选的电话图标，左“取消”右“确定”两个按钮，按钮文字可改，点击回调
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvMessage;
    private View ivPhone;
    private TextView tvNegtive;
    private TextView tvPositive;
    private OnClickBottomListener onClickBottomListener;

    /**
     * The R.style.Dialog theme sets the window's look. Views are looked up right away so the
     * setters work before show.
     */
    public CommonDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.widget_common_dialog);
        tvTitle = findViewById(R.id.tv_common_dialog_title);
        tvMessage = findViewById(R.id.tv_common_dialog_message);
        ivPhone = findViewById(R.id.iv_common_dialog_phone);
        tvNegtive = findViewById(R.id.tv_common_dialog_negtive);
        tvPositive = findViewById(R.id.tv_common_dialog_positive);
        tvNegtive.setOnClickListener(this);
        tvPositive.setOnClickListener(this);
    }

    public CommonDialog setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the title view entirely.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CommonDialog setShowPhone(boolean showPhone) {
        // Until this is called, the icon's visibility is whatever the layout declares.
        ivPhone.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setPositive(String positive) {
        tvPositive.setText(positive);
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        tvNegtive.setText(negtive);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button simply dismisses. With a listener, the dialog stays
        // open and the listener must dismiss it.
        if (onClickBottomListener == null) {
            dismiss();
        } else if (v == tvPositive) {
            onClickBottomListener.onPositiveClick();
        } else {
            onClickBottomListener.onNegtiveClick();
        }
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
