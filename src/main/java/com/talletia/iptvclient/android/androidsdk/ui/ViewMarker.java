package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * Marker interface for views.
 */
public interface ViewMarker
{

}
