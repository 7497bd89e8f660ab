/*
 * Callback that receives the popup's three subtitle radio buttons once, at construction, so the
 * caller can label and check them.
 */
package com.melbelia.wantong.bokecc.view;

import android.widget.RadioButton;

/**
 * 播放设置弹窗创建时交出三个字幕选项（第一种、第二种、双语），由播放界面设置文字和选中
 */
public interface OnSubtitleRadioButton {
    void getRadioButtons(RadioButton rb01, RadioButton rb02, RadioButton rb03);
}
