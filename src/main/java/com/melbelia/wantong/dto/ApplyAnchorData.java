/*
 * Read-only application record holding a contact handle, content text and an int status code.
 */
package com.melbelia.wantong.dto;

public class ApplyAnchorData {
    private String wechatQq;
    private String content;
    private int status;

    public String getWechatQq() {
        return wechatQq;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
