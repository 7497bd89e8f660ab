/*
 * Read-only pair of int codes, result and status, with no setters.
 */
package com.melbelia.wantong.dto;

public class CheckQualificationData {
    private int result;
    private int status;

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
