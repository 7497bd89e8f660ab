/*
 * Stand-in for a point of interest near a Baidu location fix (the Baidu location SDK is not
 * served). Not the real SDK.
 */
package com.baidu.location;

public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
