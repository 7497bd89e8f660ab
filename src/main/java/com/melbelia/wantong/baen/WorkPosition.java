/*
 * Position with a name, a long id and an int level; name and id can be read and written, level
 * only written.
 */
package com.melbelia.wantong.baen;

public class WorkPosition {
    private String name;
    private long id;
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
