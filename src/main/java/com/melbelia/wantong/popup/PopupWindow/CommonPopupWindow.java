/*
 * Declares ViewInterface, which hands the user a popup's inflated layout view together with its
 * layout id.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗；使用者实现 ViewInterface，在弹窗布局创建后拿到其中的视图
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }
}
