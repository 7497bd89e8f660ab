/*
 * Id and name pair of a video type, both strings, read-only.
 */
package com.melbelia.wantong.baen;

public class VideoType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
