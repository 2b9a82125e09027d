package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * Video Events Listener
 */
public interface VideoEventListener {
}
