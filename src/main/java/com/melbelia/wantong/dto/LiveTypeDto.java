/*
 * Holds one read-only name string, null until set reflectively.
 */
package com.melbelia.wantong.dto;

public class LiveTypeDto {
    private String name;

    public String getName() {
        return name;
    }
}
