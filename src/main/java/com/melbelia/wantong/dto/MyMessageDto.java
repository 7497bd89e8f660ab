/*
 * Read-only message record with a title, content and a creation time. The time is kept as a
 * String, so any date handling is left to the caller.
 */
package com.melbelia.wantong.dto;

public class MyMessageDto {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
