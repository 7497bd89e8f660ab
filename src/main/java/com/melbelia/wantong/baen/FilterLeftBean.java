/*
 * A mutable pair of a title and an int position, with plain getters and setters.
 */
package com.melbelia.wantong.baen;

public class FilterLeftBean {
    private String title;
    private int position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
