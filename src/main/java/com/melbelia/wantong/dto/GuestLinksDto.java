/*
 * Groups a list of nested user entries with an int isShutup flag. Each entry exposes read-only
 * profile data plus a follow flag that can be changed in place.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class GuestLinksDto {
    private List<UsersBean> users;
    /**
     * int flag rather than boolean, so any value is possible; this class does not interpret it.
     */
    private int isShutup;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public int getIsShutup() {
        return isShutup;
    }

    /**
     * Static nested entry; follow is its only mutable field.
     */
    public static class UsersBean {
        private String userAvatar;
        private String userName;
        private int userLevel;
        private int follow;
        private String userId;

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public int getFollow() {
            return follow;
        }

        /**
         * Stores any int given, with no check of allowed values.
         */
        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getUserId() {
            return userId;
        }
    }
}
