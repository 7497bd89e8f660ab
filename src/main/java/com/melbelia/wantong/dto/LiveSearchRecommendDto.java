/*
 * Wraps a single LiveRoomInfoDto, null until set reflectively.
 */
package com.melbelia.wantong.dto;

public class LiveSearchRecommendDto {
    private LiveRoomInfoDto roomInfo;

    public LiveRoomInfoDto getRoomInfo() {
        return roomInfo;
    }
}
