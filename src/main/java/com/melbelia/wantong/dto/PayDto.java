/*
 * Wraps a single String, tocodeurl, with a plain getter and setter.
 */
package com.melbelia.wantong.dto;

public class PayDto {
    private String tocodeurl;

    public String getTocodeurl() {
        return tocodeurl;
    }

    public void setTocodeurl(String tocodeurl) {
        this.tocodeurl = tocodeurl;
    }
}
