/*
 * Wraps the iLive SDK's custom-command sending so callers pass only a command code, a string
 * parameter and an optional callback. sendGroupCmd builds an ILVCustomCmd marked as a group
 * message and hands it to sendCmd. sendCmd substitutes a log-only callback when none is given and
 * returns the SDK's integer result unchanged.
 */
package com.melbelia.wantong.txlive.presenters;

import com.library.utils.LogUtil;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;

public class LiveHelper {

    private static final String TAG = "LiveHelper";

    public int sendGroupCmd(int cmd, String param, ILiveCallBack cb){
        final ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setCmd(cmd);
        customCmd.setParam(param);
        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
        return sendCmd(customCmd, cb);
    }

    // Without a caller-supplied callback, a logging-only one is used
    private int sendCmd(ILVCustomCmd cmd, ILiveCallBack cb){
        ILiveCallBack callBack=cb==null ? new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e(TAG,"定制消息发送成功");

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e(TAG,"定制消息发送失败");

            }
        }:cb;
        // The result code comes straight from ILVLiveManager's shared instance, with no checks
        // added here.
        return ILVLiveManager.getInstance().sendCustomCmd(cmd,callBack);
    }

}
