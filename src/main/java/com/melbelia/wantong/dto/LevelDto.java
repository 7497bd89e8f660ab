/*
 * Holds level data as four Strings, a boolean top flag and two lists of Strings. Each is read and
 * written only through direct accessors, with no derived values and no copying of the lists.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class LevelDto {
    private String current;
    /**
     * These values are Strings rather than numbers, so any arithmetic or ordering needs the caller
     * to parse them first, and non-numeric text is kept as is.
     */
    private String currentVal;
    private String next;
    private String nextVal;
    /**
     * isTop reads this flag and setTop writes it, and it stays false until set. Nothing ties it to
     * whether next or nextVal is null.
     */
    private boolean top;
    private List<String> permission;
    private List<String> way;

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrentVal() {
        return currentVal;
    }

    public void setCurrentVal(String currentVal) {
        this.currentVal = currentVal;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getNextVal() {
        return nextVal;
    }

    public void setNextVal(String nextVal) {
        this.nextVal = nextVal;
    }

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public List<String> getWay() {
        return way;
    }

    public void setWay(List<String> way) {
        this.way = way;
    }
}
