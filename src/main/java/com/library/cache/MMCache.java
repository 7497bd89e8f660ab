/*
 * In-memory LRU cache of QUser by key, with a budget of an eighth of the maximum heap, counted in
 * QUser.getSize() units.
 */
package com.library.cache;

import android.support.v4.util.LruCache;

/**
 * 用户内存缓存,user类型是QUser
 */
public class MMCache {

    /**
     * 全局用户信息缓存
     */
    private LruCache<String, QUser> cache = null;

    /**
     * 初始化内存缓存
     */
    MMCache() {
        // For example, a 256 MB max heap gives 33554432, which is compared against the summed
        // getSize() values.
        cache = new LruCache<String, QUser>( (int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, QUser user) {
                return user.getSize();
            }
        };
    }

    public QUser put(String key, QUser user) {
        return cache.put(key, user);
    }

    public QUser get(String key) {
        return cache.get(key);
    }

    public LruCache<String, QUser> get() {
        return cache;
    }

}
