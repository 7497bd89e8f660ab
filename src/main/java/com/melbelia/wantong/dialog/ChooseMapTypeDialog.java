/*
 * Wraps the map chooser so callers get map callbacks: the camera button forwards to onClickType1
 * and the photo button to onClickType2.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 选择导航地图：百度地图回调 onClickType1，高德地图回调 onClickType2
 */
public class ChooseMapTypeDialog extends ChooseMapDialog {

    public ChooseMapTypeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The given callback is captured by the adapter, so a null callBack only fails when a button
     * is tapped.
     */
    public void setCallBack(final CallBack callBack) {
        super.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                callBack.onClickType1();
            }

            @Override
            public void onClickPhoto() {
                callBack.onClickType2();
            }
        });
    }

    public interface CallBack {
        void onClickType1();

        void onClickType2();
    }
}
