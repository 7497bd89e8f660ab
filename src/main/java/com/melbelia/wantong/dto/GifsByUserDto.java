/*
 * Read-only pairing of a name and avatar with an amount held as a String, which callers must parse
 * to sum or compare.
 */
package com.melbelia.wantong.dto;

public class GifsByUserDto {
    private String nickName;
    private String amount;
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }
}
