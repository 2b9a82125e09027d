/*
 * Single-method callback interface whose implementers receive onRefresh2 calls.
 */
package com.zenbevex.useetv.fragments;

public interface PlaybackCallback {
    public void onRefresh2();
}
