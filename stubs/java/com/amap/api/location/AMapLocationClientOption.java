package com.amap.api.location;

/** Stand-in for AMap's location SDK (not served by any registry): how a client locates. */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving }

    private AMapLocationMode locationMode;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
