/*
 * Menu entry with public fields; the no-argument constructor leaves id, flag and flagNo at 0 and
 * name null.
 */
package com.melbelia.wantong.baen;

import java.io.Serializable;

public class MenuData implements Serializable {
    public long id;
    public String name;
    public long flag;
    public long flagNo;

    public MenuData(long id, String name,long flag,long flagNo) {
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.flagNo = flagNo;
    }

    public MenuData() {
    }
}
