package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

/**
 * Receives the pull edge (ScrollState) when a refresh is triggered.
 */
public interface ScrollStateListener
{
    void onStateChanged(ScrollState scrollState);
}
