/*
 * Pairs a title with a url string; both are read-only.
 */
package com.melbelia.wantong.dto;

public class OurIndexDto {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
