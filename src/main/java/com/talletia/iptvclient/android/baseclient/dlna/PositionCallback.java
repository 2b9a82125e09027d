package com.talletia.iptvclient.android.baseclient.dlna;

/**
 * Gets the URI the renderer plays (null when the answer had none).
 */
public interface PositionCallback {
    void onPositionInfo(String trackUri);
}
