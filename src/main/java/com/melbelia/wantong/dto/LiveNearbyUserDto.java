/*
 * Read-only entry that joins a user to a room, with distance as a double.
 */
package com.melbelia.wantong.dto;

public class LiveNearbyUserDto {
    private String userId;
    private String avatar;
    /**
     * The unit is not fixed by this class; unset reads as 0.0.
     */
    private double distance;
    private String status;
    private int type;
    /**
     * roomId is a long here but a String in LiveRoomInfoDto, so matching the two needs conversion.
     */
    private long roomId;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getRoomId() {
        return roomId;
    }
}
