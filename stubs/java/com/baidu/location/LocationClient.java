/*
 * Stand-in for the Baidu location client (the Baidu location SDK is not served). Not the real SDK:
 * it reports the position that the host (the phone stand-in, a test) set with setMockLocation, on
 * the main thread; with none set, each fix reports TypeServerError.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation mockLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = mockLocation != null ? mockLocation
                    : new BDLocation(BDLocation.TypeServerError, 0, 0, null);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Sets where this device is from now on. */
    public static void setMockLocation(double latitude, double longitude, String city) {
        mockLocation = new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, city);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(locate);
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }
}
