/*
 * Room holds a live room's name and description, exposed through getters only, for the rows of
 * NewRoomListAdapter.
 */
package com.melbelia.wantong.activity.cclive;

public class CCRoomListBean {
    public static class Room {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
