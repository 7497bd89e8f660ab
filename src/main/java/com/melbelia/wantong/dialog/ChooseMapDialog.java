/*
 * Relabels the photo chooser's two buttons with map app names, so the camera callback stands for
 * the first map and the photo callback for the second.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 选择导航地图：底部的选择框，第一项百度地图（onClickCamera），第二项高德地图（onClickPhoto）
 */
public class ChooseMapDialog extends ChoosePhotoDialog {

    public ChooseMapDialog(@NonNull Context context) {
        super(context);
        setBtnCameraText("百度地图");
        setBtnPhotoText("高德地图");
    }
}
