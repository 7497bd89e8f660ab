/*
 * A mutable record of a selected range: start and end positions, each given as a group index and a
 * child index, plus start and end time strings. Nothing here checks that the start comes before
 * the end or that positions and times agree, so callers must keep them consistent. Unset positions
 * read as 0.
 */
package com.melbelia.wantong.baen;

public class SelectPositionBean {
    private int startGroupPosition;
    private int startChildPosition;
    private int endGroupPosition;
    private int endChildPosition;
    /**
     * Read and written through getStarTime and setStarTime.
     */
    private String starTime;
    private String endTime;

    public int getStartGroupPosition() {
        return startGroupPosition;
    }

    public void setStartGroupPosition(int startGroupPosition) {
        this.startGroupPosition = startGroupPosition;
    }

    public int getStartChildPosition() {
        return startChildPosition;
    }

    public void setStartChildPosition(int startChildPosition) {
        this.startChildPosition = startChildPosition;
    }

    public int getEndGroupPosition() {
        return endGroupPosition;
    }

    public void setEndGroupPosition(int endGroupPosition) {
        this.endGroupPosition = endGroupPosition;
    }

    public int getEndChildPosition() {
        return endChildPosition;
    }

    public void setEndChildPosition(int endChildPosition) {
        this.endChildPosition = endChildPosition;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
