/*
 * Four String fields and four int fields, each with its own getter. Nothing in the class pairs a
 * name with a num. All values are read-only, and the ints read 0 when unset.
 */
package com.melbelia.wantong.dto;

public class StatisticsBean {
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private int num1;
    private int num2;
    private int num3;
    private int num4;

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getName4() {
        return name4;
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getNum3() {
        return num3;
    }

    public int getNum4() {
        return num4;
    }
}
