package com.amap.api.location;

/** Stand-in for AMap's location SDK (not served by any registry): told of each location found. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
