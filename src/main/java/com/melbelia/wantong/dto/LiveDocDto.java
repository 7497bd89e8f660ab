/*
 * Read-only pair of document title and content strings, null until set reflectively.
 */
package com.melbelia.wantong.dto;

public class LiveDocDto {
    private String docContent;
    private String docTitle;

    public String getDocContent() {
        return docContent;
    }

    public String getDocTitle() {
        return docTitle;
    }
}
