/*
 * Builds the playback settings popup in code: a screen-size radio group, a three-option subtitle
 * radio group and a network-check button, stacked vertically with 12dp padding. The subtitle
 * buttons start with empty text and are handed to OnSubtitleRadioButton during construction for
 * the caller to fill in. Screen-size changes and network checks reach the caller through listeners
 * set afterwards.
 */
package com.melbelia.wantong.bokecc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melbelia.wantong.R;

/**
 * 播放设置弹窗（高度与播放画面相同）：画面尺寸（满屏、100%、75%、50%）、字幕三个选项、检测网络
 */
public class PlayTopPopupWindow extends PopupWindow {

    private final RadioGroup rgScreenSize;
    private CheckNetwork checkNetwork;

    public PlayTopPopupWindow(Context context, int height, OnSubtitleRadioButton onSubtitleRadioButton) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        root.addView(label(context, "画面尺寸"));
        rgScreenSize = new RadioGroup(context);
        rgScreenSize.setOrientation(RadioGroup.HORIZONTAL);
        // This option's id is generated at runtime and not kept, so a listener can only identify
        // it as none of the three R.id values.
        rgScreenSize.addView(radio(context, View.generateViewId(), "满屏"));
        rgScreenSize.addView(radio(context, R.id.rb_screensize_100, "100%"));
        rgScreenSize.addView(radio(context, R.id.rb_screensize_75, "75%"));
        rgScreenSize.addView(radio(context, R.id.rb_screensize_50, "50%"));
        // 100% is checked before any listener can be set, so no callback fires for this initial
        // state.
        rgScreenSize.check(R.id.rb_screensize_100);
        root.addView(rgScreenSize);

        root.addView(label(context, "字幕"));
        RadioGroup rgSubtitle = new RadioGroup(context);
        rgSubtitle.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton rb01 = radio(context, View.generateViewId(), "");
        RadioButton rb02 = radio(context, View.generateViewId(), "");
        RadioButton rb03 = radio(context, View.generateViewId(), "");
        rgSubtitle.addView(rb01);
        rgSubtitle.addView(rb02);
        rgSubtitle.addView(rb03);
        root.addView(rgSubtitle);
        // Runs inside the constructor before the popup is shown, so onSubtitleRadioButton must not
        // be null.
        onSubtitleRadioButton.getRadioButtons(rb01, rb02, rb03);

        Button btnCheckNetwork = new Button(context);
        btnCheckNetwork.setText("检测网络");
        btnCheckNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setCheckNetwork does nothing.
                if (checkNetwork != null) {
                    checkNetwork.checkNet();
                }
            }
        });
        root.addView(btnCheckNetwork);

        setContentView(root);
        // Full width, at the height passed in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static TextView label(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    /**
     * RadioGroup tracks the checked button by id, so each button needs a distinct id.
     */
    private static RadioButton radio(Context context, int id, String text) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setId(id);
        radioButton.setText(text);
        radioButton.setTextColor(Color.WHITE);
        return radioButton;
    }

    public void setScreenSizeCheckLister(RadioGroup.OnCheckedChangeListener listener) {
        rgScreenSize.setOnCheckedChangeListener(listener);
    }

    public void setCheckNetwork(CheckNetwork checkNetwork) {
        this.checkNetwork = checkNetwork;
    }
}
