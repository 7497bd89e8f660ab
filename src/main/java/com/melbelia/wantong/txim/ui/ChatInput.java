/*
 * Input panel for a chat screen. It has an edit field, a send button that asks the ChatView to
 * send, an emoticon toggle, and an emoticon panel built from a string array whose taps insert at
 * the cursor. Each text change that leaves text in the field reports typing to the ChatView.
 * inputMode records the current mode, and setInputMode shows or hides the keyboard and the panel
 * to match it. setChatView must be called before sends and typing notices go anywhere.
 */
package com.melbelia.wantong.txim.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.txim.presentation.viewfeature.ChatView;

/**
 * 聊天输入框：文字输入、表情面板和发送按钮
 */
public class ChatInput extends LinearLayout {

    private EditText editText;
    private LinearLayout emotionPanel;
    private ChatView chatView;
    /**
     * Starts as NONE, so the first tap on the emoticon button switches to EMOTICON.
     */
    private InputMode inputMode = InputMode.NONE;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this layout, so the views found below are children of this panel.
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        editText = (EditText) findViewById(R.id.input);
        emotionPanel = (LinearLayout) findViewById(R.id.emoticonPanel);
        findViewById(R.id.btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until setChatView is called.
                if (chatView != null) chatView.sendText();
            }
        });
        findViewById(R.id.btn_emotion).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // From NONE or TEXT this opens the panel; from EMOTICON it goes back to the
                // keyboard.
                setInputMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
            }
        });
        for (final String emoji : getResources().getStringArray(R.array.chat_emoticons)) {
            TextView tvEmoji = new TextView(context);
            tvEmoji.setText(emoji);
            tvEmoji.setTextSize(24);
            tvEmoji.setPadding(12, 8, 12, 8);
            tvEmoji.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts at the selection start: with text "hi" and the cursor at 1, a tap
                    // gives "h", the emoji, then "i"; selected text is not replaced.
                    editText.getText().insert(editText.getSelectionStart(), emoji);
                }
            });
            emotionPanel.addView(tvEmoji);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Fires on every edit, including setText("") after a send, but an empty field sends no
            // typing notice.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 告诉对方正在输入
                if (chatView != null && s.length() > 0) chatView.sending();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void hideEmotionView() {
        // Only hides the panel; inputMode is left as it was.
        emotionPanel.setVisibility(GONE);
    }

    /**
     * 切换输入方式：NONE收起键盘和表情，TEXT弹出键盘，EMOTICON显示表情面板
     */
    public void setInputMode(InputMode mode) {
        inputMode = mode;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // TEXT focuses the field before showing the keyboard; every other mode hides the keyboard
        // through the field's window token.
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Set last for every mode, so both NONE and TEXT hide the panel.
        emotionPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        // This also fires the text watcher, but an empty string sends no typing notice.
        editText.setText(text);
    }

    public enum InputMode {
        TEXT,
        EMOTICON,
        NONE,
    }
}
