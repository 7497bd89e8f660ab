/*
 * Read-only pair of a title and a url string; the url is not validated.
 */
package com.melbelia.wantong.dto;

public class HelpIndexDto {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
