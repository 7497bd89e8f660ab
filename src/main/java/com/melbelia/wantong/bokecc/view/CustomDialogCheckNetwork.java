/*
 * Builds an alert dialog showing a video id and the connection type. The type is read once from
 * ConnectivityManager at construction, so the dialog does not update while open.
 */
package com.melbelia.wantong.bokecc.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bokecc.sdk.mobile.play.PlayInfo;

/**
 * 检测网络的结果框：当前视频 id 和网络类型（WiFi、移动网络或无网络）
 */
public class CustomDialogCheckNetwork extends AlertDialog {

    public CustomDialogCheckNetwork(Context context, String videoId, PlayInfo playInfo) {
        super(context);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        String networkText;
        // A missing system service, no active network and a network that is not connected all map
        // to no network. Any connected type other than WiFi counts as mobile.
        if (network == null || !network.isConnected()) {
            networkText = "无网络";
        } else if (network.getType() == ConnectivityManager.TYPE_WIFI) {
            networkText = "WiFi";
        } else {
            networkText = "移动网络";
        }
        setTitle("检测网络");
        // The id from playInfo wins when playInfo is present, and the videoId argument is the
        // fallback.
        setMessage("视频ID：" + (playInfo != null ? playInfo.getVideoId() : videoId) + "\n当前网络：" + networkText);
        // With a null listener the button only closes the dialog.
        setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
    }
}
