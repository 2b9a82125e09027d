/*
 * Reads the manufacturer, the model and the Android release string straight from android.os.Build
 * on each call, with no caching.
 */
package com.talletia.androidsdk.stream;

import android.os.Build;

/**
 * Device fields sent with uploaded logs.
 */
public class DeviceInfo
{
    public static String getManufacturer()
    {
        return Build.MANUFACTURER;
    }

    public static String getModel()
    {
        return Build.MODEL;
    }

    public static String getOsVersion()
    {
        return Build.VERSION.RELEASE;
    }
}
