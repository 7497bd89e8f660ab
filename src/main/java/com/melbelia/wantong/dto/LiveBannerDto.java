/*
 * Read-only entry with image, title and content strings. None is validated or defaulted, so unset
 * values are null.
 */
package com.melbelia.wantong.dto;

public class LiveBannerDto {
    private String image;
    private String title;
    private String content;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
