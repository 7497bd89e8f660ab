/*
 * Three Strings: a link, a title and a desc, each read through a getter.
 */
package com.melbelia.wantong.dto;

public class ShareJsonBean {
    private String link;
    private String title;
    private String desc;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
