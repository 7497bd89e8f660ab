/*
 * Stand-in for a custom command of the Tencent live SDK (the real SDK is not served). Not the real SDK.
 */
package com.tencent.livesdk;

public class ILVCustomCmd {
    private int cmd;
    private String param;
    private ILVText.ILVTextType type = ILVText.ILVTextType.eGroupMsg;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setType(ILVText.ILVTextType type) {
        this.type = type;
    }
}
