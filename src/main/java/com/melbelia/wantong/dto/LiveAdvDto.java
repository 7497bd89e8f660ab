/*
 * Read-only title and content pair with getters only; both are null unless set reflectively.
 */
package com.melbelia.wantong.dto;

public class LiveAdvDto {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
