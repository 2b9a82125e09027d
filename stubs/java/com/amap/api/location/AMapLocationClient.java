package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location SDK (not served by any registry). There is no positioning here:
 * startLocation hands the listener the place that a run or test set with setCurrentLocation, on
 * the main thread, and nothing while none is set.
 */
public class AMapLocationClient {
    private static AMapLocation currentLocation;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Sets the place that clients report (a run's or test's own call). */
    public static void setCurrentLocation(AMapLocation location) {
        currentLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null && currentLocation != null) {
                    listener.onLocationChanged(currentLocation);
                    if (option.isOnceLocation()) {
                        started = false;
                    }
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
