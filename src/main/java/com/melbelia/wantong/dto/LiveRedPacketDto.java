/*
 * Read-only record that links an anchor id, a user and a room, with getters only.
 */
package com.melbelia.wantong.dto;

public class LiveRedPacketDto {
    private String anchorId;
    private String userId;
    private String userAvatar;
    private String userName;
    /**
     * roomId is a long, matching LiveNearbyUserDto rather than the String roomId of
     * LiveRoomInfoDto.
     */
    private long roomId;
    /**
     * redId and the separate id field are distinct strings; nothing here relates them.
     */
    private String redId;
    /**
     * Raw int type, not interpreted here.
     */
    private int type;
    private String id;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRedId() {
        return redId;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
