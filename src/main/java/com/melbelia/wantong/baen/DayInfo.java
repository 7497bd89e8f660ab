/*
 * A mutable per-day entry with a name, a date string, an int status and two flags, enable and
 * select. No defaults are set, so the flags start false, status starts at 0 and the strings start
 * null.
 */
package com.melbelia.wantong.baen;

public class DayInfo {
    private String name;
    private boolean enable;
    private String date;
    private int status;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
