/*
 * Read-only holder for update info: a double and an int version, a comment and a url, with getters
 * but no setters.
 */
package com.melbelia.wantong.baen;

public class VersionUpdateBean {
    private double vers;
    private int version;
    private String comment;
    private String url;

    public double getVers() {
        return vers;
    }

    public int getVersion() {
        return version;
    }

    public String getComment() {
        return comment;
    }

    public String getUrl() {
        return url;
    }
}
