/*
 * Read-only holder of a room id and a publisherpass string. Nothing in this class sets either
 * field.
 */
package com.melbelia.wantong.activity;

public class CCRoom {
    private String roomId;
    private String publisherpass;

    public String getRoomId() {
        return roomId;
    }

    public String getPublisherpass() {
        return publisherpass;
    }
}
