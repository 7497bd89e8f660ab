/*
 * Filters a map in place, dropping entries whose value is null or exactly an empty string.
 */
package com.melbelia.wantong.utils;

import java.util.Iterator;
import java.util.Map;

/**
 * 去除Map中值为null或空字符串的项
 */
public class MapRemoveNullUtil {

    /**
     * Edits and returns the same map, so {a=1, b=null, c=""} becomes {a=1}. Removing through the
     * iterator avoids ConcurrentModificationException, and a read-only map throws instead.
     * Whitespace-only strings are kept.
     */
    public static <K, V> Map<K, V> removeNullEntry(Map<K, V> map) {
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            V value = iterator.next().getValue();
            if (value == null || "".equals(value)) {
                iterator.remove();
            }
        }
        return map;
    }
}
