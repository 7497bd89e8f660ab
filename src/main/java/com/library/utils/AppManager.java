/*
 * Process-wide list of live activities, kept in the order they were added; BaseActivity adds
 * itself in onCreate and removes itself in onDestroy. The finish helpers work on a copy of that
 * list, because finish removes entries as it goes. jumpActivity starts a screen, with optional
 * extras, from any Context.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：BaseActivity 创建时加入、销毁时移除
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are skipped, so each activity appears at most once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈里是否有这个类的页面
     */
    public boolean containActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Exact class match only; subclasses of cls do not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭这个类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, because finish removes entries from activityStack and would
        // otherwise cause a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 关闭除这个类以外的所有页面
     */
    public void finishAllActivityExceptClsActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 只留下这个类最新打开的一个页面，其余全部关闭
     */
    public void finishAllActivityExceptClsActivityOnly(Class<?> cls) {
        Activity keep = null;
        // The last match wins, which is the most recently added one; if nothing matches, keep
        // stays null and every activity is finished.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                keep = activity;
            }
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != keep) {
                finish(activity);
            }
        }
    }

    /**
     * 带参数打开页面
     */
    public void jumpActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void finish(Activity activity) {
        // Removed at once, so the later removeActivity call from onDestroy finds nothing to
        // remove.
        activityStack.remove(activity);
        // Activities that are already finishing are skipped.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
