/*
 * Mutable recorded duration with one change callback; setDuration stores first, then runs the
 * callback on the caller's thread.
 */
package com.melbelia.wantong.bokecc.gif;

/**
 * GIF 录制的进度：已录制的毫秒数，变化时通知显示它的 ProgressView
 */
public class ProgressObject {

    private int duration;
    private Runnable onChanged;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        if (onChanged != null) {
            onChanged.run();
        }
    }

    /**
     * Package-private, for ProgressView.setData; a second call replaces the earlier listener.
     */
    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
