/*
 * Same dialog and callbacks as WxShareDialog, under a second name with no added behavior.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 微信分享选择框，同 WxShareDialog
 */
public class WxchatShareDialog extends WxShareDialog {

    public WxchatShareDialog(@NonNull Context context) {
        super(context);
    }
}
