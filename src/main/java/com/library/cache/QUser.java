/*
 * Immutable user record held by the user caches, with a rough size estimate for sizing cache
 * entries.
 */
package com.library.cache;

import java.io.Serializable;

/**
 * 缓存的用户：账号、昵称、头像、魅力等级、财富等级
 */
public class QUser implements Serializable {

    private String account;
    private String nickName;
    private String avatar;
    private int level;
    private int wealthLevel;

    public QUser(String account, String nickName, String avatar, int level, int wealthLevel) {
        this.account = account;
        this.nickName = nickName;
        this.avatar = avatar;
        this.level = level;
        this.wealthLevel = wealthLevel;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    /**
     * 内存缓存里占用的大小（字节），按字符串长度估算，不小于 1
     */
    public int getSize() {
        // Counts 2 bytes per char plus 16, with null fields counted as 0. For example, account
        // "ab", nickName "Tom" and a null avatar give 16 + 2 * 5 = 26; the result is never below
        // 16.
        return 16 + 2 * (length(account) + length(nickName) + length(avatar));
    }

    private static int length(String s) {
        return s == null ? 0 : s.length();
    }
}
