package com.melbelia.wantong.dto;

public class IMUserDto {
    private int id;

    public int getId() {
        return id;
    }
}
