/*
 * Stand-in for the JPush SDK's JPushInterface (JPush is an outside push service and is not served).
 * Not the real SDK: it keeps the device's alias and tags in memory, the way the push service would
 * hold them for this device, and delivers no pushes.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }
}
