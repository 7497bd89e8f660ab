/*
 * Holds one content String with a getter only.
 */
package com.melbelia.wantong.dto;

public class ShareRuleDto {
    private String content;

    public String getContent() {
        return content;
    }
}
