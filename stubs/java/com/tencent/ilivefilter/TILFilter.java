/*
 * Stand-in for the Tencent ILive beauty filter (the real SDK is not served). Not the real SDK:
 * while a filter is set it lightens the luma plane of an NV21 frame by the white level.
 */
package com.tencent.ilivefilter;

import android.content.Context;

public class TILFilter {
    private int filterType = -1;
    private int white;

    public TILFilter(Context context) {
    }

    public void destroyFilter() {
        filterType = -1;
    }

    /** -1 turns the filter off. */
    public void setFilter(int type) {
        filterType = type;
    }

    /** Skin smoothing needs a renderer, which this stand-in does not have. */
    public void setBeauty(int level) {
    }

    /** 0 to 9. */
    public void setWhite(int level) {
        white = level;
    }

    public int processData(byte[] data, int len, int width, int height, int srcType) {
        if (filterType < 0 || data == null) {
            return 0;
        }
        int luma = Math.min(len, width * height);
        for (int i = 0; i < luma; i++) {
            int y = data[i] & 0xff;
            data[i] = (byte) (y + (255 - y) * white / 20);
        }
        return 0;
    }
}
