/*
 * Holds one read-only key string, null until set reflectively.
 */
package com.melbelia.wantong.dto;

public class MainHtmlData {
    private String key;

    public String getKey() {
        return key;
    }
}
