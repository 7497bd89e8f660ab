// Stand-in for multi-image-selector's MultiImageSelector (me.nereo.multi_image_selector), which no
// registry serves. Picking from the gallery is the device's part: this starts no screen. start
// hands the calling activity the paths the host set with setPicked (at most count of them) under
// "select_result", as the picker does; with none set, the request waits for the host's setPicked.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";
    private static ArrayList<String> picked = new ArrayList<>();
    private static MultiImageSelector waiting;
    private Activity activity;
    private int requestCode;
    private int count = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /**
     * Host side: the images the user picks in the gallery. They answer the request that waits, if
     * one does (returns true), else the next one.
     */
    public static boolean setPicked(List<String> paths) {
        picked = new ArrayList<>(paths);
        MultiImageSelector request = waiting;
        waiting = null;
        if (request != null) {
            request.start(request.activity, request.requestCode);
        }
        return request != null;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        return this;
    }

    public void start(Context context, final int requestCode) {
        final Activity activity = (Activity) context;
        if (picked.isEmpty()) {
            this.activity = activity;
            this.requestCode = requestCode;
            waiting = this;
            return;
        }
        final ArrayList<String> result = new ArrayList<>(picked.subList(0, Math.min(count, picked.size())));
        picked = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent().putStringArrayListExtra(EXTRA_RESULT, result);
                int resultCode = Activity.RESULT_OK;
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, requestCode, resultCode, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
