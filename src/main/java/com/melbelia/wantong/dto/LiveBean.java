/*
 * Groups seven private String fields and declares no constructor or methods of its own.
 */
package com.melbelia.wantong.dto;

public class LiveBean {

    private String id;
    private String userId;
    private String publisherpass;
    private String atlasRoomId;
    private String roomId;
    private String userid;
    private String publishUrl;


}
