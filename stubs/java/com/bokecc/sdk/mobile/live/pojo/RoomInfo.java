/*
 * Stand-in for the CC live SDK's room information (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private String name;

    public RoomInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
