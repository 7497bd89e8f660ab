/*
 * Persists contacts with Hawk as one map from account to QUser, stored under DB_QUSER_KEY. Every
 * read loads the whole map and every change rewrites it whole, and loadCache copies it into an
 * in-memory LruCache.
 */
package com.library.cache;

import android.support.v4.util.LruCache;

import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

/**
 * 保存全局用户到本地
 */
public class DBCache {

    /**
     * 本地用户列表的key
     */
    public static final String DB_QUSER_KEY = "db_quser_key";

    /**
     * 保存联系人列表
     * @param hashMap
     */
    public void saveContactList(HashMap<String, QUser> hashMap) {
        try {
            Hawk.put(DB_QUSER_KEY, hashMap);
        } catch (Exception e) {
            // Write failures are only logged, so callers cannot tell that the map was not saved.
            LogUtil.e("DBCache", "e.getMessage() = " + e.getMessage());
        }
    }

    /**
     * 获取联系人列表
     * @return
     */
    public HashMap<String, QUser> getContactList() {
        // When nothing is stored, a new empty map is returned.
        return Hawk.get(DB_QUSER_KEY, new HashMap<String, QUser>());
    }

    /**
     * 删除联系人
     * @param account
     */
    public void deleteContact(String account) {
        HashMap<String, QUser> hashMap = getContactList();
        hashMap.remove(account);
        saveContactList(hashMap);
    }

    /**
     * 更新好友或者联系人
     * @param qUser
     */
    public void saveContact(QUser qUser) {
        HashMap<String, QUser> hashMap = getContactList();
        // Keyed by account, so saving an existing account replaces its entry.
        hashMap.put(qUser.getAccount(), qUser);
        saveContactList(hashMap);
    }

    public QUser get(String account) {
        HashMap<String, QUser> hashMap = getContactList();
        return hashMap.get(account);
    }

    /**
     * load缓存
     * @param lruCache
     */
    public void loadCache(LruCache<String, QUser> lruCache) {
        if (lruCache == null) return;
        HashMap<String, QUser> hashMap = getContactList();
        for (String key : hashMap.keySet()) {
            // Entries go through LruCache.put, so sizing and eviction apply as each one is added.
            lruCache.put(key, hashMap.get(key));
        }
    }

    public void clear() {
        Hawk.delete(DB_QUSER_KEY);
    }

}
