package com.melbelia.wantong.baen;

public class VersionUpdateBean {
    private int vers;
    private int version;
    private String comment;
    private String url;

    public int getVers() {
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
