/*
 * Turns the two-button photo chooser into a share-target chooser; setCallBack wraps the caller's
 * callback so each button maps to one share callback.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 微信分享选择框：分享给微信好友回调 onWxcomment，分享到朋友圈回调 onWxFriend
 */
public class WxShareDialog extends ChoosePhotoDialog {

    public WxShareDialog(@NonNull Context context) {
        super(context);
        setBtnCameraText("微信好友");
        setBtnPhotoText("朋友圈");
    }

    /**
     * A null callBack only fails when a button is tapped, since it is called from inside the
     * wrapper.
     */
    public void setCallBack(final CallBack callBack) {
        super.setCallBack(new ChoosePhotoDialog.CallBack() {
            @Override
            public void onClickCamera() {
                callBack.onWxcomment();
            }

            @Override
            public void onClickPhoto() {
                callBack.onWxFriend();
            }
        });
    }

    public interface CallBack {
        void onWxcomment();

        void onWxFriend();
    }
}
